/*
 * Captures a bookmarked test question by copying the question id, test id, language, marked
 * options, exam (stored as courseId) and recOn from a QuestionResponse.
 */
package com.dornerio.tbapp.models.misc;

public class TestQuestionsBookmark {
    String lang;
    public String qid;
    public String tid;
    public String mo;
    public String[] mmo;
    public String courseId;
    public String recOn;

    public TestQuestionsBookmark(QuestionResponse response) {
        this.qid = response.qid;
        this.tid = response.testId;
        this.lang = response.lang;
        this.mo = response.mo;
        this.mmo = response.mmo;
        this.courseId = response.exam;
        this.recOn = response.recOn;
    }
}
