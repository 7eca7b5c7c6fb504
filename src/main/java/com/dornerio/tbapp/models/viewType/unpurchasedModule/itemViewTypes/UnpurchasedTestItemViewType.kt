/*
 * Models a test entry that carries only a title.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class UnpurchasedTestItemViewType : UnpurchasedModuleItemViewType() {
    var title: String = ""
    fun getTitle(context: Context): String {
        // An empty title, which is the default, falls back to the localized test string.
        return if (title.isEmpty()) {
            context.getString(R.string.test)
        } else title
    }
}
