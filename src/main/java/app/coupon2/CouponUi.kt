/*
 * Renders coupon and sale-offer cards with Compose ConstraintLayout, and keeps each element's
 * positioning in small constraint classes that receive the references they attach to.
 * SuperDiscountOffer builds the discount label and picks an image from the coupon model. It then
 * shows OfferCard when uiType is "sale" and CouponCard otherwise. OfferCard splits its height at a
 * middle guideline, with an image above and CouponContentBlock's validity title, prices and button
 * below. For CouponCard, a LaunchedEffect runs CouponCountdownCoroutine, whose CountDownTimer
 * writes the formatted remaining time into shared MutableState about once a second; that text
 * becomes the card's expiry row, and cancelling the effect stops the timer.
 */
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
import androidx.constraintlayout.compose.DesignInfoProvider
import com.dornerio.tbapp.base.utils.UiUtils
import components.CouponButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import theme.ButtonBackgroundColor
import theme.CouponTextColor
import theme.OriginalPriceTextStyle
import theme.PriceTextColor
import theme.PriceTextStyle
import app.ui.typography.TitleTextStyle
import app.helper.SubscriptionUtil
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import buttons.PrimaryButton
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.dornerio.tbapp.analytics.AppRemoteConfig
import app.coupon2.CouponUi.ButtonRowConstraintBlock
import app.coupon2.CouponUi.CaptionConstraintBlock
import app.coupon2.CouponUi.ClickWrapper
import app.coupon2.CouponUi.CouponContentBlock
import app.coupon2.CouponUi.CouponCountdownCoroutine
import app.coupon2.CouponUi.FooterConstraintBlock
import app.coupon2.CouponUi.SubtitleConstraintBlock
import app.coupon2.CouponUi.TitleConstraintBlock
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import app.forms.DottedNotchShape
import app.forms.NotchShape
import theme.couponDescriptionColor
import theme.couponGradientColor
import theme.couponTimerColor
import theme.descriptionTextStyle
import theme.offerTextStyle
import theme.timerBackgroundColor
import theme.timerGradientEnd
import theme.timerGradientStart
import theme.timerTextStyle
import app.ui.typography.titleTextStyle
import theme.toComposeColor
import app.paging.ImageLoader

/**
 * Constraint and callback classes used by the cards below. Each constraint class links the element
 * it is applied to against the references or anchors passed to its constructor, so an instance
 * built inline during composition is a new object on each pass.
 */
object CouponUi {

