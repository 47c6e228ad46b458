/*
 * Maps short charset names such as latin1 or utf8mb4 to a Java charset name, a maximum byte count
 * per character and a single-byte flag. The table is filled once by the static block when the
 * class loads, and is only read after that. Three lookups share one pattern: a known name returns
 * a field of its entry, while an unknown name, null included, logs a warning and returns a fixed
 * default.
 */
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CharsetMapping {
    private static final Logger logger = LoggerFactory.getLogger("MySQLCharsetInfo");
    /**
     * Keys are exact, case-sensitive names. The initial capacity of 64 holds the 41 entries below
     * without resizing, since 64 × 0.75 = 48 > 41.
     */
    private static final Map<String, CharsetEntry> charsetsByName = new HashMap<>(64);

    static {
        // Several keys share a Java name but differ in other fields. For example, dec8 and hp8
        // both give ISO-8859-1, while utf8 and utf8mb4 both give UTF-8 with 3 and 4 bytes per
        // character.
        charsetsByName.put("big5",        new CharsetEntry("Big5", 2, false));
        charsetsByName.put("dec8",        new CharsetEntry("ISO-8859-1", 1, true));
        charsetsByName.put("cp850",       new CharsetEntry("IBM850", 1, true));
        charsetsByName.put("hp8",         new CharsetEntry("ISO-8859-1", 1, true));
        charsetsByName.put("koi8r",       new CharsetEntry("KOI8-R", 1, true));
        charsetsByName.put("latin1",      new CharsetEntry("Cp1252", 1, true));
        charsetsByName.put("latin2",      new CharsetEntry("ISO-8859-2", 1, true));
        charsetsByName.put("swe7",        new CharsetEntry("ISO8859_1", 1, true));
        charsetsByName.put("ascii",       new CharsetEntry("US-ASCII", 1, true));
        charsetsByName.put("ujis",        new CharsetEntry("EUC-JP", 3, false));
        charsetsByName.put("sjis",        new CharsetEntry("Shift_JIS", 2, false));
        charsetsByName.put("hebrew",      new CharsetEntry("ISO-8859-8", 1, true));
        charsetsByName.put("tis620",      new CharsetEntry("TIS-620", 1, true));
        charsetsByName.put("euckr",       new CharsetEntry("EUC-KR", 2, false));
        charsetsByName.put("koi8u",       new CharsetEntry("KOI8-U", 1, true));
        charsetsByName.put("gb2312",      new CharsetEntry("GB2312", 2, false));
        charsetsByName.put("greek",       new CharsetEntry("ISO-8859-7", 1, true));
        charsetsByName.put("cp1250",      new CharsetEntry("windows-1250", 1, true));
        charsetsByName.put("gbk",         new CharsetEntry("GBK", 2, false));
        charsetsByName.put("latin5",      new CharsetEntry("ISO-8859-9", 1, true));
        charsetsByName.put("armscii8",    new CharsetEntry("ISO8859_1", 1, true));
        charsetsByName.put("utf8",        new CharsetEntry("UTF-8", 3, false));
        charsetsByName.put("ucs2",        new CharsetEntry("UTF-16BE", 2, true));
        charsetsByName.put("cp866",       new CharsetEntry("IBM866", 1, true));
        charsetsByName.put("keybcs2",     new CharsetEntry("IBM895", 1, true));
        charsetsByName.put("macce",       new CharsetEntry("x-MacCentralEurope", 1, true));
        charsetsByName.put("macroman",    new CharsetEntry("x-MacRoman", 1, true));
        charsetsByName.put("cp852",       new CharsetEntry("IBM852", 1, true));
        charsetsByName.put("latin7",      new CharsetEntry("ISO-8859-13", 1, true));
        charsetsByName.put("utf8mb4",     new CharsetEntry("UTF-8", 4, false));
        charsetsByName.put("cp1251",      new CharsetEntry("windows-1251", 1, true));
        charsetsByName.put("utf16",       new CharsetEntry("UTF-16BE", 4, false));
        charsetsByName.put("utf16le",     new CharsetEntry("UTF-16LE", 4, false));
        charsetsByName.put("cp1256",      new CharsetEntry("windows-1256", 1, true));
        charsetsByName.put("cp1257",      new CharsetEntry("windows-1257", 1, true));
        charsetsByName.put("utf32",       new CharsetEntry("UTF-32BE", 4, true));
        charsetsByName.put("binary",      new CharsetEntry("binary", 1, true));
        charsetsByName.put("geostd8",     new CharsetEntry("US-ASCII", 1, true));
        charsetsByName.put("cp932",       new CharsetEntry("windows-31j", 2, false));
        charsetsByName.put("eucjpms",     new CharsetEntry("x-eucJP-Open", 3, false));
        charsetsByName.put("gb18030",     new CharsetEntry("GB18030", 4, false));
    }

    /**
     * Returns the Java charset name for the key, so "latin1" gives "Cp1252". An unknown or null
     * key logs a warning and returns null, so callers must check the result before treating it as
     * a charset name.
     */
    public static String getJavaCharset(String encode) {
        // Each lookup calls get twice. That gives the same entry both times because the table is
        // never changed after the static block.
        if (charsetsByName.get(encode) != null) {
            return charsetsByName.get(encode).javaName;
        } else {
            logger.warn("Not find encoding in Java for {}", encode);
            return null;
        }
    }

    /**
     * An unknown key falls back to 1 after a warning. Because lookup is case-sensitive, "utf8mb4"
     * gives 4 but "UTF8MB4" gives 1.
     */
    public static int getMaxBytesPerChar(String encode) {
        if (charsetsByName.get(encode) != null) {
            return charsetsByName.get(encode).maxBytesPerChar;
        } else {
            logger.warn("Not find encoding in Java for {}", encode);
            return 1;
        }
    }

    /**
     * The default for an unknown key is false, so such a name is reported as not single-byte even
     * though getMaxBytesPerChar gives it 1.
     */
    public static boolean isSingleByte(String encode) {
        if (charsetsByName.get(encode) != null) {
            return charsetsByName.get(encode).singleByte;
        } else {
            logger.warn("Not find encoding in Java for {}", encode);
            return false;
        }
    }
}
