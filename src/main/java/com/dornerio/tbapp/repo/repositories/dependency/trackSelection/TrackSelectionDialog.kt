/*
 * Shows a dialog fragment that lets the user pick download tracks for each renderer, and derives
 * video and audio overrides from a stored resolution preference. newInstance runs
 * configureTrackSelections, which builds one TrackSelectionDialogHelper for each renderer that has
 * tracks of a supported type and keys it by renderer index. onCreateView later inflates the
 * helpers for renderers 0 and 1 into the video and audio areas. Pressing OK can save renderer 0's
 * selected track to AppPrefs before invoking the OK callback. getTrackOverrides turns the saved
 * preference into a single override by scanning renderer 0's first track group by format height.
 * The listeners and helpers live only in fields, so the dialog must be created through
 * newInstance.
 */
package com.dornerio.tbapp.repo.repositories.dependency.trackSelection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.models.selvoLia.download.DownloadSize
import com.dornerio.tbapp.repo.R
import app.prefs.AppPrefs
import player.track.TrackSelectionDialogHelper
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * A dialog for selecting tracks.
 */
class TrackSelectionDialog : DialogFragment() {

    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Starts checked in onCreateView. If it is still checked when OK is pressed, the selected
     * track is saved as the preference.
     */
    private var doNotShowCheckBox: CheckBox? = null
    /**
     * Helpers are keyed by renderer index. Renderers with no tracks or an unsupported type have no
     * entry, so a lookup for them returns null.
     */
    private val rendererSelections: SparseArray<TrackSelectionDialogHelper> = SparseArray()
    /**
     * Collects renderer types, not indices, one for each configured renderer in index order.
     */
    private val selectedRendererIndices: ArrayList<Int> = ArrayList()
    /**
     * Both listeners are set only by configureTrackSelections. onOkClick and onDismiss dereference
     * them with !!, so a dialog that was never configured throws there.
     */
    private var okClickListener: DialogInterface.OnClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    init {
        // Retaining the instance keeps these field values across activity recreation, which
        // matters because nothing here is saved to arguments or a Bundle.
        retainInstance = true
    }

    /**
     * Returns whether a renderer is supported (i.e. whether tracks are displayed) by the dialog.
     */
    fun isRendererSupported(rendererIndex: Int): Boolean {
        // A renderer with no helper yields false rather than an exception.
        val trackSelection = rendererSelections[rendererIndex]
        return trackSelection?.isEnabled ?: false
    }

