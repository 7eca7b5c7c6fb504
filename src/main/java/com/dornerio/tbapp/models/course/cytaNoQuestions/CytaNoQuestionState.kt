/*
 * Ties each question state to a fixed integer code. getStateFromValue turns a code back into a
 * state, and any unknown code, for example 7, falls back to UNSEEN.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

enum class CytaNoQuestionState ( val value: Int) {
    NOT_EXIST(-2),
    UNSEEN(-1),
    SKIPPED(0),
    CORRECT(1),
    WRONG(2),
    SEEN(3),
    PARTIAL(4),
    SAVED(5),
    ALL(6);
    companion object {
        fun getStateFromValue(value: Int): CytaNoQuestionState{
            when (value) {
                -2 -> return NOT_EXIST
                -1 -> return UNSEEN
                0 -> return SKIPPED
                1 -> return CORRECT
                2 -> return WRONG
                3 -> return SEEN
                4 -> return PARTIAL
                5 -> return SAVED
                6 -> return ALL
                else -> return UNSEEN
            }
        }
    }
}
