/*
 * Holds the settings for a track-selection view, builds that view inside a given layout, and keeps
 * the user's latest choice. A caller first passes the mapped track info, speed, renderer index,
 * current override and size list to configure, then calls inflateDialog. That method inflates the
 * track-selection layout, hands the stored settings to TrackSelectionView.init with this object as
 * listener, and appends the view to the root. As the user changes the selection, onTracksChanged
 * overwrites the flag, the override list and selectedTrack, which callers read back through the
 * public getters.
 */
package player.track

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.exoplayer2.ui.R
import com.dornerio.tbapp.models.selvoLia.download.DownloadSize
import com.dornerio.tbapp.repo.repositories.dependency.trackSelection.TrackSelectionView
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

class TrackSelectionDialogHelper : TrackSelectionView.TrackSelectionListener {

    var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
        private set
    private var rendererIndex = 0
    private var allowAdaptiveSelections = false
    private var allowMultipleOverrides = false
    private var currentPlaybackSpeed = 0.0

    var isEnabled = false
        private set
    /**
     * Null until configure runs; after that it holds an empty or one-element list, or whatever
     * list onTracksChanged last received.
     */
    private var overrides: List<DefaultTrackSelector.SelectionOverride>? = null

    private var dialogView : View? = null

    fun configure(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        playbackSpeed: Double,
        rendererIndex: Int,
        isDisabled: Boolean,
        override: DefaultTrackSelector.SelectionOverride?,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        lowResList: ArrayList<DownloadSize>?
    ) {
        this.mappedTrackInfo = mappedTrackInfo
        this.currentPlaybackSpeed = playbackSpeed
        this.rendererIndex = rendererIndex
        // Copied as given with no negation; the same flag goes back to init and is overwritten by
        // onTracksChanged.
        this.isEnabled = isDisabled
        // A null override becomes an empty list rather than null, so the non-null assertion in
        // inflateDialog holds once configure has run.
        this.overrides = if (override == null) emptyList<DefaultTrackSelector.SelectionOverride>() else listOf(override)
        this.allowAdaptiveSelections = allowAdaptiveSelections
        this.allowMultipleOverrides = allowMultipleOverrides
        downloadSizeList = lowResList
    }

    var selectedTrack = 0
        private set
    private var downloadSizeList :ArrayList<DownloadSize>? = null


    fun inflateDialog(rootView: LinearLayout) {
        // Inflated without a parent so it can be attached later with addView, which means layout
        // params on the XML root are not applied.
        val dialogView =
            (rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.exo_track_selection_dialog, null
            )
        this.dialogView = dialogView
        val trackSelectionView = dialogView?.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)
        trackSelectionView?.setAllowMultipleOverrides(allowMultipleOverrides)
        trackSelectionView?.setAllowAdaptiveSelections(allowAdaptiveSelections)

        // The overrides!! assertion throws NullPointerException if configure was never called
        // before this.
        trackSelectionView?.init(
            mappedTrackInfo,
            currentPlaybackSpeed,
            rendererIndex,
            isEnabled,
            overrides!!,
            this,
            downloadSizeList
        )

        rootView.addView(this.dialogView)
    }

    /**
     * Invoked through the listener registered in init, so a later inflateDialog starts from the
     * user's last choice.
     */
    override fun onTracksChanged(
        isDisabled: Boolean,
        overrides: List<DefaultTrackSelector.SelectionOverride>,selectedTrack :Int
    ) {
        this.isEnabled = isDisabled
        this.overrides = overrides
        this.selectedTrack = selectedTrack
    }


}
