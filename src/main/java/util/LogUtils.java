/*
 * Unrelated static helpers: locating a position among the segments of a segmented byte buffer,
 * logging task events, assertions, checking a runtime permission together with its app op, and
 * formatting nanosecond durations. The listener callback is implemented with an empty body.
 */
package util;

import ads.ClipboardTabClickListener;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import bytes.SegmentedBytes;

import checks.Intrinsics;

import compat.PermissionOps;

import concurrent.Task;
import concurrent.TaskQueue;
import concurrent.TaskRunner;

import java.util.Arrays;
import java.util.logging.Logger;

public final class LogUtils implements ClipboardTabClickListener {

    /**
     * Binary-searches the first segments.length entries of directory, which must be ascending, for
     * pos + 1. An exact hit returns its index; otherwise the insertion point low is returned
     * directly, not its complement. Example: directory {3, 7, 10}, pos 2 gives key 3 and returns
     * 0, while pos 3 gives key 4, ends with low = 1, and returns 1.
     */
    public static final int segmentIndex(SegmentedBytes segment, int pos) {
        Intrinsics.checkParameterNotNull(segment, "$this$segment");
        int[] directory = segment.directory;
        int result = pos + 1;
        int length = segment.segments.length;
        Intrinsics.checkParameterNotNull(directory, "$this$binarySearch");
        int low = 0;
        int high = length - 1;
        int mid;
        while (true) {
            if (low <= high) {
                mid = (low + high) >>> 1;
                int midVal = directory[mid];
                if (midVal < result) {
                    low = mid + 1;
                } else if (midVal <= result) {
                    break;
                } else {
                    high = mid - 1;
                }
            } else {
                // not found: the insertion point
                return low;
            }
        }
        return mid;
    }

    @Override
    public void check() {
    }

    /**
     * Logs "<queue name> <event type padded to 22 characters>: <task name>" at FINE level through
     * TaskRunner.logger. The padding lines task names up in a column.
     */
    public static final void logFrame(Task logFrame, TaskQueue settings, String type) {
        Logger logger = TaskRunner.logger;
        StringBuilder sb = new StringBuilder();
        sb.append(settings.name);
        sb.append(" ");
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{type}, 1));
        Intrinsics.checkValueNotNull(format, "java.lang.String.format(format, *args)");
        sb.append(format);
        sb.append(": ");
        sb.append(logFrame.name);
        logger.fine(sb.toString());
    }

    /**
     * Throws AssertionError carrying the message when the condition is false.
     */
    public static void requireTrue(String message, boolean value) {
        if (!value) {
            throw new AssertionError(message);
        }
    }

    /**
     * Returns 0 when the permission is granted. Returns -1 (PackageManager.PERMISSION_DENIED) when
     * the runtime check fails or no package is found for the uid. Returns -2 when the matching app
     * op is refused.
     */
    public static int checkPermission(Context context, String permission) {
        String opStr;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int permStrResult = context.checkPermission(permission, myPid, myUid);
        if (permStrResult == -1) {
            return -1;
        }
        // App ops are checked only from API 23. Below that, or for a permission with no app op,
        // the runtime check alone decides.
        if (Build.VERSION.SDK_INT >= 23) {
            opStr = AppOpsManager.permissionToOp(permission);
        } else {
            opStr = null;
        }
        if (opStr == null) {
            return 0;
        }
        if (packageName == null) {
            // Without a package name, the first package sharing this uid is used.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        if (PermissionOps.checkOp(context, opStr, packageName) != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Rounds to the nearest whole second, millisecond or microsecond, choosing the unit by
     * magnitude, and right-aligns the result in six characters. Thresholds sit half a unit below
     * 1000, so rounding never prints 1000 of a smaller unit: 999 499 ns gives "999 µs", while 999
     * 500 ns gives "1 ms".
     */
    public static final String formatDuration(long ns) {
        String buff;
        if (ns <= -999500000) {
            // Negative values subtract the half unit because integer division truncates toward
            // zero. The trailing space after "s" keeps every unit two characters wide.
            buff = ((ns - 500000000) / 1000000000) + " s ";
        } else if (ns <= -999500) {
            buff = ((ns - 500000) / 1000000) + " ms";
        } else if (ns <= 0) {
            buff = ((ns - 500) / 1000) + " \u00b5s";
        } else if (ns < 999500) {
            buff = ((ns + 500) / 1000) + " \u00b5s";
        } else if (ns < 999500000) {
            buff = ((ns + 500000) / 1000000) + " ms";
        } else {
            buff = ((ns + 500000000) / 1000000000) + " s ";
        }
        String format = String.format("%6s", Arrays.copyOf(new Object[]{buff}, 1));
        Intrinsics.checkValueNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Throws IllegalArgumentException with "<message> should not be null!".
     */
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(message);
            sb.append(" should not be null!");
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
