/*
 * Shows a bottom sheet with a playback speed row and a quality row, each labelled with the current
 * choice, and reports taps on them. The caller builds it through newInstance, which puts a
 * VideoSettingsBundle and an optional resolution list into the fragment arguments. onViewCreated
 * reads them back, hides the rows the bundle flags, and fills the speed label from
 * LiveStreamPlayer.getPlaybackSpeeds. It fills the quality label from the list, or with "Auto"
 * when nothing matches. A tap notifies the host activity when it implements VideoSettingsListener,
 * and also any listener set here, then dismisses the sheet.
 */
package com.dornerio.video_module.videoSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.VideoSettingsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.video_module.LiveStreamPlayer
import com.dornerio.video_module.R

class VideoSettingsBottomSheetModal : BottomSheetDialogFragment() {

    /**
     * Returns null when the fragment has no arguments or the key is absent; onViewCreated then
     * skips all label and visibility setup.
     */
    private fun getVideoSettingsBundle(): VideoSettingsBundle? {
        return arguments?.getParcelable(BUNDLE_KEY)
    }

    /**
     * Kept only in memory, not in the arguments; it is notified alongside the host activity.
     */
    private var videoSettingsListener: VideoSettingsListener? = null

    companion object {
        private const val BUNDLE_KEY = "videoSettingsBundle"

        /**
         * Arguments must be set through here, because onViewCreated reads them under BUNDLE_KEY
         * and "list". A null list leaves the quality label at "Auto".
         */
        fun newInstance(
            videoSettingsBundle: VideoSettingsBundle, list: ArrayList<Int>?
        ): VideoSettingsBottomSheetModal {
            val fragment = VideoSettingsBottomSheetModal()
            val args = Bundle().apply {
                putParcelable(BUNDLE_KEY, videoSettingsBundle)
                // The "list" key must match the one read in getResolutionList.
                putIntegerArrayList("list", list)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun onSpeedClicked(view: View) {
        // A tap on the speed row sends onClose both to a host activity that implements the
        // interface and to the set listener, then closes the sheet.
        if (activity is VideoSettingsListener) (activity as VideoSettingsListener).onClose()
        videoSettingsListener?.onClose()
        dismiss()
    }

    private fun onQualityClicked(view: View) {
        // A tap on the quality row sends onOpen the same two ways before dismissing.
        if (activity is VideoSettingsListener) (activity as VideoSettingsListener).onOpen()
        videoSettingsListener?.onOpen()
        dismiss()
    }

    fun setVideoSettingsListener(videoSettingsListener: VideoSettingsListener) {
        this.videoSettingsListener = videoSettingsListener
    }

    // Shows the sheet fully expanded, without a collapsed peek state.
    private fun expandBottomSheet() {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. The !! throws
        // if the design_bottom_sheet frame is not yet in the dialog.
        val d = dialog as BottomSheetDialog
        val bottomSheet =
            d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_videos_settings_static, container, false)
    }

    private fun getResolutionList(): ArrayList<Int>? {
        return arguments?.getIntegerArrayList("list")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoSettingsBundle = getVideoSettingsBundle()
        val resolutionList = getResolutionList()

        // Without a bundle, both rows keep their layout defaults, but the click handlers below are
        // still installed.
        if (videoSettingsBundle != null) {
            val isHideSpeed = videoSettingsBundle.isSpeedHidden
            val isHideQuality = videoSettingsBundle.isQualityHidden
            val quality = videoSettingsBundle.quality
            val playbackSpeed = videoSettingsBundle.playbackSpeed

            // GONE takes the row out of the layout entirely, so it can neither be seen nor tapped.
            if (isHideSpeed) {
                val speedContainer =
                    view.findViewById<LinearLayout>(R.id.playback_speed_text_container)
                speedContainer.visibility = View.GONE
            }
            if (isHideQuality) {
                val qualityContainer =
                    view.findViewById<LinearLayout>(R.id.playback_quality_text_container)
                qualityContainer.visibility = View.GONE
            }

            // This is an exact float comparison. A speed of 1.5f matches a pair whose second value
            // is 1.5. If no pair matches, the label keeps its layout text.
            for (speedPair in LiveStreamPlayer.getPlaybackSpeeds()) {
                if (speedPair.second.toFloat() == playbackSpeed) {
                    val speedTextView =
                        view.findViewById<TextView>(R.id.playback_selected_speed)
                    speedTextView.text =
                        "\u2022    ${speedPair.first}"
                }
            }
            // This stays empty unless some resolution equals quality. For example, quality 720
            // with list [480, 720] sets the label to "•    720p".
            var currentQuality = ""
            resolutionList?.forEach {
                if (it == quality) {
                    currentQuality = it.toString()
                    val qualityTextView =
                        view.findViewById<TextView>(R.id.playback_selected_quality)
                    qualityTextView.text =
                        "\u2022    ${currentQuality}p"
                }
            }

            // No listed resolution matches the current quality
            if (currentQuality.isEmpty()) {
                val qualityTextView =
                    view.findViewById<TextView>(R.id.playback_selected_quality)
                qualityTextView.text =
                    "\u2022    Auto"
            }
        }

        // These listeners are attached whether or not the bundle was present.
        view.findViewById<LinearLayout>(R.id.playback_speed_text_container).setOnClickListener {
            onSpeedClicked(
                it
            )
        }

        view.findViewById<LinearLayout>(R.id.playback_quality_text_container).setOnClickListener {
            onQualityClicked(
                it
            )
        }
        // The listener stays registered, so the sheet is forced back to expanded on every layout
        // pass of this view tree.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }

}
