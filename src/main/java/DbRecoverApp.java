/*
 * JavaFX entry point: main launches the application, and start installs a shutdown hook that is
 * given this instance, optionally creates a debug marker file, makes sure a config directory
 * exists, then builds the main view's scene and shows the stage. The window title is chosen by
 * checking which language the resource bundle loaded, and that choice is kept in englishUi, which
 * isEnglishUi exposes.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbRecoverApp extends Application {

    static final Logger log = LoggerFactory.getLogger("DBRecover for MySQL");
    // true when the loaded bundle is not the Chinese one
    private boolean englishUi;

    @Override
    public void start(Stage stage) {
        // Registered before any step below that can throw, so the hook is installed even when
        // later setup fails.
        registerShutdownHook();

        if(ConfigFile.verbose) {
            File debugFile = new File("./.dbrecover-mysql.debug");
            // If a directory already has this name, createFile fails with
            // FileAlreadyExistsException, which is rethrown below.
            if(!debugFile.exists() || !debugFile.isFile()) {
                try {
                    Files.createFile(debugFile.toPath());
                } catch(IOException e) {
                    // start cannot declare IOException, so sneakyThrow rethrows it unwrapped;
                    // writing throw keeps the compiler satisfied.
                    throw sneakyThrow(e);
                }
            }
        }

        File file = new File("./config");
        // Resolved against the working directory; if a plain file named config exists, mkdir fails
        // and start carries on.
        if(!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }

        if(log.isDebugEnabled()) {
            log.debug("System default locale: {}", Locale.getDefault());
        }
        MainView root = new MainView();
        Scene scene = new Scene(root.getRoot());
        scene.getStylesheets().add("/styles/SaverStyles.css");
        ResourceBundle lang = ResourceBundle.getBundle(Resources.resolve("Bundle"));
        // Only the Chinese exit label selects the Chinese title; every other bundle counts as
        // English.
        if(lang.getString("menu_item_exit").equals("退出")) {
            englishUi = false;
            stage.setTitle("DBRecover for MySQL 示例软件MySQL救援服务电话: 000-0000-0000(微信) QQ: 00000000 www.example-software.example Version 2010");
        } else {
            englishUi = true;
            stage.setTitle("DBRecover for MySQL email: support@recovery-tools.example www.recovery-tools.example Professional MySQL Database Disaster Recovery Version 2010");
        }
        stage.getIcons().add(new Image(getClass().getResourceAsStream("/res/logo.png")));
        stage.setScene(scene);
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }

    private void registerShutdownHook() {
        Runtime.getRuntime().addShutdownHook(new ShutdownHook(this));
    }

    static boolean isEnglishUi(DbRecoverApp app) {
        return app.englishUi;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
