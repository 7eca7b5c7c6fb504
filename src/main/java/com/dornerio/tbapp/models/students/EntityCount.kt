/*
 * Parcelable per-type content counts. moduleCount sums seven of them, so 2 classes, 3 tests and 5
 * videos give 10, and count, which defaults to 0, is left out.
 */
package com.dornerio.tbapp.models.students

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EntityCount(
    val classes: Int,
    val discussionForum: Int,
    val doubtClass: Int,
    val liveClass: Int,
    val notes: Int,
    val quiz: Int,
    val test: Int,
    val video: Int,
    val count: Int = 0
) : Parcelable {

    // Discussion forum entries are not counted as modules
    val moduleCount: Int
        get() = classes + doubtClass + liveClass + notes + quiz + test + video
}
