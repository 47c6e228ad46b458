/*
 * Searches one file, or a directory tree when recursive is true, for lines matching a regular
 * expression, and collects them as path:line:text strings. configure must run first to compile the
 * pattern and set the start file. getMatches then rescans from scratch on each call, with scan
 * reading lines and recordMatch formatting each hit. Both write into the shared matches list and
 * line buffer. A file that fails to read adds nothing and raises no error.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileGrepper {
    private Pattern pattern;
    private boolean recursive = false;
    private File file;
    private ArrayList<String> matches = new ArrayList<>();
    /**
     * recordMatch reuses this builder for every entry, keeping its grown capacity.
     */
    private StringBuilder lineBuffer = new StringBuilder(256);

    /**
     * Every call scans again into an emptied list, so two calls give the same entries. The
     * internal list is returned, not a copy.
     */
    public ArrayList<String> getMatches() {
        matches.clear();
        scan(file);
        return matches;
    }

    /**
     * Bad regex syntax throws PatternSyntaxException before the file is set. A missing path throws
     * FileNotFoundException unchecked, after both fields are already updated.
     */
    public void configure(String file, String pattern) {
        matches.clear();
        this.pattern = Pattern.compile(pattern);
        this.file = new File(file);
        if (!this.file.exists()) {
            throw sneakyThrow(new FileNotFoundException("File does not exist at: " + this.file.getAbsolutePath()));
        }
    }

    private void scan(File file) {
        // With recursive false, a directory yields no matches at all, not even from its direct
        // files.
        if (file.isDirectory()) {
            if (recursive) {
                for (File child : file.listFiles()) {
                    scan(child);
                }
            }
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                // Line numbers start at 1.
                lineNumber += 1;
                Matcher matcher = pattern.matcher(line);
                // One entry per matching line, however many matches it holds.
                if (matcher.find()) {
                    recordMatch(file, lineNumber, line);
                }
            }
        } catch (Exception e) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    private void recordMatch(File file, int lineNumber, String line) {
        lineBuffer.delete(0, lineBuffer.length());
        lineBuffer.append(file.getPath());
        lineBuffer.append(":");
        lineBuffer.append(lineNumber);
        lineBuffer.append(":");
        // Lines over 100 characters are cut to their first 100 plus "...", so a 150-character line
        // contributes 103 characters after the second colon.
        if (line.length() > 100) {
            lineBuffer.append(line.substring(0, 100));
            lineBuffer.append("...");
        } else {
            lineBuffer.append(line);
        }
        matches.add(lineBuffer.toString());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception passes
        // through unwrapped. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
