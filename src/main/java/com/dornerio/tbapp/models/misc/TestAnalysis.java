/*
 * Holds test analysis results: student count, max and average marks, per-section averages, the
 * tricky, easy and diff string lists, rank and marks rows, ranked students and discussion videos.
 * The nested types are plain field holders, and the two lookups search the rankers array by rank.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;
import java.util.HashMap;

public class TestAnalysis {
    public String title;
    public int totalStudents;
    public SectionAnalysis[] sectionalAnalysis;
    public float maxMarks;
    public double avgMarks;
    public String tricky[];
    public String easy[];
    public String diff[];
    public RankMarksData[] rankMarksData;
    public Student[] rankers;
    public ArrayList<TestDiscussion> testDiscussion;

    /**
     * Returns the first student in array order with the given rank, or null; rankers must be
     * non-null.
     */
    public Student getRanker(int rank) {
        for (Student student : rankers) {
            if (student.rank == rank)
                return student;
        }
        return null;
    }

    /**
     * Scans from the end, so when several students share a rank it returns the last of them in the
     * array; null when none match.
     */
    public Student getLastFirstRanker(int rank) {
        for (int i = rankers.length - 1; i >= 0; i--) {
            if (rankers[i].rank == rank)
                return rankers[i];
        }
        return null;
    }

    /**
     * This and the other nested classes are non-static, so creating one in code needs an enclosing
     * TestAnalysis instance.
     */
    public class SectionAnalysis {
        public SectionalAnalysisDetails average;
    }

    public class SectionalAnalysisDetails {
        public int totalStudents;
        public float marks;
        public ResponseTypeDetails time;
        public ResponseTypeDetails questions;
    }

    public class ResponseTypeDetails {
        public double skipped;
        public double correct;
        public double incorrect;
        public double partial;
    }

    public class Student {
        public int rank;
        public String id;
        public HashMap<String, TestResponse> responses;
    }

    public class RankMarksData {
        public double marks;
        public String sid;
        public int rank;
    }

    public class MarksDistributionData {
        public int size;
        public MarksCount[] data;
    }

    public class MarksCount {
        public float marks;
        public float count;
    }

    public class TestDiscussion {
        public String name;
        public String thumbnail = "";
        public String videoId;
        public String m3u8 = "";
        public String ytid = "";
        public long duration;
        public String url;
        public String hostingMedium;
    }
}
