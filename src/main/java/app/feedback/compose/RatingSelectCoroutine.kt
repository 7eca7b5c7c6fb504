/*
 * When launched, sets floatState to index times the current rating, then reports index through
 * onRatingChange; rating itself is only read.
 */
package app.feedback.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class RatingSelectCoroutine(
    private val index: Int,
    private val rating: MutableState<Int>,
    private val onRatingChange: (Int) -> Unit,
    private val floatState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {

     override suspend fun invoke(scope: CoroutineScope) {
        // For example, index 2 with rating 40 stores 80f.
        floatState.value = (index * rating.value).toFloat()
        onRatingChange(index)
     }
}
