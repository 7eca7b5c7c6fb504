/*
 * Shows a promo coupon banner for a goal, either as a sticky strip or as a dialog-style component.
 * create packs every input into arguments, and setupCompose unpacks them into fields. Both view
 * models are scoped to the hosting activity, so other fragments of that activity share them.
 * onViewCreated wires observers that log analytics events and forward countdown ticks. The
 * banner's callbacks post results under "CourseVideoFragmentListenerKey" for the parent, log
 * events, and on a coupon claim ask LegacyModule to open the goal subscription plan screen.
 */
package com.dornerio.tbapp.android.mClassGoalPurchasePitch.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import coupon.DalnoZoPlanUseCase
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData
import com.dornerio.ui_kit.base.BaseComposeFragment
import events.ActiveQuizItemBinding
import events.ComponentEventData
import app.dalnozo.DalnoZoPromoBannerViewModel
import dalnozo.PromoBanner
import app.valtara.LegacyModule
import app.evmevio.GoalSubscriptionPageRepo
import daltevia.DalteViaOverviewUseCase
import app.paging.ViewModelFactory
import viewmodels.PrinoVexViewModel

class DalnoZoGoalPitchFragment : BaseComposeFragment() {
    var goalId: String? = null
        private set
    /**
     * ownerProducer ties this view model to the activity. The factory lambda builds it from a
     * DalnoZoPlanUseCase over a new GoalSubscriptionPageRepo and a DalteViaOverviewUseCase.
     */
    val pitchViewModel: DalnoZoPromoBannerViewModel by viewModels(ownerProducer = {requireActivity()},
        factoryProducer = {
            ViewModelFactory(DalnoZoPromoBannerViewModel::class) {
                val cardFactory = DalnoZoPlanUseCase(GoalSubscriptionPageRepo())
                DalnoZoPromoBannerViewModel(cardFactory, DalteViaOverviewUseCase())
            }
        })
    /**
     * This view model also belongs to the activity but is built by the default factory. It
     * supplies the countdown ticks.
     */
    val promoViewModel: PrinoVexViewModel by viewModels(ownerProducer = {requireActivity()})
    /**
     * These fields stay null until setupCompose copies them from the arguments.
     */
    private var masterClassSeriesId: String? = null
    private var courseName: String? = null
    private var facultyId: String? = null
    private var couponData: DalnoZoData? = null
    private var entityId: String? = null
    private var entityName: String? = null
    private var goalTitle: String? = null
    private var groupTagId: String? = null
    private var groupTagName: String? = null
    /**
     * This flag selects sticky-strip or dialog mode. It also decides the result key sent on close
     * and the event name logged on a claim.
     */
    var showAsStickyStrip:Boolean=false
        private set
    /**
     * getLong returns 0 for a missing key, so once the arguments have been read this is 0 rather
     * than null when nothing was passed.
     */
    private var classDuration: Long? = null

    companion object {
        /**
         * Each key written here must match the key read in setupCompose. A mismatched key silently
         * leaves the field null, or false or 0 for the primitive values.
         */
        fun create(
            goalId: String,
            facultyId: String,
            masterClassSeriesId: String,
            masterClassSeriesName:String,
            entityID:String,
            entityName: String,
            groupTagName: String,
            groupTagId: String,
            goalName:String,
            dalnoZoData: DalnoZoData,
            showAsStickyStrip: Boolean = false,
            classDuration: Long = 0L
            ): DalnoZoGoalPitchFragment {
            return DalnoZoGoalPitchFragment().apply {
                arguments = Bundle().apply {
                    putString("GOAL_ID", goalId)
                    putString("FACULTY_ID", facultyId)
                    putString("parent_id",masterClassSeriesId)
                    putString("course_name",masterClassSeriesName)
                    putString("entityId",entityID)
                    putString("entityName",entityName)
                    putString("groupTagID",groupTagId)
                    putString("groupTagName",groupTagName)
                    putString("goal_title",goalName)
                    // The coupon data is stored through its Parcelable implementation, which is
                    // why DalnoZoData writes and reads its own fields.
                    putParcelable("facultyPromoCouponData", dalnoZoData)
                    putBoolean("showAsStickyStrip",showAsStickyStrip)
                    putLong("class_Duration",classDuration)
                }
            }
        }
    }

