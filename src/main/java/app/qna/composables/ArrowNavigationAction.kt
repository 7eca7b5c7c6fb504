/*
 * Wraps a test and a context in a no-argument callback that calls startTestQuestions with both
 * each time it is invoked.
 */
package app.qna.composables

import android.content.Context

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

class ArrowNavigationAction(
    private val test: TestSeriesSectionTest,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        startTestQuestions(test, context)
    }
}
