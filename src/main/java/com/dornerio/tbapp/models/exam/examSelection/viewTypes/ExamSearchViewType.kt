/*
 * Empty class with no state, so equality is by identity alone.
 */
package com.dornerio.tbapp.models.exam.examSelection.viewTypes

class ExamSearchViewType {
}
