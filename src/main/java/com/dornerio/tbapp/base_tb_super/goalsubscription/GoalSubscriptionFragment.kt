/*
 * Shows a goal's subscription plans in a Compose screen hosted by a fragment, and connects that
 * screen to coupon handling, analytics and PDF downloads. onCreateView copies the arguments into
 * fields, and onViewCreated fetches the activity-scoped shared view model and installs the
 * back-key handler. After that, renderContent's first composition starts loading the plans,
 * attaches the LiveData observers and creates the coupon view model, in that order. Coupon results
 * flow from DraveToViewModel into goalViewModel, and the plans result, read as state, decides
 * whether the loader, the content or the bottom bar is drawn. onStop clears any applied coupons.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import backpopup.CustomerGluBackPopup
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.resource_module.R
import com.dornerio.ui_kit.base.BaseComposeFragment

import app.coupon.dynamic.DraveToViewModel
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.CustomerGluManager
import app.ui3.Event
import app.ui3.EventObserver
import eventattributes.CheckoutInitiatedAttributes
import eventattributes.GoalPitchBannerClickedAttributes
import eventattributes.GoalSubscriptionClickedAttributes
import app.analytics.GarriRexScreenVisitedAttributes
import events.CheckoutInitiatedEvent
import app.analytics.events.GoalPitchBannerClickedEvent
import events.GoalSubscriptionClickedEvent
import app.analytics.events.GoalSubscriptionEvent
import app.analytics.events.GoalPitchCarouselEventAttrs as GoalSubscriptionEventAttributes
import app.analytics.events.ZaltetiaPurchaseScreenVisitedEvent
import app.paging.ViewModelFactory
import goalcomponents.GoalSubscriptionBottomBar
import goalcomponents.GoalSubscriptionContent
import goalcomponents.GoalSubscriptionLoading
import app.course.progress.GoalPassUtils
import app.paging.LiveDataUtils
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import plans.PlansViewModel
import app.goalpage.GoalSubscriptionViewModel
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.superGradientDark as darkHeaderGradientColor
import app.ui.typography.primaryTextDark as darkTitleColor
import app.ui.typography.HeadingTextStyle as headerTitleStyle
import app.ui.typography.superGradientLight as lightHeaderGradientColor
import app.ui.typography.TitleTextColor as lightTitleColor
import app.ui.theme.isDarkTheme

/**
 * Every setter below must run after onCreateView has filled goalId and the other fields, and after
 * onViewCreated has assigned obreDexLandingViewModel.
 */
class GoalSubscriptionFragment : BaseComposeFragment() {

