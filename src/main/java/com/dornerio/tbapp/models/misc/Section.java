/*
 * Describes one test section: its title, question count, time, questions, optional-question limits
 * and instructions. getInstanceForTesting builds a placeholder section whose slots hold
 * TestQuestion.EMPTY.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;
import java.util.Arrays;

public class Section {
    public String title;
    public int qCount;
    public int time;
    public TestQuestion[] questions;

    public boolean hasOptionalQuestions = false;
    public int maxAttemptableCount = 0;
    public ArrayList<String> instructions;

    public Section() {
    }

    /**
     * Every slot points to the same TestQuestion.EMPTY instance, so the array length equals qCount
     * and no slot is null. A negative qCount throws NegativeArraySizeException.
     */
    public static Section getInstanceForTesting(String title, int qCount, int time) {
        Section section = new Section();
        section.title = title;
        section.qCount = qCount;
        section.questions = new TestQuestion[qCount];
        for (int i = 0; i < section.questions.length; i++)
            section.questions[i] = TestQuestion.EMPTY;
        return section;
    }

    @Override
    public String toString() {
        // The text leaves out instructions, hasOptionalQuestions and maxAttemptableCount.
        return "Section{" +
                "title='" + title + '\'' +
                ", qCount=" + qCount +
                ", time=" + time +
                ", questions=" + Arrays.toString(questions) +
                '}';
    }
}
