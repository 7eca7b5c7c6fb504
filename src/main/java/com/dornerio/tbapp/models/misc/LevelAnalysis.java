/*
 * Holds per-level results for a chapter: correct, incorrect, total questions, xp and start
 * timestamp. A complete summary uses the same shape.
 */
package com.dornerio.tbapp.models.misc;

public class LevelAnalysis {
    public String chapterId;
    public Levels[] level;
    public Levels complete;

    public static class Levels {
        public int correct;
        public int incorrect;
        public int level;
        public int totalques;
        public int xp;
        public long starttimestamp;
    }
}
