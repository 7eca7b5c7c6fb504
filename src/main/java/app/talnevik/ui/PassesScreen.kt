/*
 * Renders the passes screen as Compose UI. TalneVikBanner shows an optional coupon row and a buy
 * button for the pass the view model has selected. PassesPageContent builds a lazy list of
 * expiry-dependent header items, the pass details, and then, for pro users, benefits and FAQs.
 * Both composables read the view model's productTypeLiveData and pass state from AppPrefs. The
 * caller's onclick receives the chosen TBPass, either from the banner button or through
 * PassDetailsContent.
 */
package app.talnevik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import components.PrimaryButton
import app.passes.TalneVikViewModel
import app.prefs.AppPrefs
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.typography.captionTextStyle
import theme.primaryButtonColor

/**
 * Draws a full-width card. The coupon row is skipped in the pro-only layout, and the button's
 * label and target pass come from the view model's selection. The button forwards a pass to
 * onclick only when the lookup found one.
 */
@Composable
fun TalneVikBanner(
    viewModel: TalneVikViewModel,
    isTalneVik: Boolean,
    talneVikUIType: String,
    onclick: (TBPass) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .shadow(2.dp)
    ) {
        Surface {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 18.dp)
            ) {
                val (buyButton, couponRow) = createRefs()

                // The coupon row is hidden when only the pro pass is offered
                if (talneVikUIType != "pass_pro_ui_pro_only") {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .constrainAs(couponRow) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(com.dornerio.tbapp.base_pass.R.string.offer_for_you),
                            modifier = Modifier.wrapContentSize(),
                            color = MaterialTheme.colors.onSurface,
                            style = captionTextStyle
                        )
                        // The label flips on appliedCouponCode. An empty code shows apply_coupon,
                        // and any other value shows remove_coupon.
                        Text(
                            text = stringResource(
                                if (viewModel.appliedCouponCode.isEmpty())
                                    com.dornerio.tbapp.base_pass.R.string.apply_coupon
                                else
                                    com.dornerio.tbapp.base_pass.R.string.remove_coupon
                            ),
                            color = MaterialTheme.colors.secondaryVariant,
                            style = captionTextStyle,
                            modifier = Modifier
                                .wrapContentSize()
                                .clickable {
                                    // appliedCouponCode is read again when the click happens, not
                                    // when the row was composed. An empty code only triggers a
                                    // refresh, while a non-empty one is cleared before the
                                    // refresh.
                                    if (viewModel.appliedCouponCode.isEmpty()) {
                                        viewModel.triggerRefresh()
                                    } else {
                                        viewModel.clearCouponAndRefresh()
                                    }
                                }
                        )
                    }
                }

                // The selected id is read once per composition. The same id is looked up in the
                // talneVik list or the pass page list, depending on the product type below.
                val passId = viewModel.selectedPassId
                // Reads the LiveData's current value directly rather than observing it, so this
                // branch is not recomposed by a later product type change. A value other than
                // "talneVik", or null, falls through to the regular pass lookup.
                val pass = if (viewModel.productTypeLiveData.value == "talneVik")
                    viewModel.findTalneVikById(passId)
                else
                    viewModel.findPassPageById(passId)

                // The upgrade or get text is shown only to a non-pro user in the pro-only layout.
                // Every other case shows "buy" followed by the pass title, which is left blank
                // when no pass matches the selected id.
                val buttonText = if (!isTalneVik && talneVikUIType == "pass_pro_ui_pro_only") {
                    // This runs only inside the pro-only branch for non-pro users. A valid global
                    // pass turns the offer into an upgrade, and without one the user is offered
                    // the pro pass outright.
                    if (AppPrefs.isGlobalPassValid()) {
                        stringResource(com.dornerio.tbapp.resource_module.R.string.upgrade_to_pass_pro)
                    } else {
                        stringResource(com.dornerio.tbapp.resource_module.R.string.get_pass_pro)
                    }
                } else {
                    "${stringResource(com.dornerio.tbapp.resource_module.R.string.buy)} ${pass?.title ?: ""}"
                }

                // The button's top is tied to the coupon row's bottom and its bottom to the
                // parent. It stays at least 40dp tall and fills the width.
                PrimaryButton(
                    modifier = Modifier
                        .constrainAs(buyButton) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(couponRow.bottom)
                            bottom.linkTo(parent.bottom)
                        }
                        .defaultMinSize(Dp.Unspecified, 40.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                    text = buttonText,
                    backgroundColor = primaryButtonColor,
                    textColor = MaterialTheme.colors.surface,
                    onClick = {
                        if (pass != null) {
                            // pass is captured from the composition that built this lambda. When
                            // no pass matched, the click does nothing.
                            onclick(pass)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Lays out the scrollable passes page. The callbacks are handed through to PassDetailsContent
 * unchanged, and the header and FAQ sections depend on isTalneVik, AppPrefs expiry data and the
 * observed product type.
 */
@Composable
fun PassesPageContent(
    openFromEntityType: String,
    modifier: Modifier,
    viewModel: TalneVikViewModel,
    passesPageData: PassesPageData,
    isTalneVik: Boolean,
    talneVikUIType: String,
    isTalneVikBannerVisible: Boolean = false,
    onCouponApply: (String) -> Unit,
    onTalneVikSubscriptionLoaded: () -> Unit,
    onclick: (TBPass) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    // Shared by all FAQ entries
    val expandedFaqIndex = remember { mutableStateOf(0) }

    // Observing makes product type changes recompose this list, unlike the banner's direct read.
    // Before the first value arrives this is null, so the benefits and FAQ section stays out.
    val productType = viewModel.productTypeLiveData.observeAsState().value

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // Both day counts are computed up front even when the branch below uses neither.
        val passDaysLeft = PassBasicUtil.getPassDaysLeft(AppPrefs.getTalneVikExpiryDate())
        val globalPassDaysLeft = PassBasicUtil.getPassDaysLeft(AppPrefs.getGlobalPassExpiryDate())
        // Header items appear only for pro users. With a TalneVik expiry date, the large item
        // shows its days left, a small item adds the global days if the global pass is valid, and
        // then a 16dp spacer follows. With no expiry date but a valid or active global pass, one
        // medium item with the global days is shown instead. For example, a null expiry with an
        // active global pass yields the medium item plus the spacer.
        if (isTalneVik) {
            if (AppPrefs.getTalneVikExpiryDate() != null) {
                item { SectionItemSpacerLarge(isTalneVikBannerVisible, passDaysLeft)(this, currentComposer, 0) }
                if (AppPrefs.isGlobalPassValid()) {
                    item { SectionItemSpacerSmall(isTalneVikBannerVisible, globalPassDaysLeft)(this, currentComposer, 0) }
                }
                item { Spacer(modifier = Modifier.height(16.dp)) }
            } else if (AppPrefs.isGlobalPassValid() || AppPrefs.isGlobalPassActive()) {
                item { SectionItemSpacerMedium(isTalneVikBannerVisible, globalPassDaysLeft)(this, currentComposer, 0) }
                item { Spacer(modifier = Modifier.height(16.dp)) }
            }
        }
        // Pass details are always added as a single item, whether or not the user is pro.
        item {
            PassDetailsContent(
                viewModel,
                passesPageData,
                talneVikUIType,
                isTalneVik,
                onCouponApply,
                onTalneVikSubscriptionLoaded,
                onclick,
                openFromEntityType
            )(this, currentComposer, 0)
        }

        // Benefits and FAQs appear only when the user is pro and the observed product type is
        // "talneVik". A null faq list adds no items.
        if (isTalneVik && productType == "talneVik") {
            item { Spacer(modifier = Modifier.height(16.dp)) }
            item { PassBenefitsList(passesPageData)(this, currentComposer, 0) }
            item { Spacer(modifier = Modifier.height(16.dp)) }

            // Each entry gets its own index and the one expandedFaqIndex state. Since that state
            // starts at 0, the first entry matches it on first display.
            passesPageData.faq?.forEachIndexed { index, faqItem ->
                item { FaqItemContent(faqItem, index, expandedFaqIndex)(this, currentComposer, 0) }
            }
        }
    }
}
