/*
 * Model for a study-notes row; getTitle uses the stored title unless it is empty, and then the
 * study-notes title resource.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class NotesItemViewType : ModuleItemViewType() {
    var title: String = ""

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.study_notes_title) else title
    }
}
