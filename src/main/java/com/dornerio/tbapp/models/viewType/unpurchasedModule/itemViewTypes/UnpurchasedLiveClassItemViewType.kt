/*
 * Live class item that adds a thumbnail string and a title with a localized fallback.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class UnpurchasedLiveClassItemViewType : UnpurchasedModuleItemViewType() {
    var title : String = ""
    var thumbnail: String = ""
    /**
     * Only the empty string triggers the R.string.live_class fallback; whitespace titles pass
     * through unchanged.
     */
    fun getTitle(context: Context): String {
        return when (title.isEmpty()) {
            true -> context.getString(R.string.live_class)
            else -> title
        }
    }
}
