/*
 * Wraps the grid's items in one mutable list.
 */
package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep

@Keep
data class SubjectGridParent(
    var subjectList: MutableList<SubjectGridItem> = arrayListOf()
)
