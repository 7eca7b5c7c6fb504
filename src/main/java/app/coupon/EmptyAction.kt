package app.coupon

import kotlin.jvm.internal.Lambda

// Callback that does nothing.
internal object EmptyAction : Lambda<Unit>(0), kotlin.Function0<Unit> {
    /**
     * Returns the unit value so it can stand in for any no-argument callback.
     */
    override fun invoke(): Unit {
        return Unit
    }
}
