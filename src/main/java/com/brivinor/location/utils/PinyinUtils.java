/*
 * Turns names into pinyin initials and maps text to an index letter, using one lazily built
 * pinyin4j output format. getAllFirstLetter walks each char and keeps the first letter of its
 * first reading, and getFirstLetter gives the upper-case bucket for any string, including such
 * initials.
 */
package com.brivinor.location.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin initials for sorting names, e.g. "张三" gives "zs".
 */
public class PinyinUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built format to
     * other threads.
     */
    private static volatile PinyinUtils instance;
    private final HanyuPinyinOutputFormat format;

    private PinyinUtils() {
        format = new HanyuPinyinOutputFormat();
        // Lower case, no tone marks and ü written as v, so every reading starts with an ASCII
        // letter; for example 绿 reads lv.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtils getInstance() {
        if (instance == null) {
            synchronized (PinyinUtils.class) {
                if (instance == null) {
                    instance = new PinyinUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The first letter of each character's pinyin; characters without pinyin are kept as they are.
     */
    public String getAllFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // Stays null when the format is rejected, so the character is then copied unchanged.
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings takes only the first; chars without pinyin, such
            // as digits or Latin letters, give null and are copied, so "A张1" gives "Az1".
            if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0) {
                sb.append(pinyin[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The first character upper-cased when it is a letter A to Z, otherwise "#".
     */
    public String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        // Only the first UTF-16 unit is tested, upper-cased in the default locale: "zs" gives "Z",
        // while "3a" or "张" gives "#".
        String first = text.substring(0, 1).toUpperCase();
        if (first.matches("[A-Z]")) {
            return first;
        }
        return "#";
    }
}
