// Stand-in for the obfuscated library name l2.z0 as some compiled callers import it (unnamed.`l2$z0`):
// androidx.compose.animation.core.StartOffset, c(offsetMillis, offsetType, mask, marker) = its constructor in
// default-argument form (bit 2 of mask = offsetType left out, i.e. Delay; 1 = FastForward).
package unnamed

import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType

@Suppress("ClassName")
object `l2$z0` {
    @JvmStatic
    fun c(offsetMillis: Int, offsetType: Int, mask: Int, marker: Any?): StartOffset =
        StartOffset(offsetMillis, if (mask and 2 == 0 && offsetType == 1) StartOffsetType.FastForward else StartOffsetType.Delay)
}
