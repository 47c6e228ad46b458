/*
 * Maps numeric collation ids to a pair of names, the character set and the collation, through a
 * fixed table built once when the class is initialized. The two public lookups share that table
 * and take the same steps: fetch the entry for the id, return null at once when
 * RuntimeFlags.disabled is true, otherwise return one field of the entry, or log a warning and
 * return null when the id has no entry. A null result therefore comes both from an unknown id and
 * from a disabled lookup, and callers cannot tell the two apart from the value alone. No call
 * order is needed, since the table is complete before either method can run.
 */
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static state and static lookups; final stops subclassing.
 */
public final class CollationInfo {

    /**
     * Named by a fixed string rather than by the class, so logging configuration must refer to
     * that string; its only use is the warning on unknown ids.
     */
    private static final Logger LOG = LoggerFactory.getLogger("MySQLCollationInfo");


    /**
     * Keyed by collation id, with each CollationEntry holding a charset name and a collation name.
     * It is filled only in the static block below, with 222 entries, and never changed afterwards
     * within this class, so threads reading it after class initialization see the complete table
     * without locking.
     */
    private static final Map<Integer, CollationEntry> COLLATIONS = new HashMap<>(256);

    static {
        // Ids run from 1 to 250 with gaps: 17, 76, 100, 125 to 127, 152 to 158, 184 to 191 and 216
        // to 222 have no entry, and neither do 0, negative ids or ids above 250, so lookups for
        // those log a warning and return null. Several ids share one charset, each naming a
        // different collation of it; latin1 alone appears under 5, 8, 15, 31, 47, 48, 49 and 94.
        COLLATIONS.put(1, new CollationEntry("big5", "big5_chinese_ci"));
        // Each id is put once; HashMap.put replaces any earlier value for the same key, so a
        // repeated id added later would silently overwrite the first entry.
        COLLATIONS.put(2, new CollationEntry("latin2", "latin2_czech_cs"));
        COLLATIONS.put(3, new CollationEntry("dec8", "dec8_swedish_ci"));
        COLLATIONS.put(4, new CollationEntry("cp850", "cp850_general_ci"));
        COLLATIONS.put(5, new CollationEntry("latin1", "latin1_german1_ci"));
        COLLATIONS.put(6, new CollationEntry("hp8", "hp8_english_ci"));
        COLLATIONS.put(7, new CollationEntry("koi8r", "koi8r_general_ci"));
        COLLATIONS.put(8, new CollationEntry("latin1", "latin1_swedish_ci"));
        COLLATIONS.put(9, new CollationEntry("latin2", "latin2_general_ci"));
        COLLATIONS.put(10, new CollationEntry("swe7", "swe7_swedish_ci"));
        COLLATIONS.put(11, new CollationEntry("ascii", "ascii_general_ci"));
        COLLATIONS.put(12, new CollationEntry("ujis", "ujis_japanese_ci"));
        COLLATIONS.put(13, new CollationEntry("sjis", "sjis_japanese_ci"));
        COLLATIONS.put(14, new CollationEntry("cp1251", "cp1251_bulgarian_ci"));
        COLLATIONS.put(15, new CollationEntry("latin1", "latin1_danish_ci"));
        COLLATIONS.put(16, new CollationEntry("hebrew", "hebrew_general_ci"));
        COLLATIONS.put(18, new CollationEntry("tis620", "tis620_thai_ci"));
        COLLATIONS.put(19, new CollationEntry("euckr", "euckr_korean_ci"));
        COLLATIONS.put(20, new CollationEntry("latin7", "latin7_estonian_cs"));
        COLLATIONS.put(21, new CollationEntry("latin2", "latin2_hungarian_ci"));
        COLLATIONS.put(22, new CollationEntry("koi8u", "koi8u_general_ci"));
        COLLATIONS.put(23, new CollationEntry("cp1251", "cp1251_ukrainian_ci"));
        COLLATIONS.put(24, new CollationEntry("gb2312", "gb2312_chinese_ci"));
        COLLATIONS.put(25, new CollationEntry("greek", "greek_general_ci"));
        COLLATIONS.put(26, new CollationEntry("cp1250", "cp1250_general_ci"));
        COLLATIONS.put(27, new CollationEntry("latin2", "latin2_croatian_ci"));
        COLLATIONS.put(28, new CollationEntry("gbk", "gbk_chinese_ci"));
        COLLATIONS.put(29, new CollationEntry("cp1257", "cp1257_lithuanian_ci"));
        COLLATIONS.put(30, new CollationEntry("latin5", "latin5_turkish_ci"));
        COLLATIONS.put(31, new CollationEntry("latin1", "latin1_german2_ci"));
        COLLATIONS.put(32, new CollationEntry("armscii8", "armscii8_general_ci"));
        COLLATIONS.put(33, new CollationEntry("utf8", "utf8_general_ci"));
        COLLATIONS.put(34, new CollationEntry("cp1250", "cp1250_czech_cs"));
        COLLATIONS.put(35, new CollationEntry("ucs2", "ucs2_general_ci"));
        COLLATIONS.put(36, new CollationEntry("cp866", "cp866_general_ci"));
        COLLATIONS.put(37, new CollationEntry("keybcs2", "keybcs2_general_ci"));
        COLLATIONS.put(38, new CollationEntry("macce", "macce_general_ci"));
        COLLATIONS.put(39, new CollationEntry("macroman", "macroman_general_ci"));
        COLLATIONS.put(40, new CollationEntry("cp852", "cp852_general_ci"));
        COLLATIONS.put(41, new CollationEntry("latin7", "latin7_general_ci"));
        COLLATIONS.put(42, new CollationEntry("latin7", "latin7_general_cs"));
        COLLATIONS.put(43, new CollationEntry("macce", "macce_bin"));
        COLLATIONS.put(44, new CollationEntry("cp1250", "cp1250_croatian_ci"));
        // utf8mb4 here and utf8 at 33 are different charset strings, so callers comparing the
        // returned names treat them as unequal.
        COLLATIONS.put(45, new CollationEntry("utf8mb4", "utf8mb4_general_ci"));
        COLLATIONS.put(46, new CollationEntry("utf8mb4", "utf8mb4_bin"));
        COLLATIONS.put(47, new CollationEntry("latin1", "latin1_bin"));
        COLLATIONS.put(48, new CollationEntry("latin1", "latin1_general_ci"));
        COLLATIONS.put(49, new CollationEntry("latin1", "latin1_general_cs"));
        COLLATIONS.put(50, new CollationEntry("cp1251", "cp1251_bin"));
        COLLATIONS.put(51, new CollationEntry("cp1251", "cp1251_general_ci"));
        COLLATIONS.put(52, new CollationEntry("cp1251", "cp1251_general_cs"));
        COLLATIONS.put(53, new CollationEntry("macroman", "macroman_bin"));
        COLLATIONS.put(54, new CollationEntry("utf16", "utf16_general_ci"));
        COLLATIONS.put(55, new CollationEntry("utf16", "utf16_bin"));
        COLLATIONS.put(56, new CollationEntry("utf16le", "utf16le_general_ci"));
        COLLATIONS.put(57, new CollationEntry("cp1256", "cp1256_general_ci"));
        COLLATIONS.put(58, new CollationEntry("cp1257", "cp1257_bin"));
        COLLATIONS.put(59, new CollationEntry("cp1257", "cp1257_general_ci"));
        COLLATIONS.put(60, new CollationEntry("utf32", "utf32_general_ci"));
        COLLATIONS.put(61, new CollationEntry("utf32", "utf32_bin"));
        COLLATIONS.put(62, new CollationEntry("utf16le", "utf16le_bin"));
        // Id 63 stores "binary" as both charset and collation, so both lookups return the same
        // string for it.
        COLLATIONS.put(63, new CollationEntry("binary", "binary"));
        COLLATIONS.put(64, new CollationEntry("armscii8", "armscii8_bin"));
        COLLATIONS.put(65, new CollationEntry("ascii", "ascii_bin"));
        COLLATIONS.put(66, new CollationEntry("cp1250", "cp1250_bin"));
        COLLATIONS.put(67, new CollationEntry("cp1256", "cp1256_bin"));
        COLLATIONS.put(68, new CollationEntry("cp866", "cp866_bin"));
        COLLATIONS.put(69, new CollationEntry("dec8", "dec8_bin"));
        COLLATIONS.put(70, new CollationEntry("greek", "greek_bin"));
        COLLATIONS.put(71, new CollationEntry("hebrew", "hebrew_bin"));
        COLLATIONS.put(72, new CollationEntry("hp8", "hp8_bin"));
        COLLATIONS.put(73, new CollationEntry("keybcs2", "keybcs2_bin"));
        COLLATIONS.put(74, new CollationEntry("koi8r", "koi8r_bin"));
        COLLATIONS.put(75, new CollationEntry("koi8u", "koi8u_bin"));
        COLLATIONS.put(77, new CollationEntry("latin2", "latin2_bin"));
        COLLATIONS.put(78, new CollationEntry("latin5", "latin5_bin"));
        COLLATIONS.put(79, new CollationEntry("latin7", "latin7_bin"));
        COLLATIONS.put(80, new CollationEntry("cp850", "cp850_bin"));
        COLLATIONS.put(81, new CollationEntry("cp852", "cp852_bin"));
        COLLATIONS.put(82, new CollationEntry("swe7", "swe7_bin"));
        COLLATIONS.put(83, new CollationEntry("utf8", "utf8_bin"));
        COLLATIONS.put(84, new CollationEntry("big5", "big5_bin"));
        COLLATIONS.put(85, new CollationEntry("euckr", "euckr_bin"));
        COLLATIONS.put(86, new CollationEntry("gb2312", "gb2312_bin"));
        COLLATIONS.put(87, new CollationEntry("gbk", "gbk_bin"));
        COLLATIONS.put(88, new CollationEntry("sjis", "sjis_bin"));
        COLLATIONS.put(89, new CollationEntry("tis620", "tis620_bin"));
        COLLATIONS.put(90, new CollationEntry("ucs2", "ucs2_bin"));
        COLLATIONS.put(91, new CollationEntry("ujis", "ujis_bin"));
        COLLATIONS.put(92, new CollationEntry("geostd8", "geostd8_general_ci"));
        COLLATIONS.put(93, new CollationEntry("geostd8", "geostd8_bin"));
        COLLATIONS.put(94, new CollationEntry("latin1", "latin1_spanish_ci"));
        COLLATIONS.put(95, new CollationEntry("cp932", "cp932_japanese_ci"));
        COLLATIONS.put(96, new CollationEntry("cp932", "cp932_bin"));
        COLLATIONS.put(97, new CollationEntry("eucjpms", "eucjpms_japanese_ci"));
        COLLATIONS.put(98, new CollationEntry("eucjpms", "eucjpms_bin"));
        COLLATIONS.put(99, new CollationEntry("cp1250", "cp1250_polish_ci"));
        // From 101 on, each Unicode charset gets a block of 24 ids in the same order: unicode
        // first, then the language variants, ending with unicode_520 and vietnamese. utf16 starts
        // at 101, ucs2 at 128, utf32 at 160, utf8 at 192 and utf8mb4 at 224, so the same language
        // sits at the same offset in each block, e.g. swedish at 109, 136, 168, 200 and 232.
        COLLATIONS.put(101, new CollationEntry("utf16", "utf16_unicode_ci"));
        COLLATIONS.put(102, new CollationEntry("utf16", "utf16_icelandic_ci"));
        COLLATIONS.put(103, new CollationEntry("utf16", "utf16_latvian_ci"));
        COLLATIONS.put(104, new CollationEntry("utf16", "utf16_romanian_ci"));
        COLLATIONS.put(105, new CollationEntry("utf16", "utf16_slovenian_ci"));
        COLLATIONS.put(106, new CollationEntry("utf16", "utf16_polish_ci"));
        COLLATIONS.put(107, new CollationEntry("utf16", "utf16_estonian_ci"));
        COLLATIONS.put(108, new CollationEntry("utf16", "utf16_spanish_ci"));
        COLLATIONS.put(109, new CollationEntry("utf16", "utf16_swedish_ci"));
        COLLATIONS.put(110, new CollationEntry("utf16", "utf16_turkish_ci"));
        COLLATIONS.put(111, new CollationEntry("utf16", "utf16_czech_ci"));
        COLLATIONS.put(112, new CollationEntry("utf16", "utf16_danish_ci"));
        COLLATIONS.put(113, new CollationEntry("utf16", "utf16_lithuanian_ci"));
        COLLATIONS.put(114, new CollationEntry("utf16", "utf16_slovak_ci"));
        COLLATIONS.put(115, new CollationEntry("utf16", "utf16_spanish2_ci"));
        COLLATIONS.put(116, new CollationEntry("utf16", "utf16_roman_ci"));
        COLLATIONS.put(117, new CollationEntry("utf16", "utf16_persian_ci"));
        COLLATIONS.put(118, new CollationEntry("utf16", "utf16_esperanto_ci"));
        COLLATIONS.put(119, new CollationEntry("utf16", "utf16_hungarian_ci"));
        COLLATIONS.put(120, new CollationEntry("utf16", "utf16_sinhala_ci"));
        COLLATIONS.put(121, new CollationEntry("utf16", "utf16_german2_ci"));
        COLLATIONS.put(122, new CollationEntry("utf16", "utf16_croatian_ci"));
        COLLATIONS.put(123, new CollationEntry("utf16", "utf16_unicode_520_ci"));
        COLLATIONS.put(124, new CollationEntry("utf16", "utf16_vietnamese_ci"));
        COLLATIONS.put(128, new CollationEntry("ucs2", "ucs2_unicode_ci"));
        COLLATIONS.put(129, new CollationEntry("ucs2", "ucs2_icelandic_ci"));
        COLLATIONS.put(130, new CollationEntry("ucs2", "ucs2_latvian_ci"));
        COLLATIONS.put(131, new CollationEntry("ucs2", "ucs2_romanian_ci"));
        COLLATIONS.put(132, new CollationEntry("ucs2", "ucs2_slovenian_ci"));
        COLLATIONS.put(133, new CollationEntry("ucs2", "ucs2_polish_ci"));
        COLLATIONS.put(134, new CollationEntry("ucs2", "ucs2_estonian_ci"));
        COLLATIONS.put(135, new CollationEntry("ucs2", "ucs2_spanish_ci"));
        COLLATIONS.put(136, new CollationEntry("ucs2", "ucs2_swedish_ci"));
        COLLATIONS.put(137, new CollationEntry("ucs2", "ucs2_turkish_ci"));
        COLLATIONS.put(138, new CollationEntry("ucs2", "ucs2_czech_ci"));
        COLLATIONS.put(139, new CollationEntry("ucs2", "ucs2_danish_ci"));
        COLLATIONS.put(140, new CollationEntry("ucs2", "ucs2_lithuanian_ci"));
        COLLATIONS.put(141, new CollationEntry("ucs2", "ucs2_slovak_ci"));
        COLLATIONS.put(142, new CollationEntry("ucs2", "ucs2_spanish2_ci"));
        COLLATIONS.put(143, new CollationEntry("ucs2", "ucs2_roman_ci"));
        COLLATIONS.put(144, new CollationEntry("ucs2", "ucs2_persian_ci"));
        COLLATIONS.put(145, new CollationEntry("ucs2", "ucs2_esperanto_ci"));
        COLLATIONS.put(146, new CollationEntry("ucs2", "ucs2_hungarian_ci"));
        COLLATIONS.put(147, new CollationEntry("ucs2", "ucs2_sinhala_ci"));
        COLLATIONS.put(148, new CollationEntry("ucs2", "ucs2_german2_ci"));
        COLLATIONS.put(149, new CollationEntry("ucs2", "ucs2_croatian_ci"));
        COLLATIONS.put(150, new CollationEntry("ucs2", "ucs2_unicode_520_ci"));
        COLLATIONS.put(151, new CollationEntry("ucs2", "ucs2_vietnamese_ci"));
        // Ids 159 and 223 hold the general_mysql500 collations for ucs2 and utf8 and lie outside
        // the 24-id blocks.
        COLLATIONS.put(159, new CollationEntry("ucs2", "ucs2_general_mysql500_ci"));
        COLLATIONS.put(160, new CollationEntry("utf32", "utf32_unicode_ci"));
        COLLATIONS.put(161, new CollationEntry("utf32", "utf32_icelandic_ci"));
        COLLATIONS.put(162, new CollationEntry("utf32", "utf32_latvian_ci"));
        COLLATIONS.put(163, new CollationEntry("utf32", "utf32_romanian_ci"));
        COLLATIONS.put(164, new CollationEntry("utf32", "utf32_slovenian_ci"));
        COLLATIONS.put(165, new CollationEntry("utf32", "utf32_polish_ci"));
        COLLATIONS.put(166, new CollationEntry("utf32", "utf32_estonian_ci"));
        COLLATIONS.put(167, new CollationEntry("utf32", "utf32_spanish_ci"));
        COLLATIONS.put(168, new CollationEntry("utf32", "utf32_swedish_ci"));
        COLLATIONS.put(169, new CollationEntry("utf32", "utf32_turkish_ci"));
        COLLATIONS.put(170, new CollationEntry("utf32", "utf32_czech_ci"));
        COLLATIONS.put(171, new CollationEntry("utf32", "utf32_danish_ci"));
        COLLATIONS.put(172, new CollationEntry("utf32", "utf32_lithuanian_ci"));
        COLLATIONS.put(173, new CollationEntry("utf32", "utf32_slovak_ci"));
        COLLATIONS.put(174, new CollationEntry("utf32", "utf32_spanish2_ci"));
        COLLATIONS.put(175, new CollationEntry("utf32", "utf32_roman_ci"));
        COLLATIONS.put(176, new CollationEntry("utf32", "utf32_persian_ci"));
        COLLATIONS.put(177, new CollationEntry("utf32", "utf32_esperanto_ci"));
        COLLATIONS.put(178, new CollationEntry("utf32", "utf32_hungarian_ci"));
        COLLATIONS.put(179, new CollationEntry("utf32", "utf32_sinhala_ci"));
        COLLATIONS.put(180, new CollationEntry("utf32", "utf32_german2_ci"));
        COLLATIONS.put(181, new CollationEntry("utf32", "utf32_croatian_ci"));
        COLLATIONS.put(182, new CollationEntry("utf32", "utf32_unicode_520_ci"));
        COLLATIONS.put(183, new CollationEntry("utf32", "utf32_vietnamese_ci"));
        COLLATIONS.put(192, new CollationEntry("utf8", "utf8_unicode_ci"));
        COLLATIONS.put(193, new CollationEntry("utf8", "utf8_icelandic_ci"));
        COLLATIONS.put(194, new CollationEntry("utf8", "utf8_latvian_ci"));
        COLLATIONS.put(195, new CollationEntry("utf8", "utf8_romanian_ci"));
        COLLATIONS.put(196, new CollationEntry("utf8", "utf8_slovenian_ci"));
        COLLATIONS.put(197, new CollationEntry("utf8", "utf8_polish_ci"));
        COLLATIONS.put(198, new CollationEntry("utf8", "utf8_estonian_ci"));
        COLLATIONS.put(199, new CollationEntry("utf8", "utf8_spanish_ci"));
        COLLATIONS.put(200, new CollationEntry("utf8", "utf8_swedish_ci"));
        COLLATIONS.put(201, new CollationEntry("utf8", "utf8_turkish_ci"));
        COLLATIONS.put(202, new CollationEntry("utf8", "utf8_czech_ci"));
        COLLATIONS.put(203, new CollationEntry("utf8", "utf8_danish_ci"));
        COLLATIONS.put(204, new CollationEntry("utf8", "utf8_lithuanian_ci"));
        COLLATIONS.put(205, new CollationEntry("utf8", "utf8_slovak_ci"));
        COLLATIONS.put(206, new CollationEntry("utf8", "utf8_spanish2_ci"));
        COLLATIONS.put(207, new CollationEntry("utf8", "utf8_roman_ci"));
        COLLATIONS.put(208, new CollationEntry("utf8", "utf8_persian_ci"));
        COLLATIONS.put(209, new CollationEntry("utf8", "utf8_esperanto_ci"));
        COLLATIONS.put(210, new CollationEntry("utf8", "utf8_hungarian_ci"));
        COLLATIONS.put(211, new CollationEntry("utf8", "utf8_sinhala_ci"));
        COLLATIONS.put(212, new CollationEntry("utf8", "utf8_german2_ci"));
        COLLATIONS.put(213, new CollationEntry("utf8", "utf8_croatian_ci"));
        COLLATIONS.put(214, new CollationEntry("utf8", "utf8_unicode_520_ci"));
        COLLATIONS.put(215, new CollationEntry("utf8", "utf8_vietnamese_ci"));
        COLLATIONS.put(223, new CollationEntry("utf8", "utf8_general_mysql500_ci"));
        COLLATIONS.put(224, new CollationEntry("utf8mb4", "utf8mb4_unicode_ci"));
        COLLATIONS.put(225, new CollationEntry("utf8mb4", "utf8mb4_icelandic_ci"));
        COLLATIONS.put(226, new CollationEntry("utf8mb4", "utf8mb4_latvian_ci"));
        COLLATIONS.put(227, new CollationEntry("utf8mb4", "utf8mb4_romanian_ci"));
        COLLATIONS.put(228, new CollationEntry("utf8mb4", "utf8mb4_slovenian_ci"));
        COLLATIONS.put(229, new CollationEntry("utf8mb4", "utf8mb4_polish_ci"));
        COLLATIONS.put(230, new CollationEntry("utf8mb4", "utf8mb4_estonian_ci"));
        COLLATIONS.put(231, new CollationEntry("utf8mb4", "utf8mb4_spanish_ci"));
        COLLATIONS.put(232, new CollationEntry("utf8mb4", "utf8mb4_swedish_ci"));
        COLLATIONS.put(233, new CollationEntry("utf8mb4", "utf8mb4_turkish_ci"));
        COLLATIONS.put(234, new CollationEntry("utf8mb4", "utf8mb4_czech_ci"));
        COLLATIONS.put(235, new CollationEntry("utf8mb4", "utf8mb4_danish_ci"));
        COLLATIONS.put(236, new CollationEntry("utf8mb4", "utf8mb4_lithuanian_ci"));
        COLLATIONS.put(237, new CollationEntry("utf8mb4", "utf8mb4_slovak_ci"));
        COLLATIONS.put(238, new CollationEntry("utf8mb4", "utf8mb4_spanish2_ci"));
        COLLATIONS.put(239, new CollationEntry("utf8mb4", "utf8mb4_roman_ci"));
        COLLATIONS.put(240, new CollationEntry("utf8mb4", "utf8mb4_persian_ci"));
        COLLATIONS.put(241, new CollationEntry("utf8mb4", "utf8mb4_esperanto_ci"));
        COLLATIONS.put(242, new CollationEntry("utf8mb4", "utf8mb4_hungarian_ci"));
        COLLATIONS.put(243, new CollationEntry("utf8mb4", "utf8mb4_sinhala_ci"));
        COLLATIONS.put(244, new CollationEntry("utf8mb4", "utf8mb4_german2_ci"));
        COLLATIONS.put(245, new CollationEntry("utf8mb4", "utf8mb4_croatian_ci"));
        COLLATIONS.put(246, new CollationEntry("utf8mb4", "utf8mb4_unicode_520_ci"));
        COLLATIONS.put(247, new CollationEntry("utf8mb4", "utf8mb4_vietnamese_ci"));
        // 248 to 250 are the highest keys; any id from 251 up finds no entry.
        COLLATIONS.put(248, new CollationEntry("gb18030", "gb18030_chinese_ci"));
        COLLATIONS.put(249, new CollationEntry("gb18030", "gb18030_bin"));
        COLLATIONS.put(250, new CollationEntry("gb18030", "gb18030_unicode_520_ci"));
    }

