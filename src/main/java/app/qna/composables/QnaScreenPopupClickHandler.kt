/*
 * Handles a click on a goal popup. It first hides the popup by clearing shared Compose state, then
 * logs a click event built from the popup's data, and finally selects the clicked goal in the view
 * model. The popup data and the sign-up flag are fixed when the handler is built, while the goal
 * id and title arrive with each call.
 */
package app.qna.composables

import android.content.Context
import androidx.compose.runtime.MutableState
import app.analytics.events.PopupAnalyticsEvent
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp
import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenPopupClickHandler(
                                        private val context: Context,
                                        private val qnaTemp: QnaNorveRaTemp,
                                        private val hasSignUpCard: Boolean,
                                        private val viewModel: QuestionAnswersViewModel,
                                        private val showPopup: MutableState<Boolean>
                                    ) : (String, String) -> Unit {
                                        override fun invoke(goalId: String, goalTitle: String) {
                                            // Dismiss the popup, log the click and select the goal
                                            showPopup.value = false
                                            // The event uses the stored popup's goal id and title,
                                            // not the clicked arguments. The title is null when
                                            // goalProperties is null.
                                            sendNorveRaFireBaseEvent(
                                                context,
                                                qnaTemp.goalId,
                                                qnaTemp.goalProperties?.title,
                                                qnaTemp.isPaid,
                                                hasSignUpCard,
                                                PopupAnalyticsEvent.Companion.Action.POPUP_CLICKED
                                            )
                                            // Selection runs last, after hiding and logging, and
                                            // uses the goal the caller passed in.
                                            viewModel.selectGoal(goalId = goalId, goalTitle = goalTitle)
                                        }
                                    }
