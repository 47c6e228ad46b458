/**
 * Holds one log record's level, tag and message, fixed at construction. The static enabled flag is
 * shared across all instances.
 */
public class LogEntry {
    private final LogLevel level;
    private final String tag;
    private final String message;
    public static boolean enabled = false;

    public LogEntry(LogLevel level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
