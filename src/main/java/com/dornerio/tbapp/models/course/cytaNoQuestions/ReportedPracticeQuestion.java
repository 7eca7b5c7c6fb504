/*
 * Extends a practice question with the place it was reported from and the reports filed on it, and
 * builds a display title from that origin. getQuestionTitle and getQuestionType test the same two
 * conditions in the same order, so a test origin wins over a chapter origin when both are filled.
 * Every HTML getter defers to the parent and then passes the result through
 * AppUtils.stripTrailingBreaks.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions;

import app.exam.ExamConfig;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.Questions;

import java.util.ArrayList;

/**
 * A reported Question, titled by the test or the chapter it belongs to.
 *
 * tid and testName set : --> from a test
 * chapterId and chapterName set : --> from a chapter
 */

public class ReportedPracticeQuestion extends Questions.Question {

    public String    qid;
    public String    tid;
    public String    testName;
    public String    chapterId;
    public String    chapterName;
    public String    courseId;
    public String    courseName;
    public boolean isAttempted;
    public ArrayList<Report> reports;

    public ReportedPracticeQuestion(String qid){
        super(qid);
    }

    @Override
    public String getQuestionTitle() {
        if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(testName)){
            // Example: testName "Mock 1" with a non-empty tid gives "Mock 1", two tabs, a pipe,
            // two tabs, then the exam name looked up by courseId.
            return testName + "\t\t|\t\t" +  ExamConfig.CourseCatalog.examNames.get(courseId);
        } else if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(chapterName)) {
            return chapterName + "\t\t|\t\t" +  ExamConfig.CourseCatalog.examNames.get(courseId);
        }
        // Empty when neither the test pair nor the chapter pair is fully non-empty; a tid without
        // a testName does not count.
        return "";
    }

    // 1: from a test, 0: from a chapter, 2: neither
    public int getQuestionType(){
        // Keep these checks in step with getQuestionTitle so the type matches the title that is
        // shown.
        if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(testName)){
            return 1;
        } else if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(chapterName)) {
            return 0;
        }
        return 2;
    }

    @Override
    public String getHTMLValue(boolean body) {
        return AppUtils.stripTrailingBreaks(super.getHTMLValue(body));
    }

    @Override
    public String getComprehension(boolean shouldSanitize) {
        return AppUtils.stripTrailingBreaks(super.getComprehension(shouldSanitize));
    }

    @Override
    public String getOptionsColumn(boolean shouldSanitize) {
        return AppUtils.stripTrailingBreaks(super.getOptionsColumn(shouldSanitize));
    }

    @Override
    public String getAnswer() {
        return AppUtils.stripTrailingBreaks(super.getAnswer());
    }

    @Override
    public String getSolution(boolean shouldSanitize) {
        return AppUtils.stripTrailingBreaks(super.getSolution(shouldSanitize));
    }

    public static class Report {

        public String addedOn;
        public String resolvedOn;
        public String lang;
        public String type;
        public String value;
        public String stage;

    }

}
