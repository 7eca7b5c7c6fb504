package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Questions;

/**
 * Posted when the question at position was bookmarked or un-bookmarked; question is null when the
 * poster does not have it.
 */
public class EventQuestionBookmarked {
    public int position;
    public boolean bookmarked;
    public Questions.Question question;

    public EventQuestionBookmarked(int position, boolean bookmarked) {
        this(position, bookmarked, null);
    }

    public EventQuestionBookmarked(int position, boolean bookmarked, Questions.Question question) {
        this.position = position;
        this.bookmarked = bookmarked;
        this.question = question;
    }
}