    /**
     * Returns the charset name for a collation id; for example 8 gives "latin1" and 45 gives
     * "utf8mb4". The int is boxed to Integer for the lookup, and HashMap matches keys by value. It
     * returns null without logging when RuntimeFlags.disabled is true, and null with a warning
     * when the id is absent, so every caller must handle null.
     */
    public static String getCharsetName(int collation) {
        // The map read has no side effects, so running it before the flag check does not change
        // what the method returns.
        CollationEntry entry = COLLATIONS.get(collation);
        // global switch that turns the lookup off
        if (RuntimeFlags.disabled) {
            // Known ids also give null here, and the warning below is skipped, so switching the
            // flag on also silences the log for unknown ids.
            return null;
        }
        if (entry != null) {
            // Only the charset half of the entry is returned; for id 94 that is "latin1", although
            // its collation is latin1_spanish_ci.
            return entry.charset;
        }
        //无法找到Collation编号对应的字符集
        LOG.warn("Not find collation for id {}", collation);
        // Same value as the disabled case above.
        return null;
    }

    /**
     * Returns the collation name for an id, taking the same steps as getCharsetName. For example,
     * 8 gives "latin1_swedish_ci", 33 gives "utf8_general_ci" and 63 gives "binary". Changes to
     * the flag check or to logging belong in both methods, or the two lookups stop behaving alike
     * for the same id.
     */
    public static String getCollationName(int collation) {
        // Read before the flag check, as in getCharsetName; the result is simply discarded when
        // lookups are disabled.
        CollationEntry entry = COLLATIONS.get(collation);
        // global switch that turns the lookup off
        if (RuntimeFlags.disabled) {
            // Returns null for every id while the flag is set, and logs nothing.
            return null;
        }
        if (entry != null) {
            // For id 246 this gives "utf8mb4_unicode_520_ci", while getCharsetName gives
            // "utf8mb4".
            return entry.collation;
        }
        //无法找到Collation编号对应的字符集
        LOG.warn("Not find collation for id {}", collation);
        return null;
    }
}
