/*
 * Exercises ConfigFile's property store in config/dbrecover-mysql.conf. Saves add keys while
 * keeping earlier ones, reads give null or leave out absent keys, and a refused save reports false
 * without touching the file.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs in Surefire's working directory under target/, where ./config/ belongs to the tests.
class ConfigFileTest {
    private final File dir = new File("config");
    private final File file = new File(dir, "dbrecover-mysql.conf");

    /**
     * Runs before and after every test so each one starts with an existing, empty config folder;
     * the results of delete and mkdir are ignored because the file may already be gone and the
     * folder may already exist.
     */
    @BeforeEach
    @AfterEach
    void emptyConfigFolder() {
        file.delete();
        dir.mkdir();
    }

    @Test
    void savedValuesReadBackWithEarlierKeys() {
        assertTrue(ConfigFile.saveProperty("a", "1"));
        assertTrue(ConfigFile.saveProperty("b", "2"));
        assertEquals("1", ConfigFile.getProperty("a"));
        assertEquals(Map.of("a", "1", "b", "2"), ConfigFile.getProperties("a", "b", "absent"));
    }

    @Test
    void refusedSaveLeavesFileAsItWas() throws Exception {
        assertTrue(ConfigFile.saveProperty("a", "1"));
        assertFalse(ConfigFile.saveProperty("c", null));
        assertEquals("1", ConfigFile.getProperty("a"));
        Files.writeString(file.toPath(), "a=1\nbad=\\u00zz\n");
        assertFalse(ConfigFile.saveProperty("c", "3"));
        assertEquals("a=1\nbad=\\u00zz\n", Files.readString(file.toPath()));
    }

    @Test
    void noFileReadsNothingAndNoFolderRefusesSave() {
        assertNull(ConfigFile.getProperty("a"));
        assertTrue(ConfigFile.getProperties("a").isEmpty());
        // The folder can be removed here only because the fixture already deleted the file inside
        // it.
        dir.delete();
        assertFalse(ConfigFile.saveProperty("a", "1"));
    }
}
