/*
 * Records one entry per decode attempt and sums attempts, successes and total time per reader name
 * over that reader's latest 100 entries. recordStats appends entries in call order, getStats scans
 * back from the newest entry, and clear empties the list.
 */
package com.oblato.vinwrapper.internal.scanner;

import com.oblato.vinscanner.scanner.Result;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps a rolling history for reader results.
 */
public class StatsCollector {

    /**
     * Limit on how many matching entries a single getStats call counts.
     */
    private static final int ROLLING_HISTORY = 100;

    private static class Record {
        public Record(long id, String name, long elapsed, boolean success) {
            this.id = id;
            this.name = name;
            this.elapsed = elapsed;
            this.success = success;
        }
        long id;
        String name;
        long elapsed;
        boolean success;
    }
    private ArrayList<Record> records = new ArrayList<>();

    public StatsCollector() {
    }

    public void clear() {
        records.clear();
    }

    public void recordStats(long id, String name, long elapsed, Result result) {
        // Success comes from result.isValid(), so result must not be null.
        records.add(new Record(id, name, elapsed, result.isValid()));
    }

    public Stats getStats(String readerName) {
        int seenCount = 0;
        int successCount = 0;
        long totalTime = 0;

        // Walking from the end counts the newest entries first, and entries of other readers do
        // not count toward the limit.
        for (int i = records.size() - 1; i >= 0; i--) {
            Record record = records.get(i);
            // Names are compared by value, so an equal copy of the name matches as well.
            if (Objects.equals(record.name, readerName)) {
                seenCount++;
                totalTime += record.elapsed;

                if (record.success) {
                    successCount++;
                }
            }

            // With 150 entries for one reader, only the latest 100 are counted and the older 50
            // are left out.
            if (seenCount == ROLLING_HISTORY) {
                break;
            }
        }

        return new Stats(readerName, seenCount, successCount, totalTime);
    }

    public static class Stats {
        private final String name;
        private final int attemptCount;
        private final int successCount;
        private final long elapsed;

        public Stats(String name, int attemptCount, int successCount, long elapsed) {
            this.name = name;
            this.attemptCount = attemptCount;
            this.successCount = successCount;
            this.elapsed = elapsed;
        }

        public String getName() {
            return name;
        }

        public int getAttemptCount() {
            return attemptCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public long getElapsed() {
            return elapsed;
        }

        /**
         * For example, 30 successes in 100 attempts gives 0.3.
         */
        public double getSuccessRate() {
            return (successCount * 1.0) / attemptCount;
        }

        /**
         * Total elapsed time divided by attempts: 2500 over 100 gives 25.0, in whatever unit
         * recordStats was given.
         */
        public double getAverageElapsed() {
            return (elapsed * 1.0) / attemptCount;
        }
    }
}
