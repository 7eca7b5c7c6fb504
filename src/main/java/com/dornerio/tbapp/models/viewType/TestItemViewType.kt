/*
 * Module item with a test title and an attempted flag. getTitle returns the R.string.test text
 * when the title is empty.
 */
package com.dornerio.tbapp.models.viewType

import android.content.Context
import com.dornerio.tbapp.resource_module.R

class TestItemViewType : ModuleItemViewType() {
    var title: String = ""
    var isAttempted: Boolean = false

    fun getTitle(context: Context): String {
        return if (title.isEmpty())
            context.getString(R.string.test)
        else title
    }
}
