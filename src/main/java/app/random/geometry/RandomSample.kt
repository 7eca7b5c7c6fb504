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

    /** A speed: floatValue, or a uniform pick between floatValue and boxedFloatValue when that is set. */
    fun getFloat(): Float =
        boxedFloatValue?.let { max -> random.nextFloat() * (max - floatValue) + floatValue } ?: floatValue

    /** An angle in radians: doubleValue, or a uniform pick up to boxedDoubleValue when that is set. */
    fun getDouble(): Double =
        boxedDoubleValue?.let { max -> random.nextDouble() * (max - doubleValue) + doubleValue } ?: doubleValue

    /** The speed damping handed to each particle; -1 until set. */
    fun getSize(): Float = lastValue
}
