/*
 * Nullable data holder for one dashboard-block module: times, flags and grouped resource lists.
 */
package com.dornerio.tbapp.models.selvoLia

import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects

/**
 * curTime, endTime and moduleName are var and can change after construction; endTime and
 * moduleName default to null.
 */
data class DashboardBlockModule(
        var curTime: String?,
        val id: String?,
        val availableFrom: String?,
        val name: String?,
        val startTime: String?,
        val type: String?,
        val isDemoClass: Boolean?,
        val resourceUrls: ArrayList<ArrayList<ResourceObjects>>?,
        val availableForDownload: Boolean?,
        val oldStartTime: String?,
        var endTime: String? = null,
        var moduleName : String? = null,

)
