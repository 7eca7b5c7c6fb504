/*
 * Converts language codes and flags into the display names used in analytics.
 */
package com.dornerio.tbapp.analytics;

import android.text.TextUtils;

import app.exam.ExamConfig;

import java.util.Collection;
import java.util.HashSet;

public class LanguageUtils {
    /**
     * Null or empty gives Not Available, hn or hindi in any case gives Hindi, and any other code,
     * such as fr, gives English.
     */
    public static String toLanguageName(String languageCode) {
        if (TextUtils.isEmpty(languageCode))
            return "Not Available";
        if (languageCode.equalsIgnoreCase("Hindi") || languageCode.equalsIgnoreCase("hn"))
            return "Hindi";
        else
            return "English";
    }

    /**
     * Each code is looked up in ExamConfig.CourseCatalog.examNames; the HashSet merges repeated
     * names, and remove(null) drops codes that had no entry.
     */
    public static Collection<String> toLanguageNames(Collection<String> languageCodes) {
        Collection<String> languageName = new HashSet<>();
        for (String code : languageCodes)
            languageName.add(ExamConfig.CourseCatalog.examNames.get(code));
        languageName.remove(null);
        return languageName;
    }

    public static String languageForFlag(boolean isEnglish) {
        return isEnglish ? "English" : "Hindi";
    }
}