    /**
     * Constrains an element vertically from the parent's top to the given horizontal anchor. In
     * OfferCard the anchor is the 50% guideline, so the image is placed in the upper half and
     * centred in that span if its own height differs.
     */
    class TitleConstraintBlock(
        private val imageRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top)
            scope.bottom.linkTo(imageRef)
        }
    }

    /**
     * The counterpart of TitleConstraintBlock: it spans from the given anchor down to the parent's
     * bottom, which gives OfferCard's nested content the lower half.
     */
    class SubtitleConstraintBlock(
        private val titleRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(titleRef)
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }

    /**
     * Only the top edge is constrained, 5dp below the parent, with no horizontal link;
     * CouponContentBlock uses it for the validity title.
     */
    object SpacerConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top, 5.dp)
        }
    }


    /**
     * Puts the element's top at textRef's bottom with no horizontal link; CouponContentBlock
     * passes the title reference, so the price sits directly under the title.
     */
    class IconConstraintBlock(
        private val textRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(textRef.bottom)
        }
    }

    /**
     * Fits the element between imageRef's end and buttonRef's start with an 8dp gap on each side,
     * fills that width, and lifts its bottom 2dp above imageRef's bottom. CouponContentBlock
     * passes the current price as imageRef, so the struck-through original price trails the price
     * near its bottom edge.
     */
    class PriceRowConstraintBlock(
        private val imageRef: ConstrainedLayoutReference,
        private val buttonRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(imageRef.end, 8.dp)
            scope.end.linkTo(buttonRef.start, 8.dp)
            scope.bottom.linkTo(imageRef.bottom, 2.dp)
            scope.width = Dimension.fillToConstraints
        }
    }


    /**
     * Pins the element to the parent's end and centres it vertically between priceRef's top and
     * the parent's bottom. CouponContentBlock passes the title reference here, so the button lines
     * up against the whole title-and-price block rather than the price alone.
     */
    class DiscountConstraintBlock(
        private val priceRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(priceRef.top)
            scope.end.linkTo(scope.parent.end)
            scope.bottom.linkTo(scope.parent.bottom)
        }
    }

    /**
     * Forwards to action. CouponContentBlock remembers one instance per onClick value, so
     * CouponButton receives the same callback object across recompositions while onClick is
     * unchanged.
     */
    class ActionWrapper(private val action: () -> Unit) : (() -> Unit) {
        override fun invoke() {
            action.invoke()
        }
    }

    class SemanticsBlock(private val content: DesignInfoProvider) : ((SemanticsPropertyReceiver) -> Unit) {
        override fun invoke(receiver: SemanticsPropertyReceiver) {
            n2.j0_2.a(receiver, content)
        }
    }

    /**
     * Declares the offer body inside an existing ConstraintLayoutScope: a validity title, the
     * current price, the struck-through original price and a claim button. OfferCard constructs
     * and invokes it in one expression and passes a no-op onHelpersChanged.
     */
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
    ) {
        @Composable
        operator fun invoke() {
            // Captured before reset, so the comparison after the content is declared shows whether
            // declaring it changed this value.
            val previousHelpersHashCode = n2.m_2(scope).k()
            // Clears what the scope declared on an earlier pass, so each composition starts from
            // only the refs and links declared below.
            scope.reset()
            with(scope) {
                // The four refs are assigned in destructuring order: title, current price,
                // original price, button.
                val (titleRef, priceRef, originalPriceRef, buttonRef) = createRefs()
                // The title is the formatter's validity text with " Now @ Just" appended, and it
                // is placed only by its top edge.
                Text(
                    text = SubscriptionUtil.formatValidity(offerValue) + " Now @ Just",
                    modifier = Modifier.constrainAs(titleRef, SpacerConstraintBlock),
                    color = CouponTextColor,
                    style = TitleTextStyle
                )
                // The 5dp top padding is part of the price element's box, so the text draws 5dp
                // below the title's bottom edge, where IconConstraintBlock attaches it.
                val priceBaseModifier = Modifier.padding(top = 5.dp).wrapContentWidth()
                // Remembered per titleRef, so the same constraint object is reused while that ref
                // stays equal.
                val priceBlock = remember(titleRef) { IconConstraintBlock(titleRef) }
                // The Int is concatenated after the rupee sign with no grouping or decimals, so a
                // price of 1299 shows as "₹1299".
                Text(
                    text = "\u20b9" + price,
                    modifier = priceBaseModifier.constrainAs(priceRef, priceBlock),
                    color = PriceTextColor,
                    style = PriceTextStyle
                )
                // Keyed on both refs because PriceRowConstraintBlock links to each of them.
                val originalPriceBlock = remember(priceRef, buttonRef) { PriceRowConstraintBlock(priceRef, buttonRef) }
                // Example: with price 499 and originalPrice 999, this shows "₹999" with a line
                // through it, just after "₹499".
                Text(
                    text = "\u20b9" + originalPrice,
                    modifier = Modifier.constrainAs(originalPriceRef, originalPriceBlock),
                    color = CouponTextColor,
                    style = OriginalPriceTextStyle.copy(textDecoration = TextDecoration.LineThrough)
                )
                // The button's vertical anchor is the title, not the price; it stays aligned to
                // the parent's end.
                val buttonBlock = remember(titleRef) { DiscountConstraintBlock(titleRef) }
                val buttonModifier = Modifier.constrainAs(buttonRef, buttonBlock).wrapContentWidth()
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
            if (n2.m_2(scope).k() != previousHelpersHashCode) {
                // OfferCard passes {} here, so on that path a change in the value triggers
                // nothing.
                onHelpersChanged.invoke()
            }
        }
    }

    /**
     * Pins an element 16dp in from the parent's end and 4dp down from its top.
     */
    object LabelConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(scope.parent.end, 16.dp)
            scope.top.linkTo(scope.parent.top, 4.dp)
        }
    }

    /**
     * Forwards to onClick. CouponCard builds a new instance on every composition, unlike the
     * remembered ActionWrapper.
     */
    class ClickWrapper(private val onClick: () -> Unit) : (() -> Unit) {
        override fun invoke() {
            onClick.invoke()
        }
    }

    /**
     * Centres the element horizontally in the parent and places it 16dp below timerRef. CouponCard
     * passes the description, so the claim button sits under the description text.
     */
    class CaptionConstraintBlock(
        private val timerRef: ConstrainedLayoutReference,
    ) : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)
            scope.top.linkTo(timerRef.bottom, 16.dp)
        }
    }

    /**
     * Gives the element the same horizontal span as imageRef by linking both edges and filling
     * between them, and starts it 4dp below imageRef. CouponCard passes the offer text, so the
     * description matches the offer's width.
     */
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
     * Spans from 20dp inside the parent's start to 16dp before imageRef's start, 20dp from the
     * top, filling that width. CouponCard passes the logo ref, so the offer text's width stops
     * 16dp short of the 85dp logo and longer text wraps.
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
     * Top and bottom both link to the parent's top, which centres the element on the parent's top
     * edge so it straddles the border, 20dp from the start.
     */
    object BadgeConstraintBlock : ((ConstrainScope) -> Unit) {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, 20.dp)
            scope.bottom.linkTo(scope.parent.top)
            scope.top.linkTo(scope.parent.top)
        }
    }

    /**
     * An Android CountDownTimer with a 1000 ms interval. It is created and started from the
     * LaunchedEffect coroutine, which runs on the main thread, so its callbacks also run there.
     * Each tick receives the milliseconds still left, counting down from millisInFuture.
     */
    class CouponCountdownTimer(
        private val remaining: MutableState<String>,
        private val duration: Long,
        private val stateRemainingTime: MutableState<Long>,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * On finish, the remaining-time state is set to duration, while remaining keeps the text
         * from the last tick.
         */
        override fun onFinish() = stateRemainingTime.let { it.value = duration }

        /**
         * Each tick replaces remaining's text; composables that read that state, such as
         * CouponCard's expiry row via SuperDiscountOffer, recompose on every write.
         */
        override fun onTick(millisUntilFinished: Long) = remaining.let { state ->
            state.value = UiUtils.formatDuration(millisUntilFinished)
        }
    }

    /**
     * Starts a timer from the current value of stateRemainingTime; this suspends while the timer
     * runs, and cancelling the coroutine cancels the timer.
     */
    class CouponCountdownCoroutine(
        private val stateRemainingTime: MutableState<Long>,
        private val remaining: MutableState<String>,
        private val duration: Long,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            // Read once at start, so a later write to the state, including onFinish's, neither
            // restarts nor resizes this timer.
            val remainingTime = stateRemainingTime.value
            val countdownTimer = CouponCountdownTimer(remaining, duration, stateRemainingTime, remainingTime)
            countdownTimer.start()
            // awaitCancellation never returns normally, so the finally block is the only exit and
            // stops the timer when the coroutine is cancelled, for example when its LaunchedEffect
            // leaves composition.
            try {
                awaitCancellation()
            } finally {
                countdownTimer.cancel()
            }
        }
    }

}

