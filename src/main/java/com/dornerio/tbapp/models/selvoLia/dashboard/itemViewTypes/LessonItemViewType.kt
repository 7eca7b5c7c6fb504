/*
 * Model for a lesson row with a title and a live flag; an empty title is displayed as the
 * video-lecture string resource.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class LessonItemViewType : ModuleItemViewType() {
    var title: String = ""

    var isLessonLive = false

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.video_lecture) else title
    }
}
