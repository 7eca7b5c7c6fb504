/*
 * Groups filter entries with analysis entries, both as mutable java.util.ArrayList lists.
 */
package com.dornerio.tbapp.models.practice.models

import java.util.ArrayList

data class BottomBarData(
    val filterData: ArrayList<FilterData>,
    val analyis: ArrayList<AnalysisData>
)
