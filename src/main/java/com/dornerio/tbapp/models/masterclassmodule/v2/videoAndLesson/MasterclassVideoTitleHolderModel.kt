/*
 * Immutable single-string holder; @Keep stops code shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson

import androidx.annotation.Keep

@Keep
data class MasterclassVideoTitleHolderModel(
    val previousLessonsTitleText : String
)