    /**
     * The screen-name slot lives in the companion, so all instances in the process share one value
     * rather than each keeping its own.
     */
    companion object{
        /**
         * Stays null until a caller sets it; resetScreenName puts it back to null when the
         * content's selection callback runs.
         */
        private var screenName: String? = null
        fun setScreenName(screenName: String?) {
            this.screenName = screenName
        }

        fun getScreenName(): String? {
            return screenName
        }

        fun resetScreenName() {
            setScreenName(null)
        }

        /**
         * Packs the arguments into a Bundle under fixed keys that onCreateView reads back, so a
         * renamed key on either side silently falls back to that side's default value.
         */
        fun newInstance(
            goalId: String,
            goalTitle: String,
            subIds: String,
            couponCode: String = "",
            isDeeplink: Boolean = false,
            screen: String = "",
            shouldLoadDraveTo: Boolean = true,
            couponCategory: String = "",
            appliedFromId: String = "",
            appliedFromType: String = "",
            appliedFromFor: String = "",
            appliedFromComponent: String = "",
            payMode: String = "",
            partners: String = ""
        ): GoalSubscriptionFragment {
            // Only an empty goalId is rejected here; goalTitle and the other strings may be empty,
            // and the defaults supply empty strings.
            if (goalId.isEmpty()) {
                throw IllegalArgumentException("GoalId Can't be Empty")
            }
            val fragment = GoalSubscriptionFragment()
            val bundle = Bundle()
            bundle.putString("goal_id", goalId)
            bundle.putString("goal_title", goalTitle)
            bundle.putString("goal_subs_ids", subIds)
            // The mixed-case key "coupon_Code" must match the key onCreateView reads exactly.
            bundle.putString("coupon_Code", couponCode)
            bundle.putBoolean("is_deeplink", isDeeplink)
            bundle.putString("screen", screen)
            // The argument is always written here; onCreateView reads it with no default, so a
            // Bundle built some other way without this key would turn coupon loading off.
            bundle.putBoolean("should_load_dynamic_coupon", shouldLoadDraveTo)
            bundle.putString("coupon_category", couponCategory)
            bundle.putString("appliedFromComponent", appliedFromComponent)
            bundle.putString("appliedFromId", appliedFromId)
            bundle.putString("appliedFromFor", appliedFromFor)
            bundle.putString("appliedFromType", appliedFromType)
            bundle.putString("pay_mode", payMode)
            bundle.putString("partners", partners)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Despite its name, this view model is scoped to the fragment (viewModels without an
     * ownerProducer), and the lambda builds a fresh PlansViewModel for that scope.
     */
    private val activityViewModel by viewModels<PlansViewModel>(
        factoryProducer = { ViewModelFactory(PlansViewModel::class) { PlansViewModel() } }
    )

    // Shared with the hosting bottom sheet when there is one, else with the activity
    private val goalViewModel by viewModels<GoalSubscriptionViewModel>(
        ownerProducer = {
            if (parentFragment is GoalSubscriptionBottomSheet) this else requireActivity()
        },
        factoryProducer = {
            ViewModelFactory(GoalSubscriptionViewModel::class, GoalSubscriptionParamsProvider(this))
        }
    )

    /**
     * lateinit: if onCreateView ran with null arguments, the first read in renderContent would
     * throw.
     */
    internal lateinit var goalId: String
    private lateinit var goalTitle: String
    private var isDeeplink: Boolean = false
    private lateinit var obreDexLandingViewModel: SyriLinSharedViewModel
    /**
     * Left internal so the helper classes that take this fragment can read it.
     */
    internal var subIds: String = ""
    private var couponCode: String = ""
    private var shouldLoadDraveTo: Boolean = true
    private var couponCategory: String = ""
    private var appliedFromId: String = ""
    private var appliedFromType: String = ""
    private var appliedFromFor: String = ""
    private var appliedFromComponent: String = ""

    // Dynamic coupons
    private var goalSubscriptionViewModel: DraveToViewModel? = null
    /**
     * Holds the most recently created coupon sheet, so that only that instance can be dismissed
     * later.
     */
    private var draveToSheet: DraveToBottomSheet? = null

    private var payMode: String = ""
    private var partners: String = ""


    /**
     * Returns null until initViewModel has run from the first composition; callers use ?.let, so
     * coupon calls made before then do nothing.
     */
    fun getGoalSubscriptionViewModel(): DraveToViewModel? {
        return goalSubscriptionViewModel
    }

    // Read by the click and back-press handlers split out of this fragment.
    internal fun getGoalViewModel(): GoalSubscriptionViewModel = goalViewModel
    internal fun getPayMode(): String = payMode
    internal fun getPartners(): String = partners
    /**
     * Builds a new bundle on each call, so it reflects the product ids goalViewModel holds at that
     * moment.
     */
    internal fun getDraveToBundle(): DraveToBundle = createDraveToBundle()
    private fun createDraveToBundle(): DraveToBundle {
        // The three keys are always present in createDefaultParams' map, so the !! lookups cannot
        // fail.
        val defaultParams = createDefaultParams()
        return DraveToBundle(
            defaultParams["_for"]!!,
            defaultParams["itemType"]!!,
            defaultParams["itemId"]!!
        ).apply {
            // For example, if goalViewModel reports two product ids, both go into
            // predefinedProductIds, so the coupon service is asked about those products only.
            this.predefinedProductIds = goalViewModel.getProductIds()
        }
    }

    /**
     * Every coupon request is for the goal kind "goal" with item type "goalSubs", and goalId
     * serves as the item id.
     */
    private fun createDefaultParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("_for", "goal")
            put("itemType", "goalSubs")
            put("itemId", goalId)
        }
    }

