/*
 * The data is checked once, before the delay, so the flag is still set to true if the data turns
 * null during the wait. When the data is null at invocation, the flag is left untouched.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the popup five seconds after its data has arrived.
internal class PopupAutoDismiss(
    private val popupData: State<NorveRaPopupData?>,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (popupData.value != null) {
            delay(5000L)
            visible.value = true
        }
    }
}
