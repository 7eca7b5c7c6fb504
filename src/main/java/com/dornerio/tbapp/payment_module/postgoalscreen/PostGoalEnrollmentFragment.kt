/*
 * Shows the payment-success screen for one goal. When the screen is left, it can post a goal event
 * and open the dashboard. `onCreateView` reads the arguments from `newInstance` before the Compose
 * content runs, so `goalId` and `goalTitle` are set before the lazily built view model (which
 * needs `goalId`) and ZalteTiaScreen use them. `renderContent` fetches pitches and subs once,
 * draws a back-arrow header over a gradient, and gives ZalteTiaScreen a callback that stores the
 * chosen goal id and finishes the activity. That finish tears down the view, and `onDestroyView`
 * then reads the stored id.
 */
package com.dornerio.tbapp.payment_module.postgoalscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import com.dornerio.tbapp.models.bundles.ClearActivityAndOpenDashboardBundle
import com.dornerio.tbapp.models.events.tb_super.EventPreSyriLinItemClicked
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalStats
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.ui_kit.base.BaseComposeFragment

import app.paging.ViewModelFactory

import de.greenrobot.event.EventBus

import app.goalpage.PostGoalEnrollmentViewModel
import app.goalpage.ZalteTiaScreen

import theme.h3Normal
import theme.lightLime
import theme.oldLime

import app.auth.ui.isDarkSurface

class PostGoalEnrollmentFragment() : BaseComposeFragment() {

    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private var shouldClearActivities = false
    /**
     * The factory runs only when the view model is first created and reads `goalId` at that
     * moment. A view model kept across rotation keeps the id it was built with.
     */
    private val viewModel by viewModels<PostGoalEnrollmentViewModel>(
        factoryProducer = {
            ViewModelFactory(PostGoalEnrollmentViewModel::class) {
                PostGoalEnrollmentViewModel(goalId)
            }
        }
    )
    /**
     * Set from the navigate-to-goal argument; when true, a view teardown posts the goal event below.
     */
    private var shouldNotifyOnDestroy = true
    /**
     * Stays empty unless ZalteTiaScreen reports a goal before the activity finishes, in which
     * case the posted Goal carries an empty id.
     */
    var selectedGoalId = ""

    companion object Factory {
        /**
         * These argument keys mirror the activity's intent extras and must match the keys read in
         * `onCreateView`.
         */
        fun newInstance(
            goalId: String,
            goalTitle: String,
            shouldNavigateToGoal: Boolean,
            shouldClearActivities: Boolean
        ): PostGoalEnrollmentFragment {
            val fragment = PostGoalEnrollmentFragment()
            val args = Bundle()
            args.putString("goal_id", goalId)
            args.putString("goal_title", goalTitle)
            args.putBoolean("should_navigate_to_goal", shouldNavigateToGoal)
            args.putBoolean("shouldClearActivitiesAndRedirectToDashboard", shouldClearActivities)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are read on every view creation, so after rotation the restored bundle
        // sets the same four fields again.
        arguments?.let { bundle ->
            goalId = bundle.getString("goal_id") ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = bundle.getString("goal_title") ?: throw IllegalArgumentException("Goal Title Missing")
            shouldClearActivities = bundle.getBoolean("shouldClearActivitiesAndRedirectToDashboard", false)
            shouldNotifyOnDestroy = bundle.getBoolean("should_navigate_to_goal", true)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This also runs on rotation, not only on leaving the screen, so the event and the dashboard
     * redirect are skipped while the activity is changing configuration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A null activity makes the `!= true` check pass, so a detached fragment still posts the
        // event.
        if (shouldNotifyOnDestroy && activity?.isChangingConfigurations != true) {
            // Example: if the screen was started with both flags true, closing it calls
            // `initPaymentChannel` with a Pair of the context and a dashboard bundle, then posts
            // the event.
            if (shouldClearActivities) {
                PaymentModule.initPaymentChannel(
                    requireContext() to
                        ClearActivityAndOpenDashboardBundle()
                )
            }
            // Only the id carries data here. Stats are a default GoalStats and the remaining
            // properties are null, so listeners receive just the stored id.
            EventBus.getDefault().post(
                EventPreSyriLinItemClicked(
                    Goal(
                        goalId = selectedGoalId,
                        stats = GoalStats(),
                        goalProperties = null,
                        currPdf = null,
                        brochurePdf = null,
                    )
                )
            )
        }
    }

    @Composable
    override fun renderContent() {
        val scaffoldState = rememberScaffoldState()
        // Because it is keyed on Unit, this runs once when the content enters composition, not on
        // each recomposition. The first `viewModel` access here is what builds the view model with
        // `goalId`.
        LaunchedEffect(Unit) {
            viewModel.fetchGoalPitches()
            viewModel.fetchGoalSubs()
        }
        Scaffold(
            snackbarHost = {
                scaffoldState.snackbarHostState
            }
        ) {

            val configuration = LocalConfiguration.current

            val screenWidth = configuration.screenWidthDp.dp

            // The screen width is converted from dp to pixels, and half of it centres the
            // dark-mode glow horizontally, 20 px above the top edge. Example: a 400 dp screen at
            // density 2 gives 800 px, so the centre is at x = 400.
            val offset = with(LocalDensity.current) {
                screenWidth.toPx()
            }
            // Dark surfaces get a faint lime radial glow at the top centre; light surfaces get a
            // lime-to-transparent fade from left to right.
            val brush = if (isDarkSurface()) Brush.radialGradient(
                listOf(oldLime.copy(0.3f), Color.Transparent),
                center = Offset(offset / 2f, -20f),
                radius = 550f
            ) else Brush.horizontalGradient(
                listOf(lightLime, Color.Transparent)
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(brush = brush)
            ) {

                Row(
                    Modifier
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = com.dornerio.tbapp.resource_module.R.drawable.ic_arrow_back_white),
                        contentDescription = "Navigate Back icon",
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier
                            .size(52.dp)
                            .clickable {
                                // This path does not touch `selectedGoalId`, so if it leads to
                                // teardown, the posted Goal carries whatever id was last stored,
                                // which is empty by default.
                                requireActivity().onBackPressed()
                            }
                            .padding(12.dp)
                    )

                    Text(
                        text = "PAYMENT SUCCESSFUL",
                        style = h3Normal,
                        textAlign = TextAlign.Center,
                        color = oldLime,
                        modifier = Modifier
                            .weight(0.9f)
                            .padding(top = 16.dp, end = 52.dp),
                    )
                }

                ZalteTiaScreen(
                    goalId = goalId,
                    goalTitle = goalTitle,
                    viewModel = viewModel,
                    closePaymentActivity = {
                        selectedGoalId = it
                        requireActivity().finish()
                    },
                )
            }


        }
    }

}