/**
 * A sale-style card: a full-width image above a middle guideline, and CouponContentBlock's
 * validity, prices and claim button below it, clipped to a dotted notched shape. A null or empty
 * imageUrl shows the bundled default image; otherwise Coil loads the URL returned by
 * ImageLoader.getImageUrl.
 */
@Composable
fun OfferCard(
    modifier: Modifier = Modifier,
    oldCost: Int,
    cost: Int,
    validity: Long,
    bgColor: String?,
    subtitle: String?,
    offerText: String,
    imageUrl: String?,
    descriptionText: String,
    buttonText: String,
    onClaimClick: () -> Unit
) {
    // Padding comes before clip and background in the chain, so the 2dp start, top and end inset
    // stays outside the clipped, coloured area. The background falls back to a fixed colour
    // whenever bgColor?.toComposeColor() yields null, which includes a null bgColor.
    ConstraintLayout(
        modifier = modifier
            .padding(start = 2.dp, top = 2.dp, end = 2.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(DottedNotchShape(10.dp, 8.dp))
            .background(
                bgColor?.toComposeColor() ?: Color(
                    android.graphics.Color.parseColor("#131653")
                )
            )
    ) {

        val (discountImage, offVal) = createRefs()
        // Horizontal guideline at half the height, where the ticket's side notches sit: the image
        // ends on it and the content block starts on it.
        val guidelineStart = createGuidelineFromTop(0.5f)

        // Built on every composition. Size.ORIGINAL asks Coil for the source's own pixel size
        // rather than the view's size; with a null imageUrl the data is null, but then the branch
        // below uses the bundled drawable instead.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl?.let { ImageLoader.getImageUrl(it) })
            .size(Size.ORIGINAL)
            .build()

        // isNullOrEmpty treats null and "" alike, and both select the bundled
        // coupon_default_image.
        val dropVal: Painter = if (!imageUrl.isNullOrEmpty()) {
            rememberAsyncImagePainter(imageRequest)
        } else {
            painterResource(id = com.dornerio.tbapp.tb_super.R.drawable.coupon_default_image)
        }

        // FillWidth scales the image to the card's width while keeping its aspect ratio, so its
        // drawn height follows the source's proportions.
        Image(
            painter = dropVal,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(discountImage, TitleConstraintBlock(guidelineStart)),
            contentScale = ContentScale.FillWidth
        )

        // The nested layout gives CouponContentBlock its own scope in the lower half, with 17dp
        // side padding and 5dp bottom padding.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(offVal, SubtitleConstraintBlock(guidelineStart))
                .fillMaxWidth()
                .padding(start = 17.dp, end = 17.dp, bottom = 5.dp)
        ) {
            // Validity, cost and oldCost become the title, the price and the struck-through price;
            // the block is constructed and invoked in one expression with this nested scope.
            CouponContentBlock(this, 0, {}, validity, cost, oldCost, buttonText, onClaimClick, 0, 0)()
        }
    }
}

