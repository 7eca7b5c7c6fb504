/*
 * Model for a doubt-class row; getTitle returns the stored title, falling back to the doubt-class
 * string resource when it is empty.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import android.content.Context
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class DoubtClassItemViewType : ModuleItemViewType() {
    var title: String = ""

    fun getTitle(context: Context): String {
        return if (title.isEmpty()) context.getString(R.string.doubt_class) else title
    }
}
