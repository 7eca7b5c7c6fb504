/*
 * Builds the pass screen in Compose from a TalneVikViewModel, the page data and a UI type string
 * that picks which blocks appear. TalneVikScreen draws the header (intro banner, logo, plan card,
 * pitch card or page body) and then always hands off to TalneVikOffersAndPlans for coupons and the
 * plan list. That section reads productTypeLiveData to choose between talneVikList and
 * passPageList. Plan cards write the chosen id into viewModel.selectedPassId, and the buy button
 * in TalneVikScreen looks up its plan by that id. Coupon taps go to the caller through
 * onCouponApply before the view model reorders the coupons.
 */
package app.talnevik.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coupon.CouponSection
import app.forms.header as AnnouncementStrip
import app.passes.TalneVikViewModel
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import app.auth.ui.OutlinedBadgedButton
import app.auth.ui.isDarkSurface
import offer.ui.PassKnowMoreCard
import app.pass.ui.PlanCard
import app.prefs.AppPrefs
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import com.dornerio.tbapp.network.RequestResult
import coupon.Coupon
import kotlinx.coroutines.launch

/**
 * Top-level pass screen. When talneVikUIType is "pass_pro_ui_pro_only", it shows the pitch card or
 * the pass page body. For any other type, it shows the logo and the plan card. The offers and
 * plans section always follows, and a buy button is added when isProOnly is true.
 */
