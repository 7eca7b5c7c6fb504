/*
 * Plain data record for one section's analysis figures, with achieved, total, percentile, student
 * count and rank held as strings and cut-offs held as Float values keyed by string.
 */
package com.dornerio.tbapp.models.tests.analysis2.melvaVo

import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem
import java.util.HashMap

/**
 * Every field has a default, so it can be built with no arguments; the nullable fields stay null
 * until assigned.
 */
data class SectionalAnalysisSectionDetailsItem(
    var sectionName: String = "",
    var doesCutOffExists : Boolean = false,
    var achieved: String = "",
    var total: String ?= null,
    var progressToShow : Int?= null,
    var cutOffsHashMap: HashMap<String, Float>?= null,
    var isNegative: Boolean=false,
    var type:String= "",
    var cutOffRangeItemHashMap: HashMap<String, CutOffsItem>?= null,
    var defaultCategory:String= "",
    var asmCutOff:Float= 0f,
    var isASM:Boolean=false,
    var percentile:String?= null,
    var totalStudentCount:String?=null,
    var rank:String? = null



)
