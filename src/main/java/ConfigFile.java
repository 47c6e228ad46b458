/*
 * Reads and writes key-value settings in one properties file at a fixed path relative to the
 * working directory. Every call opens the file anew and nothing is cached. getProperty and
 * getProperties load the whole file on each call and fall back to null or an empty map on any
 * error. saveProperty reads all existing settings, adds or replaces one key, and rewrites the
 * whole file.
 */
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigFile {
    private static final Logger logger = LoggerFactory.getLogger("Config");
    public static boolean verbose = false;
    public static int mode;

    /**
     * Rewrites the whole file with every existing key plus this one. Returns false when an existing
     * file can't be read or the write step fails; a missing file starts empty.
     */
    public static boolean saveProperty(final String key, final String value) {
        BufferedInputStream in = null;
        // The path is relative to the working directory. FileWriter does not create a missing
        // config folder, so a write then fails and the method returns false.
        final File configFile = new File("./config/dbrecover-mysql.conf");
        Properties properties = null, newProperties = null;
        BufferedWriter writer = null;
        try {
            in = new BufferedInputStream(new FileInputStream("./config/dbrecover-mysql.conf"), 8192);
            properties = new Properties();
            properties.load(in);
        } catch (final Exception ex) {
            // A read failure counts as an empty start only when the file is absent. Any failure on
            // an existing file aborts before anything is written.
            if (configFile.exists()) {
                logger.error("Error when reading configuration, msg: {}", ex.getMessage());
                return false;
            }
            properties = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception e) {
                    // ignore
                }
            }
        }
        try {
            newProperties = new Properties();
            // Copying into a fresh Properties drops any comments in the old file and its line
            // order, since store writes its own header and the entries in hash order.
            if (properties != null) {
                for (final String name: properties.stringPropertyNames()) {
                    newProperties.setProperty(name, properties.getProperty(name));
                }
            }
            // A key that is already present is overwritten, so saving mode=2 over mode=1 keeps
            // only 2.
            newProperties.setProperty(key, value);
            // Opened only now, so a refused key or value leaves the file as it was.
            writer = new BufferedWriter(new FileWriter(configFile));
            // The comment string becomes the file's first line, and store follows it with a
            // timestamp line before the entries.
            newProperties.store(writer, "DBRecover for MySQL Configuration");
        } catch (final Exception ex) {
            logger.error("Error when writing configuration, msg: {}", ex.getMessage());
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (final Exception e) {
                    // ignore
                }
            }
        }
        return true;
    }

    /**
     * Returns null both when the key is absent and when the file is missing or unreadable. Only
     * the second case is logged.
     */
    public static String getProperty(final String key) {
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream("./config/dbrecover-mysql.conf"), 8192);
            final Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (final Exception ex) {
            logger.error("Error when read property {}, msg: {}", key, ex.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Only keys that have a value appear, so asking for a and b when only a is set gives a map
     * holding just a. With no keys, or on any read error, the map is empty.
     */
    public static Map<String, String> getProperties(final String... keys) {
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream("./config/dbrecover-mysql.conf"), 8192);
            final Properties properties = new Properties();
            properties.load(in);
            final Map<String, String> result = new HashMap<>();
            for (final String key: keys) {
                final String value = properties.getProperty(key);
                if (value != null) {
                    result.put(key, value);
                }
            }
            return result;
        } catch (final Exception ex) {
            logger.error("Error when read property array, msg: {}", ex.getMessage());
            return new HashMap<>();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception e) {
                    // ignore
                }
            }
        }
    }
}
