import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.BorderPane;

/**
 * The main window's content: a menu bar whose one menu ends the program, and the log view filling
 * the rest.
 */
public class MainView {
    private final BorderPane root = new BorderPane();

    public MainView() {
        ResourceBundle lang = ResourceBundle.getBundle(Resources.resolve("Bundle"));
        MenuItem exit = new MenuItem(lang.getString("menu_item_exit"));
        exit.setOnAction(event -> Platform.exit());
        root.setTop(new MenuBar(new Menu(lang.getString("menu_file"), null, exit)));

        LogView logView = new LogView();
        LogViewAppender.attach(logView);
        root.setCenter(logView);
        root.setPrefSize(960, 600);
    }

    public Parent getRoot() {
        return root;
    }
}
