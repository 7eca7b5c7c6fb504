/*
 * Doubt class item in the unpurchased module list, adding a title with a localized fallback.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class UnpurchasedDoubtClassItemViewType : UnpurchasedModuleItemViewType() {
    var title: String = ""
    /**
     * Only an empty title falls back to R.string.doubt_class; blank or whitespace titles are
     * returned as they are.
     */
    fun getTitle(context: Context): String {
        return when (title.isEmpty()) {
            true -> context.getString(R.string.doubt_class)
            else -> title
        }
    }
}
