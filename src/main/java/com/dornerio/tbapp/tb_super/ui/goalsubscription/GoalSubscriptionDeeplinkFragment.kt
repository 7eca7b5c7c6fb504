/*
 * Runs a goal subscription that was opened from a deeplink: it reads the goal, coupon, pay mode
 * and partner values from its arguments, shows SubscriptionScreen in Compose and then either
 * applies the deeplink coupon or goes straight to payment with the first plan. onCreateView must
 * fill the fields before any composable callback runs, because createCouponBundle reads the
 * lateinit goalId. The applyCoupon callback sets up a fragment-scoped DraveToViewModel. Its result
 * goes to handleRequestResult: a CouponCodeResponse is passed to the shared goalViewModel, and an
 * error falls back to the first plan. The goalViewModel is owned by the activity, so other
 * fragments of that activity see its state and events.
 */
package com.dornerio.tbapp.tb_super.ui.goalsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.base_tb_super.goalsubscription.PlansOfferKnowMoreDialogFragment
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.tb_super.goalpage.PaymodePartnersDeeplinkBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.coupon.dynamic.DraveToViewModel
import app.ui3.Event
import app.ui3.UnhandledContentObserver
import app.goalpage.GoalSubscriptionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.paging.toLiveData
import screens.SubscriptionScreen
import app.paging.ViewModelFactory

class GoalSubscriptionDeeplinkFragment : BaseComposeFragment() {

    companion object {
        /**
         * Writes each value under the key that onCreateView reads back. The keys must match
         * exactly, including the mixed case of "coupon_Code".
         */
        fun newInstance(goalId: String, goalTitle: String, subIds: String, couponCode: String, screen: String, payMode: String, partners: String):
            GoalSubscriptionDeeplinkFragment {
            return GoalSubscriptionDeeplinkFragment().apply {
                arguments = Bundle().apply {
                    putString("goal_id", goalId)
                    putString("goal_title", goalTitle)
                    putString("goal_subs_ids", subIds)
                    putString("coupon_Code", couponCode)
                    putString("screen", screen)
                    putString("pay_mode", payMode)
                    putString("partners", partners)
                }
            }
        }
    }

    /**
     * Set only in onCreateView. Reading it earlier, for example through couponParams, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var goalId: String
    private lateinit var goalTitle: String
    internal var goalSubsIds: String = ""
    private var couponCode: String = ""
    private var payMode: String = ""
    private var partners: String = ""
    private var couponSheet: DraveToBottomSheet? = null
    /**
     * The ownerProducer ties the view model to the activity, so it outlives this fragment and is
     * shared with other fragments that request it the same way.
     */
    private val goalViewModel: GoalSubscriptionViewModel by viewModels(ownerProducer = { requireActivity() }) {
        ViewModelFactory(GoalSubscriptionViewModel::class, SubscriptionRequestFactory(this))
    }

    /**
     * Always fills the same three keys, and itemId is the current goalId.
     */
    private fun couponParams(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        map["_for"] = "goal"
        map["itemType"] = "goalSubs"
        map["itemId"] = goalId
        return map
    }

    /**
     * The non-null assertions hold because couponParams always sets all three keys.
     * predefinedProductIds also gets goalId.
     */
    private fun createCouponBundle(): DraveToBundle {
        val map = couponParams()
        return DraveToBundle(
            map["_for"]!!,
            map["itemType"]!!,
            map["itemId"]!!
        ).apply {
            predefinedProductIds = map["itemId"]!!
        }
    }

    lateinit var draveToViewModelV2: DraveToViewModel

    /**
     * The isInitialized guard means the view model is built and its result observer registered
     * only on the first call. Later calls reuse them, so no duplicate observers pile up. The
     * product ids come from goalViewModel.joinSubscriptionIds, which depends on the subscriptions
     * already being loaded.
     */
    private fun initDraveToViewModel() {
        if (!::draveToViewModelV2.isInitialized) {
            draveToViewModelV2 = ViewModelProvider(
                this,
                ViewModelFactory(DraveToViewModel::class) { DraveToViewModel(DraveToRepository(), createCouponBundle()) }
            ).get(DraveToViewModel::class.java)

            draveToViewModelV2.setProductIds(goalViewModel.joinSubscriptionIds())
            val applyRequestResult = draveToViewModelV2.applyCouponResult
            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            applyRequestResult.toLiveData().observe(viewLifecycleOwner) {
                handleRequestResult(it)
            }
        }
    }

