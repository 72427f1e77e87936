package demo;

import org.robolectric.shadows.ShadowLog;

/** Reads what was logged under a tag. */
class Logs {
    /**
     * Matches by prefix, so messages with a suffix also count.
     */
    static int count(String tag, String start) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                n++;
            }
        }
        return n;
    }
}
