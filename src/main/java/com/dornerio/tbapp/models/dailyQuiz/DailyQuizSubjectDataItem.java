/*
 * Subject row built from a TestCategory, typed 2 (SUBJECT) in section 3 (SUBJECTS) with the
 * category's order; attempted and total stay 0 until the caller sets them.
 */
package com.dornerio.tbapp.models.dailyQuiz;

import com.dornerio.tbapp.models.misc.TestCategory;

public class DailyQuizSubjectDataItem extends DailyQuizDataItem {
    public int attempted;
    public String id;
    public String name;
    public int total;

    public DailyQuizSubjectDataItem(TestCategory testCategory) {
        super(2, 3, testCategory.order);
        this.id = testCategory._id;
        this.name = testCategory.name;
    }
}
