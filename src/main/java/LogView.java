/*
 * Shows log entries in a list styled with the log-view class, drawing each row with a LogCell
 * bound to this view.
 */
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;

public class LogView extends ListView<LogEntry> {
    public LogView() {
        this.getStyleClass().add("log-view");
        setCellFactory(param -> createCell(param));
    }

    private ListCell<LogEntry> createCell(final ListView<LogEntry> listView) {
        return new LogCell(this);
    }
}
