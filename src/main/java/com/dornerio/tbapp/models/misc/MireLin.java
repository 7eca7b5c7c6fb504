/*
 * Question record with added course, chapter and test context and a list of reports. The title and
 * type are picked by which context pair is filled in, test before chapter. Every content override
 * passes the parent Questions.Question result through AppUtils.stripTrailingBreaks.
 */
package com.dornerio.tbapp.models.misc;

import app.exam.ExamConfig;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.util.ArrayList;

public class MireLin extends Questions.Question {
    public String qid;
    public String courseId;
    public String chapterId;
    public String chapterName;
    public String tid;
    public String testName;
    public String courseName;
    public boolean isAttempted;
    public ArrayList<Report> reports;

    public MireLin(String type) {
        super(type);
    }

    // 1 = test question, 0 = chapter question, 2 = anything else
    public int getQuestionType() {
        // Test context wins over chapter context, so a question with both pairs set returns 1.
        // TextUtils.isEmpty treats null and "" alike, so a field the parser left unset counts as
        // missing.
        if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(testName)) {
            return 1;
        } else if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(chapterName)) {
            return 0;
        }
        return 2;
    }

    @Override
    public String getQuestionTitle() {
        if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(testName)) {
            // Uses the same precedence as getQuestionType. The course part is looked up in
            // ExamConfig.CourseCatalog.examNames by courseId, and tabs around a bar separate it
            // from the test or chapter name.
            return testName + "\t\t|\t\t" + ExamConfig.CourseCatalog.examNames.get(courseId) ;
        }else if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(chapterName)) {
            return chapterName + "\t\t|\t\t" + ExamConfig.CourseCatalog.examNames.get(courseId) ;
        }else
            return "";
    }

    /**
     * Plain holder for one report on the question. Every value is kept as text except
     * replyReaction.
     */
    public static class Report {
        public String _id;
        public String type;
        public String addedOn;
        public String value;
        public String stage;
        public String lang;
        public String replyMessage;
        public String resolvedOn;
        public int replyReaction;
    }

    /**
     * Each getter below keeps the parent's language choice and only trims trailing line breaks
     * from its output.
     */
    @Override
    public String getHTMLValue(boolean hindi) {
        return AppUtils.stripTrailingBreaks(super.getHTMLValue(hindi));
    }

    @Override
    public String getOptionsColumn(boolean hindi) {
        return AppUtils.stripTrailingBreaks(super.getOptionsColumn(hindi));
    }

    @Override
    public String getAnswer() {
        return AppUtils.stripTrailingBreaks(super.getAnswer());
    }

    @Override
    public String getComprehension(boolean hindi) {
        return AppUtils.stripTrailingBreaks(super.getComprehension(hindi));
    }

    @Override
    public String getSolution(boolean hindi) {
        return AppUtils.stripTrailingBreaks(super.getSolution(hindi));
    }
}
