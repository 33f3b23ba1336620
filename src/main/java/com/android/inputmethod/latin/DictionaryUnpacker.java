package com.android.inputmethod.latin;

import ai.keyboard.ime.AiApp;

import android.util.Log;

import app.util.FileCopier;

import com.hu.andun7z.AndUn7z;

/**
 * Unpacks the bundled English main dictionary (asset main_en.7z) into the dictionary folder.
 */
public final class DictionaryUnpacker implements Runnable {

    @Override
    public void run() {
        try {
            AndUn7z.a(AiApp.instance, "main_en.7z", FileCopier.getDataPath());
        } catch (Exception e) {
            Log.e("DictionaryUnpacker", "main dictionary not unpacked", e);
        }
    }
}
