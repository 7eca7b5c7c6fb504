/*
 * Handles closing the goal popup. It hides the popup through the shared Compose state and logs a
 * close event built from the stored popup data and the sign-up flag. Unlike the click handler it
 * selects no goal and holds no view model.
 */
package app.qna.composables

import android.content.Context
import androidx.compose.runtime.MutableState
import app.analytics.events.PopupAnalyticsEvent
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp

class QnaScreenPopupCloseHandler(
                                        private val context: Context,
                                        private val qnaTemp: QnaNorveRaTemp,
                                        private val hasSignUpCard: Boolean,
                                        private val showPopup: MutableState<Boolean>
                                    ) : () -> Unit {
                                        override fun invoke() {
                                            // Dismiss the popup and log the close event
                                            showPopup.value = false
                                            // The fields match those of the click event, with
                                            // POPUP_CLOSED as the action. A null goalProperties
                                            // gives a null title.
                                            sendNorveRaFireBaseEvent(
                                                context,
                                                qnaTemp.goalId,
                                                qnaTemp.goalProperties?.title,
                                                qnaTemp.isPaid,
                                                hasSignUpCard,
                                                PopupAnalyticsEvent.Companion.Action.POPUP_CLOSED
                                            )
                                        }
                                    }
