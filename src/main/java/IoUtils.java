/*
 * Closes any number of resources in order, skipping null entries and ignoring failures so that one
 * failed close does not stop the rest.
 */
import java.io.Closeable;

public class IoUtils {
    public static void closeAll(final Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (final Closeable closeable: closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (final Exception e) {
                continue;
            }
        }
    }
}
