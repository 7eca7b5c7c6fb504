/*
 * Exposes nullable state flows for a count, an enabled flag, a boolean pair and a progress count,
 * plus start, stop, index and scale calls.
 */
package dashboard.callbacks

import kotlinx.coroutines.flow.StateFlow

public interface ScreenStateActions {
    public val count: StateFlow<Int?>
    public val isEnabled: StateFlow<Boolean?>
    public val pairState: StateFlow<Pair<Boolean, Boolean>?>
    public val progressCount: StateFlow<Int?>

    public fun onStart(): Unit

    public fun onStop(): Unit

    public fun removeIndex(list: Int): Unit

    public fun selectIndex(list: Int): Unit

    public fun setScale(offset: Float): Unit
}
