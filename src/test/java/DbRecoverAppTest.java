/*
 * Starts the real application on a fresh JavaFX stage and checks its window, its locale-dependent
 * title, the config folder, the debug marker and the log view. JavaFX work goes through onFx,
 * which runs it on the FX thread and blocks the test thread for the result; after each test the
 * stage is closed and ConfigFile.verbose is reset.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class DbRecoverAppTest {
    private Stage stage;

    /**
     * Platform.startup may run only once per JVM and throws IllegalStateException if another test
     * class got there first; implicit exit is turned off so closing the last stage after a test
     * does not shut the toolkit down for the next test.
     */
    @BeforeAll
    static void startToolkit() {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // another test class started it
        }
        Platform.setImplicitExit(false);
    }

    @AfterEach
    void closeStage() throws Exception {
        onFx(() -> {
            stage.close();
            return null;
        });
        ConfigFile.verbose = false;
    }

    /**
     * A task's exception completes the future exceptionally, so get rethrows it wrapped in
     * ExecutionException; a task that runs past 20 seconds ends in TimeoutException.
     */
    static <T> T onFx(java.util.concurrent.Callable<T> task) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    /**
     * The stage is kept in the field so closeStage can close it even when an assertion fails.
     */
    private Stage start() throws Exception {
        stage = onFx(() -> {
            Stage s = new Stage();
            new DbRecoverApp().start(s);
            return s;
        });
        return stage;
    }

    @Test
    void startShowsEnglishTitleAndIconAndMakesConfigFolder() throws Exception {
        // The default locale stays English for any later test in the JVM.
        Locale.setDefault(Locale.ENGLISH);
        Stage s = start();
        assertTrue(s.isShowing());
        assertTrue(s.getTitle().contains("email:"), s.getTitle());
        assertEquals(1, s.getIcons().size());
        assertFalse(s.getIcons().get(0).isError());
        assertTrue(new File("config").isDirectory());
    }

    @Test
    void startUnderChineseLocaleShowsChineseTitle() throws Exception {
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            assertTrue(start().getTitle().contains("示例软件"));
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test
    void verboseStartCreatesMarkerFile() throws Exception {
        File marker = new File(".dbrecover-mysql.debug");
        marker.delete();
        ConfigFile.verbose = true;
        start();
        assertTrue(marker.isFile());
    }

    @Test
    void logViewShowsLoggedLineAsRow() throws Exception {
        Stage s = start();
        // The test relies on the row's runLater being queued before the onFx task below, since the
        // FX thread runs queued tasks in order.
        LoggerFactory.getLogger("Probe").info("hello {}", "row");
        String text = onFx(() -> {
            LogView view = (LogView) s.getScene().lookup(".log-view");
            int index = view.getItems().size() - 1;
            // A cell from the view's own factory, bound to the last index, formats that row as the
            // list would; the expected text has the logger name as the tag and the {} placeholder
            // filled with "row".
            javafx.scene.control.ListCell<LogEntry> cell = view.getCellFactory().call(view);
            cell.updateListView(view);
            cell.updateIndex(index);
            return cell.getText();
        });
        assertEquals("[Probe] hello row", text);
    }
}
