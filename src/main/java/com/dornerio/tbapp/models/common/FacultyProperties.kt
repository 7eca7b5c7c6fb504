/*
 * Immutable data class with sixteen fields, all non-null, which @Keep holds through code
 * shrinking. The subjects, goals and courses lists share the CommonResponse element type.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class FacultyProperties(
    val name: String,
    val nameAlias: List<String>,
    val photo: String,
    val qualification: String,
    val examsCleared: String,
    val email: String,
    val subjects: List<CommonResponse>,
    val designation: String,
    val experience: String,
    val shortBio: String,
    val fullBio: String,
    val lang: List<String>,
    val goals: List<CommonResponse>,
    val courses: List<CommonResponse>,
    val isSuperEducator: Boolean,
    val cta: String
)
