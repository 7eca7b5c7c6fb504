/*
 * Holds a mutable pair of float bounds, both starting at zero.
 */
package app.random.geometry

import java.util.Random

internal class FloatPair(random: Random) {
    @JvmField
    var lowerBound = 0f

    @JvmField
    var upperBound = 0f
}
