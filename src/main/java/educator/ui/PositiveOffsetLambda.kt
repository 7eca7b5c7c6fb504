package educator.ui

import kotlin.jvm.internal.Lambda

// Returns a fixed offset, whatever the input
internal object PositiveOffsetLambda : Lambda<Int>(1), kotlin.jvm.functions.Function1<Int, Int> {
    /**
     * Always returns 20 and ignores the measured value passed in.
     */
    override fun invoke(value: Int): Int = 20
}
