/*
 * Shows a screen for buying passes as a full page or as a popup, set up from fragment arguments
 * that onCreateView copies into fields. On first composition, a launched effect asks the pass view
 * model for screen data and pass lists, chosen by the UI type. It then registers observers for
 * refresh events, the selected pass id and the coupon view model's results. Coupon results go back
 * into the pass view model as dynamic coupons or applied codes. A chosen pass reaches
 * handlePassPurchase, which fills in its item fields, starts payment in the host activity and logs
 * an event; the view model's product type picks the item type, bundle and event.
 */
package com.dornerio.tbapp.base_pass.talnevik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import analyticsattributes.TalneVikPageViewedAttributes
import app.analytics.TalneVikPopupActivityEventAttributes
import app.analytics.TestResultEventState
import analyticsevents.PassProPageViewedEvent
import app.analytics.events.TalneVikPitchEvent as PassProPopupViewedEvent
import app.analytics.events.PassProceedToPaymentEvent
import app.analytics.events.TalneVikProceededToPaymentEvent as PassProceededToPaymentEvent
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassProceedToPaymentAttributes
import com.dornerio.tbapp.base.BaseDialogFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.resource_module.R
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.coupon.dynamic.DraveToViewModel
import app.paging.toLiveData as asReadOnly
import app.ui3.EventObserver
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.passes.TalneVikViewModel
import passui.TalneVikFooter
import app.talnevik.ui.PassesPageContent
import passui.PassesPageLoader
import app.paging.ViewModelFactory

class TalneVikFragment : BaseComposeFragment() {


    /**
     * Built lazily on first access, scoped to this fragment, with PassViewModelFactoryProvider as
     * the factory.
     */
    internal val passViewModel: TalneVikViewModel by createViewModelLazy(
            TalneVikViewModel::class,
            ViewModelStoreProducer { this },
            factoryProducer = PassViewModelFactoryProvider
    )

    /**
     * Stays null until observeRequests runs inside the launched effect, so every coupon callback
     * below uses safe calls and does nothing before then.
     */
    var couponViewModel: DraveToViewModel? = null
        private set
    /**
     * Holds the last sheet shown, so toggleCouponSheet can skip opening a second copy and can
     * dismiss the current one later.
     */
    private var couponSheet: DraveToBottomSheet? = null
    /**
     * These defaults match newInstance's defaults. onCreateView overwrites them from the arguments
     * whenever arguments are present.
     */
    internal var appliedFromId = ""
    private var appliedFromType = ""
    internal var appliedFromFor = ""
    private var appliedFromComponent = ""
    /**
     * Must be one of the three values that resolveTalneVikUiType maps. Any other non-blank value
     * throws as soon as a view or payment event is built.
     */
    internal var talneVikUiType = "pass_pro_ui_pro_only"
    internal var isFullPageUi = false
    internal var isFromHamburger: Boolean = false
    private var previousPage = ""
    private var referrer = ""
    internal var couponCode = ""

    companion object {

        /**
         * Writes every parameter into the arguments under the keys onCreateView reads back.
         * previousPageName has no default. No "screen" key is written, so reads of "screen" get
         * null unless a caller adds it.
         */
        fun newInstance(
                isFullPage: Boolean = false,
                appliedFromId: String = "",
                appliedFromType: String = "",
                appliedFromFor: String = "",
                appliedFromComponent: String = "",
                talneVikUIType: String = "pass_pro_ui_pro_only",
                previousPageName: String,
                referrer: String = "",
                isFromHamburger : Boolean = false,
                couponCode : String = "",
        ): TalneVikFragment = TalneVikFragment().apply {
            arguments = Bundle().apply {
                putString("appliedFromComponent", appliedFromComponent)
                putString("appliedFromId", appliedFromId)
                putString("appliedFromFor", appliedFromFor)
                putString("appliedFromType", appliedFromType)
                putBoolean("is_full_page_ui", isFullPage)
                putString("pass_pro_ui_type", talneVikUIType)
                putString("previous_page", previousPageName)
                putString("referrer", referrer)
                putString("coupon_code", couponCode)
                putBoolean("is_from_hamburger", isFromHamburger)

            }
        }
    }

    /**
     * Both param builders give the same three keys, so the !! lookups in the bundle builders
     * always find a value, and itemId is always empty.
     */
    private fun buildTalneVikParams(): Map<String, String> = mapOf(
            "_for" to "pass",
            "itemType" to "talneVik",
            "itemId" to ""
    )

