/*
 * Bookmarked question response whose DataHolder carries a count, deleted question ids and
 * VaultQuestion entries. getBookMarkChapters turns every question into its own BookmarkChapter,
 * and getQuestions returns either every question or only those tied to a test. getBookMarkChapters
 * checks data for null but getQuestions does not, so data must be set before calling getQuestions.
 */
package com.dornerio.tbapp.models.events;

import android.text.TextUtils;

import com.dornerio.tbapp.models.misc.BookmarkChapter;
import com.dornerio.tbapp.models.misc.VaultQuestion;

import java.util.ArrayList;

public class EventGsonBookmarkQuestions extends EventSuccessSimpleGson {
    public DataHolder data;
    public int id;

    public class DataHolder {
        public int count;
        public String[] deletedQids;
        public VaultQuestion[] vaultQuestions;

        /**
         * True when there is at least one deleted qid or one vault question; no questions but two
         * deleted qids still counts as data.
         */
        public boolean hasData() {
            String[] deleted = this.deletedQids;
            if (deleted != null && deleted.length > 0) {
                return true;
            }
            VaultQuestion[] questions = this.vaultQuestions;
            if (questions == null || questions.length <= 0) {
                return false;
            }
            return true;
        }
    }

    public EventGsonBookmarkQuestions(boolean success, String message) {
        super(success, message);
    }

    public ArrayList<BookmarkChapter> getBookMarkChapters() {
        ArrayList<BookmarkChapter> chapters = new ArrayList<>();
        DataHolder dataHolder = this.data;
        // Null data, or missing or empty questions, yield an empty list.
        if (!(dataHolder == null || dataHolder.vaultQuestions == null || this.data.vaultQuestions.length <= 0)) {
            int i = 0;
            while (true) {
                VaultQuestion[] questions = this.data.vaultQuestions;
                if (i >= questions.length) {
                    break;
                }
                VaultQuestion vaultQuestion = questions[i];
                // A null chapter id and a null chapter name each become an empty string.
                String chapterName = "";
                String chapterId = vaultQuestion.chapterId;
                if (chapterId == null) {
                    chapterId = chapterName;
                }
                String questionChapterName = vaultQuestion.chapterName;
                if (questionChapterName != null) {
                    chapterName = questionChapterName;
                }
                // Questions are not grouped: three questions from one chapter give three chapters,
                // each holding a single qid.
                chapters.add(new BookmarkChapter(chapterId, chapterName, new String[]{vaultQuestion.qid}, this.data.vaultQuestions[i].courseId));
                i++;
            }
        }
        return chapters;
    }

    // Type 0 returns all questions; type 1 only those linked to a named test.
    public ArrayList<VaultQuestion> getQuestions(int type) {
        ArrayList<VaultQuestion> result = new ArrayList<>();
        VaultQuestion[] vaultQuestions = this.data.vaultQuestions;
        if (!(vaultQuestions == null || vaultQuestions.length == 0)) {
            int index = 0;
            while (true) {
                VaultQuestion[] questions = this.data.vaultQuestions;
                if (index < questions.length) {
                    // Any type other than 0 or 1 adds nothing, so the result is an empty list.
                    if (type == 0) {
                        result.add(questions[index]);
                    } else if (type == 1 && !TextUtils.isEmpty(questions[index].tid) && !TextUtils.isEmpty(this.data.vaultQuestions[index].testName)) {
                        result.add(this.data.vaultQuestions[index]);
                    }
                    index++;
                } else {
                    break;
                }
            }
        }
        return result;
    }
}
