/*
 * Reads input method state from the system InputMethodManager and from the default
 * SharedPreferences. Locale usage is kept as one long timestamp per preference key, and
 * loadSortedUsageRecords and hasMultipleUsedLocales both treat a missing or non-positive value as
 * unused. Both voice helpers use findVoiceInputMethod, so availability and switching pick the same
 * input method and its first enabled subtype.
 */
package app.util;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import app.model.UsageRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import subtypes.CustomSubtypes;
import subtypes.LocaleNames;

import support.ImeStatusChecker;

public final class InputMethodUtils {
	
	public static final int NOT_A_SUBTYPE_ID;
	
	static {
		NOT_A_SUBTYPE_ID = 0;
	}
	

	public static InputMethodSubtype[] getEnabledSubtypes(Context context) {
		LocaleNames.init(context);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing preference passes null to CustomSubtypes.fromPrefString, and the parsed array
		// is returned unfiltered.
		InputMethodSubtype[] customJson = CustomSubtypes.fromPrefString(prefs.getString("custom_input_styles", null));
		return customJson;
	}

    public static InputMethodSubtype findSubtypeForLocale(
            final Context context, final Locale locale) {
        final InputMethodInfo myImi = ImeStatusChecker.findInputMethodInfo(
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE), context.getPackageName());
        // Makes two passes over this input method's subtypes: first the full code, where
        // Locale(en, us) gives en_US, then the language alone, en. A locale with no country skips
        // the first pass. The first match in subtype order wins, and null means nothing matched.
        if (!locale.getCountry().isEmpty()) {
            // Try matching by language and country
            final String targetFullLowerCaseLanguageCode = locale.getLanguage()
                    + "_" + locale.getCountry().toUpperCase();
            for (int i = 0; i < myImi.getSubtypeCount(); ++i) {
                final InputMethodSubtype subtype = myImi.getSubtypeAt(i);
                if (targetFullLowerCaseLanguageCode.equals(subtype.getLocale())) {
                    return subtype;
                }
            }
        }

        // Try matching by base language code
        final String baseLocale = locale.getLanguage();
        for (int i = 0; i < myImi.getSubtypeCount(); ++i) {
            final InputMethodSubtype subtype = myImi.getSubtypeAt(i);
            if (baseLocale.equals(subtype.getLocale())) {
                return subtype;
            }
        }
        return null;
    }
	
	public static ArrayList<UsageRecord> loadSortedUsageRecords(ContextWrapper context, Set<String> keySet) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		ArrayList<UsageRecord> records = new ArrayList<UsageRecord>();
		for(String key : keySet) {
			// Missing keys read as -1 and are skipped along with zero timestamps. The result is
			// ascending by timestamp, oldest first, so a=300, b missing, c=100 gives [c, a].
			long timestamp = prefs.getLong(key, -1L);
			if(timestamp <= 0L) 
				continue;
			records.add(new UsageRecord(key, timestamp));
		}
		if(records.size() > 1)
			Collections.sort(records, new RecencyComparator());
		return records;
	}
	
	public static boolean hasMultipleUsedLocales(ContextThemeWrapper context, Set<String> keySet) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if(keySet == null)
			keySet = prefs.getStringSet("subtype_local_set", new HashSet<String>());
		// A null keySet is replaced by the stored subtype_local_set. Fewer than two keys cannot
		// hold two used ones, so the method returns early. Otherwise it stops at the second key
		// with a positive timestamp; a=5, b=0, c=9 returns true at c.
		if(keySet == null || keySet.size() < 2)
			return false;
		int used = 0;
		for(String key : keySet) {
			long timestamp = prefs.getLong(key, -1L);
			if(timestamp > 0L)
				used++;
			if(used > 1)
				return true;
		}
		return false;
	}


    public static final InputMethodUtils INSTANCE = new InputMethodUtils();

    public static InputMethodInfo findVoiceInputMethod(InputMethodManager imm) {
        List<InputMethodInfo> ims = imm.getEnabledInputMethodList();
        for (InputMethodInfo info : ims) {
            // Returns the first enabled input method that has a voice mode subtype and whose
            // package name starts with the prefix checked here, or null.
            for (int i = 0; i < info.getSubtypeCount(); ++i) {
                InputMethodSubtype subtype = info.getSubtypeAt(i);
                if ("voice".equals(subtype.getMode())) {
                    if (info.getComponent().getPackageName().startsWith("com.google.android")) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    public static void switchToVoiceInputMethod(IBinder windowToken) {
        try {
            InputMethodManager imm = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodInfo info = findVoiceInputMethod(imm);
            // Passing true includes implicitly enabled subtypes, and the first one is used. Any
            // exception is printed and swallowed, so a failure never reaches the caller.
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

    public static boolean isVoiceInputAvailable() {
        InputMethodManager imm = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodInfo info = findVoiceInputMethod(imm);
        // Uses the same selection as switchToVoiceInputMethod, but returns early when nothing
        // matches and lets exceptions propagate.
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
