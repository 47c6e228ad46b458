import javafx.scene.control.ListCell;

/**
 * Draws one row of a LogView as "[tag] message"; an empty row shows nothing.
 */
public class LogCell extends ListCell<LogEntry> {
    final LogView view;

    public LogCell(LogView view) {
        this.view = view;
    }

    @Override
    protected void updateItem(LogEntry entry, boolean empty) {
        super.updateItem(entry, empty);
        if (empty || entry == null) {
            setText(null);
        } else {
            setText("[" + entry.getTag() + "] " + entry.getMessage());
        }
    }
}
