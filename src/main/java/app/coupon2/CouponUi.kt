package app.coupon2

import android.os.CountDownTimer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import com.dornerio.tbapp.base.utils.UiUtils
import components.CouponButton
import kotlinx.coroutines.CoroutineScope
import s.H
import theme.ButtonBackgroundColor
import theme.CouponTextColor
import theme.OriginalPriceTextStyle
import theme.PriceTextColor
import theme.PriceTextStyle
import theme.TitleTextStyle
import utils.ValueFormatter

object CouponUi {

    class TitleConstraintBlock(
        private val imageRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top)
            scope.bottom.linkTo(imageRef)
        }
    }

    class SubtitleConstraintBlock(
        private val titleRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(titleRef)
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }

    object SpacerConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top, 5.dp)
        }
    }


    class IconConstraintBlock(
        private val textRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(textRef.bottom)
        }
    }

    class PriceRowConstraintBlock(
        private val imageRef: ConstrainedLayoutReference,
        private val buttonRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(imageRef.end, 8.dp)
            scope.end.linkTo(buttonRef.start, 8.dp)
            scope.bottom.linkTo(imageRef.bottom, 2.dp)
            // fillToConstraints makes the width span exactly from 8.dp after the image to 8.dp
            // before the button.
            scope.width = Dimension.fillToConstraints
        }
    }


    class DiscountConstraintBlock(
        private val priceRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(priceRef.top)
            scope.end.linkTo(scope.parent.end)
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }

    class ActionWrapper(private val action: () -> Unit) : (() -> Unit) {
        override fun invoke() {
            action.invoke()
        }
    }

    class SemanticsBlock(private val content: Measurer) : ((SemanticsPropertyReceiver) -> Unit) {
        override fun invoke(receiver: SemanticsPropertyReceiver) {
            receiver.designInfoProvider = content
        }
    }

    class CouponContentBlock(
        private val scope: ConstraintLayoutScope,
        changed: Int,
        private val onHelpersChanged: () -> Unit,
        private val offerValue: Long,
        private val price: Int,
        private val originalPrice: Int,
        private val buttonText: String,
        private val onClick: () -> Unit,
        changedFlags: Int,
        parentChanged: Int,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // Read before reset() so the comparison below sees the helper set from the previous
            // composition.
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                val (titleRef, priceRef, originalPriceRef, buttonRef) = createRefs()
                // The title reads as the formatted offer value followed by " Now @ Just", e.g. a
                // formatted 500 gives "500 Now @ Just".
                Text(
                    text = ValueFormatter.format(offerValue) + " Now @ Just",
                    modifier = Modifier.constrainAs(titleRef, SpacerConstraintBlock),
                    color = CouponTextColor,
                    style = TitleTextStyle
                )
                val priceBaseModifier = Modifier.padding(top = 5.dp).H()
                // remember keyed on the reference reuses the same block instance across
                // recompositions while the reference is unchanged.
                val priceBlock = remember(titleRef) { IconConstraintBlock(titleRef) }
                Text(
                    text = "\u20b9" + price,
                    modifier = priceBaseModifier.constrainAs(priceRef, priceBlock),
                    color = PriceTextColor,
                    style = PriceTextStyle
                )
                // Lays the struck-through original price between the price and the button, filling
                // the width left between them.
                val originalPriceBlock = remember(priceRef, buttonRef) { PriceRowConstraintBlock(priceRef, buttonRef) }
                Text(
                    text = "\u20b9" + originalPrice,
                    modifier = Modifier.constrainAs(originalPriceRef, originalPriceBlock),
                    color = CouponTextColor,
                    style = OriginalPriceTextStyle.copy(textDecoration = TextDecoration.LineThrough)
                )
                // Built from titleRef, so the button's top aligns with the title's top and its end
                // and bottom meet the parent's.
                val buttonBlock = remember(titleRef) { DiscountConstraintBlock(titleRef) }
                val buttonModifier = Modifier.constrainAs(buttonRef, buttonBlock).H()
                val buttonPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp)
                val buttonClick = remember(onClick) { ActionWrapper(onClick) }
                CouponButton(
                    text = buttonText,
                    icon = null,
                    contentPadding = buttonPadding,
                    backgroundColor = ButtonBackgroundColor,
                    textColor = CouponTextColor,
                    modifier = buttonModifier,
                    onClick = buttonClick,
                )
            }
            // Ask the layout to remeasure when the helper set changed during composition
            if (scope.helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }

    object LabelConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(scope.parent.end, 16.dp)
            scope.top.linkTo(scope.parent.top, 4.dp)
        }
    }

    class ClickWrapper(private val onClick: () -> Unit) : (() -> Unit) {
        override fun invoke() {
            onClick.invoke()
        }
    }

    class CaptionConstraintBlock(
        private val timerRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)
            scope.top.linkTo(timerRef.bottom, 16.dp)
        }
    }

    class FooterConstraintBlock(
        private val imageRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(imageRef.start)
            scope.end.linkTo(imageRef.end)
            scope.top.linkTo(imageRef.bottom, 4.dp)
            scope.width = Dimension.fillToConstraints
        }
    }


    /**
     * The row spans from 20.dp inside the parent's start to 16.dp before the image.
     */
    class ButtonRowConstraintBlock(
        private val imageRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, 20.dp)
            scope.end.linkTo(imageRef.start, 16.dp)
            scope.top.linkTo(scope.parent.top, 20.dp)
            scope.width = Dimension.fillToConstraints
        }
    }

    /**
     * Linking both top and bottom to the parent's top centres this badge on that edge, so half of
     * it sits above the parent.
     */
    object BadgeConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, 20.dp)
            scope.bottom.linkTo(scope.parent.top)
            scope.top.linkTo(scope.parent.top)
        }
    }

    /**
     * Ticks once per second; each tick writes the remaining time, formatted, into remaining.
     */
    class CouponCountdownTimer(
        private val remaining: MutableState<String>,
        private val duration: Long,
        private val stateRemainingTime: MutableState<Long>,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * On finish the remaining-time state is reset to the full duration rather than to zero.
         */
        override fun onFinish() = stateRemainingTime.let { it.value = duration }

        override fun onTick(millisUntilFinished: Long) = remaining.let { state ->
            state.value = UiUtils.formatDuration(millisUntilFinished)
        }
    }

    /**
     * Starts a timer from the current value of stateRemainingTime; the timer runs on its own, so
     * this returns as soon as it is started and cancelling the coroutine does not stop it.
     */
    class CouponCountdownCoroutine(
        private val stateRemainingTime: MutableState<Long>,
        private val remaining: MutableState<String>,
        private val duration: Long,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            // Read once at start; later changes to the state do not alter a timer already running.
            val remainingTime = stateRemainingTime.value
            val countdownTimer = CouponCountdownTimer(remaining, duration, stateRemainingTime, remainingTime)
            countdownTimer.start()
        }
    }

}
