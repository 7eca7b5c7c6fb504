package transition

import kotlin.Pair as t

/**
 * Holds range as input
 */
class RangeHolder protected constructor() : TransitionBase() {

    /**
     * Both ranges are vals fixed at null, so they always read null.
     */
    internal val rangeFloat: t<Float, Float>? = null

    internal val rangeInt: t<Int, Int>? = null
}