/**
 * A coupon-style card on a notched gradient background. It holds an optional expiry row at the top
 * left, the upper-cased offer text beside a logo at the top right, the description under the
 * offer, and a full-width claim button below. A null imageResId uses the bundled coins drawable.
 */
@Composable
fun CouponCard(
    modifier: Modifier = Modifier,
    title: String?,
    offerText: String,
    imageResId: Painter? = null,
    descriptionText: String,
    buttonText: String,
    onClaimClick: () -> Unit
) {
    // The background is drawn in NotchShape, but the content is not clipped to it. The light theme
    // uses a four-stop gradient; the dark theme uses one colour given twice, which renders as a
    // flat fill.
    ConstraintLayout(
        modifier = modifier
            .padding(start = 2.dp, top = 10.dp, end = 2.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    colors = if (MaterialTheme.colors.isLight) {
                        listOf(
                            Color(0xFFF6FFFB),
                            Color(0xFFF6FFFB),
                            Color(0xFFEBFFF7),
                            Color(0xFFE0FFF2)
                        )
                    } else {
                        listOf(
                            couponGradientColor,
                            couponGradientColor
                        )
                    }
                ),
                shape = NotchShape(10.dp, 12.dp)
            )
    ) {
        // timer is created even when the expiry row is skipped; no other element links to it, so
        // leaving the row out moves nothing else.
        val (timer, offer, description, button, logo) = createRefs()

        // The expiry row is shown only when there is an expiry text and the timer is enabled
        if (!title.isNullOrEmpty() && AppRemoteConfig.getInstance().shouldShowSuperCouponTimer()) {
            // Only the start corners of the row's background are rounded, by 2dp; the end corners
            // stay square.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .constrainAs(timer) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .background(
                        Brush.horizontalGradient(
                            colors = if (MaterialTheme.colors.isLight) {
                                listOf(timerGradientStart, timerGradientEnd)
                            } else {
                                // In the dark theme, both stops are the same 24% alpha colour, so
                                // the row gets a flat translucent tint.
                                listOf(
                                    timerBackgroundColor.copy(alpha = 0.24f),
                                    timerBackgroundColor.copy(alpha = 0.24f)
                                )
                            }
                        ),
                        RoundedCornerShape(topStart = 2.dp, bottomStart = 2.dp)
                    )
            ) {
                // size(16dp) is applied before padding, so the icon draws in a 12dp-wide area
                // inside its 16dp box.
                Image(
                    painter = painterResource(id = com.dornerio.tbapp.tb_super.R.drawable.ic_timer),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(horizontal = 2.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.couponTimerColor)
                )
                Text(
                    text = stringResource(id = com.dornerio.tbapp.tb_super.R.string.offer_expires_in),
                    modifier = Modifier.padding(top = 2.dp, end = 4.dp, bottom = 2.dp),
                    color = MaterialTheme.colors.couponTimerColor,
                    style = timerTextStyle
                )
                // When called from SuperDiscountOffer, title is the countdown text, so this line
                // changes on every tick.
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 2.dp, end = 4.dp, bottom = 2.dp),
                    color = MaterialTheme.colors.couponTimerColor,
                    style = timerTextStyle
                )
            }
        }

        // Kotlin's uppercase() is locale-invariant, so the result does not depend on the device
        // language.
        Text(
            text = offerText.uppercase(),
            modifier = Modifier.constrainAs(offer, ButtonRowConstraintBlock(logo)),
            color = MaterialTheme.colors.onSurface,
            style = offerTextStyle
        )

        Text(
            text = descriptionText,
            modifier = Modifier
                .constrainAs(description, FooterConstraintBlock(offer))
                .wrapContentHeight(),
            color = MaterialTheme.colors.couponDescriptionColor,
            style = descriptionTextStyle
        )

        // Inside scales the image down to fit within 85 by 80 dp if it is larger, and never scales
        // it up.
        Image(
            painter = imageResId
                ?: painterResource(id = com.dornerio.tbapp.tb_super.R.drawable.ic_coupon_coins),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .width(85.dp)
                .height(80.dp),
            contentScale = ContentScale.Inside
        )

        // defaultMinSize only sets a 1dp floor. The 16dp side and bottom padding comes before
        // fillMaxWidth, so it lies outside the button's own area.
        PrimaryButton(
            text = buttonText,
            icon = null,
            contentPadding = PaddingValues(vertical = 12.dp),
            modifier = Modifier
                .constrainAs(button, CaptionConstraintBlock(description))
                .defaultMinSize(1.dp, 1.dp)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            onClick = ClickWrapper(onClaimClick)
        )
    }
}

