/*
 * Model for a quiz row with an attempted flag; getTitle substitutes the quiz string resource when
 * title is empty.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class QuizItemViewType : ModuleItemViewType() {
    var title = ""

    var isAttempted = false

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.quiz) else title
    }
}
