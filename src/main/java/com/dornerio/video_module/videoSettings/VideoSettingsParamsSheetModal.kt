/*
 * Shows a bottom sheet listing the choices for one setting, playback speed or video quality,
 * chosen by a type integer. newInstance stores the type and current value, plus the resolution
 * list for quality. onViewCreated reads these back and builds the options as (label, value) pairs,
 * either the player's speed pairs or the resolutions headed by "Auto". It passes the options,
 * current value, type and listener to a PlaybackOptionsAdapter in a vertical RecyclerView.
 * setVideoSettingsListener must be called before the view is created, because the listener is
 * handed to the adapter only once.
 */
package com.dornerio.video_module.videoSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.PlaybackOptionsAdapter
import callbacks.VideoSettingsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.video_module.LiveStreamPlayer
import com.dornerio.video_module.R

class VideoSettingsParamsSheetModal : BottomSheetDialogFragment() {

    /**
     * -1 means no type; onViewCreated overwrites it from the arguments, using the same -1 default.
     */
    private var settingType: Int? = -1
    /**
     * Pairs of display label and value; this stays empty for any type other than speed or quality.
     */
    private var options: ArrayList<Pair<String, Number>> = ArrayList()
    private var videoSettingsListener: VideoSettingsListener? = null
    /**
     * Assigned in onViewCreated only for the speed and quality types; reading a lateinit before
     * assignment throws.
     */
    lateinit var currentSettingValue: Number
    /**
     * Assigned only for the quality type.
     */
    lateinit var resolutionList: ArrayList<Int>

    // Shows the sheet fully expanded, without a collapsed peek state.
    private fun expandBottomSheet() {
        val d = dialog as BottomSheetDialog
        val bottomSheet =
            d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = 0
    }

    companion object {
        private const val SETTINGS_KEY = "settings"
        private const val CURRENT_VALUE_KEY = "currentValue"
        private const val LIST_KEY = "list"
        private const val SPEED_TYPE = 0
        private const val QUALITY_TYPE = 1


        /**
         * Type 0 (speed) stores currentValue as a Float, and type 1 (quality) stores it as an Int
         * together with the list. For example, 720.0 becomes 720. Any other type stores only the
         * type.
         */
        fun newInstance(
            type: Int,
            currentValue: Number,
            list: ArrayList<Int>?
        ): VideoSettingsParamsSheetModal {
            val fragment = VideoSettingsParamsSheetModal()
            val args = Bundle().apply {
                putInt(settingsKey, type)
                if (type == speedType) {
                    putFloat(currentValueKey, currentValue.toFloat())
                } else if (type == qualityType) {
                    putInt(currentValueKey, currentValue.toInt())
                    putIntegerArrayList(listKey, list)
                }
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * These public getters expose the private keys and type codes, so callers can pass
         * speedType or qualityType.
         */
        val currentValueKey: String
            get() = CURRENT_VALUE_KEY
        val listKey: String
            get() = LIST_KEY
        val settingsKey: String
            get() = SETTINGS_KEY
        val qualityType: Int
            get() = QUALITY_TYPE
        val speedType: Int
            get() = SPEED_TYPE
    }


    /**
     * The input order is kept after the leading "Auto" entry. For example, [1080, 720] gives Auto
     * with NO_TRACK_SELECTED, then ("1080p", 1080) and ("720p", 720). An empty list gives only
     * Auto.
     */
    fun buildResolutionOptions(list: ArrayList<Int>): ArrayList<Pair<String, Number>> {
        val resolutionsList = ArrayList<Pair<String, Number>>()

        val auto = "Auto"

        val noTrackSelected = LiveStreamPlayer.NO_TRACK_SELECTED

        // The "Auto" entry comes first, followed by one entry per resolution
        resolutionsList.add(auto to noTrackSelected)

        val totalRecord = list.size

        for (element in 0 until totalRecord) {
            val resName = list[element].toString() + "p"
            val res = list[element]
            resolutionsList.add(resName to res)
        }

        return resolutionsList
    }

    fun setVideoSettingsListener(videoSettingsListener: VideoSettingsListener) {
        this.videoSettingsListener = videoSettingsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_video_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt with a default never returns null, so settingType is null only when the arguments
        // are null.
        settingType = arguments?.getInt(settingsKey, -1)
        val qualityType = qualityType
        // The quality type reads an Int current value and the list, which is empty if absent. The
        // speed type reads a Float. Any other type leaves currentSettingValue unassigned.
        if (settingType == null || settingType != qualityType) {
            if (settingType != null && settingType == speedType) {
                // The !! holds here because settingType could only be read from non-null
                // arguments.
                currentSettingValue = arguments?.getFloat(currentValueKey, 0f)!!
            }
        } else {
            currentSettingValue = arguments?.getInt(currentValueKey, 0)!!
            resolutionList = arguments?.getIntegerArrayList(listKey) ?: ArrayList()
        }

        // For speed, the cast needs getPlaybackSpeeds to return an ArrayList at runtime.
        if (settingType == null || settingType != speedType) {
            if (settingType != null && settingType == qualityType) {
                this.options = buildResolutionOptions(resolutionList)
            }
        } else this.options = LiveStreamPlayer.getPlaybackSpeeds() as ArrayList<Pair<String, Number>>

        val recyclerView: RecyclerView =
            view.findViewById(R.id.playback_speed_group)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets the listener as it is at this moment, so setting one later does not
        // reach it.
        recyclerView.adapter = PlaybackOptionsAdapter(
            context,
            options,
            currentSettingValue,
            settingType!!,
            videoSettingsListener,
        )
        // The sheet is re-expanded on every layout pass, as in the main settings sheet.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }
}
