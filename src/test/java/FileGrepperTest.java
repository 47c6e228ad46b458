/*
 * Checks that FileGrepper reports each matching line as path:lineNumber:text, and that configure
 * rejects a bad path or pattern up front.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileGrepperTest {
    @TempDir
    Path dir;

    @Test
    void listsEachMatchingLineOnceAndCutsLongLines() throws Exception {
        Path file = dir.resolve("a.txt");
        String longLine = "x".repeat(100) + "y";
        Files.write(file, List.of("x x x", "none", longLine));
        FileGrepper grepper = new FileGrepper();
        grepper.configure(file.toString(), "x");
        // "x x x" holds three matches but yields one entry, line numbers start at 1, and the
        // 101-character line is cut to its first 100 characters followed by "...".
        List<String> expected = List.of(file + ":1:x x x", file + ":3:" + "x".repeat(100) + "...");
        assertEquals(expected, List.copyOf(grepper.getMatches()));
        assertEquals(expected, grepper.getMatches());
    }

    @Test
    void configureRejectsMissingFileAndBadPattern() {
        FileGrepper grepper = new FileGrepper();
        assertThrows(FileNotFoundException.class, () -> grepper.configure(dir.resolve("missing").toString(), "x"));
        // The directory path exists, so here the unbalanced "(" is what must fail.
        assertThrows(PatternSyntaxException.class, () -> grepper.configure(dir.toString(), "("));
    }
}
