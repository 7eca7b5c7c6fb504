/*
 * A quiz row for the sorted daily quiz list, always typed 1 (QUIZ) and placed in section 2 unless
 * a section is given. Equality and hashing use only the quiz and its tag, so two items with
 * different order or section still count as equal for the list callback. compareTo gives a
 * separate newest-first ordering based on the quiz's server timestamps.
 */
package com.dornerio.tbapp.models.dailyQuiz;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.Test;

import java.util.Objects;

public class DailyQuizQuizItem extends DailyQuizDataItem implements Comparable<DailyQuizQuizItem> {
    public final Test quiz;
    public final String tag;

    /**
     * Type 1 is QUIZ; here the caller chooses the section instead of the default 2.
     */
    public DailyQuizQuizItem(int order, Test quiz, String tag, int section) {
        super(1, section, order);
        this.order = order;
        this.quiz = quiz;
        this.tag = tag;
    }

    public DailyQuizQuizItem(int order, Test quiz, String tag) {
        super(1, 2, order);
        this.order = order;
        this.quiz = quiz;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DailyQuizQuizItem dailyQuizQuizItem = (DailyQuizQuizItem) obj;
        return Objects.equals(this.quiz, dailyQuizQuizItem.quiz) && Objects.equals(this.tag, dailyQuizQuizItem.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.quiz, this.tag});
    }

    // Newest first: by serve date, falling back to creation date on a tie.
    @Override
    public int compareTo(DailyQuizQuizItem dailyQuizQuizItem) {
        if (AppUtils.parseServerTimeOrEpoch(this.quiz.servesOn).compareTo(AppUtils.parseServerTimeOrEpoch(dailyQuizQuizItem.quiz.servesOn)) == 0) {
            return -AppUtils.parseServerTimeOrEpoch(this.quiz.createdOn).compareTo(AppUtils.parseServerTimeOrEpoch(dailyQuizQuizItem.quiz.createdOn));
        }
        // Negating reverses ascending date order: if this quiz serves later, compareTo is positive
        // and the negation makes this item sort first.
        return -AppUtils.parseServerTimeOrEpoch(this.quiz.servesOn).compareTo(AppUtils.parseServerTimeOrEpoch(dailyQuizQuizItem.quiz.servesOn));
    }
}
