/*
 * Practice item in the unpurchased module list, adding a title with a localized fallback.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class UnpurchasedPracticeModuleItemViewType : UnpurchasedModuleItemViewType() {
    var title : String = ""
    /**
     * An empty title resolves to the R.string.video_lecture text; any other value, even
     * whitespace, is returned unchanged.
     */
    fun getTitle(context: Context) : String {
        return when(title.isEmpty()){
            true -> context.getString(R.string.video_lecture)
            else -> title
        }
    }
}
