package app.util;

import app.model.UsageRecord;

import java.util.Comparator;

public final class RecencyComparator implements Comparator {
	@Override
	public final int compare(Object lhs, Object rhs) {
		UsageRecord lhsRecord = (UsageRecord) lhs;
		UsageRecord rhsRecord = (UsageRecord) rhs;
		// Oldest first. It never returns 0, so equal timestamps compare as -1.
		return lhsRecord.timestamp - rhsRecord.timestamp > 0 ? 1 : -1;
	}
}
