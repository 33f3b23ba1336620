/*
 * Orders UsageRecord objects by ascending timestamp for loadSortedUsageRecords; any other type
 * throws ClassCastException.
 */
package app.util;

import app.model.UsageRecord;

import java.util.Comparator;

public final class RecencyComparator implements Comparator {
	@Override
	public final int compare(Object lhs, Object rhs) {
		UsageRecord lhsRecord = (UsageRecord) lhs;
		UsageRecord rhsRecord = (UsageRecord) rhs;
		// Oldest first; equal timestamps compare as 0.
		return Long.compare(lhsRecord.timestamp, rhsRecord.timestamp);
	}
}
