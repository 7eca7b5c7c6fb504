/*
 * Callback that sets flag to true, copies the test's description into text and then launches
 * HideAfterDelayCoroutine on scope with that same flag. Both states are written before the
 * coroutine starts.
 */
package app.qna.composables

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope

class TestStartCallback(
    private val test: TestSeriesSectionTest,
    private val scope: CoroutineScope,
    private val flag: MutableState<Boolean>,
    private val text: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        flag.value = true
        text.value = test.description
        // Launches the coroutine that hides the flag again
        scope.launch(block = HideAfterDelayCoroutine(flag))
    }
}
