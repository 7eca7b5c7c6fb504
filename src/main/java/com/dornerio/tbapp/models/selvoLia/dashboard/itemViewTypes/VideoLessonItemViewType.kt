/*
 * Model for a video-lesson row with an optional description; an empty title shows as the
 * video-lecture string.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class VideoLessonItemViewType : ModuleItemViewType() {
    var title: String = ""

    var description: String? = null

    /**
     * Starts at 0, and nothing here limits its range.
     */
    var watchProgress = 0

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.video_lecture) else title
    }
}
