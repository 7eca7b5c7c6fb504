/*
 * Data class with a mutable integer title. Its String constructor always sets title to -1.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class TBSelectCourseCategoryTitle(
    var title: Int
){
    constructor(titleString: String) : this(title = -1)
}
