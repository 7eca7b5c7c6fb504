/*
 * Function object that ignores its Int input and always returns 20.
 */
package educator.ui

import kotlin.jvm.internal.Lambda

internal object PositiveOffsetLambdaB : Lambda<Int>(1), kotlin.jvm.functions.Function1<Int, Int> {
    override fun invoke(value: Int): Int = 20
}
