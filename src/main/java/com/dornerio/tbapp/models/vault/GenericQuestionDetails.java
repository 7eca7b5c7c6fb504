/*
 * Describes one saved question by its id, the test or chapter it belongs to and its exam, and
 * builds a one-line title from them. The BookmarkChapter constructor copies the chapter fields and
 * fixes type to 0.
 */
package com.dornerio.tbapp.models.vault;

import app.exam.ExamConfig;

import com.dornerio.tbapp.models.misc.BookmarkChapter;

public class GenericQuestionDetails {

    public String testOrChapterId;
    public String testOrChapterName;
    public String exam;
    public String qid;
    public int type; // 0 - Bookmark

    public int getQuestionType(){
        return type;
    }

    /**
     * The title has up to two parts joined by tab, pipe, tab: first the test or chapter name, then
     * either the fixed label for the exam id below or the exam's display name from
     * ExamConfig.CourseCatalog.examNames. A null or empty exam gives the name alone.
     */
    public String getTitleString() {

        // exam id of the Current Affairs quiz
        if("557af9de0ea5ce31f052918b".equals(exam))
            return testOrChapterName + "\t\t|\t\tCurrent Affairs Quiz";

        else if(exam != null && !exam.isEmpty()){
            return testOrChapterName + "\t\t|\t\t" + ExamConfig.CourseCatalog.examNames.get(exam);
        }
        else {
            return testOrChapterName;
        }

    }

    public GenericQuestionDetails(String testOrChapterId, String testOrChapterName, String exam, String qid, int type) {
        this.testOrChapterId = testOrChapterId;
        this.testOrChapterName = testOrChapterName;
        this.exam = exam;
        this.qid = qid;
        this.type = type;
    }

    /**
     * bookmarkChapter must not be null, because its fields are read directly with no check.
     */
    public GenericQuestionDetails(BookmarkChapter bookmarkChapter, String qid){
        this.testOrChapterId = bookmarkChapter.chapterId;
        this.testOrChapterName = bookmarkChapter.chapterName;
        this.exam = bookmarkChapter.exam;
        this.qid = qid;
        this.type = 0;
    }
}
