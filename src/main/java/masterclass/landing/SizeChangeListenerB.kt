package masterclass.landing

import androidx.compose.runtime.MutableState
import l2.l_2
import n1.r_2
import n1.s_2

/**
 * Same position capture as SizeChangeListenerA, but stores it through setOffsetY.
 */
internal class SizeChangeListenerB(
    private val offsetState: MutableState<l_2>
) : (r_2) -> Unit {
    override fun invoke(coordinates: r_2) = onPositionChanged(coordinates)

    fun onPositionChanged(coordinates: r_2) {
        // Detached coordinates give no usable position; 0,0 is stored so the state stays defined.
        val (x, y) = if (coordinates.d()) {
            val offset = s_2.e(coordinates)
            offset.m().toInt() to offset.n().toInt()
        } else {
            0 to 0
        }
        setOffsetY(offsetState, l2.m_2.a(x, y))
    }
}
