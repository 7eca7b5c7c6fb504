/*
 * One course resource entry: its ResourceEnum type and course identity, three Int display fields,
 * and an optional link.
 */
package com.dornerio.tbapp.models.courseResource

import androidx.annotation.Keep

@Keep
data class ResourceEntityModel(
    val type: ResourceEnum,
    val courseId: String,
    val courseName: String,
    val title: Int,
    val img: Int,
    val bgColor: Int,
    val link: String? = null
)
