// Measurer, designInfoProvider and helpersHashCode are published-API internals of ConstraintLayout
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.postpurchase.renewal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app.auth.ui.isDarkSurface
import app.renewal.ui.accentEnd
import app.renewal.ui.surfaceStart
import app.ui.typography.ThemeColors
import app.ui.typography.headlineMedium
import app.ui.typography.overline
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import kotlinx.coroutines.CoroutineScope
import listeners.RenewalClickListener
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Holds the constraint rules and small callbacks used to lay out the renewal screen inside Compose
 * ConstraintLayout. Most members are function objects of type (ConstrainScope) -> Unit, so they
 * can be passed directly to Modifier.constrainAs. Those built from ConstrainedLayoutReference
 * arguments link an element to siblings in the same scope. TrialFooterContent resets a
 * ConstraintLayoutScope, creates three references and places a title, a thin vertical bar and a
 * caption with these rules, then calls onHelpersChanged if a value read from the scope changed
 * during composition. The click actions pass a GoalRenewalUIState to a RenewalClickListener, and
 * HourGlassSpinAnimation builds a coroutine block that rotates an Animatable.
 */
object RenewalLayouts {

    /**
     * Assigns the given Measurer as the designInfoProvider semantics property of the node this
     * block is applied to.
     */
    class SemanticsModifier(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(p1: SemanticsPropertyReceiver) {
            p1.designInfoProvider = measurer
        }
    }

