/*
 * Builds the language setting screen's two subtype lists from this app's input method subtypes and
 * the saved locale set, then stores them on the activity. Each subtype whose locale is in the
 * saved "subtype_local_set" goes to the first list, and every other one goes to the second, which
 * is sorted with LocaleComparator. When the input method is not found, has no subtypes, or no
 * locale set is saved, langPacks becomes null. The activity's handler gets message 0 only when the
 * first list holds at least one entry.
 */
package app.ui;

import support.ImeStatusChecker;

import ai.keyboard.ime.ui.LanguageSettingActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import app.model.LocaleComparator;
import app.model.SubtypeHolder;
import app.util.InputMethodUtils;

import subtypes.SubtypeChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import subtypes.LocaleNames;
import locales.LocaleResolver;

public final class LanguageLoaderRunnable implements Runnable {
    public final LanguageSettingActivity activity;

    public LanguageLoaderRunnable(LanguageSettingActivity languageSettingActivity) {
        this.activity = languageSettingActivity;
    }

    @Override
    public final void run() {
        Context context = this.activity.self;

        List<SubtypeHolder> langPacks;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        InputMethodInfo enabledIme = ImeStatusChecker.findInputMethodInfo((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE), context.getPackageName());
        if (enabledIme == null || enabledIme.getSubtypeCount() == 0) {
            langPacks = null;
        } else {
            Set<String> subtypeLocaleSet = preferences.getStringSet("subtype_local_set", null);
            if (subtypeLocaleSet == null || subtypeLocaleSet.size() == 0) {
                langPacks = null;
            } else {
                langPacks = new ArrayList<SubtypeHolder>();
                SubtypeHolder subtypeHolder = new SubtypeHolder();
                SubtypeHolder otherSubtypeHolder = new SubtypeHolder();
                ArrayList<LocaleComparator> localeSubtypeHolders = new ArrayList<LocaleComparator>();
                ArrayList<LocaleComparator> otherLocaleSubtypeHolders = new ArrayList<LocaleComparator>();
                // Enabled subtypes serve only to find a label for each subtype by matching its
                // locale.
                InputMethodSubtype[] enabledActiveInputMethodSubtypes = InputMethodUtils.getEnabledSubtypes(context);
                boolean deUnique = true;
                boolean frUnique = true;

                for (int index = 0; index < enabledIme.getSubtypeCount(); index++) {
                    InputMethodSubtype subtype = enabledIme.getSubtypeAt(index);
                    String locale = subtype.getLocale();
                    // Only the first German and the first French subtype are listed
                    if (locale.equals("de")) {
                        if (!deUnique) {
                            continue;
                        }

                        deUnique = false;
                    }
                    if (locale.equals("fr")) {
                        if (!frUnique) {
                            continue;
                        }
                        frUnique = false;
                    }
                    LocaleComparator localeSubtypeHolder = new LocaleComparator();
                    // An available locale gets rank 1 when a non-negative long is stored under the
                    // locale key, and rank 0 when nothing is stored, since getLong then falls back
                    // to -1, or when the stored value is negative. For example, with no "en" key,
                    // "en" gets rank 0.
                    if (subtypeLocaleSet.contains(locale)) {
                        if (preferences.getLong(locale, -1L) < 0L) {
                            localeSubtypeHolder.rank = 0;
                        } else {
                            localeSubtypeHolder.rank = 1;
                        }

                        localeSubtypeHolders.add(localeSubtypeHolder);
                    } else {
                        // Subtypes outside the saved set always get rank -1.
                        localeSubtypeHolder.rank = -1;
                        otherLocaleSubtypeHolders.add(localeSubtypeHolder);
                    }

                    String subtypeName = null;
                    // The label is the title-cased locale tag of the first enabled subtype with
                    // the same locale. It stays null when no enabled subtype matches or none are
                    // enabled.
                    if (enabledActiveInputMethodSubtypes.length != 0) {
                        int likeSubtypeIndex = 0;
                        while (true) {
                            if (likeSubtypeIndex >= enabledActiveInputMethodSubtypes.length) {
                                break;
                            }

                            InputMethodSubtype likeSubtype = enabledActiveInputMethodSubtypes[likeSubtypeIndex];
                            if (!locale.equals(likeSubtype.getLocale())) {
                                likeSubtypeIndex++;
                            } else {
                                subtypeName = LocaleNames.toTitleCase(LocaleNames.getLocaleTag(likeSubtype));
                                break;
                            }
                        }
                    }
                    localeSubtypeHolder.label = subtypeName;
                    localeSubtypeHolder.subtype = subtype;
                    String displayName;
                    // The "zz" locale uses its title-cased tag. Any other locale gets a display
                    // name from LocaleNames for the resolved locale.
                    if ("zz".equals(locale)) {
                        displayName = LocaleNames.toTitleCase(LocaleNames.getLocaleTag(subtype));
                    } else {
                        displayName = LocaleNames.getDisplayName(locale,
                                "zz".equals(locale) ? LocaleNames.resources.getConfiguration().locale
                                        : LocaleResolver.forTag(locale));
                    }
                    // Removes the text "AI Keyboard" from the name and trims what is left.
                    if (displayName.contains("AI Keyboard")) {
                        displayName = displayName.replaceAll("AI Keyboard", "").trim();
                    }
                    // The name becomes the resolved locale's display name, a slash, and the
                    // current name cut before its first "(" and trimmed. For instance, "Foo (Bar)"
                    // with language name "Baz" gives "Baz/Foo". If anything here throws, the name
                    // built so far is kept.
                    try {
                        String languageName = LocaleResolver.forTag(locale).getDisplayName();
                        if (displayName.contains("(")) {
                            displayName = languageName + "/" + (displayName.substring(0, displayName.indexOf("("))).trim();
                        } else {
                            displayName = languageName + "/" + displayName;
                        }
                    } catch (Exception e) {
                    }
                    // The field named locale receives the display name, not the locale code.
                    localeSubtypeHolder.locale = displayName;
                }

                LocaleComparator comparator = new LocaleComparator();
                // Only the second list is sorted, whenever it has two entries or more. The first
                // list keeps subtype order.
                if (otherLocaleSubtypeHolders.size() > 1) {
                    Collections.sort(otherLocaleSubtypeHolders, comparator);
                }

                subtypeHolder.subtypes = localeSubtypeHolders;
                otherSubtypeHolder.subtypes = otherLocaleSubtypeHolders;
                // Only the available subtypes are passed to verifySubtype, and only after both
                // lists are built.
                for (LocaleComparator holder : localeSubtypeHolders) {
                    SubtypeChecks.verifySubtype(holder.subtype);
                }

                // Index 0 holds the available list and index 1 the other list, and the activity
                // reads them back in that order.
                langPacks.add(subtypeHolder);
                langPacks.add(otherSubtypeHolder);
            }
        }
        this.activity.langPacks = langPacks;
        // A null result from the early exits leaves availableSubtypes and undownloadedSubtypes as
        // they were and sends no message.
        if (this.activity.langPacks != null && this.activity.langPacks.size() >= 2) {
            this.activity.availableSubtypes = this.activity.langPacks.get(0).subtypes;
            this.activity.undownloadedSubtypes = this.activity.langPacks.get(1).subtypes;
            if (this.activity.availableSubtypes != null && this.activity.availableSubtypes.size() >= 1) {
                this.activity.handler.sendEmptyMessage(0);
            }
        }
    }
}
