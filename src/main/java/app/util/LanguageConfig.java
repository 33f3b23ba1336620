/*
 * Holds app-wide mutable static state: language code lists, pending items, listeners and flags.
 * supportedLanguages is a subset of allLanguages. AppUtils.showPipInfoOnce reads firstPageShown to
 * decide whether to open its activity.
 */
package app.util;

import font.FontItem;

import java.util.ArrayList;

public final class LanguageConfig {
	
    public static ArrayList<FontItem> listeners = new ArrayList<>();
	public static boolean enabled = false;
	
	public static final String[] supportedLanguages = new String[] {"en", "es", "pt_pt", "pt_br", "ru"};
	
	public static final String[] allLanguages = new String[] {"de", "en", "it", "ru", "pt_br", 
		"es", "ar", "pt_pt", "cs", "da", "el", "fi", "hr", "iw", "lt", "lv", "nb", "nl", "pl", "fr",
		"sl", "sr", "sv", "tr", "bak", "in", "tl", "th", "vi"};
	
	public static ArrayList pendingItems = new ArrayList();
	
	public static String lastValue = "";
	
	public static String firstPageFlagKey = "showFirstPageFlag";
	
	public static boolean pendingFlag = false;
	public static boolean firstPageShown = false;
	
}
