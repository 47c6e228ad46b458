/**
 * Log severities, with ordinals rising from DEBUG at 0 to ERROR at 3.
 */
public enum LogLevel {
    DEBUG, INFO, WARN, ERROR;
}
