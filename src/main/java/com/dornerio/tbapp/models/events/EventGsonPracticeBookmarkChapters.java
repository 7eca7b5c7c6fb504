/*
 * Holds chapter-wise bookmarked questions inside DataHolder, next to the inherited success flag
 * and message.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.BookmarkChapter;

import java.util.ArrayList;

public class EventGsonPracticeBookmarkChapters extends EventSuccessSimpleGson{
    public DataHolder data;

    public EventGsonPracticeBookmarkChapters(boolean success, String message) {
        super(success,message);
    }

    public class DataHolder{
        public ArrayList<BookmarkChapter> chapterWiseQuestions;

        /**
         * True only when the list exists and has at least one element, so null and empty both give
         * false.
         */
        public boolean hasData(){
            return (chapterWiseQuestions != null && chapterWiseQuestions.size() > 0);
        }
    }
}
