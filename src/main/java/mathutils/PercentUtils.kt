package mathutils

import kotlin.math.roundToInt

/**
 * Turns a share (0.0 to 1.0) into a whole percent for progress bars and labels: 0.256 gives 26.
 */
object PercentUtils {
    fun toPercent(share: Double): Int = (share * 100).roundToInt()
}