    /**
     * Loading is ignored. Any error still moves the user on to payment with the first plan instead
     * of leaving them on the screen.
     */
    private fun handleRequestResult(it: RequestResult<*>) {
        when (it) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success<*> -> {
                handleSuccess(it)
            }
            is RequestResult.Error -> {
                proceedWithFirstSubscription()
            }
        }
    }

    /**
     * These four values are passed in this order as the extra arguments of applyCoupon in
     * renderContent.
     */
    private val couponCategory = ""
    private val appliedFromFor = "goal"
    private val appliedFromType = "deeplink"
    private val appliedFromComponent = "offer_component"

    /**
     * Only a CouponCodeResponse payload is forwarded, and any other success payload is ignored.
     * The screen argument becomes "" when it is absent.
     */
    private fun handleSuccess(it: RequestResult.Success<*>) {
        val responseData = it.data
        if (responseData is CouponCodeResponse) {
            val validCoupon = responseData.couponCode
            goalViewModel.onCouponApplied(
                couponCodeResponse = responseData,
                couponCode = validCoupon,
                context = requireContext(),
                bundleScreen = arguments?.getString("screen") ?: ""
            )
        }
    }

    /**
     * Always picks the first loaded subscription, so at least one must exist. It attaches the
     * coupon bundle and the deeplink pay mode and partners to that subscription before payment
     * starts.
     */
    private fun proceedWithFirstSubscription() {
        val subscription = goalViewModel.subscriptions[0]
        val bundle = Bundle()
        subscription.draveToBundle = createCouponBundle()
        subscription.paymodePartnersDeeplinkBundle = PaymodePartnersDeeplinkBundle(payMode, partners)
        (parentFragment as? GoalSubscriptionBottomSheet)?.startPayment(subscription)
            ?: run {
                // Used when this fragment is not hosted by a GoalSubscriptionBottomSheet. Whoever
                // observes screenEvents handles the selection instead.
                goalViewModel.screenEvents.value = Event(GoalSubscriptionViewModel.ScreenEvent.SubscriptionSelected(subscription))
            }
    }

    /**
     * With show true and a context present, it builds and shows a new coupon sheet and keeps it in
     * couponSheet. With show false, it only dismisses that stored sheet if the sheet is still
     * added.
     */
    private fun showOrDismissCouponSheet(show: Boolean, directCoupon: String = "") {
        if (show && context != null) {
            val bundle = createCouponBundle()
            DraveToBottomSheet.newInstanceWithCallback(
                Bundle().apply {
                    putParcelable("bundle", bundle)
                    putString("screen", this@GoalSubscriptionDeeplinkFragment.arguments?.getString("screen"))
                    // direct_coupon is set only for a non-blank value, so the sheet can tell when
                    // no direct coupon was given.
                    if (directCoupon.isNotBlank())
                        putString("direct_coupon", directCoupon)
                },
                goalViewModel
            ).apply {
                couponSheet = this
                // A freshly created instance is not yet added, so in practice the sheet is shown
                // each time this branch runs.
                if (this.isAdded.not()) {
                    show(parentFragmentManager, "")
                }
            }
        } else if (context != null) {
            couponSheet?.let {
                if (it.isAdded) it.dismiss()
            }
        }
    }

    /**
     * Only true dialog events reach showOrDismissCouponSheet, so from here it only ever opens the
     * sheet.
     */
    fun initViewModelObservers() {
        goalViewModel.dialogEvent.observe(viewLifecycleOwner, UnhandledContentObserver { it ->
            if (it) {
                showOrDismissCouponSheet(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If arguments is null, every field keeps its default and goalId stays uninitialized. A
        // missing goal_id or goal_title fails fast with IllegalArgumentException.
        arguments?.let {
            goalId = it.getString("goal_id")
                ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = it.getString("goal_title")
                ?: throw IllegalArgumentException("Goal Title Missing")
            // The two-argument getString returns "" both when the key is missing and when its
            // value is null, which matches the ?: "" form used below.
            goalSubsIds = it.getString("goal_subs_ids", "")
            couponCode = it.getString("coupon_Code", "")
            payMode = it.getString("pay_mode") ?: ""
            partners = it.getString("partners") ?: ""
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        val scaffoldState = rememberScaffoldState()
        // The Unit key starts the subscription load once when the content first composes, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            goalViewModel.loadSubscriptions()
        }

        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { scaffoldState.snackbarHostState },
            content = {
                SubscriptionScreen(
                    subscriptionViewModel = goalViewModel,
                    onKnowMoreClick = { knowMoreDTO ->
                        PlansOfferKnowMoreDialogFragment.newInstance(knowMoreDTO).show(childFragmentManager, "PlansOfferKnowMoreDialogFragment")
                    },
                    applyCoupon = {
                        if (couponCode.isNotEmpty()) {
                            // Called before applyCoupon because draveToViewModelV2 is lateinit.
                            initDraveToViewModel()
                            draveToViewModelV2.applyCoupon(couponCode, couponCategory, appliedFromFor, appliedFromType, appliedFromComponent)
                            // Clearing the code makes the coupon apply only once. Any later
                            // applyCoupon callback takes the else branch instead.
                            couponCode = ""
                        } else {
                            // no coupon to apply: continue with the first plan after a short pause
                            lifecycleScope.launch {
                                // The delay is 1000 ms on the fragment's lifecycleScope, so the
                                // step is cancelled if the fragment is destroyed first.
                                delay(1000)
                                proceedWithFirstSubscription()
                            }
                        }
                    },
                    openPartners = {
                        proceedWithFirstSubscription()
                    },
                    paymentFailure = {
                        requireActivity().finish()
                    }
                )
            }
        )
        // The Unit key registers the dialogEvent observer once when first composed, not on each recomposition.
        LaunchedEffect(Unit) {
            initViewModelObservers()
        }
    }
}
