/*
 * Wraps an optional SeoExamCourseContent value; @Keep retains the class under code shrinking.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.SeoExamCourseContent

@Keep
data class PagePropertiesExamCourseContent(
    val seo: SeoExamCourseContent?
)
