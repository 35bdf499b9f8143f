/*
 * Converts a string to lowercase, toneless Hanyu Pinyin, either as full syllables or as first
 * letters, and lists every combination of readings when a character has several. convert builds
 * the combinations one character at a time as a cartesian product, then joins them with commas.
 * Both public methods do nothing more than choose whether each reading is cut to its first letter.
 * The shared FORMAT is configured once in the static block, before any call can use it.
 */
package com.tt.libcommunal.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 汉字转拼音。多音字的每种读法都列出，以逗号分隔，例如 "重庆" -> "zhongqing,chongqing"；
 * 非汉字原样保留。
 */
public class Pinyin4jUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 全拼，如 "北京" -> "beijing"
     */
    public static String converterToSpell(String chines) {
        return convert(chines, false);
    }

    /**
     * 拼音首字母，如 "北京" -> "bj"
     */
    public static String converterToFirstSpell(String chines) {
        return convert(chines, true);
    }

    private static String convert(String chines, boolean firstLetter) {
        List<String> spells = new ArrayList<>();
        // Seeding with one empty string gives the first character a prefix to extend; an empty
        // input therefore yields "".
        spells.add("");
        for (char c : chines.toCharArray()) {
            // The set drops readings that become equal once tones are removed, or once cut to
            // their first letter, and keeps pinyin4j's order.
            Set<String> readings = new LinkedHashSet<>();
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (pinyins != null) {
                    for (String pinyin : pinyins) {
                        readings.add(firstLetter ? pinyin.substring(0, 1) : pinyin);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (readings.isEmpty()) {
                // Characters with no pinyin, such as digits, Latin letters and punctuation, are
                // kept as themselves.
                readings.add(String.valueOf(c));
            }
            List<String> next = new ArrayList<>();
            // Each existing prefix is joined with each reading, so the counts multiply: two
            // characters with two readings each give four results.
            for (String spell : spells) {
                for (String reading : readings) {
                    next.add(spell + reading);
                }
            }
            spells = next;
        }
        StringBuilder result = new StringBuilder();
        for (String spell : spells) {
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(spell);
        }
        return result.toString();
    }
}
