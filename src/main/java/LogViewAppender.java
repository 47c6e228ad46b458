import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;
import javafx.application.Platform;

/**
 * Hands the program's log events to the main window's log view as rows. Events logged before a
 * view is attached are kept and shown once it is.
 */
public class LogViewAppender extends AppenderBase<ILoggingEvent> {
    private static final List<LogEntry> pending = new ArrayList<>();
    private static LogView view;

    /**
     * Called on the JavaFX thread when the main view is built.
     */
    static synchronized void attach(LogView logView) {
        view = logView;
        logView.getItems().addAll(pending);
        pending.clear();
    }

    @Override
    protected void append(ILoggingEvent event) {
        LogEntry entry = new LogEntry(LogLevel.valueOf(event.getLevel().toString()), event.getLoggerName(), event.getFormattedMessage());
        final LogView target;
        synchronized (LogViewAppender.class) {
            if (view == null) {
                pending.add(entry);
                return;
            }
            target = view;
        }
        Platform.runLater(() -> target.getItems().add(entry));
    }
}
