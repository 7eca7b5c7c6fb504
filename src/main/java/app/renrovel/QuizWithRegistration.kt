/*
 * Pairs a quiz response, after its derived flags are set, with the student record used; only the
 * response is public.
 */
package app.renrovel

import com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz.QuizResponse
import com.dornerio.tbapp.models.events.EventGsonStudent

class QuizWithRegistration(
    val quizzesDetailsResponse: QuizResponse,
    private val quizzesRegistration: EventGsonStudent
) {
    private var items = ArrayList<Any>()
}
