/*
 * Memberless class; @Keep stops code shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

@Keep
class MetaExamCourseContent
