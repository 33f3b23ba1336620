/*
 * Wraps one public, mutable list of LocaleComparator subtype entries.
 */
package app.model;

import java.util.List;

public final class SubtypeHolder {
	public List<LocaleComparator> subtypes;
}
