/*
 * Declares a class that has no fields, methods or state.
 */
package com.dornerio.tbapp.models.tests

class TestPausedFromQuestionsLeftDialog {
}
