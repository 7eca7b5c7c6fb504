/*
 * Pairs target family details with an untyped item list and a selected-category count.
 */
package com.dornerio.tbapp.models.misc

import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse

data class ExamCategoryResponse(val targetFamilyDetailsResponse:TargetFamilyDetailsResponse,val examCategoryItemList:ArrayList<Any>,val selectedCategoryCount:Int=0)
