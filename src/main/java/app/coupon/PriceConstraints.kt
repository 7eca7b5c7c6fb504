/*
 * Constraint block for the coupon title. Its start sits h_2.m(7f) after iconRef's end and its top
 * h_2.m(11f) below the parent's top. Its end sits h_2.m(4f) before the start of either timerRef or
 * buttonRef. OfferTagContent remembers one instance, keyed on all four arguments.
 */
package app.coupon

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import l2.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal class PriceConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val timerRef: ConstrainedLayoutReference,
    private val buttonRef: ConstrainedLayoutReference,
    private val couponCode: MutableState<String?>
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * couponCode is read each time the block runs, not when it is built, so the end anchor chosen
     * below follows the state's current value.
     */
    override fun invoke(constraintScope: ConstrainScope): Unit {
        val createConstraintId = constraintScope.start
        val componentReference = iconRef.end
        l0_2.a_2.a(createConstraintId, componentReference, h_2.m(7f), 0.0f, 4, null)
        val createConstraintId2 = constraintScope.top
        val componentReference2 = constraintScope.parent.top
        z_2.a_2.a(createConstraintId2, componentReference2, h_2.m(11f), 0.0f, 4, null)
        // End before the timer chip when it is shown, otherwise before the button.
        if (getCouponCode(couponCode) != null) {
            l0_2.a_2.a(
                constraintScope.end,
                timerRef.start,
                h_2.m(4f),
                0.0f,
                4,
                null
            )
        } else {
            l0_2.a_2.a(
                constraintScope.end,
                buttonRef.start, h_2.m(4f), 0.0f, 4, null
            )
        }
        // The width fills the space between the start and end anchors, so the title shrinks when
        // the timer chip takes its place.
        constraintScope.width = Dimension.fillToConstraints
        return Unit
    }
}
