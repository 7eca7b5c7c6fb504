/*
 * Base row model for a sorted RecyclerView list of quiz screen entries, where each item carries a
 * type code, a section and an order. getCallBack builds a SortedList callback that keeps rows
 * grouped by section and ordered within each section, and it forwards list changes to the given
 * adapter. Subclasses pick the type and section through the package-private constructor and define
 * equals, which the callback uses for both the identity check and the content check.
 */
package com.dornerio.tbapp.models.dailyQuiz;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

public class DailyQuizDataItem {
    public static final int ALL_QUIZZES = 4;
    public static final int POPULAR_QUIZZES = 0;

    public static final int QUIZ = 1;
    public static final int QUIZ_FOR_TODAY = 2;
    public static final int SUBJECT = 2;
    public static final int SUBJECTS = 3;
    public static final int TITLE = 0;

    /**
     * Position within a section; it is only compared between items that share the same section.
     */
    int order;
    public int section;
    public int type;

    DailyQuizDataItem(int type, int section, int order) {
        this.type = type;
        this.section = section;
        this.order = order;
    }

    public static SortedList.Callback<DailyQuizDataItem> getCallBack(RecyclerView.Adapter adapter) {
        return new SortedListAdapterCallback<DailyQuizDataItem>(adapter) {
            @Override
            public boolean areContentsTheSame(DailyQuizDataItem dailyQuizDataItem, DailyQuizDataItem otherItem) {
                return dailyQuizDataItem.equals(otherItem);
            }

            @Override
            public boolean areItemsTheSame(DailyQuizDataItem dailyQuizDataItem, DailyQuizDataItem otherItem) {
                return dailyQuizDataItem.equals(otherItem);
            }

            // Sorts by section first, then by order within the same section.
            @Override
            public int compare(DailyQuizDataItem dailyQuizDataItem, DailyQuizDataItem otherItem) {
                int section = dailyQuizDataItem.section;
                int otherSection = otherItem.section;
                if (section == otherSection) {
                    // Orders 5 and 1 in one section give 4, so order 1 sorts first; sections 3 and
                    // 2 give 1, so section 2 sorts ahead whatever the orders are.
                    return dailyQuizDataItem.order - otherItem.order;
                }
                return section - otherSection;
            }
        };
    }
}
