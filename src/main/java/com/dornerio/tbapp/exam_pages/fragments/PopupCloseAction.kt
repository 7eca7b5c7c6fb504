package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import events.SuperPitchPopupEvent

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
            SuperPitchPopupEvent.Attributes.ActionType.POPUP_CLOSED,
        )
        // Hides the popup without any navigation.
        this.visible.value = false
    }
}
