/*
 * Bundles target family details, mixed-type exam category items, a selected count that defaults to
 * 0, and popular courses.
 */
package com.dornerio.tbapp.models.onboarding

import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse

import java.util.ArrayList

data class OnboardingResponse(
    val targetFamilyDetailsResponse: TargetFamilyDetailsResponse,
    val examCategoryItemList: ArrayList<Any>,
    val selectedCategoryCount: Int = 0,
    val popularCourse: PopularCourses
)