/**
 * Shows an optional greeting, then either OfferCard for uiType "sale" or CouponCard with a running
 * countdown. The remembered values below have no keys, so they are computed on first composition
 * only, and a later change to the coupon or to remote config does not update the label or the
 * remote image.
 */
@Composable
fun SuperDiscountOffer(
    userName: String,
    coins: Long,
    obreDexDiscountOfferCouponModel: ObreDexDiscountOfferCouponModel,
    showTitle: Boolean = true,
    onClaimClick: () -> Unit

) {
    val coupon = obreDexDiscountOfferCouponModel.coupon

    // Read from remote config once and held for this composable's lifetime.
    val offerImageFromFb by remember {
        mutableStateOf(AppRemoteConfig.getInstance().getSuperDiscountComponentImage())
    }
    // walletBalance starts at coins and serves as the timer's remaining-time state.
    // claimButtonDone starts empty and receives the formatted countdown, so CouponCard shows no
    // expiry row until the first tick writes text.
    val walletBalance = remember { mutableStateOf(coins) }
    val claimButtonDone = remember { mutableStateOf("") }
    // TextUtils.isEmpty treats null and "" alike, and either one falls back to a built label.
    // Example: discountType "percent" with discountValue 20 gives "FLAT 20% OFF"; any other type
    // with 150 gives "FLAT ₹ 150 OFF".
    val couponDiscountPrice by remember {
        mutableStateOf(
            if (!TextUtils.isEmpty(coupon.shortDesc)) coupon.shortDesc
            else {
                if (coupon.discountType == "percent") {
                    "FLAT ${coupon.discountValue}% OFF"
                } else {
                    "FLAT \u20b9 ${coupon.discountValue} OFF"
                }
            }
        )
    }

    Card {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                )

        ) {

            if (showTitle) {

                // The string resource is formatted with userName, and the model's title is
                // appended, or a fixed sentence when the title is null; an empty title is appended
                // as is.
                val greetingsString =
                    stringResource(
                        id = com.dornerio.tbapp.tb_super.R.string.super_coupon_title_text,
                        userName
                    ) + (obreDexDiscountOfferCouponModel.title
                        ?: "We have a Special offer for you")

                Text(
                    text = greetingsString,
                    modifier = Modifier.padding(bottom = 18.dp),
                    color = MaterialTheme.colors.onSurface,
                    style = titleTextStyle
                )
            }

            // An exact, case-sensitive match on "sale"; any other value takes the CouponCard
            // branch.
            if (obreDexDiscountOfferCouponModel.uiType == "sale") {
                OfferCard(
                    if (MaterialTheme.colors.isLight) {
                        Modifier
                    } else {
                        Modifier.shadow(12.dp, RoundedCornerShape(12.dp))
                    },
                    oldCost = obreDexDiscountOfferCouponModel.oldCost,
                    cost = obreDexDiscountOfferCouponModel.cost,
                    validity = obreDexDiscountOfferCouponModel.validity,
                    bgColor = obreDexDiscountOfferCouponModel.bottomBgColor,
                    subtitle = "",
                    offerText = "",
                    imageUrl = obreDexDiscountOfferCouponModel.promotionalBgImage,
                    descriptionText = coupon.longDesc,
                    buttonText = stringResource(id = com.dornerio.tbapp.tb_super.R.string.claim_now),
                    onClaimClick = onClaimClick
                )
            } else {
                // Keyed on Unit, so it starts once when this branch enters composition and is
                // cancelled when it leaves, which stops the timer; a new CouponCountdownCoroutine
                // built on a later recomposition is ignored while the key is unchanged. Traced
                // through: the timer runs for coins milliseconds, writes each tick's text to
                // claimButtonDone, and on finish writes coins into walletBalance.
                LaunchedEffect(
                    Unit,
                    block = CouponCountdownCoroutine(walletBalance, claimButtonDone, coins)
                )

                // Image precedence: the remote-config super discount image, resolved through
                // ImageLoader, comes first. Then the coupon's own image, used as given. Otherwise
                // null, which makes CouponCard fall back to its bundled coins drawable.
                val rememberImage = if (!offerImageFromFb.isNullOrEmpty()) {
                    rememberAsyncImagePainter(ImageLoader.getImageUrl(offerImageFromFb))
                } else if (!obreDexDiscountOfferCouponModel.coupon.image.isNullOrEmpty()) {
                    rememberAsyncImagePainter(obreDexDiscountOfferCouponModel.coupon.image)
                } else {
                    null
                }

                CouponCard(
                    if (MaterialTheme.colors.isLight) {
                        Modifier
                    } else {
                        Modifier.shadow(12.dp, RoundedCornerShape(12.dp))
                    },
                    title = claimButtonDone.value,
                    offerText = couponDiscountPrice,
                    imageResId = rememberImage,
                    descriptionText = coupon.longDesc,
                    buttonText = stringResource(id = com.dornerio.tbapp.tb_super.R.string.claim_now),
                    onClaimClick = onClaimClick
                )
            }
        }
    }
}
