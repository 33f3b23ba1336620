package com.android.inputmethod.latin;

import ai.keyboard.ime.AiApp;

import android.util.Log;

import app.util.FileCopier;
import app.util.LanguageConfig;

import com.hu.andun7z.AndUn7z;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Unpacks the bundled English main dictionary (asset main_en.7z) into the dictionary folder.
 */
public final class DictionaryUnpacker implements Runnable {

    /**
     * The dictionary of a locale: its language, with the country for Portuguese ("pt_br"); null
     * when the keyboard has none for it.
     */
    public static String dictionaryFor(Locale locale) {
        String language = locale.getLanguage();
        String name = "pt".equals(language) ? language + "_" + locale.getCountry().toLowerCase(Locale.ROOT) : language;
        return Arrays.asList(LanguageConfig.allLanguages).contains(name) ? name : null;
    }

    /**
     * The dictionary of a subtype's locale such as "pt_BR" or "en_US": the whole locale, else its
     * language; null when the keyboard has none for it.
     */
    public static String dictionaryFor(String subtypeLocale) {
        List<String> languages = Arrays.asList(LanguageConfig.allLanguages);
        String name = subtypeLocale.toLowerCase(Locale.ROOT);
        if (!languages.contains(name) && name.contains("_")) {
            name = name.substring(0, name.indexOf('_'));
        }
        return languages.contains(name) ? name : null;
    }

    @Override
    public void run() {
        try {
            AndUn7z.extractAssets(AiApp.instance, "main_en.7z", FileCopier.getDataPath());
        } catch (Exception e) {
            Log.e("DictionaryUnpacker", "main dictionary not unpacked", e);
        }
    }
}
