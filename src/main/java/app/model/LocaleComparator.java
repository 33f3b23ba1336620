package app.model;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class LocaleComparator implements Comparator {

	public String locale;
	public String label;
	public int rank;
	public InputMethodSubtype subtype;

	@Override
	public final int compare(Object lhs, Object rhs) {
		LocaleComparator lhsLocaleEntry = (LocaleComparator) lhs;
		LocaleComparator rhsLocaleEntry = (LocaleComparator) rhs;
		String lhsLocale = lhsLocaleEntry.locale;
		String rhsLocale = rhsLocaleEntry.locale;
		// Orders by English collation of locale. Entries whose locale is null or empty come last,
		// equal among themselves.
		return !TextUtils.isEmpty(lhsLocale) && !TextUtils.isEmpty(rhsLocale)
				? Collator.getInstance(Locale.ENGLISH).compare(lhsLocale, rhsLocale)
				: Boolean.compare(TextUtils.isEmpty(lhsLocale), TextUtils.isEmpty(rhsLocale));
	}

}
