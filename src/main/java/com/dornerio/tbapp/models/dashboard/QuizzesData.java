/*
 * Holds a dashboard quiz list together with attempted and total counts and a course id that is set
 * separately. getQuizItems narrows the stored quizzes to non-live quizzes, sorts them by newest
 * serve date first, and turns the unattempted ones into DailyQuizQuizItem rows. It overwrites the
 * quizzes field with the filtered, sorted array, so later reads of quizzes and shouldShow see that
 * result.
 */
package com.dornerio.tbapp.models.dashboard;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestQuiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class QuizzesData {
    public TestQuiz[] quizzes;
    private int attemptedQuizzes;
    private String courseId;
    private int totalQuizzes;

    public QuizzesData(TestQuiz[] quizzes, int attemptedQuizzes, int totalQuizzes) {
        this.quizzes = quizzes;
        // When attempted is positive but total is 0, total falls back to attempted: (quizzes, 3,
        // 0) stores total 3, while (quizzes, 3, 5) keeps 5.
        this.totalQuizzes = attemptedQuizzes > 0 && totalQuizzes == 0 ? attemptedQuizzes : totalQuizzes;
        this.attemptedQuizzes = attemptedQuizzes;
    }

    private String getSubjectTag(Test test) {
        return test.categoryName;
    }

    public int getAttemptedQuizzes() {
        return this.attemptedQuizzes;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public DailyQuizQuizItem[] getQuizItems(int limit) {
        TestQuiz[] currentQuizzes = this.quizzes;
        if (currentQuizzes == null) {
            return null;
        }
        ArrayList items = new ArrayList();
        ArrayList filteredQuizzes = new ArrayList();
        TestQuiz[] allQuizzes = this.quizzes;
        for (TestQuiz testQuiz : allQuizzes) {
            if (testQuiz.isQuiz() && !testQuiz.isLiveTest()) {
                filteredQuizzes.add(testQuiz);
            }
        }
        // Replacing the field keeps the filter for later calls; a second call filters and sorts an
        // array that is already filtered.
        this.quizzes = (TestQuiz[]) filteredQuizzes.toArray(new TestQuiz[filteredQuizzes.size()]);
        Arrays.sort(this.quizzes, new Comparator<TestQuiz>() {
            @Override
            public int compare(TestQuiz first, TestQuiz second) {
                return -AppUtils.parseServerTimeOrEpoch(first.servesOn).compareTo(AppUtils.parseServerTimeOrEpoch(second.servesOn));
            }
        });
        int index = 0;
        while (true) {
            TestQuiz[] sortedQuizzes = this.quizzes;
            if (index >= sortedQuizzes.length) {
                break;
            }
            // Attempt details are set on each visited quiz before its isAttempted is read.
            sortedQuizzes[index].setAttemptedTestDetails();
            if (!this.quizzes[index].isAttempted()) {
                // Order is the index in the sorted array, so skipped attempted quizzes leave gaps,
                // e.g. orders 0, 2, 3.
                items.add(new DailyQuizQuizItem(index, this.quizzes[index], getSubjectTag(sortedQuizzes[index]), 2));
                // The check runs only right after an add, so size is at least 1 here; a limit of 0
                // or less never matches, and every unattempted quiz is returned.
                if (items.size() == limit) {
                    break;
                }
            }
            index++;
        }
        return (DailyQuizQuizItem[]) items.toArray(new DailyQuizQuizItem[items.size()]);
    }

    public int getTotalQuizzes() {
        return this.totalQuizzes;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean shouldShow() {
        return this.quizzes != null || this.totalQuizzes > 0;
    }
}
