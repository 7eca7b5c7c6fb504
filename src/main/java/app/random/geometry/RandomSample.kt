package app.random.geometry

import java.util.Random

/**
 * Holds a [Random] source together with cached sample values.
 */
internal class RandomSample(@JvmField val random: Random) {

    @JvmField
    var doubleValue = 0.0

    @JvmField
    var boxedDoubleValue: Double? = null

    @JvmField
    var floatValue: Float = 0f

    @JvmField
    var boxedFloatValue: Float? = null

    /**
     * Starts at -1f rather than 0f, unlike the other cached values.
     */
    @JvmField
    var lastValue: Float = -1f
}
