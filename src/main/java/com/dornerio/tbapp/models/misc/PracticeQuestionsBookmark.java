/*
 * Copies the identifying fields of a QuestionResponse into a bookmark record, storing the
 * response's exam as courseId.
 */
package com.dornerio.tbapp.models.misc;

public class PracticeQuestionsBookmark {
    public String qid;
    public String chapterId;
    String lang;
    public String mo;
    public String[] mmo;
    public String courseId;
    public String recOn;

    public PracticeQuestionsBookmark(QuestionResponse questionResponse){
        qid = questionResponse.qid;
        chapterId = questionResponse.chapterId;
        courseId = questionResponse.exam;
        lang = questionResponse.lang;
        mo = questionResponse.mo;
        mmo = questionResponse.mmo;
        recOn = questionResponse.recOn;
    }

}
