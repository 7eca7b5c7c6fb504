/*
 * Summarises a class as progress sections plus last activity, and classId is its only non-null
 * field.
 */
package com.dornerio.tbapp.models.selvoLia

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ClassSummary (
        val _id: String?,
        val purchaseThrough:String?,
        val sections: ArrayList<ClassProgressModuleList>?,
        val classId: String,
        val lastActivity: LastActivity?,
        val sid: String?
)
