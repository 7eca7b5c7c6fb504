/*
 * Immutable holder of one flag, isFromExamScreen, which defaults to false.
 */
package com.dornerio.tbapp.models.viewType

class NoAnswerItemViewType (
        val isFromExamScreen: Boolean = false
)