    private fun buildPassPageParams(): Map<String, String> = mapOf(
            "_for" to "pass",
            "itemType" to "globalPass",
            "itemId" to ""
    )

    /**
     * Used as the coupon view model's bundle and as the sheet's bundle for the talneVik product,
     * with the product ids taken from the view model at call time.
     */
    internal fun buildTalneVikBundle(): DraveToBundle {
        val params = buildTalneVikParams()
        return DraveToBundle(
                params["_for"]!!,
                params["itemType"]!!,
                params["itemId"]!!,
        ).apply {
            predefinedProductIds = passViewModel.joinTalneVikIds()
        }
    }

    /**
     * Counterpart used by the coupon sheet when the product type isn't "talneVik"; its product ids
     * come from joinPassPageIds.
     */
    private fun buildPassPageBundle(): DraveToBundle {
        val params = buildPassPageParams()
        return DraveToBundle(
                params["_for"]!!,
                params["itemType"]!!,
                params["itemId"]!!,
        ).apply {
            predefinedProductIds = passViewModel.joinPassPageIds()
        }
    }

    /**
     * Changes the given pass in place before payment. Any product type other than "talneVik",
     * including a live data with no value yet, takes the pass page branch. The bundles set here
     * carry no predefinedProductIds.
     */
    internal fun handlePassPurchase(pass : TBPass) {
        val activeProduct = passViewModel.productTypeLiveData.value
        if (activeProduct == "talneVik") {
            pass.itemType = "talneVik"
            pass.itemId = ""
            val params = buildTalneVikParams()
            pass.draveToBundle = DraveToBundle(
                    params["_for"]!!,
                    params["itemType"]!!,
                    params["itemId"]!!
            )
        } else {
            pass.itemType = "passPage"
            pass.itemId = ""
            val params = buildPassPageParams()
            pass.draveToBundle = DraveToBundle(
                    params["_for"]!!,
                    params["itemType"]!!,
                    params["itemId"]!!
            )
        }

        // The local copy lets the smart cast after the type check make startPayment callable. The
        // check throws before payment or analytics if the host isn't a BasePaymentActivity.
        val context = context
        if (context !is BasePaymentActivity) {
            throw IllegalArgumentException("ERROR: Pass pro fragment/bottomsheet should be added in BasePaymentActivity")
        }
        context.startPayment(pass)

        // An event is sent only for "talneVik" and "passPage"; for any other product type, payment
        // starts without an event.
        if (activeProduct == "talneVik") {
            AnalyticsRouter.trackEvent(
                PassProceededToPaymentEvent(
                    TestResultEventState().apply {
                        testId = pass._id
                        testName = pass.title
                        // The event reads productCost, payableAmount, couponApplied, couponCode,
                        // discountAmount, referrer, userType, screen and type from these slots.
                        questionCount = pass.oldCost
                        score = pass.cost
                        isCompleted = pass.couponApplied
                        referrer = pass.couponCode
                        // Holds the discount, for example oldCost 999 and cost 799 give 200.
                        durationSec = pass.oldCost - pass.cost
                        // "PlanPage" when shown full page, otherwise "PopUp".
                        type = if (isFullPageUi) "PlanPage" else "PopUp"
                        // If there is no previous page, "TalneVikPage" is reported so the referrer
                        // is never empty.
                        screen = previousPage.ifEmpty { "TalneVikPage" }
                        subject = resolveTalneVikUiType()
                        userType = AppInfoUtils.UserTypeHelper.getUserType()
                    }
                ), requireActivity()
            )

        } else if (activeProduct == "passPage") {
            // pass.itemId here is always "" because the else branch above cleared it. The discount
            // is costBeforeDiscount minus costAfterDiscount truncated to an Int, for example 1200
            // and 999.5 give "201".
            AnalyticsRouter.trackEvent(
                PassProceedToPaymentEvent(
                    PassProceedToPaymentAttributes(
                        previousPage.ifEmpty { "TalneVikPage" },
                        pass.itemId,
                        pass.title,
                        pass.cost.toString(),
                        (pass.costBeforeDiscount - pass.costAfterDiscount.toInt()).toString(),
                        pass.couponCode,
                        "",
                        "",
                        "talneVikComparisonPage",
                    )
                ), context
            )
        }

    }

