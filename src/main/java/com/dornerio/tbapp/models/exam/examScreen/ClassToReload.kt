/*
 * Lists seven constants naming which fragment or notes area to reload.
 */
package com.dornerio.tbapp.models.exam.examScreen

public enum class ClassToReload {
    TEST_FRAGMENT,
    QUIZZES_FRAGMENT,
    LEARN_FRAGMENT,
    SELECT_FRAGMENT,
    NOTES_RELOAD,
    TEST_SERIES_FRAGMENT,
    SUPER_LANDING_FRAGMENT
}
