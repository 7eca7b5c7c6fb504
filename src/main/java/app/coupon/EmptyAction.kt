package app.coupon

import kotlin.jvm.internal.Lambda
import kotlin.Unit as k0_2

// Callback that does nothing.
internal object EmptyAction : Lambda<k0_2>(0), kotlin.Function0<k0_2> {
    /**
     * Returns the unit value so it can stand in for any no-argument callback.
     */
    override fun invoke(): k0_2 {
        return k0_2
    }
}
