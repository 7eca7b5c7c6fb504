/*
 * Extends Test with quiz results (answered and correct counts, attemptedIn) and a course. It maps
 * the inherited type string, which is START, RESUMABLE or FINISHED, to resume and result state.
 */
package com.dornerio.tbapp.models.misc;

import androidx.annotation.StringDef;

public class TestQuiz extends Test
{

    public Course course;

    public int answeredQuestions;

    public int correctQuestions;

    public int attemptedIn;

    @Override
    public MyTests.TestDetails getAttemptedTestDetails() { return details; }

    public  String getCourseId() { return course.id; }

    public boolean isAttempted()
    {
        return type.equals(FINISHED);
    }

    /**
     * Rebuilds details from scratch. It is reset to null, resumable follows the RESUMABLE state,
     * and only a FINISHED quiz gets a TestDetails filled from the counts and attemptedIn.
     */
    public  void setAttemptedTestDetails() {
        details = null;
        resumable = type.equals(RESUMABLE);

        if (type.equals(FINISHED))
        {
            details = new MyTests.TestDetails(id);
            details.correctQuestions = correctQuestions;
            details.time = attemptedIn;
            details.attempted = answeredQuestions;
        }
    }

    @StringDef({START,RESUMABLE,FINISHED})
    public @interface QuizState{}
    public static final String START = "start";
    public static final String RESUMABLE = "resumable";
    public static final String FINISHED = "finished";

}
