/*
 * @Keep pairing of nullable meta and og content types for shrinking.
 */
package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

@Keep
data class SeoExamCourseContent(
        val meta: MetaExamCourseContent?,
        val og: OgExamCourseContent?
)