    /**
     * Runs from the launched effect after initViewModelObservers. The factory lambda runs only if
     * the fragment's store has no DraveToViewModel yet. It always uses the talneVik bundle,
     * whatever the product type is.
     */
    internal fun observeRequests() {
        // The guard keeps a second run of the launched effect from creating a second view model
        // reference. Observers are registered on each run against the current view lifecycle owner.
        if (couponViewModel == null) {
            couponViewModel = ViewModelProvider(
                    this,
                    ViewModelFactory(DraveToViewModel::class) {
                        DraveToViewModel(DraveToRepository(), buildTalneVikBundle())
                    }
            ).get(DraveToViewModel::class.java)
        }

        // Both results are observed with the view lifecycle owner, so the observers end with the
        // view rather than with the fragment.
        couponViewModel?.couponsResult?.asReadOnly()?.observe(viewLifecycleOwner) {
            dispatchDraveToResult(it)
        }
        couponViewModel?.applyCouponResult?.asReadOnly()?.observe(viewLifecycleOwner) {
            handleCouponCodeResult(it)
        }
    }

    /**
     * Loading and Error are ignored; only Success reaches applyDraveToResponse.
     */
    private fun dispatchDraveToResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success -> applyDraveToResponse(result)
            is RequestResult.Error -> {

            }
        }
    }

    /**
     * Only a failed apply gives user feedback, through a toast. A success goes on to the pass view
     * model.
     */
    private fun handleCouponCodeResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> applyCouponCodeResponse(result)
            is RequestResult.Error -> ToastUtils.showToast(activity, "Invalid coupon code applied.\nDon't worry! you can apply available coupons 🙂")
        }
    }

    /**
     * A successful result whose data isn't a DraveToResponse is silently dropped.
     */
    private fun applyDraveToResponse(result: RequestResult.Success<Any>) {
        when (val data = result.data) {
            is DraveToResponse -> {
                passViewModel.applyDynamicCoupons(data)
            }
        }
    }

    private fun applyCouponCodeResponse(result: RequestResult.Success<Any>) {
        // Data that isn't a CouponCodeResponse is dropped. With no "screen" argument,
        // "pass_pro_screen" is passed.
        when (val data = result.data) {
            is CouponCodeResponse -> passViewModel.applyCouponToPassPage(
                data,
                data.couponCode,
                requireContext(),
                arguments?.getString("screen") ?: "pass_pro_screen"
            )
        }
    }

    /**
     * Does nothing while detached, because context is null. Showing builds a bundle for the
     * current product type and skips the sheet while a previous one is still added. Hiding
     * dismisses only an added sheet.
     */
    internal fun toggleCouponSheet(show: Boolean) {

        if (show && context != null && couponSheet?.isAdded != true) {
            val isTalneVik = passViewModel.productTypeLiveData.value == "talneVik"
            val bundle = if (isTalneVik) buildTalneVikBundle() else buildPassPageBundle()

            val extras = Bundle().apply {
                putParcelable("bundle", bundle)
                putString("appliedFromType", appliedFromType)
                putString("appliedFromId", appliedFromId)
                putString("appliedFromFor", appliedFromFor)
                putString("appliedFromComponent", appliedFromComponent)
                // If no "screen" argument exists, null is stored under "screen".
                putString("screen", arguments?.getString("screen"))
            }
            // passViewModel is handed to the sheet as its callback, so choices made in the sheet
            // go to the pass view model.
            couponSheet = DraveToBottomSheet.newInstanceWithCallback(extras, passViewModel)

            // A fresh sheet is created only when none is showing, so this check is made against
            // the new instance.
            if (!couponSheet?.isAdded!!) {
                couponSheet?.show(parentFragmentManager, "")
            }
        } else if (!show && context != null) {
            if (couponSheet?.isAdded == true) {
                couponSheet?.dismiss()
            }
        }
    }

    /**
     * The view events are sent straight from the composable body, not inside an effect, so they go
     * out each time this function composes.
     */
    @Composable
    override fun renderContent() {
        // Popup shown outside the hamburger flow logs a popup view, full page logs a page view,
        // and a popup opened from the hamburger logs nothing.
        if(!isFullPageUi && !isFromHamburger) {
            trackPopUpViewed()
        }else if (isFullPageUi) {
            trackTalneVikPageViewed()
        }
        val scaffoldState = rememberScaffoldState()
        // Keyed on Unit, so this runs once per entry into composition. "pass_pro_ui_pro_only"
        // fetches screen data and the pro list; "pass_pro_ui_comp_pro_only" adds the global pass
        // list; "pass_pro_ui_comp" adds both the global list and the comparison details. Observers
        // are wired only after the fetches are started.
        LaunchedEffect(Unit) {
            passViewModel.fetchTalneVikScreenData()
            passViewModel.fetchPassProsList("", false)
            if (talneVikUiType != "pass_pro_ui_pro_only") {
                passViewModel.fetchGlobalPassList()
            }
            if (talneVikUiType == "pass_pro_ui_comp") {
                passViewModel.fetchTalneVikComparisonPlanDetails()
            }
            initViewModelObservers()
            observeRequests()
        }
        // A full page fills the screen; a popup takes the full width but only the height its
        // content needs.
        val modifier = if (isFullPageUi) {
            Modifier.fillMaxSize()
        } else {
            Modifier.fillMaxWidth().wrapContentHeight()
        }
        Box(modifier = modifier) {
            Scaffold(
                modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                scaffoldState = scaffoldState,
                bottomBar = {
                    if (passViewModel.talneVikList.isNotEmpty()) {
                        // The footer appears only once the talneVik list has items; until then an
                        // empty spacer fills the bottom bar.
                        PassSelectionFooter(
                            passViewModel,
                            isFullPageUi,
                            PassSelectionHandler(this@TalneVikFragment)
                        )
                    } else {
                        Spacer(Modifier.fillMaxWidth())
                    }
                },
                // Both slots are compiled-form composable bodies (parameter, composer, changed).
                snackbarHost = ScaffoldContentWrapper(scaffoldState) as @Composable (SnackbarHostState) -> Unit,
                content = TalneVikScreenContent(modifier, this@TalneVikFragment) as @Composable (PaddingValues) -> Unit,
            )
        }
    }

    /**
     * Loading shows the loader and Success shows the content, with the data cast to
     * PassesPageData. Error, or no value yet, draws nothing.
     */
    @Composable
    internal fun PassesPage(modifier: Modifier, isFullPage: Boolean, uiType: String) {
        when (val result = passViewModel.passesPageResult.observeAsState().value) {
            is RequestResult.Loading -> PassesPageLoader()
            is RequestResult.Success -> PassesPageContent(
                previousPage,
                modifier,
                passViewModel,
                result.data as PassesPageData,
                isFullPage,
                uiType,
                isFromHamburger,
                {
                    // A code the user enters is applied with "talneVikPage" and "offer_component"
                    // as its source. It is a no-op before observeRequests has made the coupon view
                    // model.
                    couponViewModel?.applyCoupon(it, appliedFromId, appliedFromFor, "talneVikPage", "offer_component")
                },
                {
                    // A coupon code passed in the arguments is applied once
                    if (couponCode.isNotEmpty()) {
                        couponViewModel?.let {
                            it.applyCoupon(couponCode, appliedFromId, appliedFromFor, "talneVikPage", "offer_component")
                            couponCode = ""
                        }
                    }
                    // Traced by UI type: "pass_pro_ui_pro_only" always loads coupons,
                    // "pass_pro_ui_comp_pro_only" loads them only on a full page, and
                    // "pass_pro_ui_comp" never loads them here.
                    if (isFullPage && uiType != "pass_pro_ui_comp") {
                        couponViewModel?.loadCoupons(passViewModel.joinTalneVikIds())
                    } else if (uiType == "pass_pro_ui_pro_only") {
                        couponViewModel?.loadCoupons(passViewModel.joinTalneVikIds())
                    }
                },
                { handlePassPurchase(it) },
            )

            is RequestResult.Error -> {}
            else -> {}
        }
    }

    /**
     * Wraps the selection handler for TalneVikFooter, using the fragment's current UI type rather
     * than a parameter.
     */
    @Composable
    internal fun PassSelectionFooter(
        viewModel: TalneVikViewModel,
        isFullPage: Boolean,
        onPassSelected: (TBPass) -> Unit
    ) {
        val uiType = talneVikUiType
        // The wrapper is kept across recompositions and rebuilt only when onPassSelected stops
        // being equal to the previous one.
        val callback = remember(onPassSelected) { PassSelectionCallback(onPassSelected) }
        TalneVikFooter(viewModel, isFullPage, uiType, callback)
    }

    /**
     * Throws if the host activity isn't a BaseActivity. The subtitle is set to empty.
     */
    internal fun updateToolbarTitle() {
        (activity as BaseActivity).setToolBarTitle(
            getString(R.string.pass_pro),
            ""
        )
    }

    /**
     * Only delegates to the view model; any reload follows from what it emits to existing
     * observers.
     */
    fun refreshPassData() {
        passViewModel.triggerRefresh()
    }

    /**
     * Both observers use the view lifecycle owner, so they can be registered only once the view
     * exists, as they are from the launched effect.
     */
    internal fun initViewModelObservers() {
        // The event is read through EventObserver, so only a true value opens the sheet; false
        // never closes it here.
        passViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver { showSheet: Boolean ->
                if (showSheet) {
                    toggleCouponSheet(showSheet)
                }
            }
        )

        // An empty id or "-1" means no selection and is ignored. Any other id tries to show the
        // coupon-applied dialog.
        passViewModel.selectedPassIdLiveData.asReadOnly()
                .observe(viewLifecycleOwner) { subId ->
                    if (subId.isNotEmpty() && subId != "-1") {
                        couponApplied()
                    }
                }
    }

    /**
     * The page view reports previousPage as the referrer, whereas the popup event reports it as
     * the screen.
     */
    private fun trackTalneVikPageViewed() {
        val attributes = TalneVikPageViewedAttributes(
                subject = resolveTalneVikUiType()
        )

        attributes.referrer = previousPage
        attributes.userType = AppInfoUtils.UserTypeHelper.getUserType()

        AnalyticsRouter.trackEvent(
                PassProPageViewedEvent(attributes), requireContext()
        )
    }

    /**
     * The popup event keeps the two arguments apart: previousPage goes to screen and the referrer
     * argument goes to referrer.
     */
    private fun trackPopUpViewed() {
        val attributes = TalneVikPopupActivityEventAttributes(subject = resolveTalneVikUiType())
        attributes.category = "PopUpViewed"
        attributes.screen = previousPage
        attributes.userType = AppInfoUtils.UserTypeHelper.getUserType()
        attributes.referrer = referrer
        attributes.type = "PurchasePopUp"
        AnalyticsRouter.trackEvent(
                PassProPopupViewedEvent(attributes), requireContext()
        )
    }

    /**
     * Shows the dialog at most once per discount, because discountInfo is cleared right after.
     * Later selections therefore show nothing until the view model sets it again. Skipped while
     * the fragment isn't added or is detached, and discountInfo is then kept.
     */
    private fun couponApplied() {
        if (passViewModel.discountInfo != null && isAdded && !isDetached) {
            val discountInfo = passViewModel.discountInfo!!
            // discountInfo is destructured into the coupon code name and the amount in that order,
            // so the dialog gets them as amount, then name.
            val (couponCodeName, amount) = discountInfo
            val dialogFragment: BaseDialogFragment =
                    CouponAppliedDialogFragment.newInstance(amount, couponCodeName)
            dialogFragment.show(parentFragmentManager, "CouponAppliedDialogFragment")
            passViewModel.discountInfo = null
        }
    }

    // Maps the UI type to the value reported in analytics
    private fun resolveTalneVikUiType(): String {
        // For example "pass_pro_ui_comp" gives "pass&talneVik". onCreateView replaces a blank type
        // with the default, so only an unknown non-blank value reaches the throw.
        return when(talneVikUiType) {
            "pass_pro_ui_pro_only" -> "talneVikOnly"
            "pass_pro_ui_comp" -> "pass&talneVik"
            "pass_pro_ui_comp_pro_only" -> "pass&talneVikOnly"
            else -> {throw(IllegalArgumentException("new talneVikUIType should be have new attribute"))}
        }
    }

    /**
     * The arguments are read before super builds the view, so renderContent and the launched
     * effect see the final settings. Without arguments, the field defaults stay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            appliedFromId = it.getString("appliedFromId") ?: ""
            appliedFromComponent = it.getString("appliedFromComponent") ?: ""
            appliedFromFor = it.getString("appliedFromFor") ?: ""
            appliedFromType = it.getString("appliedFromType") ?: ""
            isFullPageUi = it.getBoolean("is_full_page_ui")
            // The fallback covers a missing key; the blank check below also turns an empty stored
            // value into the default.
            talneVikUiType = it.getString("pass_pro_ui_type", "pass_pro_ui_pro_only")
            if (talneVikUiType.isBlank()) talneVikUiType = "pass_pro_ui_pro_only"
            // A missing key means false, the same as getBoolean's own default.
            isFromHamburger = if(it.containsKey("is_from_hamburger")) it.getBoolean("is_from_hamburger")
                    else false
            previousPage = it.getString("previous_page", "")
            referrer = it.getString("referrer", "")
            couponCode = it.getString("coupon_code", "")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
