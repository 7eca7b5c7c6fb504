// Stand-in for the obfuscated library name i0.x1_2 = androidx.compose.runtime.SnapshotStateKt, as compiled code
// calls it: h(value, policy, mask, marker) = mutableStateOf$default (bit 2 = policy left out: structural
// equality); b(stateFlow, context, composer, changed, defaults) = collectAsState with an explicit composer
// (bit 1 of defaults = context left out: none).
package i0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object x1_2 {
    @JvmStatic
    fun <T> h(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)

    @JvmStatic
    fun <T> b(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> {
        val read: @Composable () -> State<T> = {
            flow.collectAsState(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context)
        }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> State<T>)(composer, 0)
    }
}
