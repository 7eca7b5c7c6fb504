/*
 * Holds a student's practise and question streaks with the coins earned in each, and getTotalCoins
 * sums the coins of whichever parts are present. The init methods create the nested streak
 * objects, which as non-static inner classes need an enclosing StudentStreaks instance.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;

public class StudentStreaks {
    public PractiseStreak practise;
    public QuestionStreak questions;

    public StudentStreaks() {
    }

    public FinishedDailyStreak initFinishStreak() {
        return new FinishedDailyStreak();
    }

    /**
     * A null part counts as 0: practise 30 with no question streak gives 30.
     */
    public int getTotalCoins() {
        int total = 0;
        if (practise != null) {
            total += practise.coins;
        }
        if (questions != null) {
            total += questions.coins;
        }
        return total;
    }

    public PractiseStreak initPractise() {
        return new PractiseStreak();
    }

    public QuestionStreak initQuestionStreak() {
        return new QuestionStreak();
    }

    public class CurrentDailyStreak {
        public int count;
        public long timeStampUnix;
    }

    public class FinishedDailyStreak {
        public int count;
        public long endTimeStampUnix;
    }

    public class PractiseStreak {
        public CurrentDailyStreak current;
        /**
         * Finished practise streaks; Student.getBestStreak takes the largest count from this list.
         */
        public ArrayList<FinishedDailyStreak> conversions;
        public int coins;
    }

    public class QuestionStreak {
        public ArrayList<Integer> conversions;
        public int coins;
    }
}
