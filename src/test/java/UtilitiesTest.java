/*
 * Checks Utilities' helpers: timestamps, zero-padded dates and times with fractional seconds,
 * digit counts, byte sizes, quoting, hex conversion, and queries about the OS, Python, disks, the
 * file manager and temp files.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class UtilitiesTest {
    @Test
    void compactTimestampReadsBack() {
        LocalDateTime read = Utilities.parseTimestamp(Utilities.getTimestampCompact());
        // abs accepts a clock reading on either side of the parsed time; the timestamp only has to
        // read back within five seconds.
        assertTrue(Duration.between(read, LocalDateTime.now()).abs().getSeconds() < 5);
    }

    @Test
    void dateAndTimeArePadded() {
        // Years are padded to four digits and the other fields to two.
        assertEquals("0007-03-05 01:02:03", Utilities.formatDateTime(7, 3, 5, 1, 2, 3));
        assertEquals("2024-12-31 23:59:59", Utilities.formatDateTime(2024, 12, 31, 23, 59, 59));
        assertEquals("0099-01-09", Utilities.formatDate(99, 1, 9));
        assertEquals("0999-10-10", Utilities.formatDate(999, 10, 10));
    }

    @Test
    void fractionFollowsScale() {
        String date = "2020-01-02 03:04:05";
        // A scale of 0 or a negative fraction gives no fraction part.
        assertEquals(date, Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 123, 0));
        assertEquals(date, Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, -1, 3));
        // The fraction counts hundredths for scale 1 or 2, ten-thousandths for 3 or 4 and
        // millionths for 5 or 6; it is zero-padded to 2, 4 or 6 digits and then cut to the scale,
        // so 47 at scale 1 becomes "47" and then ".4", and 420 at scale 5 becomes "000420" and
        // then ".00042".
        assertEquals(date + ".4", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 47, 1));
        assertEquals(date + ".05", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 5, 2));
        assertEquals(date + ".123", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 1234, 3));
        assertEquals(date + ".0012", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 12, 4));
        assertEquals(date + ".00042", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 420, 5));
        assertEquals(date + ".000007", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 7, 6));
        assertEquals(date + ".000", Utilities.formatDateTimeWithFraction(2020, 1, 2, 3, 4, 5, 0, 3));

        // Times keep a minus sign and allow hours past 23, and the fraction follows the same rule,
        // so 123 at scale 5 becomes "000123" and then ".00012".
        assertEquals("-05:04:09", Utilities.formatTimeWithScale(-5, 4, 9, 0, 0));
        assertEquals("-12:00:00.5", Utilities.formatTimeWithScale(-12, 0, 0, 50, 1));
        assertEquals("100:10:10.000123", Utilities.formatTimeWithScale(100, 10, 10, 123, 6));
        assertEquals("08:00:00.00012", Utilities.formatTimeWithScale(8, 0, 0, 123, 5));
    }

    @Test
    void digitCountCountsDecimalDigits() {
        // Values below 10, negatives included, count as one digit.
        assertEquals(1, Utilities.digitCount(-42));
        assertEquals(1, Utilities.digitCount(9));
        assertEquals(2, Utilities.digitCount(10));
        assertEquals(10, Utilities.digitCount(Integer.MAX_VALUE));
    }

    @Test
    void textHelpers() {
        // Short strings are padded with zeros to 16 characters; longer ones come back unchanged.
        assertEquals("0000000000000abc", Utilities.padWithLeadingZeros("abc"));
        assertEquals("0123456789abcdefg", Utilities.padWithLeadingZeros("0123456789abcdefg"));
        // The expected strings come from String.format, so the decimal separator follows the
        // default locale; each unit step divides by 1024, so 1536 gives 1.50 kiB.
        assertEquals(String.format("%.2f exp(+0)", 512.0), Utilities.formatByteSize(512));
        assertEquals(String.format("%.2f kiB", 1.5), Utilities.formatByteSize(1536));
        assertEquals(String.format("%.2f GiB", 3.0), Utilities.formatByteSize(3L << 30));
        // Only a matching pair of backquotes is stripped; single quotes and a lone backquote stay.
        assertEquals("name", Utilities.unquote("`name`"));
        assertEquals("`name", Utilities.unquote("`name"));
        assertEquals("'name'", Utilities.unquote("'name'"));
        // Each single quote and each backslash gets a backslash in front.
        assertEquals("a\\'b\\\\c", Utilities.escapeQuotes("a'b\\c"));
    }

    @Test
    void hexRoundTripAndRejections() {
        byte[] bytes = {0, 10, (byte) 0xFF};
        // Output is upper case and input may be mixed case; an odd length or a non-hex character
        // throws IllegalArgumentException.
        assertEquals("000AFF", Utilities.toHexString(bytes));
        assertArrayEquals(bytes, Utilities.fromHexString("000aFF"));
        assertThrows(IllegalArgumentException.class, () -> Utilities.fromHexString("ABC"));
        assertThrows(IllegalArgumentException.class, () -> Utilities.fromHexString("0G"));
    }

    @Test
    void machineQueries() throws Exception {
        // Expects a host that is neither Windows nor macOS.
        assertFalse(Utilities.isWindows());
        assertFalse(Utilities.isMac());

        // The returned path must start an interpreter that answers --version and exits with 0
        // within ten seconds.
        String python = Utilities.findPythonPath();
        assertNotNull(python);
        Process process = new ProcessBuilder(python, "--version").start();
        assertTrue(process.waitFor(10, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());

        assertNotNull(Utilities.getDiskDeviceName(new File(".").getAbsolutePath()));
        // A relative path gives no device name.
        assertNull(Utilities.getDiskDeviceName("."));

        assertFalse(Utilities.openInFileManager(null));
        assertFalse(Utilities.openInFileManager(new File("no-such-file").getAbsolutePath()));

        File temp = File.createTempFile("latest", ".tmp");
        try {
            // The newest temp-file modification time must be at least that of the file just
            // created.
            assertTrue(Utilities.getLatestTempModified() >= temp.lastModified());
        } finally {
            Files.delete(temp.toPath());
        }
    }
}
