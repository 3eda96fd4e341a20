package app.tables;

import java.util.LinkedHashMap;
import java.util.Map;

public class Progress {
    /** Quests completed since the last record. */
    public static int count;
    /** Completed quests kept per key. */
    public static final Map<String, Integer> totals = new LinkedHashMap<>();

    /** Adds count to the total kept for the key. */
    public static void record(String key) {
        totals.merge(key, count, Integer::sum);
    }
}
