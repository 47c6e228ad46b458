/*
 * Checks the charset and collation lookups. CharsetMapping turns a server charset name into a Java
 * charset name, a maximum byte width per character and a single-byte flag, and CollationInfo turns
 * a numeric collation id into its charset and collation names.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CharsetTablesTest {
    @Test
    void charsetNameGivesJavaNameWidthAndFlag() {
        assertEquals("UTF-8", CharsetMapping.getJavaCharset("utf8mb4"));
        assertEquals(4, CharsetMapping.getMaxBytesPerChar("utf8mb4"));
        assertFalse(CharsetMapping.isSingleByte("utf8mb4"));
        assertTrue(CharsetMapping.isSingleByte("latin1"));
    }

    @Test
    void serverCharsetsMapToTheirOwnEncodings() {
        assertEquals("ISO-8859-13", CharsetMapping.getJavaCharset("latin7"));
        assertEquals("x-MacRoman", CharsetMapping.getJavaCharset("macroman"));
        assertEquals("windows-31j", CharsetMapping.getJavaCharset("cp932"));
    }

    @Test
    void unknownOrWrongCaseCharsetFallsBack() {
        // Lookup is by exact name, so the upper-case "UTF8" misses just like an unknown name; a
        // miss gives a null Java name, a width of 1 and a false single-byte flag.
        for (String name : new String[] {"UTF8", "nosuch"}) {
            assertNull(CharsetMapping.getJavaCharset(name));
            assertEquals(1, CharsetMapping.getMaxBytesPerChar(name));
            assertFalse(CharsetMapping.isSingleByte(name));
        }
    }

    @Test
    void collationIdGivesCharsetAndCollation() {
        assertEquals("utf8mb4", CollationInfo.getCharsetName(45));
        assertEquals("utf8mb4_general_ci", CollationInfo.getCollationName(45));
    }

    @Test
    void collationIdWithoutEntryGivesNull() {
        // Id 17 has no row, so both lookups give null rather than throwing.
        assertNull(CollationInfo.getCharsetName(17));
        assertNull(CollationInfo.getCollationName(17));
    }
}
