/*
 * Model for a live-class row; showCTA starts false, and an empty title is displayed as the
 * live-class string resource.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class LiveClassItemViewType : ModuleItemViewType() {
    var title = ""

    var showCTA = false

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.live_class) else title
    }
}