    /**
     * Bound to the whole row, so tapping anywhere on it toggles the box.
     */
    private fun onCheckedClick(view: View) {
        doNotShowCheckBox?.let {
            it.isChecked = !it.isChecked
        }
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    /**
     * Saving comes before the callback, so code run by the callback already reads the new
     * preference. dismiss then runs onDismiss, which calls the dismiss listener after the OK
     * callback.
     */
    private fun onOkClick(view: View) {
        doNotShowCheckBox?.let {
            if (it.isChecked) AppPrefs.setVideoDownloadResolutionKey(getSelectedTrackIndex(0))
        }
        okClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        this.dismiss()
    }

    /**
     * Returns the built track overrides.
     */
    private fun buildVideoTrackOverrides(): List<DefaultTrackSelector.SelectionOverride> {
        // For example, with key 2 and renderer 0's first group holding heights 240, 480, 720 and
        // 1080 at indices 0 to 3, resolution gives 3 and the override is group 0, track 3. A
        // result of -1 falls back to track 0.
        val resolutionKey: Int = AppPrefs.getVideoDownloadResolutionKey()
        val trackIndex = resolveTrackIndex(resolutionKey).let { if (it == -1) 0 else it }
        val overrides = ArrayList<DefaultTrackSelector.SelectionOverride>()
        // Always names group 0 with exactly one track, so only one video format is selected.
        overrides.add(DefaultTrackSelector.SelectionOverride(0, trackIndex))
        return overrides
    }

    private fun buildAudioTrackOverrides(): List<DefaultTrackSelector.SelectionOverride> {
        val overrides = ArrayList<DefaultTrackSelector.SelectionOverride>()
        // Audio always selects the first track of the first group, whatever the preference.
        overrides.add(DefaultTrackSelector.SelectionOverride(0, 0))
        return overrides
    }

    /**
     * Looks up the helper by renderer index, even though the parameter is named trackType. It
     * throws if that renderer has no helper.
     */
    private fun getSelectedTrackIndex(trackType: Int): Int = rendererSelections.get(trackType).selectedTrack

    private fun resolveTrackIndex(resolutionKey: Int): Int {
        // Keys 0, 1 and 2 select the low, SD and HD searches. Any other key goes straight to track
        // 0.
        return when (resolutionKey) {
            0 -> findLowResTrackIndex(resolutionKey)
            1 -> findSdTrackIndex(resolutionKey)
            2 -> findHdTrackIndex(resolutionKey)
            else -> 0
        }
    }

    private fun findLowResTrackIndex(resolutionKey: Int): Int {
        // Requires renderer 0 to have a helper, or this access throws. A null mappedTrackInfo
        // leaves the group null, and the method then returns -1.
        val trackGroup = rendererSelections[0].mappedTrackInfo?.getTrackGroups(0)?.get(0)
        // -1 means no format matched; callers map it to a fallback.
        var track = -1
        var trackResolutionHeight = 0
        trackGroup?.let { tg ->
            tg.length?.let {
                for (i in 0 until it) {
                    val format = tg.getFormat(i)
                    // Picks the tallest format no higher than 360 pixels; heights 144, 240, 360
                    // and 480 select index 2. Because of the resolutionKey check, only key 0 can
                    // match, so calls from the SD and HD fallbacks with key 1 or 2 return -1.
                    if (resolutionKey == 0 && format.height <= 360 && format.height > trackResolutionHeight) {
                        track = i
                        trackResolutionHeight = format.height
                    }
                }
            }


        }
        return track
    }

    private fun findHdTrackIndex(resolutionKey: Int): Int {
        val trackGroup = rendererSelections[0].mappedTrackInfo?.getTrackGroups(0)?.get(0)
        var track = -1
        var trackResolutionHeight = 0
        trackGroup?.let { tg ->
            tg.length?.let { len ->
                for (i in 0 until len) {
                    val format = tg.getFormat(i)
                    // The tallest format at 720 or more wins. Among equal heights the first one
                    // found is kept, because the comparison is strict.
                    if (format.height >= 720 && format.height > trackResolutionHeight) {
                        track = i
                        trackResolutionHeight = format.height
                    }
                }
            }
        }

        // Falls back to SD, then low resolution, then 0, so this never returns -1. For example,
        // heights 240 and 480 with no HD format give index 1 from the SD search.
        return if (track != -1) track else {
            findSdTrackIndex(resolutionKey).let {
                if (it == -1) return findLowResTrackIndex(resolutionKey).let { low -> if (low == -1) 0 else low }
                else return it
            }
        }
    }

    private fun findSdTrackIndex(resolutionKey: Int): Int {
        val trackGroup = rendererSelections[0].mappedTrackInfo?.getTrackGroups(0)?.get(0)
        var track = -1
        var trackResolutionHeight = 0
        trackGroup?.let { tg ->
            tg.length?.let { len ->
                for (i in 0 until len) {
                    val format = tg.getFormat(i)
                    // Only heights from 361 to 719 count, so 360 belongs to the low search and 720
                    // to the HD search.
                    if (format.height in 361..719 && format.height > trackResolutionHeight) {
                        track = i
                        trackResolutionHeight = format.height
                    }
                }
            }
        }

        // May return -1, which buildVideoTrackOverrides turns into 0.
        return if (track != -1) track else findLowResTrackIndex(resolutionKey)
    }

    /**
     * Returns the overrides for the currently selected tracks.
     */
    fun getTrackOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
        // 0 and 1 are renderer positions, the same ones onCreateView inflates. Other renderers get
        // no override.
        return when (rendererIndex) {
            0 -> buildVideoTrackOverrides()
            1 -> buildAudioTrackOverrides()
            else -> ArrayList()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain AppCompatDialog; its content comes from onCreateView.
        return AppCompatDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dialogView: View = inflater.inflate(R.layout.track_selection_dialog, container, false)
        val videoController = dialogView.findViewById<LinearLayout>(R.id.video_controller)
        val audioController = dialogView.findViewById<LinearLayout>(R.id.audio_controller)
        doNotShowCheckBox = dialogView.findViewById(R.id.do_not_show_cb)
        // Because the box starts checked, OK saves the choice unless the user unticks the row.
        doNotShowCheckBox?.isChecked = true

        dialogView.findViewById<LinearLayout>(R.id.checked_layout).setOnClickListener { view -> onCheckedClick(view) }
        val cancelButton = dialogView.findViewById<TextView>(R.id.track_selection_dialog_cancel_button)
        val okButton = dialogView.findViewById<TextView>(R.id.track_selection_dialog_ok_button)
        // Renderers 0 and 1 are inflated only when configured. configureTrackSelections
        // stores only renderers that have tracks of type 1 to 3.
        rendererSelections[0]?.inflateDialog(videoController)
        rendererSelections[1]?.inflateDialog(audioController)
        cancelButton.setOnClickListener { view -> onCancelClick(view) }
        okButton.setOnClickListener { view -> onOkClick(view) }
        return dialogView
    }

    /**
     * The dismiss listener runs after the framework's own dismiss handling, for OK, cancel and any
     * other dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener!!.onDismiss(dialog)
    }

    companion object {

        /**
         * Creates a dialog for the given track information and track selector.
         *
         * @param threshold
         * @param mappedTrackInfo         The current tracks information.
         * @param initialParameters       The [DefaultTrackSelector] which holds the parameters.
         * @param allowAdaptiveSelections Whether adaptive selections are allowed.
         * @param allowMultipleOverrides  Whether tracks from multiple track groups can be selected to override
         * *                                selections.
         * @param onClickListener         Callback to be invoked when selection is confirmed.
         * @param onDismissListener       Callback to be invoked when the dialog is dismissed.
         * @param downloadSizes           List of track groups that represent resolution.
         * @return The created dialog.
         */
        fun newInstance(threshold: Double,
                        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
                        initialParameters: DefaultTrackSelector,
                        allowAdaptiveSelections: Boolean,
                        allowMultipleOverrides: Boolean,
                        onClickListener: DialogInterface.OnClickListener,
                        onDismissListener: DialogInterface.OnDismissListener,
                        downloadSizes: ArrayList<DownloadSize>?): TrackSelectionDialog {
            // Configuration happens on the new instance before it is returned and before any view
            // exists, so onCreateView finds the helpers already in place.
            val dialog = TrackSelectionDialog()
            val trackSelectorParameters = initialParameters.parameters

            dialog.configureTrackSelections(threshold,
                                            mappedTrackInfo,
                                            trackSelectorParameters,
                                            allowAdaptiveSelections,
                                            allowMultipleOverrides,
                                            onClickListener,
                                            onDismissListener,
                                            downloadSizes)
            return dialog
        }

        /**
         * Returns whether any tracks for the given renderer are supported.
         *
         * @param mappedTrackInfo The mapped tracks.
         * @param rendererIndex   The renderer index.
         * @return Whether any tracks for the given renderer are supported.
         */
        private fun hasTracksForRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
                                         rendererIndex: Int): Boolean {
            // A renderer with no track groups is skipped regardless of its type.
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (trackGroups.length == 0) {
                return false
            }
            return hasSupportedTracks(mappedTrackInfo.getRendererType(rendererIndex))
        }

