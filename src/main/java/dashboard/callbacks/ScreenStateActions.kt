package dashboard.callbacks

import kotlinx.coroutines.flow.StateFlow as k0_2

/**
 * Screen state flows are all nullable, so collectors must handle null before a value is set.
 */
public interface ScreenStateActions {
    public val count: k0_2<Int?>
    public val isEnabled: k0_2<Boolean?>
    public val pairState: k0_2<Pair<Boolean, Boolean>?>
    public val progressCount: k0_2<Int?>

    public fun onStart(): Unit

    public fun onStop(): Unit

    public fun removeIndex(list: Int): Unit

    public fun selectIndex(list: Int): Unit

    public fun setScale(offset: Float): Unit
}
