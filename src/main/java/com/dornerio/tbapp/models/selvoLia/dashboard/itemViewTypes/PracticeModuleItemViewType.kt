/*
 * Model for a practice row with an attempted flag; an empty title falls back to the video-lecture
 * string resource.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class PracticeModuleItemViewType : ModuleItemViewType() {
    var title = ""

    var isAttempted = false

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.video_lecture) else title
    }
}
