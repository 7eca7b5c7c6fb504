/*
 * Model for an assignment row in a module list, with a title and a live-lesson flag.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class AssignmentModuleViewType : ModuleItemViewType() {
    var title = ""

    var isLessonLive = false

    /**
     * A title of only spaces is not empty, so it is returned unchanged.
     */
    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.assignment) else title
    }
}
