/*
 * Tracks tests being prepared for offline use in one map keyed by test id. A caller must add an id
 * first. Each setter then fills one part of that id's Entry and does nothing for ids never added
 * or empty. isComplete looks only at test data, responses and answers, so the test, exam id and
 * handler may still be unset when it returns true.
 */
package offline;

import android.text.TextUtils;

import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestAnswer;
import com.dornerio.tbapp.models.misc.TestResponse;
import com.dornerio.tbapp.models.misc.TestToTake;

import java.util.HashMap;

import ui.ReportUiHelper;

/**
 * Tests being saved for offline use, by test id: each entry collects the test's questions,
 * responses and answers as their fetches arrive, and is complete once all three are there.
 */
public class OfflineTestCache {

    /** One test on its way to the offline store. */
    public static class Entry {
        private Test test;
        private String examId;
        private TestToTake testData;
        private HashMap<String, TestResponse> responses;
        private HashMap<String, TestAnswer> answers;
        private ReportUiHelper<Boolean, Test> handler;

        public Test getTest() {
            return test;
        }

        public String getExamId() {
            return examId;
        }

        public TestToTake getTestData() {
            return testData;
        }

        public HashMap<String, TestResponse> getResponses() {
            return responses;
        }

        public HashMap<String, TestAnswer> getAnswers() {
            return answers;
        }

        public ReportUiHelper<Boolean, Test> getHandler() {
            return handler;
        }
    }

    private final HashMap<String, Entry> entries = new HashMap<>();

    /**
     * Replaces any entry already under this id with an empty one, dropping whatever had been
     * collected for it.
     */
    public void add(String id) {
        entries.put(id, new Entry());
    }

    /**
     * Empty or null ids are never reported as present, which also makes every setter ignore them.
     */
    public boolean contains(String id) {
        return !TextUtils.isEmpty(id) && entries.containsKey(id);
    }

    /**
     * Returns null for an id that was never added or has been removed.
     */
    public Entry get(String id) {
        return entries.get(id);
    }

    public void remove(String id) {
        entries.remove(id);
    }

    /**
     * An unknown id counts as incomplete rather than failing.
     */
    public boolean isComplete(String id) {
        Entry entry = entries.get(id);
        return entry != null && entry.testData != null && entry.responses != null && entry.answers != null;
    }

    public void setTest(String id, Test test) {
        if (contains(id)) entries.get(id).test = test;
    }

    public void setExamId(String id, String examId) {
        if (contains(id)) entries.get(id).examId = examId;
    }

    public void setHandler(String id, ReportUiHelper<Boolean, Test> handler) {
        if (contains(id)) entries.get(id).handler = handler;
    }

    public void setTestData(String id, TestToTake testData) {
        if (contains(id)) entries.get(id).testData = testData;
    }

    public void setResponses(String id, HashMap<String, TestResponse> responses) {
        if (contains(id)) entries.get(id).responses = responses;
    }

    public void setAnswers(String id, HashMap<String, TestAnswer> answers) {
        if (contains(id)) entries.get(id).answers = answers;
    }
}
