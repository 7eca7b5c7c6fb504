/*
 * Models a video lesson entry with a title and a thumbnail string.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class UnpurchasedVideoLessonItemViewType : UnpurchasedModuleItemViewType() {
    var title: String = ""
    var thumbnail: String = ""
    fun getTitle(context: Context): String {
        // When the title is empty, this returns the localized video lecture string.
        return if (title.isEmpty()) {
            context.getString(R.string.video_lecture)
        } else title
    }
}