    /**
     * Pins the element 16dp below the parent's top and 16dp in from its end; it sets no width or
     * height, so the element keeps its own measured size.
     */
    internal object PriceConstraints : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        /**
         * Kept apart from invoke so a caller can apply the same rules to a ConstrainScope it
         * already holds.
         */
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.top.linkTo(constrainAs.parent.top, margin = 16.dp)
            constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        }
    }

    /**
     * The state is captured when the object is built, so each click reports that snapshot; a newer
     * state needs a new instance.
     */
    internal class RenewPlanClickAction(
        private val listener: RenewalClickListener,
        private val state: GoalRenewalUIState
    ) : () -> Unit {
        override fun invoke() { listener.onRenewPlanClicked(state) }
    }

    /**
     * Forwards the click to the same listener method as RenewPlanClickAction, with the state fixed
     * at construction.
     */
    internal class RenewPlanTapAction(
        private val listener: RenewalClickListener,
        private val state: GoalRenewalUIState
    ) : () -> Unit {
        override fun invoke() { listener.onRenewPlanClicked(state) }
    }

    /**
     * The returned block suspends until the tween ends. animateTo starts from the Animatable's
     * current value, so a second run toward the same target changes nothing. Example: from 0 on a
     * dark surface it turns a full 360 degrees in 800 ms; otherwise it turns half of that.
     */
    fun HourGlassSpinAnimation(
        rotation: Animatable<Float, AnimationVector1D>,
        isDarkSurface: Boolean
    ): suspend CoroutineScope.() -> Unit = {
        val targetRotate = if (isDarkSurface) 360f else 180f
        rotation.animateTo(
            targetRotate,
            animationSpec = tween(800)
        )
    }

    /**
     * Order matters: the value is read before reset and compared after every child is composed, so
     * onHelpersChanged fires only when composition changed it.
     */
    fun TrialFooterContent(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        state: GoalRenewalUIState
    ): @Composable () -> Unit = {
        val previousHelpersHashCode = n2.m_2(scope).k()
        scope.reset()
        with(scope) {
            // component1 to component3 take the first three references. The title Text uses
            // buttonLabelRef, the bar uses titleRef, and the caption uses captionRef.
            val refs = createRefs()
            val buttonLabelRef = refs.component1()
            val titleRef = refs.component2()
            val captionRef = refs.component3()

            Text(
                text = state.trialFooterTitle,
                modifier = Modifier.constrainAs(buttonLabelRef, BottomConstraints(titleRef)),
                color = ThemeColors.Lime500,
                style = headlineMedium
            )

            // Draws a 1.5dp wide bar with 10dp rounded ends. TitleConstraints fills its height to
            // the parent minus 6dp at the top and at the bottom. Its colour follows
            // isDarkSurface() on each composition.
            Spacer(
                modifier = Modifier
                    .constrainAs(titleRef, TitleConstraints)
                    .width(1.5.dp)
                    .fillMaxHeight()
                    .background(
                        color = if (isDarkSurface()) accentEnd else surfaceStart,
                        shape = RoundedCornerShape(10.dp)
                    )
            )

            // Starts 16dp after the bar and stops 50dp before the parent's end. With
            // fillToConstraints the text wraps inside that span instead of overflowing it.
            Text(
                text = "Subscribe now and get a special discount!",
                modifier = Modifier.constrainAs(captionRef, SubtitleConstraints(titleRef)),
                color = ThemeColors.Lime500,
                style = overline
            )
        }
        // Tell the measure policy when helpers created during composition have changed
        if (n2.m_2(scope).k() != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }

    /**
     * Places the element 12dp below priceRef and links its bottom to the parent. The width fills
     * the parent minus 16dp on each side, so a 360dp parent gives 328dp.
     */
    internal class ButtonConstraints(private val priceRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                top.linkTo(priceRef.bottom, margin = 12.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                width = Dimension.fillToConstraints
            }
        }
    }

    /**
     * Centres the element vertically between 12dp margins. Horizontally it runs from titleRef's
     * end plus 16dp to 50dp before the parent's end.
     */
    internal class SubtitleConstraints(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                top.linkTo(parent.top, margin = 12.dp)
                bottom.linkTo(parent.bottom, margin = 12.dp)
                start.linkTo(titleRef.end, margin = 16.dp)
                end.linkTo(parent.end, margin = 50.dp)
                width = Dimension.fillToConstraints
            }
        }
    }

    // Standalone Constraints
    internal object TitleConstraints : (ConstrainScope) -> Unit {
        /**
         * Width is left as wrap content, so the element is centred in the band between the two
         * margins. Example: for a 360dp parent the band runs from 104dp to 168dp, and a 1.5dp bar
         * is centred at 136dp. The height stretches to the parent minus 6dp at each end.
         */
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                top.linkTo(parent.top, margin = 6.dp)
                bottom.linkTo(parent.bottom, margin = 6.dp)
                start.linkTo(parent.start, margin = 104.dp)
                end.linkTo(parent.end, margin = 192.dp)
                height = Dimension.fillToConstraints
            }
        }
    }

    // Standalone Constraints
    internal object FullBoxConstraints : (ConstrainScope) -> Unit {
        /**
         * Links all four edges to the parent with no margins and fills both dimensions, so the
         * element covers the parent exactly.
         */
        override fun invoke(p1: ConstrainScope) {
            p1.apply {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        }
    }
    // Standalone Constraints
    internal object RowConstraints : (ConstrainScope) -> Unit {
        /**
         * Pins the element to the top of the parent and centres it horizontally at its own width.
         */
        override fun invoke(p1: ConstrainScope) {
            p1.apply {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
    }
    /**
     * Both vertical edges are linked to the parent's top, so the element is centred on that edge
     * with half its height above it. It sits 16dp in from the start.
     */
    internal object IconConstraints : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) {
            p1.apply {
                bottom.linkTo(parent.top)
                top.linkTo(parent.top)
                start.linkTo(parent.start, margin = 16.dp)
            }
        }
    }
    /**
     * Stretches between 10dp after leadingRef and 15dp before trailingRef. It is centred
     * vertically in the parent.
     */
    internal class HeaderConstraints(
        private val leadingRef: ConstrainedLayoutReference,
        private val trailingRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(leadingRef.end, margin = 10.dp)
                end.linkTo(trailingRef.start, margin = 15.dp)
                width = Dimension.fillToConstraints
            }
        }
    }
    /**
     * Fills the width from 16dp past the parent's start to 32dp before trailingRef. Vertically it
     * is centred between 20dp below the parent's top and 12dp above belowRef.
     */
    internal class CardConstraints(
        private val trailingRef: ConstrainedLayoutReference,
        private val belowRef: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                top.linkTo(parent.top, margin = 20.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(trailingRef.start, margin = 32.dp)
                bottom.linkTo(belowRef.top, margin = 12.dp)
                width = Dimension.fillToConstraints
            }
        }
    }
    /**
     * Aligns its top with alignRef's top and sits 16dp in from the parent's end. Its size is left
     * to the content.
     */
    internal class BadgeConstraints(private val alignRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                top.linkTo(alignRef.top)
                end.linkTo(parent.end, margin = 16.dp)
            }
        }
    }
    /**
     * Centred vertically and held 10dp from the parent's end.
     */
    internal object FooterConstraints : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                end.linkTo(parent.end, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        }
    }
    /**
     * Mirrors FooterConstraints on the start side, 10dp in and centred vertically.
     */
    internal object CaptionConstraints : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                start.linkTo(parent.start, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        }
    }
    /**
     * Centred in the vertical space between aboveRef's bottom and the parent's bottom. It is
     * centred horizontally at its own width.
     */
    internal class DividerConstraints(private val aboveRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) { applyConstraints(p1) }
        fun applyConstraints(constrainAs: ConstrainScope) {
            constrainAs.apply {
                bottom.linkTo(parent.bottom)
                top.linkTo(aboveRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
    }
}
