/*
 * Top-level dashboard payload; Gson reads the JSON key classProgress into classSummary and the
 * other fields by their names.
 */
package com.dornerio.tbapp.models.selvoLia

import com.google.gson.annotations.SerializedName

data class DashboardData(
        @SerializedName("classProgress")
        val classSummary : ClassSummary?,
        val result: ArrayList<DashboardBlock>?,
        val classProperties: ClassProperties?
)
