/*
 * Unannotated wrapper that holds a list of EducatorsInfo entries.
 */
package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

data class EducatorsInfoList(
    val educatorsInfo: List<EducatorsInfo>
)
