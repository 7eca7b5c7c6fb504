/*
 * Pairs a question's detail text with its position and bookmark flag, all set by the constructor.
 */
package com.dornerio.tbapp.models.misc;

public class BookmarkedQuestionDetails {
    public String questionDetailText;
    public int pos;
    public boolean isBookmarked;

    public BookmarkedQuestionDetails(String questionDetailText, int pos, boolean isBookmarked) {
        this.questionDetailText = questionDetailText;
        this.pos = pos;
        this.isBookmarked = isBookmarked;
    }
}
