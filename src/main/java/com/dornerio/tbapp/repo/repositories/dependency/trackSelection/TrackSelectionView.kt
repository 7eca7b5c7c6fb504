/*
 * init rebuilds the rows from one renderer's track groups and the given overrides; each tap then
 * rewrites the overrides, rechecks every row against them and reports the result to the listener.
 * The overrides list alone decides which rows are checked, and rows keeps each view with its group
 * and track index for that recheck. The two setters are read at each tap, so they take effect on
 * the next one.
 */
package com.dornerio.tbapp.repo.repositories.dependency.trackSelection

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.dornerio.tbapp.models.selvoLia.download.DownloadSize
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * The list of one renderer's tracks in the track-selection (download quality) dialog: one checkable
 * row per track, labelled with its resolution (or bitrate) and, when known, its download size.
 * A tap selects that track and reports it to the listener.
 */
class TrackSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * After a tap, isDisabled is always false and selectedTrack is the tapped track's index within
     * its group.
     */
    interface TrackSelectionListener {
        fun onTracksChanged(
            isDisabled: Boolean,
            overrides: List<DefaultTrackSelector.SelectionOverride>,
            selectedTrack: Int
        )
    }

    private var allowMultipleOverrides = false
    private var allowAdaptiveSelections = false
    private var rendererIndex = 0
    private var isDisabled = false
    private var listener: TrackSelectionListener? = null
    private val overrides = mutableListOf<DefaultTrackSelector.SelectionOverride>()
    /** Each row with the group and track it stands for. */
    private val rows = mutableListOf<Triple<CheckedTextView, Int, Int>>()

    init {
        orientation = VERTICAL
    }

    fun setAllowMultipleOverrides(allow: Boolean) {
        allowMultipleOverrides = allow
    }

    fun setAllowAdaptiveSelections(allow: Boolean) {
        allowAdaptiveSelections = allow
    }

    fun init(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        playbackSpeed: Double,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<DefaultTrackSelector.SelectionOverride>,
        listener: TrackSelectionListener?,
        downloadSizes: ArrayList<DownloadSize>?
    ) {
        this.rendererIndex = rendererIndex
        this.isDisabled = isDisabled
        this.listener = listener
        this.overrides.clear()
        this.overrides.addAll(overrides)
        removeAllViews()
        rows.clear()
        // Without track info the view stays empty, though the new overrides and listener are kept.
        val groups = mappedTrackInfo?.getTrackGroups(rendererIndex) ?: return
        for (groupIndex in 0 until groups.length) {
            val group = groups.get(groupIndex)
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                // A 720-pixel-high format reads 720p; one with no height and a 128000 bitrate
                // reads 128 kbps.
                val label = if (format.height > 0) "${format.height}p" else "${format.bitrate / 1000} kbps"
                // Sizes match on the exact label, so rows of equal height in different groups show
                // the same size.
                val size = downloadSizes?.firstOrNull { it.name == label }?.size
                val row = CheckedTextView(context).apply {
                    text = if (size != null) "$label (${size / (1024 * 1024)} MB)" else label
                    isChecked = this@TrackSelectionView.overrides.any { it.groupIndex == groupIndex && it.containsTrack(trackIndex) }
                    setOnClickListener { onRowClicked(groupIndex, trackIndex) }
                }
                rows.add(Triple(row, groupIndex, trackIndex))
                addView(row)
            }
        }
    }

    private fun onRowClicked(groupIndex: Int, trackIndex: Int) {
        isDisabled = false
        val existing = overrides.firstOrNull { it.groupIndex == groupIndex }
        // Toggling needs both flags and an override for the group: with group 0 holding tracks 1
        // and 2, tapping 2 leaves 1; any other tap replaces every override with the tapped track
        // alone.
        if (allowMultipleOverrides && existing != null && allowAdaptiveSelections) {
            val tracks = existing.tracks.toMutableList()
            if (tracks.contains(trackIndex)) tracks.remove(trackIndex) else tracks.add(trackIndex)
            overrides.remove(existing)
            // An emptied override is dropped, leaving no row of that group checked.
            if (tracks.isNotEmpty()) overrides.add(DefaultTrackSelector.SelectionOverride(groupIndex, *tracks.toIntArray()))
        } else {
            overrides.clear()
            overrides.add(DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex))
        }
        for ((row, group, track) in rows) {
            row.isChecked = overrides.any { it.groupIndex == group && it.containsTrack(track) }
        }
        // toList hands over a snapshot, so later taps do not change what the listener got.
        listener?.onTracksChanged(isDisabled, overrides.toList(), trackIndex)
    }
}
