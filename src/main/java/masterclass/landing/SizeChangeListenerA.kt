package masterclass.landing

import androidx.compose.runtime.MutableState
import l2.l_2
import n1.r_2
import n1.s_2

/**
 * Stores the element's position as integer x and y in the shared offset state.
 */
internal class SizeChangeListenerA(
    private val offsetState: MutableState<l_2>
) : (r_2) -> Unit {
    override fun invoke(coordinates: r_2) = onSizeChanged(coordinates)

    fun onSizeChanged(coordinates: r_2) {
        // Detached coordinates give no usable position, so 0,0 is stored instead.
        val (x, y) = if (coordinates.d()) {
            val offsetV = s_2.e(coordinates)
            offsetV.m().toInt() to offsetV.n().toInt()
        } else {
            0 to 0
        }
        setOffsetX(offsetState, l2.m_2.a(x, y))
    }
}