    /**
     * Idempotent per fragment instance: the null check makes repeated calls skip both the view
     * model creation and the second set of observers.
     */
    private fun initViewModel() {
        if (goalSubscriptionViewModel == null) {
            val factory = ViewModelFactory(DraveToViewModel::class) {
                DraveToViewModel(
                    DraveToRepository(),
                    createDraveToBundle()
                )
            }

            // Scoped to this fragment, so the coupon view model is discarded along with the
            // fragment.
            goalSubscriptionViewModel = ViewModelProvider(this, factory)
                .get(DraveToViewModel::class.java)

            // Both results are wrapped with toSingleEvent and observed on viewLifecycleOwner, so
            // viewLifecycleOwner must already exist here; LaunchedEffect guarantees that by
            // running after onViewCreated.
            goalSubscriptionViewModel?.couponsResult?.let {
                LiveDataUtils.toSingleEvent(it).observe(viewLifecycleOwner) { result ->
                    onDraveToResultEvent(result)
                }
            }

            goalSubscriptionViewModel?.applyCouponResult?.let {
                LiveDataUtils.toSingleEvent(it).observe(viewLifecycleOwner) { result ->
                    onCouponCodeResultEvent(result)
                }
            }
        }
    }

    private fun onDraveToResultEvent(response: RequestResult<out Any>) {
        handleDraveToResult(response)
    }

    private fun onCouponCodeResultEvent(response: RequestResult<out Any>) {
        handleCouponCodeResult(response)
    }

