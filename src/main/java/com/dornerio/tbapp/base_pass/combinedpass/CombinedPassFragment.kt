/*
 * Hosts a Compose page that compares two pass products, "talneVik" and "passPage", and sends the
 * chosen pass to payment. onCreateView copies the launch arguments into fields. A one-shot
 * LaunchedEffect then loads the comparison plan, gives the id lists and the starting product type
 * to CombinedPassViewModel, registers observers and creates the coupon view model.
 * DraveToViewModel loads and applies coupons, and its results flow back into CombinedPassViewModel
 * through updateDynamicCoupons and applyCouponToPassPage. The view model's productType is the
 * shared switch that picks the screen state, the coupon bundle, the payment tagging and the
 * analytics event.
 */
package com.dornerio.tbapp.base_pass.combinedpass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassProceedToPaymentAttributes
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.PlansOfferKnowMoreDialogFragment
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.coupon.dynamic.DraveToViewModel
import app.analytics.events.CombinedPassComparisonEvent
import app.analytics.events.GrabOfferNowClickedEvent
import app.analytics.events.TalneVikProceededToPaymentEvent
import app.analytics.events.PassProceedToPaymentEvent
import app.analytics.CombinedPassComparisonPageAttributes
import app.analytics.ComparisonItemData
import app.analytics.TestResultEventState
import app.paging.toLiveData
import app.ui3.UnhandledContentObserver
import passes.CombinedPassBottomBar
import app.passes.ui.CombinedPassViewModel
import passes.PassesPageScreen
import app.prefs.AppPrefs
import androidx.compose.material.MaterialTheme
import app.paging.ViewModelFactory

/**
 * The fields below are filled from arguments in onCreateView. The two coupon-code fields are
 * cleared after their first use, so each acts as a one-shot value.
 */
class CombinedPassFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment through viewModels, so the Compose content, the bottom bar and the
     * LiveData observers all share this one instance, and it outlives view recreation.
     */
    private val combinedPassViewModel: CombinedPassViewModel by viewModels {
        ViewModelFactory(CombinedPassViewModel::class) { CombinedPassViewModel() }
    }
    /**
     * Stays null until setupCouponViewModel runs. Before that, every couponViewModel?. call in the
     * content callbacks does nothing.
     */
    private var couponViewModel: DraveToViewModel? = null
    /**
     * Holds the most recent coupon sheet. showDraveToSheet replaces it with a new instance on each
     * call.
     */
    private var draveToSheet: DraveToBottomSheet? = null

    /**
     * Used as the referrer in comparison events and as the screen in payment events. An empty
     * value falls back to "CombinedPassPage" in the payment events.
     */
    private var previousPageName: String = ""

    /**
     * Only the exact value "combined-pass" makes renderContent start on passPage.
     */
    private var defaultProductType: String = ""
    /**
     * Passed to setPassIds together with globalPassPassIds when the page first composes.
     */
    private var talneVikPassIds: String = ""
    /**
     * Applied through couponViewModel the first time the matching details callback runs, then
     * cleared.
     */
    private var talneVikCouponCode: String = ""
    private var globalPassPassIds: String = ""
    private var globalPassCouponCode: String = ""

    companion object {
        /**
         * Writes every parameter under a fixed key that onCreateView reads back. The talneVik
         * values use the "pass_pro_" keys.
         */
        fun newInstance(
            previousPageName: String,
            defaultProductType: String = "combined-talnevik",
            talneVikPassIds: String = "",
            talneVikCouponCode: String = "",
            globalPassPassIds: String = "",
            globalPassCouponCode: String = "",
        ): CombinedPassFragment {
            val fragment = CombinedPassFragment()
            val args = Bundle().apply {
                putString("previous_page", previousPageName)
                putString("default_product_type", defaultProductType)
                putString("pass_pro_pass_ids", talneVikPassIds)
                putString("pass_pro_coupon_code", talneVikCouponCode)
                putString("global_pass_pass_ids", globalPassPassIds)
                putString("global_pass_coupon_code", globalPassCouponCode)
            }
            // Fragment arguments are kept across fragment recreation, so the values are read again
            // in each onCreateView.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Observes productType and feeds the matching screen state to PassesPageScreen. It wires
     * coupon, analytics and payment callbacks into that screen.
     */
    @Composable
    private fun ComposedPassContent(
        modifier: Modifier
    ) {
        val explorePlans = combinedPassViewModel.productType.observeAsState()
        // productType decides which screen state is observed. Any value other than "talneVik",
        // including null before setProductType runs, shows the passPage state.
        val screenState = if (explorePlans.value == "talneVik") {
            combinedPassViewModel.talneVikScreenState.observeAsState().value
        } else {
            combinedPassViewModel.passPageScreenState.observeAsState().value
        }
        // Any non-success state gives null pageData. This includes a state that has not been
        // emitted yet. Success data is cast to PassesPageData, so any other payload type would
        // throw here.
        val pageData = if (screenState is RequestResult.Success<*>) {
            screenState.data as PassesPageData
        } else {
            null
        }
        // The two apply-coupon callbacks send identical source tags, "combinedPassPage" and
        // "offer_component". Which product gets the coupon depends on the DraveToViewModel, not on
        // which callback ran.
        PassesPageScreen(
            modifier = modifier,
            combinedPassViewModel = combinedPassViewModel,
            pageData = pageData,
            viewGlobalPassDetails = {
                if (combinedPassViewModel.talneVikPassIds.isEmpty()) {
                    // Coupons are loaded for the talneVik id list only when the view model has no
                    // talneVik ids yet.
                    couponViewModel?.loadCoupons(
                        combinedPassViewModel.getTalneVikIdsCsv()
                    )
                }
                if (talneVikCouponCode.isNotEmpty()) {
                    // Clearing talneVikCouponCode after applyCoupon stops a later tap on the same
                    // action from applying the argument coupon again. If couponViewModel is still
                    // null, the code is kept for a later tap.
                    couponViewModel?.let {
                        it.applyCoupon(talneVikCouponCode, "", "", "", "")
                        talneVikCouponCode = ""
                    }
                }
            },
            viewEdTechPlanDetails = {
                if (combinedPassViewModel.globalPassPassIds.isEmpty()) {
                    // Mirrors the talneVik branch. It loads coupons for the passPage id list only
                    // while the view model's globalPassPassIds is empty.
                    couponViewModel?.loadCoupons(
                        combinedPassViewModel.getPassPageIdsCsv()
                    )
                }
                if (globalPassCouponCode.isNotEmpty()) {
                    couponViewModel?.let {
                        it.applyCoupon(globalPassCouponCode, "", "", "", "")
                        // Same rule as the talneVik code: the global pass coupon from the arguments
                        // is applied at most once per view.
                        globalPassCouponCode = ""
                    }
                }
            },
            applyTalneVikCoupon = {
                couponViewModel?.applyCoupon(it, "", "", "combinedPassPage", "offer_component")
            },
            applyGlobalPassCoupon = {
                couponViewModel?.applyCoupon(it, "", "", "combinedPassPage", "offer_component")
            },
            onComparisonEvent = { eventType, productType ->
                trackComparisonEvent(eventType, productType)
            },
            onGrabOfferNowClicked = { selectedPass ->
                AnalyticsRouter.trackEvent(
                    GrabOfferNowClickedEvent(
                        ComparisonItemData(
                            screen = "Grab Offer Now",
                            clickText = "CombinedPassComparisonPage",
                            price = selectedPass.oldCost.toString(),
                            discountPrice = selectedPass.cost.toString()
                        )
                    ),
                    requireActivity()
                )
                proceedToPayment(pass = selectedPass)
            }
        )
    }

    /**
     * Only forwards to CombinedPassBottomBar. In renderContent, onPassSelected is
     * proceedToPayment, so a bottom-bar selection takes the same payment path as "Grab Offer Now".
     */
    @Composable
    private fun PassSelectedEffect(
        combinedPassViewModel: CombinedPassViewModel,
        onPassSelected: (TBPass) -> Unit
    ) {
        CombinedPassBottomBar(combinedPassViewModel, onPassSelected)
    }

    /**
     * Reads productType at call time. It tags the pass with itemType, an empty itemId and a
     * DraveToBundle before startPayment, so the payment flow receives those values. A null
     * productType falls into the passPage tagging but matches neither event branch, so payment
     * starts and no event is logged.
     */
    internal fun proceedToPayment(pass: TBPass) {
        val screenState = combinedPassViewModel.productType.value
        if (screenState == "talneVik") {
            pass.itemType = "talneVik"
            pass.itemId = ""
            // The keys always exist in the maps from talneVikParams and globalPassParams, so these
            // !! reads cannot fail.
            pass.draveToBundle = DraveToBundle(
                _for = talneVikParams()["_for"]!!,
                itemType = talneVikParams()["itemType"]!!,
                itemId = talneVikParams()["itemId"]!!
            )

        } else {
            pass.itemType = "passPage"
            pass.itemId = ""
            pass.draveToBundle = DraveToBundle(
                _for = globalPassParams()["_for"]!!,
                itemType = globalPassParams()["itemType"]!!,
                itemId = globalPassParams()["itemId"]!!
            )
        }

        val context = context
        // Payment starts only when the host context is a BasePaymentActivity. The analytics events
        // below are sent either way.
        if (context is BasePaymentActivity) {
            context.startPayment(pass)
        }

        if (screenState == "talneVik") {
            // Pass values are copied into TestResultEventState fields. For example, oldCost 999
            // and cost 799 give score 999, questionCount 799 and durationSec 200.
            val event = TestResultEventState().apply {
                testId = pass._id
                testName = pass.title
                score = pass.oldCost
                questionCount = pass.cost
                isCompleted = pass.couponApplied
                referrer = pass.couponCode
                durationSec = pass.oldCost - pass.cost
                screen = previousPageName.ifEmpty { "CombinedPassPage" }
                subject = passType()
                userType = "CombinedPassPage"
            }
            AnalyticsRouter.trackEvent(
                TalneVikProceededToPaymentEvent(
                    event
                ),
                requireActivity()
            )
        } else if (screenState == "passPage") {
            // costAfterDiscount is truncated to Int before the subtraction. With
            // costBeforeDiscount 1000 and costAfterDiscount 799.9, the difference is 1000 minus
            // 799, which is 201.
            AnalyticsRouter.trackEvent(
                PassProceedToPaymentEvent(
                    PassProceedToPaymentAttributes(
                        screen = previousPageName.ifEmpty { "CombinedPassPage" },
                        productID = pass.itemId,
                        productName = pass.title,
                        amount = pass.cost.toString(),
                        discountPrice = (pass.costBeforeDiscount - pass.costAfterDiscount.toInt()).toString(),
                        couponCode = pass.couponCode,
                        duration = "",
                        userStage = "",
                        medium = "passComparisonPage"
                    )
                ), context
            )
        }
    }

    /**
     * Differs from talneVikParams only in itemType. Both maps are rebuilt on every call and read
     * with !! in proceedToPayment and in the bundle builders.
     */
    private fun globalPassParams(): Map<String, String> {
        return mapOf(
            "_for" to "pass",
            "itemType" to "globalPass",
            "itemId" to ""
        )
    }

    private fun talneVikParams(): Map<String, String> {
        return mapOf(
            "_for" to "pass",
            "itemType" to "talneVik",
            "itemId" to ""
        )
    }

    /**
     * Copies the passPage id list into predefinedProductIds when the bundle is built.
     * showDraveToSheet uses it for every product type other than "talneVik".
     */
    private fun globalPassBundleData(): DraveToBundle {
        return DraveToBundle(
            _for = globalPassParams()["_for"]!!,
            itemType = globalPassParams()["itemType"]!!,
            itemId = globalPassParams()["itemId"]!!
        ).also {
            it.predefinedProductIds = combinedPassViewModel.getPassPageIdsCsv()
        }
    }

    private fun talneVikBundleData(): DraveToBundle {
        return DraveToBundle(
            _for = talneVikParams()["_for"]!!,
            itemType = talneVikParams()["itemType"]!!,
            itemId = talneVikParams()["itemId"]!!
        ).also {
            // The talneVik id list is read when the bundle is built, so a later change does not
            // update an existing bundle.
            it.predefinedProductIds = combinedPassViewModel.getTalneVikIdsCsv()
        }
    }

    /**
     * Feeds the subject field of the talneVik payment event.
     */
    private fun passType(): String {
        return when {
            // A valid talneVik takes priority over a valid global pass. A user with neither is
            // reported as "free".
            AppPrefs.isTalneVikValid() -> {
                "talneVik"
            }
            AppPrefs.isGlobalPassValid() -> {
                "pass"
            }
            else -> {
                "free"
            }
        }
    }

    /**
     * Reacts to a new selected talneVik pass id. An empty string and "-1" are ignored. Any other
     * value, such as "abc", tries to show the coupon dialog, which appears only if couponDiscount
     * is set.
     */
    private fun onSubIdChanged(subIdList: String) {
        if (subIdList.isNotEmpty() && subIdList != "-1") {
            showCouponAppliedDialog()
        }
    }

    /**
     * Same filter as onSubIdChanged, but for the passPage selected id. Both paths share one
     * couponDiscount, so whichever fires first shows the dialog and resets it.
     */
    private fun onPlanSubIdChanged(subIdList: String) {
        if (subIdList.isNotEmpty() && subIdList != "-1") {
            showCouponAppliedDialog()
        }
    }

    /**
     * A null DTO shows nothing. Otherwise it opens the know-more dialog in the child fragment
     * manager.
     */
    private fun showPlansKnowMore(learnMoreDto: PlansKnowMoreDTO?) {
        learnMoreDto?.let {
            PlansOfferKnowMoreDialogFragment.newInstance(learnMoreDto)
                .show(
                    childFragmentManager,
                    "PlansOfferKnowMoreDialogFragment"
                )
        }
    }

    private fun setupCouponViewModel() {
        // The coupon view model is created only once. Its observers are registered on every call,
        // so each new view observes the results.
        if (couponViewModel == null) {
            // The factory lambda runs only when this fragment's ViewModelStore holds no
            // DraveToViewModel. That is the only time talneVikBundleData is read for it.
            couponViewModel = ViewModelProvider(
                this,
                ViewModelFactory(DraveToViewModel::class) {
                    // The view model always starts with the talneVik bundle, whichever product type
                    // is selected.
                    DraveToViewModel(
                        DraveToRepository(),
                        talneVikBundleData()
                    )
                }
            )[DraveToViewModel::class.java]
        }

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next call.
        couponViewModel?.couponsResult?.toLiveData()
            ?.observe(viewLifecycleOwner, ::onDraveToResult
            )


        couponViewModel?.applyCouponResult?.toLiveData()
            ?.observe(viewLifecycleOwner, ::onCouponCodeResult
            )
    }

    /**
     * These wrappers give the observers a method reference with the RequestResult<Any> signature.
     */
    private fun onDraveToResult(it: RequestResult<Any>) = handleDraveToResult(it)
    private fun onCouponCodeResult(it: RequestResult<Any>) = handleCouponCodeResult(it)

    /**
     * Non-success results of the coupon list load are ignored.
     */
    private fun handleDraveToResult(value: RequestResult<Any>) {
        if (value is RequestResult.Success<*>) {
            applyDraveToResponse(value)
        }
    }

    /**
     * A success payload that is not a DraveToResponse is dropped without effect.
     */
    private fun applyDraveToResponse(value: RequestResult.Success<*>) {
        value.data.takeIf { it is DraveToResponse }?.let { data ->
            combinedPassViewModel.updateDynamicCoupons(data as DraveToResponse)
        }
    }

    /**
     * Builds a new sheet on each call, with the bundle chosen from productType at that moment. It
     * passes combinedPassViewModel to the sheet as its callback target. The four appliedFrom
     * strings are always empty.
     */
    private fun showDraveToSheet(show: Boolean) {

        if (context != null) {
            // Any product type other than "talneVik" uses the global pass bundle.
            val bundle = if (combinedPassViewModel.productType.value != "talneVik") {
                globalPassBundleData()
            } else {
                talneVikBundleData()
            }

            draveToSheet =
                DraveToBottomSheet.newInstanceWithCallback(
                    Bundle().apply {
                        putParcelable(
                            "bundle",
                            bundle
                        )
                        putString("appliedFromType", "")
                        putString("appliedFromId", "")
                        putString("appliedFromFor", "")
                        putString("appliedFromComponent", "")
                        putString("screen", arguments?.getString("screen"))

                    },
                    combinedPassViewModel
                )

            // The sheet is shown only if it is not already added. Because the sheet was just
            // created, that check passes on this path.
            if (!draveToSheet?.isAdded!!) {
                draveToSheet?.show(parentFragmentManager, "")
            }
        } else if (context != null) {
            if (draveToSheet?.isAdded == true) {
                draveToSheet?.dismiss()
            }
        }
    }

    /**
     * An Error shows a fixed toast. Any other non-success state is ignored.
     */
    private fun handleCouponCodeResult(value: RequestResult<Any>) {
        if (value is RequestResult.Success<*>) {
            applyCouponCodeResponse(value)
        } else if (value is RequestResult.Error<*>) {
            ToastUtils.showToast(
                activity,
                "Invalid coupon code applied.\nDon't worry! you can apply available coupons 🙂"
            )
        }
    }

    /**
     * All observers use viewLifecycleOwner. couponEvent values of false do nothing, and only true
     * opens the coupon sheet.
     */
    private fun initViewModelObservers() {
        combinedPassViewModel.couponEvent.observe(
            viewLifecycleOwner,
            UnhandledContentObserver { show ->
                if (show) {
                    showDraveToSheet(show)
                }
            }
        )

        combinedPassViewModel.talneVikSelectedPassId.toLiveData()
            .observe(viewLifecycleOwner, ::onSubIdChanged)

        combinedPassViewModel.passPageSelectedPassId.toLiveData()
            .observe(viewLifecycleOwner, ::onPlanSubIdChanged)

        combinedPassViewModel.plansKnowMore.toLiveData()
            .observe(viewLifecycleOwner, ::showPlansKnowMore)
    }

    /**
     * Passes the coupon response and its code to the view model with requireContext. The screen
     * name defaults to "combined_pass_screen" when the arguments hold no "screen" string.
     */
    private fun applyCouponCodeResponse(value: RequestResult.Success<*>) {
        value.data.takeIf { it is CouponCodeResponse }?.let { data ->
            val couponData = data as CouponCodeResponse
            val couponCode = couponData.couponCode
            combinedPassViewModel.applyCouponToPassPage(
                couponData,
                couponCode,
                requireContext(),
                arguments?.getString("screen") ?: "combined_pass_screen"
            )
        }
    }

    /**
     * userType here depends only on whether AppPrefs.getCategory is null: null gives "free",
     * anything else "pass". This is unlike passType, which checks talneVik and global pass
     * validity.
     */
    private fun trackComparisonEvent(eventType: String, productType: String) {
        val passType = if (AppPrefs.getCategory() == null) "free" else "pass"
        val comparisonAttributes = CombinedPassComparisonPageAttributes(
            type = eventType,
            category = productType,
            screen = "CombinedPassComparisonPage",
            userType = passType,
            referrer = previousPageName
        )
        AnalyticsRouter.trackEvent(
            CombinedPassComparisonEvent(
                comparisonAttributes
            ),
            requireActivity()
        )
    }

    /**
     * LaunchedEffect(Unit) runs on the first composition of this content. It runs again only if
     * the composition is disposed and recreated, for example with a new view.
     */
    @Composable
    override fun renderContent() {

        val scaffoldState = rememberScaffoldState()

        // ── Init — called once on enter ──────────────────────────────
        LaunchedEffect(Unit) {
            // Only the talneVik plan is loaded on entry. loadPassPageScreen runs from
            // refreshPassData.
            combinedPassViewModel.loadTalneVikComparisonPlan()
            combinedPassViewModel.setPassIds(talneVikPassIds, globalPassPassIds)
            // Only the exact value "combined-pass" opens the page on passPage. Every other value,
            // including newInstance's default "combined-talnevik", opens it on talneVik.
            if (defaultProductType == "combined-pass") {
                combinedPassViewModel.setProductType("passPage")
            } else {
                combinedPassViewModel.setProductType("talneVik")
            }
            // Observers are registered before the coupon view model exists. Both steps need
            // viewLifecycleOwner, which is available here because composition happens inside the
            // view.
            initViewModelObservers()
            setupCouponViewModel()
            // The event name uses "TalneVik" or "Pass", not the internal productType strings.
            val productTypeEvent = if (combinedPassViewModel.productType.value == "talneVik") "TalneVik" else "Pass"
            trackComparisonEvent("pageView", productTypeEvent)
        }

        // The bottom bar drives payment, the snackbar host uses the scaffold's state, and the
        // content gets only the bottom padding so it stays above the bar.
        Scaffold(
            modifier = Modifier
                .background(MaterialTheme.colors.background),
            scaffoldState = scaffoldState,
            bottomBar = {
                PassSelectedEffect(
                    combinedPassViewModel = combinedPassViewModel,
                    onPassSelected = ::proceedToPayment
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = scaffoldState.snackbarHostState)
            },
            content = { paddingValues ->
                ComposedPassContent(
                    modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
                )
            }
        )
    }

    /**
     * Fields are filled before super builds the view, so the LaunchedEffect in renderContent reads
     * them already set. With null arguments, every field keeps its "" default.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            previousPageName = it.getString("previous_page", "")
            // newInstance always writes this key, so the "talneVik" fallback applies only when the
            // arguments come from somewhere else. Either value leads to talneVik in SetupUI.
            defaultProductType = it.getString("default_product_type", "talneVik")
            talneVikPassIds = it.getString("pass_pro_pass_ids", "")
            talneVikCouponCode = it.getString("pass_pro_coupon_code", "")
            globalPassPassIds = it.getString("global_pass_pass_ids", "")
            globalPassCouponCode = it.getString("global_pass_coupon_code", "")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * couponDiscount is reset to a pair of nulls after showing, so a later id change does not show
     * the same dialog again. A pair with only one null, such as a code with no saved amount, still
     * passes the check. The isAdded and isDetached checks stop the dialog from being shown when
     * the fragment has no usable fragment manager.
     */
    private fun showCouponAppliedDialog() {
        val data = combinedPassViewModel.couponDiscount
        if (data != Pair(null, null) && isAdded && !isDetached) {
            val couponCode = data.first
            val savedMoney = data.second
            CouponAppliedDialogFragment.newInstance(savedMoney, couponCode).show(
                parentFragmentManager,
                "CouponAppliedDialogFragment"
            )
            combinedPassViewModel.couponDiscount = Pair(null, null)
        }
    }

    /**
     * Returns null until setupCouponViewModel has run in renderContent.
     */
    fun getCouponViewModel(): DraveToViewModel? = couponViewModel

    /**
     * Reloads both screen states. It leaves productType and the id lists unchanged, so the visible
     * tab stays the same.
     */
    fun refreshPassData() {
        combinedPassViewModel.loadPassPageScreen()
        combinedPassViewModel.loadTalneVikComparisonPlan()
    }
}
