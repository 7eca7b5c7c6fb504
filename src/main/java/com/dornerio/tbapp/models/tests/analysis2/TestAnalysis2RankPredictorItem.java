/*
 * Rank-predictor data for a test analysis: setData stores marks-to-rank pairs and sorted valid
 * marks, and findClosestRank binary-searches those marks to map any score to a rank.
 */
package com.dornerio.tbapp.models.tests.analysis2;

import java.util.ArrayList;
import java.util.HashMap;

public class TestAnalysis2RankPredictorItem {
    public float testMaxMarks;
    public float studentMarks;
    public int studentRank;
    public HashMap<Double, Integer> marksVsRank;
    public ArrayList<Double> validMarks;
    public float minMarks;
    public float maxMarks;
    public String infoTooltipText;

    public void setData(HashMap<Double, Integer> marksVsRank, ArrayList<Double> validMarks, float minMarks, float maxMarks) {
        this.marksVsRank = marksVsRank;
        this.validMarks = validMarks;
        this.minMarks = minMarks;
        this.maxMarks = maxMarks;
    }

    /**
     * Needs validMarks ascending, with each of them keyed in marksVsRank. Above the top mark, or
     * with an empty list, it returns 1; below the lowest it returns that mark's rank plus one.
     * E.g. marks 10, 20, 30 ranked 50, 20, 5: 20 gives 20, 25 gives 20, 35 gives 1, 5 gives 51.
     */
    public int findClosestRank(double marks) {
        int size = validMarks.size();
        int start = 0;
        int mid = validMarks.size() / 2;
        while (start < size) {
            double diff = (validMarks.get(mid) - marks);
            // Counts values within 0.000001 as equal, then looks up the rank by the list's own
            // value.
            if (Math.abs(diff) < 0.000001) {
                return marksVsRank.get(validMarks.get(mid));
            } else if (diff > 0) {
                size = mid - 1;
            } else {
                start = mid + 1;
            }
            mid = (start + size) / 2;
        }

        if (size < 0) {
            return marksVsRank.get(validMarks.get(0)) + 1;
        } else if (size >= validMarks.size()) {
            return 1;
        } else {
            if (marks < validMarks.get(size)) {
                return marksVsRank.get(validMarks.get(size)) + 1;
            } else if (start < validMarks.size() && marks > validMarks.get(start)) {
                return marksVsRank.get(validMarks.get(start));
            } else {
                return marksVsRank.get(validMarks.get(size));
            }
        }
    }
}