    /**
     * If arguments is null, every field keeps its default. couponData then stays null and
     * renderContent draws nothing.
     */
    override fun setupCompose() {
        super.setupCompose()
        arguments?.apply {
            goalId = getString("GOAL_ID")
            facultyId = getString("FACULTY_ID")
            masterClassSeriesId = getString("parent_id")
            courseName = getString("course_name")
            entityId = getString("entityId")
            entityName = getString("entityName")
            groupTagId = getString("groupTagID")
            groupTagName = getString("groupTagName")
            goalTitle = getString("goal_title")
            showAsStickyStrip = getBoolean("showAsStickyStrip")
            couponData = getParcelable("facultyPromoCouponData")
            classDuration = getLong("class_Duration")
        }
    }

    /**
     * The observers use viewLifecycleOwner, so this may only run once the view exists, which is
     * why onViewCreated calls it.
     */
    private fun initViewModelObservers(){
        // Each emitted value is the action name of an analytics event to track
        pitchViewModel.categoryLiveData.observe(viewLifecycleOwner){
            // If there is no coupon data, the event is still logged, with empty strings for these
            // values.
            val facultyName = couponData?.facultyName ?: ""
            val couponCode = couponData?.couponCode ?: ""
            val goalName = couponData?.goalName ?: ""
            trackEvent(it,couponCode,facultyName,goalName)
        }
        // Each countdown tick from the shared PrinoVexViewModel is passed on together with this
        // fragment's classDuration.
        promoViewModel.countdownEvent.observe(viewLifecycleOwner){ timerVal->
            pitchViewModel.updateTimer(timerVal,classDuration)
        }
    }

    /**
     * Null identifiers become empty strings. sourceCardName takes the goalName argument, which
     * callers pass from the coupon data, not goalTitle.
     */
    private fun trackEvent(action:String,couponCode:String,facultyName:String,goalName:String){
        val componentEventData = ComponentEventData(
            sourceCardId = goalId ?: "",
            sourceCardName = goalName,
            entityId = entityId ?: "",
            entityName = entityName ?: "",
            courseId = masterClassSeriesId ?: "",
            courseName = courseName ?: "",
            action = action,
            groupTagId = groupTagId ?: "",
            groupTagName = groupTagName ?: "",
            couponCode = couponCode,
            facultyName = facultyName
        )
        // The event data is wrapped in ActiveQuizItemBinding and routed with this fragment's
        // context.
        AnalyticsRouter.trackEvent(ActiveQuizItemBinding(componentEventData),context)
    }

    @Composable
    override fun renderContent() {
        // The banner is composed only when coupon data was supplied.
        couponData?.let {
            // On a claim, the callback logs couponClaimedFromSticky or couponClaimedFromComponent
            // depending on the mode. It then posts CLOSE_FROM_PROMO_DIALOG in both modes. Finally
            // it sends the context, the goal id with the claimed code, and
            // START_GOAL_SUBS_PLAN_ACTIVITY to LegacyModule.
            PromoBanner(
                couponData = it,
                pitchViewModel = pitchViewModel,
                showAsStickyStrip = showAsStickyStrip,
                {},
                onSelectionCloseClicked = {
                    if (showAsStickyStrip){
                        // The parent listening on this key tells a sticky-strip close apart from a
                        // dialog close by which boolean key is present.
                        setFragmentResult("CourseVideoFragmentListenerKey", bundleOf("CLOSE_FROM_PROMO_STICKY" to true))
                    }else{
                        setFragmentResult("CourseVideoFragmentListenerKey", bundleOf("CLOSE_FROM_PROMO_DIALOG" to true))
                    }
                 trackEvent("componentClosed",it?.couponCode ?: "",it?.facultyName ?: "",it?.goalName ?: "")

                },
                couponClaimListener = {couponCode->
                    val eventName = if (showAsStickyStrip){
                        "couponClaimedFromSticky"
                    }else{
                        "couponClaimedFromComponent"
                    }
                    trackEvent(eventName,it.couponCode,it.facultyName ?: "",it.goalName ?: "")
                    setFragmentResult("CourseVideoFragmentListenerKey", bundleOf("CLOSE_FROM_PROMO_DIALOG" to true))
                    LegacyModule.sendToChannel(Triple(requireContext(), Pair(goalId,couponCode)
                            ,LegacyModule.NavigationTarget.START_GOAL_SUBS_PLAN_ACTIVITY))
                }
            )

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached after the superclass has set up the view, so viewLifecycleOwner
        // is available.
        initViewModelObservers()
    }
}
