/*
 * Handles a popup close by recording a close analytics event with the stored goal id, paid flag
 * and title, then clearing the shared visibility flag. The title is null when goalProperties is
 * absent.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import app.analytics.events.PopupAnalyticsEvent

internal class PopupCloseAction(
    private val fragment: ExamChildPagesFragment,
    private val data: NorveRaPopupData,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Track Close
        fragment.trackPopupEvent(
            data.goalId,
            data.goalProperties?.title,
            data.isPaid,
            PopupAnalyticsEvent.Companion.Action.POPUP_CLOSED,
        )
        this.visible.value = false
    }
}
