package com.dornerio.tbapp.ca_module.model;

/**
 * Per-quiz answer tally. Fields are public and set directly by callers.
 */
public class QuizDetail {

    public int skipped, correct, incorrect;
    public boolean submitted;
    public int totalQuestions;

    public boolean isEmpty() {
        // True when no question has been skipped or answered, even if totalQuestions is above
        // zero.
        return (skipped==0 && correct==0 && incorrect==0);
    }

    public boolean isCompleted() {
        // Exact equality, so a tally above totalQuestions also counts as not completed.
        return (totalQuestions == skipped + correct + incorrect);
    }

    public boolean isSeen() {
        // The opposite of isEmpty: true once any question has been skipped or answered.
        return skipped + correct + incorrect > 0;
    }
}
