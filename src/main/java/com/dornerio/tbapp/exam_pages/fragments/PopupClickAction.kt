/*
 * Handles a popup click in three ordered steps. It records a click analytics event, hides the
 * popup by clearing the shared flag, and then forwards the goal to the fragment's view model. The
 * event uses the stored popup data's id, title and paid flag, while the view model gets the goalId
 * and goalTitle arguments.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import app.analytics.events.PopupAnalyticsEvent

internal class PopupClickAction(
    private val fragment: ExamChildPagesFragment,
    private val data: NorveRaPopupData,
    private val visible: MutableState<Boolean>,
) : (String, String) -> Unit {
    override fun invoke(goalId: String, goalTitle: String) {
        // Track Open
        fragment.trackPopupEvent(
            data.goalId,
            data.goalProperties?.title,
            data.isPaid,
            PopupAnalyticsEvent.Companion.Action.POPUP_CLICKED,
        )
        // Hiding before forwarding means the popup is already dismissed when the view model reacts
        // to the click.
        this.visible.value = false
        fragment.viewModel.onGoalClicked(goalId, goalTitle)
    }
}