        /**
         * Returns whether the renderer type is one of the types 1, 2 or 3 shown by the dialog.
         */
        private fun hasSupportedTracks(rendererType: Int): Boolean =
                rendererType == 1 || rendererType == 2 || rendererType == 3

    }

    /** Configures the dialog.  */
    private fun configureTrackSelections(threshold: Double,
                                         mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
                                         trackSelectorParameters: DefaultTrackSelector.Parameters,
                                         allowAdaptiveSelections: Boolean,
                                         allowMultipleOverrides: Boolean,
                                         okClickListener: DialogInterface.OnClickListener?,
                                         dismissListener: DialogInterface.OnDismissListener?,
                                         downloadSizes: ArrayList<DownloadSize>?) {
        this.trackSelectorParameters = trackSelectorParameters
        this.okClickListener = okClickListener
        this.dismissListener = dismissListener

        // Checks every renderer in index order. Each accepted renderer gets a new helper
        // configured with its disabled flag and any existing override for its track groups.
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (hasTracksForRenderer(mappedTrackInfo, rendererIndex)) {
                val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
                val trackSelectionDialogHelper = TrackSelectionDialogHelper()
                trackSelectionDialogHelper.configure(mappedTrackInfo,
                                                     threshold,
                                                     rendererIndex,
                                                     trackSelectorParameters.getRendererDisabled(rendererIndex),
                                                     trackSelectorParameters.getSelectionOverride(rendererIndex,
                                                                                                  trackGroupArray),
                                                     allowAdaptiveSelections,
                                                     allowMultipleOverrides,
                                                     downloadSizes)
                // Keyed by renderer index, which is what onCreateView, isRendererSupported and the
                // track searches look up.
                rendererSelections.put(rendererIndex, trackSelectionDialogHelper)
                selectedRendererIndices.add(trackType)
            }
        }
    }
}
