/*
 * Shows the TalneVik intro as a full-screen dialog whose Compose content is laid out in a
 * ConstraintLayout fed with the view model's page result. newInstance stores the subtitle flag and
 * source screen in the arguments, and onCreateView reads them back before composing, so every
 * analytics event carries the source screen. Pitch events go out when the view is created, on
 * explore clicks and on each stop, all through trackPitchEvent, which TalneVikIntroExploreAction
 * also calls along with trackExploreClicked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package com.dornerio.tbapp.base_pass.talnevik.intro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AppInfoUtils
import app.analytics.events.ExploreTalneVikClickedEvent
import app.analytics.events.TalneVikPitchEvent
import app.analytics.TalneVikEventAttributes
import app.analytics.TalneVikPopupActivityEventAttributes
import images.AppImage
import talnevik.ui.TalneVikIntroImages
import talnevik.ui.TalneVikIntroViewModel
import app.ui.typography.AppTheme
import app.ui.typography.ThemeColors
import app.auth.ui.isDarkSurface as isDarkThemeEnabled

class TalneVikIntroFullScreenDialogFragment : DialogFragment() {

    companion object {
        private const val SHOW_SUBTITLE_KEY = "show_subtitle_key"
        private const val FROM_SCREEN = "from_screen"

        /**
         * Values go in the argument Bundle rather than in fields so the platform can restore them
         * when it recreates the fragment through its no-argument constructor.
         */
        fun newInstance(showSubtitle: Boolean, fromScreen: String): TalneVikIntroFullScreenDialogFragment {
            val fragment = TalneVikIntroFullScreenDialogFragment()
            val args = Bundle()
            args.putBoolean(SHOW_SUBTITLE_KEY, showSubtitle)
            args.putString(FROM_SCREEN, fromScreen)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access with a plain constructor, so it belongs to this fragment object alone.
     */
    internal val viewModel: TalneVikIntroViewModel by lazy {
        TalneVikIntroViewModel()
    }
    var showSubtitle: Boolean = true
        private set
    var fromScreen: String = ""
        private set

    /**
     * Falls back to true and an empty screen name for a missing key, and leaves both fields at
     * their defaults when there is no arguments Bundle.
     */
    private fun readArguments() {
        arguments?.let {
            showSubtitle = it.getBoolean(SHOW_SUBTITLE_KEY, true)
            fromScreen = it.getString(FROM_SCREEN, "")
        }
    }

    /**
     * Every pitch event shares the flow, the full-screen popup type, the source screen and the
     * current user type. Only the category and the optional referrer vary: onViewCreated passes
     * popUpViewed, for example, and the referrer stays empty.
     */
    internal fun trackPitchEvent(eventCategory: String, referrer: String = "") {
        val userType = AppInfoUtils.UserTypeHelper.getUserType()
        val attributes = TalneVikPopupActivityEventAttributes(flow = "TalneVikPitch").apply {
            popupType = TalneVikPopupActivityEventAttributes.Constants.PopupTypes().fullScreen
            category = eventCategory
            screen = fromScreen
            this.userType = userType
            this.referrer = referrer
        }
        context?.let { AnalyticsRouter.trackEvent(TalneVikPitchEvent(properties = attributes), it) }
    }

    /**
     * The null-safe calls make this a no-op when the fragment has no dialog or window.
     */
    private fun configureWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC363940")))
        }
        // Matching the parent in both directions makes the dialog window cover the whole screen,
        // so the background drawable shows around the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come first, because the events and the explore action read fromScreen, which stays
        // empty until this runs.
        readArguments()
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on Unit, the effect starts once when the content enters composition and is
                // cancelled when it leaves.
                LaunchedEffect(Unit, FragmentStartCoroutine(this@TalneVikIntroFullScreenDialogFragment))
                TalneVikContent()
            }
        }
    }

    /**
     * Logged before calling through to super.onStop, once for each time the fragment stops.
     */
    override fun onStop() {
        trackPitchEvent(TalneVikPopupActivityEventAttributes.EventNames.TalneVikEvents().closed)
        super.onStop()
    }

    /**
     * Window setup waits until the view exists, and the viewed event then carries the fromScreen
     * read in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        trackPitchEvent(TalneVikPopupActivityEventAttributes.EventNames.TalneVikEvents().popUpViewed)
    }

    /**
     * Uses a separate attribute type from the pitch events. The user type goes in status, and the
     * category is fixed rather than passed in.
     */
    internal fun trackExploreClicked(){
        val userType = AppInfoUtils.UserTypeHelper.getUserType()
        val attributes =TalneVikEventAttributes(category = "talneVikIntro").apply {
            action = "ExploreTalneVikClicked"
            status = userType
        }
        context?.let { AnalyticsRouter.trackEvent(ExploreTalneVikClickedEvent(properties = attributes), it) }
    }

    @Composable
    fun TalneVikContent() {
        AppTheme {
            // Null until pageResult first emits; each later emission recomposes this block with
            // the new value.
            val value = viewModel.pageResult.observeAsState().value
            isDarkThemeEnabled()
            val modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(androidx.compose.ui.graphics.Color.Transparent)
            // constraintlayout-compose 1.1.1 has no rememberConstraintLayoutMeasurePolicy: its
            // ConstraintLayout remembers the measurer and scope, sets the semantics and re-measures
            // when the helpers change itself, so the content's helpers action has nothing more to do.
            ConstraintLayout(modifier, 257) {
                IntroContentComposable(
                    this,
                    0,
                    {},
                    this@TalneVikIntroFullScreenDialogFragment,
                    value
                )()
            }
        }
    }

    @Composable
    fun TalneVikList() {
        Column {
            repeat(5) {
                TalneVikCard(it != 5)
            }
        }
    }

    @Composable
    fun TalneVikCard(showDivider: Boolean) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // The icon is 50dp square and sits 20dp below the top; the connector and the divider
            // are placed relative to it.
            val (icon, connector, divider) = createRefs()
            AppImage(
                Modifier
                    .size(50.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top, 20.dp)
                    },
                image = TalneVikIntroImages.stepIcon
            )
            // Inset 16dp from both icon edges, the connector is 50 - 32 = 18dp wide. It stretches
            // from 16dp under the icon to 20dp above the card's bottom, so its height follows the
            // card.
            AppImage(
                Modifier.constrainAs(connector) {
                    start.linkTo(icon.start, 16.dp)
                    end.linkTo(icon.end, 16.dp)
                    top.linkTo(icon.bottom, 16.dp)
                    bottom.linkTo(parent.bottom, 20.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                image = TalneVikIntroImages.stepConnector
            )
            val dividerColor = if (isDarkThemeEnabled()) ThemeColors.darkDividerColor() else ThemeColors.lightDividerColor()
            // Linked to the connector's top and bottom, the divider is centred on the connector's
            // vertical span and starts at its end.
            Divider(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .constrainAs(divider) {
                        top.linkTo(connector.top)
                        bottom.linkTo(connector.bottom)
                        start.linkTo(connector.end)
                        width = Dimension.fillToConstraints
                    },
                color = dividerColor
            )
        }
    }
}
