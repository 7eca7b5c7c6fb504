/*
 * A chip's label, nullable section number, type string and mutable selection flag.
 */
package com.dornerio.tbapp.models.tests.analysis2.melvaVo

data class SectionChipItem(
    val title: String,
    val sectionNo: Int?,
    val sectionTypeForSectionalAnalysisItem: String,
    var isSelected: Boolean = false
)
