package app.util;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import app.ui.handlers.StringBuilders;

import java.util.List;

public final class InputMethodUtils2 {

    public static final InputMethodUtils2 INSTANCE = new InputMethodUtils2();

    /**
     * Returns the first enabled method that has a "voice" subtype and a package starting with
     * "com.google.android", or null if none matches.
     */
    public static InputMethodInfo findVoiceInputMethod(InputMethodManager imm) {
        List<InputMethodInfo> ims = imm.getEnabledInputMethodList();
        for (InputMethodInfo info : ims) {
            for (int i = 0; i < info.getSubtypeCount(); ++i) {
                InputMethodSubtype ims2 = info.getSubtypeAt(i);
                if ("voice".equals(ims2.getMode())) {
                    if (info.getComponent().getPackageName().startsWith("com.google.android")) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    public static void switchToVoiceInputMethod(IBinder windowToken) {
        // Any exception is printed and swallowed, so callers never see a failure. Only the first
        // enabled subtype is used.
        try {
            InputMethodManager imm = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodInfo info = findVoiceInputMethod(imm);
            List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(info, true);
            InputMethodSubtype subtype = null;
            if (subtypes.size() > 0) {
                subtype = subtypes.get(0);
            }
            if (info != null && subtype != null) {
                imm.setInputMethodAndSubtype(windowToken, info.getId(), subtype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as switchToVoiceInputMethod but without a catch, so exceptions reach the caller.
     */
    public static boolean isVoiceInputAvailable() {
        InputMethodManager imm = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodInfo info = findVoiceInputMethod(imm);
        if (info == null) {
            return false;
        }
        List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(info, true);
        InputMethodSubtype subtype = null;
        if (subtypes.size() > 0) {
            subtype = subtypes.get(0);
        }
        return info != null && subtype != null;
    }


}
