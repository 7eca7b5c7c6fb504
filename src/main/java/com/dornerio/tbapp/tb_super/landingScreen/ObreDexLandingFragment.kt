package com.dornerio.tbapp.tb_super.landingScreen

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.prefs.CouponCache
import factory.ViewModelFactory
import app.giftbox.LandingCgEntryPoint
import app.helper.SubscriptionUtil
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import app.animation2.RequestCallbackViewModel
import subscriptioncards.DiscountedPlanCard
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.CustomerGluManager
import app.testseries.viewmodel.SelbeBexListViewModel
import app.testseries.goallist.SelbeBexListRepositoryImpl
import ui.selbebex.SelbeBexListUseCase
import app.ui.typography.AppTheme

class ObreDexLandingFragment {
    /**
     * Shows the discounted plan card when a coupon is cached for the goal
     * or the view model's flag is set.
     */
    private class CouponPurchaseContent(
        private val fragment: ObreDexLandingFragment,
        private val subscription: GoalSubscription,
        private val pair: Pair<Int, String>,
        private val view: ComposeView
    ) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            val viewModel = fragment.viewModel
            val isPrimarySuper = viewModel.getIsPrimaryFlag().observeAsState().value
            var coupon by remember { mutableStateOf(CouponCache.getCouponForGoal(fragment.goalId)) }

            // The card shows when either the primary flag is exactly true or a coupon is cached; a
            // null flag (no value observed yet) counts as false, so only a cached coupon can show
            // the card then.
            val isCouponAvailable = isPrimarySuper == true || coupon != null
            if (isCouponAvailable) {
                // Re-reads the cache on each recomposition while the primary flag is true, so a
                // coupon cached after the first composition is picked up; otherwise the remembered
                // value from first composition stands.
                if (isPrimarySuper == true) {
                    // Reload the cached coupon for the goal
                    coupon = CouponCache.getCouponForGoal(fragment.goalId)
                }
                // Remembered once per composition, so the remaining time is computed from the
                // first coupon seen; a coupon reloaded later does not reset it.
                var timeInMillis by remember {
                    mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon))
                }

                DiscountedPlanCard(
                    subscription.oldCost.toString(),
                    timeInMillis,
                    subscription.cost.toString(),
                    subtitle4 = "Get ${pair.first} ${pair.second} @ Just",
                    goalId = fragment.goalId,
                    goalName = fragment.goalTitle,
                    viewAllSource = "ZalteTia Landing Page",
                    isActive = true,
                    coupon = coupon,
                    buttonClick = { _, _ ->
                        fragment.viewModel.postGoalJoinClicked(
                            fragment.goalId, fragment.goalTitle, view.context, coupon?.code ?: ""
                        )
                    }
                )
            }
        }
    }

    /**
     * Themed Customer Glu entry point banner with track, purchase and close actions.
     */
    private class BannerContentWrapper(
        private val title: String,
        private val isCgActive: Boolean,
        private val subtitle: String,
        private val response: Any,
        private val fragment: ObreDexLandingFragment,
        private val campaignId: String,
        private val campaign: CustomerGluCampaign,
        private val view: ComposeView,
        private val couponCode: String?,
        private val position: Int
    ) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            AppTheme {
                LandingCgEntryPoint(
                    label = title,
                    isActive = isCgActive && (subtitle.isNotEmpty()),
                    rewardText = subtitle,
                    expiryTime = (response as SyriLinResponse).cgRewardState?.expiresOn,
                    onTrackShow = {
                        fragment.trackFeedbackEvent(
                            (response as SyriLinResponse).goalId,
                            campaignId,
                            campaign.campaignType.orEmpty(),
                            "clicked",
                            active = isCgActive
                        )
                        CustomerGluManager.trackCampaign(
                            fragment.requireContext().applicationContext,
                            campaignId
                        )
                    },
                    onGetClick = {
                        view.context?.let { ctx ->
                            val params = NorveRaDeeplinkParams()
                            // A null coupon code is interpolated as the text "null", not left out
                            // of the query.
                            params.deeplink = "exampleapp://app.example/purchase/super?goalId=${fragment.goalId}&couponCode=$couponCode"
                            // Navigation goes through the module's published triple, not a direct
                            // start, and only when the view still has a context.
                            BaseObreDexModule.publishTriple(
                                Triple(ctx, params, BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK)
                            )
                        }
                    },
                    onClose = {
                        fragment.binding.cgBannerView.visibility = View.GONE
                        fragment.viewModel.postPageVisited(position)
                        fragment.trackFeedbackEvent(
                            (response as SyriLinResponse).goalId,
                            campaignId,
                            campaign.campaignType.orEmpty(),
                            "closed",
                            active = isCgActive
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds the factory for RequestCallbackViewModel; each call creates new repository instances
     * for the factory.
     */
    private object TopicViewModelProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            ViewModelFactory(RequestCallbackViewModel::class) {
                RequestCallbackViewModel(ObreDexLandingRepo(), GoalSubscriptionPageRepo())
            }
    }

    /**
     * Each call wires a fresh SelbeBexListViewModel graph; the two use cases get separate
     * GoalSubscriptionPageRepo instances.
     */
    private object ExtraModelProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            ViewModelFactory(SelbeBexListViewModel::class) {
                SelbeBexListViewModel(
                    SelbeBexListUseCase(
                        SelbeBexListRepositoryImpl(),
                        PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                        GetGoalSectionPitchImageUseCase(GoalSubscriptionPageRepo())
                    )
                )
            }
    }

    /**
     * Always returns the fragment given at construction, so callers get the same instance every
     * time.
     */
    class ActivityFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * The owner is resolved on each call, so the store comes from whatever owner the producer
     * returns at that moment.
     */
    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    class ViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }
}
