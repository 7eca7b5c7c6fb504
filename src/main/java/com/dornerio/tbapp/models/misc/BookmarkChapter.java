/*
 * Groups the bookmarked question ids of one chapter, optionally tagged with an exam. The
 * three-argument constructor leaves exam null.
 */
package com.dornerio.tbapp.models.misc;

public class BookmarkChapter {
    public String chapterId;
    public String chapterName;
    public String[] qids;
    public String exam;

    /**
     * Returns 0 when qids is null, so callers need no null check.
     */
    public int getQCount() {
        if (qids == null) {
            return 0;
        }
        return qids.length;
    }

    public BookmarkChapter(String chapterId, String chapterName, String[] qids) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.qids = qids;
    }

    public BookmarkChapter(String chapterId, String chapterName, String[] qids, String exam) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.qids = qids;
        this.exam = exam;
    }

}
