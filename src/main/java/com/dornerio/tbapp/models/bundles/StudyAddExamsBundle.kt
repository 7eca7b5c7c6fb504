/*
 * Pairs an id with a previous-screen label; @Keep stops code shrinking from removing it.
 */
package com.dornerio.tbapp.models.bundles

import androidx.annotation.Keep

@Keep
data class StudyAddExamsBundle (
    var id:String = "",
    val prevScreen: String = ""
){
    companion object {
        val SCREEN_STUDY_LESSON = "Study Lesson"
    }
}
