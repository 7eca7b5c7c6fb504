/*
 * Models a quiz entry with a title and an attempted flag, extending UnpurchasedModuleItemViewType.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class UnpurchasedQuizItemViewType : UnpurchasedModuleItemViewType() {
    var title: String = ""
    var isAttempted: Boolean = false
    fun getTitle(context: Context): String {
        // An empty title, which is the default, yields the localized quiz string instead.
        return if (title.isEmpty()) {
            context.getString(R.string.quiz)
        } else title
    }
}