    /**
     * Only Success acts; Loading and any other result, including an error while loading the coupon
     * list, are ignored without telling the user.
     */
    private fun handleDraveToResult(response: RequestResult<out Any>) {
        when (response) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success<*> -> {
                applyDraveToResponse(response)
            }

            else -> {
            }
        }
    }

    /**
     * Unlike the coupon list, a failed coupon-code request does produce feedback: the toast below.
     */
    private fun handleCouponCodeResult(response: RequestResult<out Any>) {
        when (response) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success<*> -> {
                handleCouponSuccess(response)
            }

            is RequestResult.Error -> {
                // activity may be null once the fragment is detached; the toast call receives it
                // as it is.
                ToastUtils.showToast(
                    activity,
                    "Invalid coupon code applied.\nDon't worry! you can apply available coupons \uD83D\uDE42"
                )
            }

            else -> {
            }
        }
    }

    /**
     * Success data of any type other than DraveToResponse is dropped silently.
     */
    private fun applyDraveToResponse(response: RequestResult.Success<*>) {
        response.data.let {
            if (it is DraveToResponse) {
                goalViewModel.onDynamicCouponsLoaded(it)
            }
        }
    }

    /**
     * goalViewModel applies the discount; the screen name falls back to "goal_subscription_page"
     * when no "screen" argument was given.
     */
    private fun handleCouponSuccess(response: RequestResult.Success<*>) {
        response.data.let {
            if (it is CouponCodeResponse) {
                goalViewModel.applyCouponResult(
                    it,
                    it.couponCode,
                    requireContext(),
                    arguments?.getString("screen") ?: "goal_subscription_page"
                )
            }
        }
    }

    /**
     * Called from the open-coupon observer with isVisible true and no coupon code, so
     * direct_coupon is only added when a caller passes a non-blank code.
     */
    private fun showDraveToSheet(
        isVisible: Boolean,
        couponCode: String = ""
    ) {
        // The context check stops the sheet from being built once the fragment has been detached.
        if (isVisible && context != null) {
            val draveToBundle = createDraveToBundle()
            val bundle = Bundle().apply {
                // The sheet receives the same coupon bundle the view model uses, along with the
                // origin fields and the goal id, so it can apply coupons to the same products.
                putParcelable("bundle", draveToBundle)
                putString("appliedFromType", appliedFromType)
                putString("appliedFromId", appliedFromId)
                putString("appliedFromFor", appliedFromFor)
                putString("appliedFromComponent", appliedFromComponent)
                putString("screen", arguments?.getString("screen"))
                putString("goal_id",arguments?.getString("goal_id"))
                if (!couponCode.isBlank()) {
                    putString("direct_coupon", couponCode)
                }
            }

            // goalViewModel acts as the sheet's callback, so a coupon picked in the sheet reaches
            // the same state the screen reads.
            draveToSheet = DraveToBottomSheet.newInstanceWithCallback(
                bundle,
                goalViewModel
            )

            // The sheet goes to parentFragmentManager, so it is shown beside this fragment rather
            // than inside it.
            if (draveToSheet?.isAdded == false) {
                draveToSheet?.show(
                    parentFragmentManager,
                    ""
                )
            }
        } else {
            if (context != null && draveToSheet?.isAdded == true) {
                draveToSheet?.dismiss()
            }
        }
    }

    @Composable
    override fun renderContent() {
        // This runs on every recomposition, not once, so goalViewModel always holds the current
        // goalId.
        goalViewModel.setGoalId(goalId)
        // Starts as false until the LiveData emits; when it is true, the back-popup overlay below
        // is drawn.
        val showBackPopup by goalViewModel.getCouponProcessState().observeAsState(false)
        // The plans arrive after the first composition: their result, read as state, brings the bar in.
        val plansResult by goalViewModel.getSubscriptionsResult().observeAsState()
        val scaffoldState = rememberScaffoldState()
        // The block runs once while this composable stays in composition. The order matters:
        // loading starts first, then the screen visit is logged, then the observers are attached,
        // then the coupon view model is set up. obreDexLandingViewModel must already be assigned,
        // which onViewCreated does.
        LaunchedEffect(Unit) {
            goalViewModel.loadGoalSubscriptions(goalId, payMode, partners)
            val screen = arguments?.getString("screen") ?: "super_purchase_screen"
            val attributes = GarriRexScreenVisitedAttributes(
                screen,
                goalId,
                goalTitle,
                goalId,
                goalTitle,
                GoalPassUtils.getUserType(goalId)
            )
            Analytics.logEvent(ZaltetiaPurchaseScreenVisitedEvent(attributes), requireActivity())
            initViewModelObservers()
            initViewModel()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                scaffoldState = scaffoldState,
                bottomBar = {
                    if (plansResult is RequestResult.Success<*> && goalViewModel.getSubscriptions2().isNotEmpty()) {
                        // The EMI flag compares payMode case-insensitively, so "payinemi" and
                        // "PAYINEMI" also turn it on.
                        GoalSubscriptionBottomBar(
                            goalViewModel,
                            payMode.equals("payInEMI", ignoreCase = true),
                            SubscriptionUpdater(this@GoalSubscriptionFragment)
                        )
                    } else {
                        Spacer(modifier = Modifier.fillMaxWidth())
                    }
                },
                snackbarHost = { ContentLambda(scaffoldState)(it) }
            ) { innerPadding ->
                renderScreenContent(
                    Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                    isDeeplink,
                    BackPressHandler(this@GoalSubscriptionFragment)
                )
            }
            // This is drawn on top of the Scaffold because it comes later inside the same Box.
            if (showBackPopup) {
                // Called during composition, so it runs again on each recomposition while the flag
                // stays true.
                CustomerGluManager.endFirstRun()
                val backPopupImage =
                    goalViewModel.getGoal()?.goalProperties?.customerGluCampaign?.backPopupImage
                // When the goal has no popup image, the flag can be true while nothing is shown;
                // only the back key's own checks keep that case out.
                if (backPopupImage != null) {
                    CustomerGluBackPopup(
                        backPopupImage,
                        { goalViewModel.setShowBackPopup(false) },
                        {
                            // Both buttons clear the flag first, so the popup closes before any
                            // navigation begins.
                            goalViewModel.setShowBackPopup(false)
                            // Navigation happens only while a context exists; it is published
                            // through BaseObreDexModule as a deeplink target instead of starting
                            // an activity here.
                            context?.let { ctx ->
                                val params = NorveRaDeeplinkParams()
                                params.deeplink = "exampleapp://app/customerGlu"
                                BaseObreDexModule.publishTriple(
                                    Triple(ctx, params, BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK)
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun renderScreenContent(
        modifier: Modifier,
        isDeeplink: Boolean,
        onClick: () -> Unit
    ) {
        // The screen width is converted to pixels because the gradient centre is given in pixels.
        val configuration = LocalConfiguration.current
        val screenWidthPx = with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() }
        val backgroundBrush = if (isDarkTheme()) {
            // For example, a width of 360 dp at density 3 gives 1080 px, so the glow is centred at
            // x = 540, 30 px above the top, with a 550 px radius.
            Brush.radialGradient(
                colors = listOf(darkHeaderGradientColor.copy(alpha = 0.15f), Color.Transparent),
                center = Offset(screenWidthPx / 2.0f, -30.0f),
                radius = 550.0f
            )
        } else {
            // With five evenly spaced stops, the light colour fades to transparent by a quarter of
            // the column height and stays transparent below that.
            Brush.verticalGradient(
                colors = listOf(
                    lightHeaderGradientColor,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent
                )
            )
        }
        Column(modifier = modifier.background(backgroundBrush)) {
            // Starts from the title argument and is overwritten with the goal's own title once
            // plans load.
            var title by remember { mutableStateOf(goalTitle) }
            // This reads the same LiveData as renderContent, so both recompose together when the
            // plans result changes.
            val result = goalViewModel.getSubscriptionsResult().observeAsState().value
            val hideHeaderBackground = goalViewModel.shouldHideHeaderBackground()
            val header: @Composable () -> Unit = {
                renderHeader(
                    title,
                    hideHeaderBackground,
                    remember(onClick) { ForwardingAction(onClick) }
                )
            }
            // Error and a null result draw nothing in the column, so a failed load leaves only the
            // background and the bottom padding.
            when (result) {
                is RequestResult.Loading -> {
                    GoalSubscriptionLoading()
                }

                is RequestResult.Success<*> -> {
                    val data = result.data
                    // Writing this remembered state during composition triggers another
                    // recomposition, in which the header shows the new title.
                    title = goalViewModel.getGoal()?.goalProperties?.title ?: goalTitle
                    // A Success whose data is not a list, or whose subscription list is empty,
                    // keeps the loader on screen.
                    if (data is List<*> && goalViewModel.getSubscriptions2().isNotEmpty()) {
                        // Items of any type other than UIComponent are dropped before rendering.
                        val components = data.filterIsInstance<UIComponent>()
                        GoalSubscriptionContent(
                            header,
                            components,
                            goalViewModel,
                            activityViewModel,
                            obreDexLandingViewModel,
                            isDeeplink,
                            { knowMore: PlansKnowMoreDTO ->
                                PlansOfferKnowMoreDialogFragment.newInstance(knowMore)
                                    .show(childFragmentManager, "PlansOfferKnowMoreDialogFragment")
                            },
                            {
                                // Clears the shared screen name for every instance each time this
                                // callback runs.
                                resetScreenName()
                                // Applies the coupon from the arguments at most once: it is
                                // emptied after use, but only when the coupon view model exists,
                                // so a call made before initViewModel leaves it pending.
                                if (couponCode.isNotEmpty()) {
                                    getGoalSubscriptionViewModel()?.let { viewModel ->
                                        viewModel.applyCoupon(
                                            couponCode,
                                            appliedFromId,
                                            appliedFromFor,
                                            appliedFromType,
                                            appliedFromComponent
                                        )
                                        couponCode = ""
                                        applyAutomaticCoupon()
                                        // Passes couponCategory as the clicked component, so the
                                        // banner event fires only when that category equals
                                        // "onPageComponent".
                                        trackSubscriptionSelected(couponCategory)
                                    }
                                }
                                // Coupon loading asks for the current product ids, so it reflects
                                // the plans that have loaded.
                                if (shouldLoadDraveTo) {
                                    getGoalSubscriptionViewModel()?.loadCoupons(
                                        goalViewModel.getProductIds(),
                                        goalId
                                    )
                                }
                            },
                            { offerCoupon: String ->
                                getGoalSubscriptionViewModel()?.let { viewModel ->
                                    viewModel.applyCoupon(
                                        offerCoupon,
                                        appliedFromId,
                                        appliedFromFor,
                                        "superSubscriptionPage",
                                        "offer_component"
                                    )
                                    // Offer coupons are recorded as applied by click under the
                                    // "draveTo" component.
                                    applyCouponViaClicks()
                                    // Both this call and applyCouponViaClicks run only when the
                                    // coupon view model exists; before that, tapping an offer
                                    // records nothing.
                                    trackSubscriptionSelected("draveTo")
                                }
                            }
                        )
                    } else {
                        // Keeps the loader showing while the result is a Success that has not
                        // produced plans yet.
                        GoalSubscriptionLoading()
                    }
                }

                is RequestResult.Error -> {
                }

                else -> {
                }
            }
        }
    }

    /**
     * Shown callers pass couponCategory, "draveTo" or "applyCoupon"; the clicked event is always
     * logged, and the banner event is added only for "onPageComponent".
     */
    private fun trackSubscriptionSelected(component: String) {
        // The selected subscription is found by matching the view model's selected id; if nothing
        // matches, ids and titles are logged as empty strings.
        val selectedSubscription = goalViewModel.getSubscriptions2()
            .find { it.id == goalViewModel.getSelectedSubscriptionId() }
        // This is passed through toString, so a missing subscription is logged with a price of
        // "null".
        val extractCampaignDetails = selectedSubscription?.cost

        if (component == "onPageComponent") {
            val eventProperties = GoalPitchBannerClickedAttributes(
                goalId,
                goalTitle,
                selectedSubscription?.id ?: "",
                selectedSubscription?.title ?: "",
                arguments?.getString("screen") ?: "goal_subscription_page",
                "ZalteTiaCourse",
                extractCampaignDetails.toString()
            )

            Analytics.logEvent(
                GoalPitchBannerClickedEvent(eventProperties),
                context
            )
        }

        // The clicked event lists all the goal's product ids and names, not just the selected one.
        val eventAttributes = GoalSubscriptionClickedAttributes()
        eventAttributes.goalId = goalId
        eventAttributes.goalName = goalTitle
        eventAttributes.productIds = goalViewModel.getProductIds()
        eventAttributes.productNames = goalViewModel.getProductNames()
        eventAttributes.screen = arguments?.getString("screen") ?: "goal_subscription_page"
        eventAttributes.category = "ZalteTiaCourse"
        eventAttributes.price = extractCampaignDetails.toString()
        eventAttributes.clickedComponent = component
        Analytics.logEvent(
            GoalSubscriptionClickedEvent(
                eventAttributes
            ),
            context
        )
    }

    /**
     * Marks the coupon from the arguments as applied automatically; the empty strings are passed
     * in the same positions as in applyCouponViaClicks.
     */
    private fun applyAutomaticCoupon() {
        obreDexLandingViewModel.logCouponEvent(
            goalId,
            "",
            "",
            "valid_code_applied_automatically"
        )
    }

    private fun applyCouponViaClicks() {
        obreDexLandingViewModel.logCouponEvent(
            goalId,
            "",
            "",
            "valid_code_applied_via_clicks"
        )
    }

    /**
     * This emits two siblings into the caller's layout: the header Box and a trailing 24 dp
     * Spacer.
     */
    @Composable
    private fun renderHeader(
        title: String,
        hideBackground: Boolean,
        onBackPressed: () -> Unit
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // When shown, the background image is stretched with FillBounds to a fixed height of
            // 98 dp across the full width.
            if (!hideBackground) {
                Image(
                    painter = painterResource(R.drawable.ic_goal_subscription_bg_png),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().height(98.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
            Column(modifier = Modifier) {
                // clickable comes before padding, so the whole 52 dp square reacts to taps while
                // the icon itself is drawn in the inner 28 dp.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back_white),
                    contentDescription = "Navigate Back icon",
                    modifier = Modifier
                        .size(52.dp)
                        .clickable(onClick = remember(onBackPressed) { ForwardingCallback(onBackPressed) })
                        .padding(12.dp),
                    tint = MaterialTheme.colors.onBackground
                )
                // The artwork switches with the theme, using the same isDarkTheme check as the
                // background brush.
                Image(
                    painter = painterResource(
                        if (isDarkTheme()) R.drawable.ic_super_coaching_dark else R.drawable.ic_super_coaching
                    ),
                    contentDescription = "ZalteTia",
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.size(6.dp))
                // An empty title falls back to the goal's loaded title, or to an empty string when
                // the goal has not loaded yet.
                val resolvedTitle = if (title.isEmpty()) {
                    goalViewModel.getGoal()?.goalProperties?.title ?: ""
                } else {
                    title
                }
                Text(
                    text = resolvedTitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    color = if (isDarkTheme()) darkTitleColor else lightTitleColor,
                    textAlign = TextAlign.Center,
                    style = headerTitleStyle
                )
            }
        }
        Spacer(modifier = Modifier.size(24.dp))
    }

    /**
     * Logs nothing when the id matches none of the loaded subscriptions.
     */
    private fun trackSubscriptionPurchase(subscriptionId: String) {
        val selectedSubscription = goalViewModel.getSubscriptions2().find { it.id == subscriptionId }
            ?: return
        val eventData = CheckoutInitiatedAttributes()
        eventData.quantity = 1
        eventData.currency = "INR"
        eventData.price = selectedSubscription.cost
        // For example, an oldCost of 5000 and a cost of 3500 log a discount of 1500, a revenue of
        // 3500 and an originalPrice of 5000.
        eventData.discount = selectedSubscription.oldCost - selectedSubscription.cost
        // A null coupon is logged as an empty string.
        eventData.couponCode = selectedSubscription.coupon ?: ""
        eventData.productId = selectedSubscription.id
        eventData.productName = selectedSubscription.title
        eventData.productSubType = ""
        eventData.screen = arguments?.getString("screen") ?: "goal_subscription_page"
        eventData.productType = "ZalteTia"
        eventData.revenue = selectedSubscription.cost
        eventData.originalPrice = selectedSubscription.oldCost
        eventData.platform = "Android"
        eventData.goalId = goalId
        eventData.goalName = goalTitle
        Analytics.logEvent(
            CheckoutInitiatedEvent(eventData),
            context
        )
    }

    /**
     * Runs only while the fragment is added and not detached, since it shows the dialog through
     * parentFragmentManager.
     */
    private fun showCouponAppliedDialog() {
        if (goalViewModel.getAppliedCouponInfo() != null && isAdded && !isDetached) {
            val couponData = goalViewModel.getAppliedCouponInfo()!!
            // The pair's second value is passed as the first argument and its first value as the
            // second; this order must match the dialog's parameters.
            val couponAppliedDialog = CouponAppliedDialogFragment.newInstance(
                couponData.second,
                couponData.first
            )
            couponAppliedDialog.show(parentFragmentManager, "CouponAppliedDialogFragment")
            // Clearing the info after showing the dialog means each applied coupon produces at
            // most one dialog.
            goalViewModel.setAppliedCouponInfo(null)
        }
    }

    private fun downloadPdf(
        fileName: String,
        fileUrl: String,
        language: String
    ) {
        // For example, title "X", language "en" and id "a1" give "X ZalteTia - en a1".
        val pdfFileName = "${goalViewModel.getGoal()?.goalProperties?.title} ZalteTia - $language $fileName"
        // The goal title, or an empty string, is passed separately from the file name, along with
        // goalId.
        DownloadUtil.downloadFile(
            fileUrl,
            pdfFileName,
            requireContext(),
            DownloadUtil.getDownloadDirectory(),
            goalId,
            goalViewModel.getGoal()?.goalProperties?.title ?: ""
        )
    }

    /**
     * Missing id, URL or language on the event become empty strings before the download starts.
     */
    private fun onPdfReceived(event: CurrPdf) {
        downloadPdf(
            fileName = event.id ?: "",
            fileUrl = event.url ?: "",
            language = event.language ?: ""
        )
    }

    private fun onPaymentEvent(event: Event<GoalSubscriptionEventAttributes>) {
        // Logs only when contentIfNotHandled yields a value, so an event delivered again is
        // ignored.
        event.contentIfNotHandled?.let(::trackEvent)
    }

    private fun onSubscriptionIdChanged(id: String) {
        // The id "-1" neither logs a checkout nor opens the coupon dialog.
        if (id != "-1") {
            // Logging comes before the dialog, and the dialog reads coupon info that this step
            // leaves untouched.
            trackSubscriptionPurchase(id)
            showCouponAppliedDialog()
        }
    }

    private fun trackEvent(event: GoalSubscriptionEventAttributes) {
        Analytics.logEvent(
            GoalSubscriptionEvent(event),
            context
        )
    }

    fun resetCoupons() {
        goalViewModel.resetCoupons()
    }


    /**
     * Must run after onViewCreated, because it uses viewLifecycleOwner and
     * obreDexLandingViewModel; the LaunchedEffect in renderContent provides that order.
     */
    fun initViewModelObservers() {
        // Only a true value opens the sheet and logs an "applyCoupon" selection; a false value
        // does nothing.
        goalViewModel.getOpenCouponSheet().observe(
            viewLifecycleOwner,
            EventObserver { isCouponProcessing: Boolean ->
                if (isCouponProcessing) {
                    trackSubscriptionSelected("applyCoupon")
                    showDraveToSheet(isCouponProcessing)
                }
            }
        )
        // Each of these sources is wrapped with toSingleEvent, so its emission reaches the handler
        // as a single event.
        LiveDataUtils.toSingleEvent(goalViewModel.getPurchaseSubscriptionId())
            .observe(viewLifecycleOwner) { subId -> onSubscriptionIdChanged(subId) }
        LiveDataUtils.toSingleEvent(goalViewModel.getAnalyticsEvent())
            .observe(viewLifecycleOwner) { event -> onPaymentEvent(event) }
        LiveDataUtils.toSingleEvent(obreDexLandingViewModel.getCurrentPdf())
            .observe(viewLifecycleOwner) { pdf -> onPdfReceived(pdf) }
        // The list of PDF languages opens a selection sheet in childFragmentManager, so the sheet
        // goes away with this fragment.
        LiveDataUtils.toSingleEvent(obreDexLandingViewModel.getPdfLanguages())
            .observe(viewLifecycleOwner) { list ->
                QuanoRexSelectionBottomSheetFragment.newInstance(QuanoRexSelectionBundle(list)).show(
                    childFragmentManager,
                    QuanoRexSelectionBottomSheetFragment.TAG
                )
            }
        // Copies the predefined products from the fragment-scoped plans view model into the
        // activity-scoped shared one, where other screens can read them.
        LiveDataUtils.toSingleEvent(activityViewModel.getPredefinedProducts())
            .observe(viewLifecycleOwner) { list ->
                obreDexLandingViewModel.setPredefinedProducts(list)
            }
    }

    override fun onStop() {
        super.onStop()
        // Applied coupons are cleared whenever the fragment stops, for example when the app goes
        // to the background.
        goalViewModel.resetCoupons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All fields are filled before super.onCreateView builds the Compose view, because
        // renderContent reads them.
        arguments?.let { args ->
            goalId = args.getString("goal_id")
                ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = args.getString("goal_title")
                ?: throw IllegalArgumentException("Goal Title Missing")
            // Optional strings default to empty; only goal_id and goal_title throw when they are
            // missing.
            subIds = args.getString("goal_subs_ids", "")
            couponCode = args.getString("coupon_Code", "")
            isDeeplink = args.getBoolean("is_deeplink", false)
            // No default is given here, so an absent key reads as false even though the field
            // starts as true.
            shouldLoadDraveTo = args.getBoolean("should_load_dynamic_coupon")
            couponCategory = args.getString("coupon_category") ?: ""
            appliedFromId = args.getString("appliedFromId") ?: ""
            appliedFromComponent = args.getString("appliedFromComponent") ?: ""
            appliedFromFor = args.getString("appliedFromFor") ?: ""
            appliedFromType = args.getString("appliedFromType") ?: ""
            payMode = args.getString("pay_mode") ?: ""
            partners = args.getString("partners") ?: ""
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so PDF, coupon-log and product state are shared with other
        // fragments of that activity.
        obreDexLandingViewModel = ViewModelProvider(
            requireActivity()
        ).get(
            SyriLinSharedViewModel::class.java
        )
        // The root view must be focusable and hold focus to receive key events, otherwise the key
        // listener below would never be called.
        this.view?.run {
            isFocusableInTouchMode = true
        }
        // defaultFocusHighlightEnabled exists only from API 26 onward, hence the version check;
        // turning it off stops the focused root view from being drawn highlighted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.view?.run {
                defaultFocusHighlightEnabled = false
            }
        }
        this.view?.requestFocus()
        // Back key shows the CustomerGlu back popup once when a campaign is set, else leaves the screen
        this.view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // One press sends a key down and a key up; only the key up goes back.
                if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener true
                // The campaign is read when the key is pressed, so it uses whatever goal has
                // loaded by then.
                val customerGluCampaign = goalViewModel.getGoal()?.goalProperties?.customerGluCampaign
                // Every condition must hold: both manager flags on, a non-empty image and id, the
                // campaign not hidden (or an employee campaign active), and the popup not shown
                // before; if any fails, the back key leaves the screen.
                if (CustomerGluManager.gluEnabled &&
                    CustomerGluManager.promoEnabled &&
                    !customerGluCampaign?.backPopupImage.isNullOrEmpty() &&
                    (customerGluCampaign?.isHidden != true || CustomerGluManager.isEmployeeCampaignActive()) &&
                    !customerGluCampaign?.id.isNullOrEmpty() &&
                    !goalViewModel.isBackPopupShown()
                ) {
                    // Setting the flag is all it does here; the popup itself is drawn by
                    // renderContent's showBackPopup branch.
                    goalViewModel.setShowBackPopup(true)
                } else {
                    val parent = parentFragment
                    // Inside a GoalSubscriptionBottomSheet, back closes the sheet rather than the
                    // activity.
                    if (parent is GoalSubscriptionBottomSheet) {
                        parent.dismiss()
                    } else {
                        activity?.onBackPressed()
                    }
                }
                // The back key is always consumed, so no other handler receives it.
                true
            } else {
                // Other keys return false, so they continue to their normal handling.
                false
            }
        }
    }
}