@Composable
fun TalneVikScreen(
    viewModel: TalneVikViewModel,
    passesPageData: PassesPageData,
    talneVikUIType: String,
    isProOnly: Boolean = false,
    isPro: Boolean,
    onCouponApply: (String) -> Unit,
    onTalneVikSubscriptionLoaded: () -> Unit,
    onclick: (TBPass) -> Unit,
    openFromEntityType: String,
) {

    // Non-pro users outside pro-only mode always get ic_pass_pro_logo_dark whatever the surface.
    // Otherwise isDarkSurface decides: a dark surface keeps ic_pass_pro_logo_dark and a light one
    // uses ic_testbook_pass_pro_dark. For example, isPro true on a light theme gives
    // ic_testbook_pass_pro_dark.
    val interests = if (!isPro && !isProOnly) {
        R.drawable.ic_pass_pro_logo_dark
    } else {
        if (isDarkSurface()) {
            R.drawable.ic_pass_pro_logo_dark
        } else {
            R.drawable.ic_testbook_pass_pro_dark
        }
    }
    Column(
        modifier = Modifier.Companion.padding(top = 7.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        // The banner depends only on isProOnly, not on the UI type, so it can sit above either
        // header branch.
        if (isProOnly) {
            IntroBanner()
        }
        if (talneVikUIType != "pass_pro_ui_pro_only") {
            Image(
                painter = painterResource(id = interests),
                contentDescription = "talneVikLongIcon",
                modifier = Modifier.Companion
                    .padding(start = 16.dp, end = 16.dp)
                    .size(width = 150.dp, height = 35.dp),
                alignment = Alignment.Companion.Center,
            )
            Spacer(modifier = Modifier.Companion.height(16.dp))
            // While the result is null, loading or failed, nothing is drawn here. The card appears
            // only for a Success whose data is a PlanDetails, so a Success carrying another type
            // also shows nothing.
            val planDetailsResult = viewModel.comparisonPlanResult.observeAsState()
            val planDetails = planDetailsResult.value
            when (planDetails) {
                is RequestResult.Success<*> -> {
                    val planDetailsData = planDetails.data
                    if (planDetailsData is PlanDetails) {
                        // The "pass_pro_ui_comp_pro_only" type hides the timeline. isSelected
                        // observes productTypeLiveData, so a product type change recomposes the
                        // card.
                        PlanCard(
                            modifier = Modifier.Companion
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp
                                ),
                            planDetails = planDetailsData,
                            showPlans = talneVikUIType != "pass_pro_ui_comp_pro_only",
                            isTalneVik = true,
                            isSelected = viewModel.productTypeLiveData.observeAsState().value == "talneVik",
                            onPlanSelect = {
                                if (talneVikUIType == "pass_pro_ui_comp") {
                                    // Tapping a plan changes the product type only in the
                                    // "pass_pro_ui_comp" layout. In the other non-pro-only layouts
                                    // the tap is ignored.
                                    viewModel.switchProductType(it)
                                }
                            },
                        )
                    }
                }

                else -> {
                }
            }

        } else {
            // In the "pass_pro_ui_pro_only" layout, users without pro get the pitch card built
            // from openFromEntityType and getAccessTo. Pro users get the logo and the page body
            // instead.
            if (!isPro) {
                drawPitchCard(
                    openFromEntityType,
                    passesPageData.getAccessTo
                )
            } else {
                Spacer(modifier = Modifier.Companion.height(16.dp))
                Image(
                    painter = painterResource(id = interests),
                    contentDescription = "talneVikLongIcon",
                    modifier = Modifier.Companion
                        .padding(start = 16.dp, end = 16.dp)
                        .size(width = 150.dp, height = 35.dp),
                    alignment = Alignment.Companion.Center,
                )
                Spacer(modifier = Modifier.Companion.height(16.dp))
                PassPageBody(passesPageData = passesPageData)
            }
        }
        // The offers and plans section is drawn for every UI type, after whichever header branch
        // ran above.
        TalneVikOffersAndPlans(
            viewModel,
            isPro,
            talneVikUIType,
            onCouponApply,
            onTalneVikSubscriptionLoaded,
            passesPageData.announcementStripText
        )

        if (isProOnly) {
            Spacer(modifier = Modifier.Companion.height(24.dp))
            // The plan is looked up once per composition by matching _id to selectedPassId. If no
            // plan matches, currentPlan is null and the button's click does nothing.
            val talneVikList = viewModel.talneVikList
            val currentPlan =
                talneVikList.find { it._id == viewModel.selectedPassId }
            OutlinedBadgedButton(
                modifier = Modifier.Companion
                    .defaultMinSize(minHeight = 40.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textModifier = Modifier.Companion.padding(
                    horizontal = 24.dp,
                    vertical = 8.dp
                ),
                text = stringResource(
                    id = (if (AppPrefs.isPassActive()) {
                        // Users whose pass is already active see the upgrade label. Everyone else
                        // sees the get label.
                        R.string.upgrade_to_pass_pro
                    } else {
                        R.string.get_pass_pro
                    })
                ),
                borderColor = ThemeColors.borderGrey,
                onClick = { currentPlan?.let { onclick.invoke(it) } }
            )
        }
    }
}

/**
 * Draws a centred "Introducing PRO Version of Acme" line: a flipped sparkle icon, plain and
 * emphasized words, and a short underline under "PRO Version".
 */
@Composable
fun IntroBanner() {
    val annotatedString = buildAnnotatedString {
        append("Acme")
        append(" ")
        // The id here must equal the key in inlineContent below, or the placeholder has nothing to
        // bind to.
        appendInlineContent(id = "passImage")

    }
    // The content lambda draws nothing, so the placeholder only reserves a 24 by 24 sp gap after
    // the brand text, centred on the line.
    val inlineContent = mapOf(
        "passImage" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) { _ ->

        }
    )
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Companion.CenterVertically,
        modifier = Modifier.Companion.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 30.dp)
    ) {
        // Rotating by 180 degrees flips the sparkle icon before it is sized to 16 dp.
        Image(
            modifier = Modifier.Companion
                .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                .rotate(180f)
                .size(16.dp),
            painter = painterResource(id = com.dornerio.ui_kit.R.drawable.sparkles),
            contentDescription = "Stars Image"
        )
        Text(
            text = "Introducing",
            style = TypographyKt.bodyLarge.copy(lineHeight = 20.sp),
            color = MaterialTheme.colors.onSurface,
            modifier = Modifier.Companion.padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 3.dp)
        )
        Column(
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            Text(
                text = "PRO Version",
                style = TypographyKt.bodyLargeEmphasized.copy(lineHeight = 20.sp),
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.Companion.padding(top = 3.dp)
            )
            // This empty box is the underline. It is 80 dp wide and 1.5 dp tall, and
            // RoundedCornerShape(50) rounds half of each side, so the ends are fully round.
            Box(
                modifier = Modifier.Companion
                    .padding(top = 3.dp)
                    .width(80.dp)
                    .height(1.5.dp)
                    .background(Color(0xFFFFA270), RoundedCornerShape(50))
            ) {
            }
        }
        Text(
            text = "of",
            style = TypographyKt.bodyLarge.copy(lineHeight = 20.sp),
            color = MaterialTheme.colors.onSurface,
            modifier = Modifier.Companion.padding(start = 1.dp, bottom = 2.dp)
        )
        Text(
            text = annotatedString,
            style = TypographyKt.bodyLargeEmphasized.copy(lineHeight = 20.sp),
            color = MaterialTheme.colors.onSurface,
            inlineContent = inlineContent,
            modifier = Modifier.Companion.padding(start = 3.dp)
        )
    }
}

/**
 * Shows the coupon row and the plan cards for the current product type. Selection is stored in the
 * view model, and the caller is told once when the talneVik list first appears.
 */
