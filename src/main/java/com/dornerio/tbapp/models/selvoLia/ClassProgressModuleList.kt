/*
 * Groups an id, a list of ProgressModule entries and a LastActivity, all nullable.
 */
package com.dornerio.tbapp.models.selvoLia

import java.util.ArrayList

data class ClassProgressModuleList(
        val id: String?,
        val modules: ArrayList<ProgressModule>?,
        val lastActivity: LastActivity?)
