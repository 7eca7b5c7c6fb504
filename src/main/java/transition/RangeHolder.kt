/*
 * TransitionBase subtype exposing optional float and int range pairs within this module.
 */
package transition


/**
 * Holds range as input
 */
class RangeHolder protected constructor() : TransitionBase() {

    internal val rangeFloat: Pair<Float, Float>? = null

    internal val rangeInt: Pair<Int, Int>? = null
}