@Composable
fun TalneVikOffersAndPlans(
    viewModel: TalneVikViewModel,
    isProOnly: Boolean,
    talneVikUIType: String,
    onCouponApply: (String) -> Unit,
    onTalneVikSubscriptionLoaded: () -> Unit,
    announcementStripTest: String,
) {
    // This scope is tied to this composable, so a coroutine launched from a coupon tap is
    // cancelled when the section leaves composition.
    val scope = rememberCoroutineScope()
    // The coupons are rebuilt from viewModel.coupons on each recomposition. A null shortDesc
    // becomes an empty title. isCGCoupon is true when the medium type equals "customerGlu"
    // ignoring case, so "CustomerGlu" also counts.
    val coupons = viewModel.coupons.map {
        Coupon(
            title = it.shortDesc ?: "",
            desc = it.longDesc,
            img = it.image,
            coupon = it.code,
            expiresIn = it.expiresOn,
            isCGCoupon = it.medium.type.equals(
                "customerGlu",
                true
            )
        )
    }.toMutableList()
    // The "offer for you" header with its apply-coupon link appears only in the pro-only layout.
    // Its link just calls triggerRefresh.
    if (talneVikUIType == "pass_pro_ui_pro_only") {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth() // Ensure the Row occupies the full width
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.offer_for_you),
                modifier = Modifier.Companion.wrapContentWidth(),
                color = MaterialTheme.colors.onSurface,
                style = TypographyKt.titleSmall,
            )
            Text(
                text = stringResource(id = R.string.apply_coupon),
                modifier = Modifier.Companion.wrapContentWidth().clickable { viewModel.triggerRefresh() },
                color = MaterialTheme.colors.secondaryVariant,
                style = TypographyKt.titleSmall
            )
        }
    }
    // An empty coupon list hides the whole section, spacer included.
    if (coupons.isNotEmpty()) {
        Spacer(modifier = Modifier.Companion.height(12.dp))
        // The list state is remembered here rather than inside CouponSection, so the launched
        // block after an apply can be given the same state that the list displays.
        val scrollState = rememberLazyListState()
        val appliedCouponCode = viewModel.appliedCouponCode
        // The order on apply matters: first the caller is told the code, then moveCouponToTop
        // reorders the view model's coupons, and only then is CouponRefreshSuspend launched with
        // the scroll state. Removing a coupon only triggers a refresh.
        CouponSection(
            modifier = Modifier.Companion
                .fillMaxWidth(),
            list = coupons,
            appliedCouponCode = appliedCouponCode,
            listState = scrollState,
            onApplyCouponClick = { couponCode ->
                onCouponApply(couponCode)
                viewModel.moveCouponToTop(couponCode)
                scope.launch(block = CouponRefreshSuspend(scrollState))
            },
            onRemoveCoupon = { viewModel.triggerRefresh() }
        )
    }
    // This observation drives which plan list is shown. Values other than "talneVik" or "passPage",
    // including null, show no plans.
    val eventProductType = viewModel.productTypeLiveData.observeAsState().value
    when (eventProductType) {
        "talneVik" -> {
            val passList = viewModel.talneVikList
            // The announcement strip needs three things at once: an active pass, a talneVik
            // entitlement that is not valid, and strip text that is not blank. Whitespace-only
            // text counts as blank and hides the strip.
            if (AppPrefs.isPassActive() && !AppPrefs.isTalneVikValid() && announcementStripTest.isNotBlank()) {
                Spacer(
                    modifier = Modifier.Companion.padding(top = 16.dp)
                )
                AnnouncementStrip(announcementStripTest, currentComposer, 0)
            }
            if (passList.isNotEmpty()) {
                Spacer(modifier = Modifier.Companion.height(22.dp))
                // Each card is marked selected when its _id equals selectedPassId. Picking a card
                // writes its id back there, which is the id the buy button in TalneVikScreen looks
                // up.
                passList.forEach {
                    PassKnowMoreCard(
                        plan = it,
                        isSelected = it._id == viewModel.selectedPassId,
                        showing = false,
                        isButtonNotVisible = false,
                        onKnowMoreDismiss = {
                        },
                        onSelectPlan = { selectedId ->
                            viewModel.selectedPassId = selectedId
                        },
                    )
                    Spacer(modifier = Modifier.Companion.height(16.dp))
                }
                // This is called once when a non-empty pass pro list is first rendered. It is
                // never called when the list is empty.
                LaunchedEffect(Unit) {
                    // The effect is keyed on Unit inside the non-empty check. If the list empties
                    // and later fills again, the effect leaves and re-enters composition and so
                    // runs again.
                    onTalneVikSubscriptionLoaded()
                }
            }
        }

        "passPage" -> {
            // The passPage branch mirrors the talneVik branch but has no announcement strip and no
            // load callback.
            val passList = viewModel.passPageList
            if (passList.isNotEmpty()) {
                Spacer(modifier = Modifier.Companion.height(22.dp))
                passList.forEach {
                    PassKnowMoreCard(
                        plan = it,
                        isSelected = it._id == viewModel.selectedPassId,
                        isButtonNotVisible = false,
                        showing = false,
                        onKnowMoreDismiss = {
                        }, onSelectPlan = { selectedId ->
                            viewModel.selectedPassId = selectedId
                        },
                    )
                    Spacer(modifier = Modifier.Companion.height(16.dp))
                }
            }
        }
    }
}
