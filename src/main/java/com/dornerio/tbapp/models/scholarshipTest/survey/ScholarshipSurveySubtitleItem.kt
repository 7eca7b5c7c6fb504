/*
 * Wraps a single Int subtitle value, with no JSON mapping or Keep annotation.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

data class ScholarshipSurveySubtitleItem(
    val subtitle: Int
)
