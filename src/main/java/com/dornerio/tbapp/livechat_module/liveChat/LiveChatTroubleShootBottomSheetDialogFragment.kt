/*
 * Shows a dialog with a troubleshooting image and a button that opens a help link. Both URLs are
 * read from AppRemoteConfig in onCreate, before onViewCreated uses them. The view is inflated
 * through a binding, and its parent container is made transparent once the activity exists. An
 * analytics event is sent each time the view is created.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.analytics.events.LiveChatTroubleShootDialogEvent
import app.livechat.binding.TroubleshootBottomSheetBinding
import app.paging.loadImage

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.LiveChatTroubleShootDialogAttrs
import com.dornerio.tbapp.resource_module.R

internal class LiveChatTroubleShootBottomSheetDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TroubleshootBottomSheetBinding
    private var imageUrl: String? = null
    private var helpUrl: String? = null


    companion object {
        /**
         * Takes no arguments, since all content comes from remote config.
         */
        fun newInstance(): LiveChatTroubleShootBottomSheetDialogFragment =
            LiveChatTroubleShootBottomSheetDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleWithEditText)
        imageUrl = AppRemoteConfig.getInstance().firebaseChatIssueTroubleshootingImage
        helpUrl = AppRemoteConfig.getInstance().firebaseChatIssueTroubleshootingUrl
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TroubleshootBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Clears the background of the container that holds this view. requireView() throws if
        // onCreateView returned no view.
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val instructionImage = binding.imgInstructions
        instructionImage.loadImage(imageUrl ?: "")
        // Close is bound to bottomSheetImage rather than a button; tapping it dismisses the
        // dialog.
        binding.instructionsButton.setOnClickListener(this::openHelpLink)
        binding.bottomSheetImage.setOnClickListener(this::onCloseClicked)

        // Runs on every view creation, so a recreated view sends the event again.
        trackDialogShown()
    }

    private fun trackDialogShown() {
        AnalyticsRouter.trackEvent(
            LiveChatTroubleShootDialogEvent(
                LiveChatTroubleShootDialogAttrs(), "live_chat_troubleshoot_dialog"
            ), context
        )
    }

    private fun openHelpLink(view: View) {
        // When no help URL is configured, the click does nothing.
        helpUrl?.run {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(this)

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can open the link, so the button does nothing.
            }
        }
    }


    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
