/*
 * Sets first to false and then second to true, one after the other, when invoked.
 */
package masterclass.landing

import androidx.compose.runtime.MutableState

class ShowThenHideAction(
    private val first: MutableState<Boolean>,
    private val second: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        first.value = false
        second.value = true
    }
}
