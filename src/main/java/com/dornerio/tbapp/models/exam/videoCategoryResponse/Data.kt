/*
 * Wraps the category list that a VideoCategoryResponse carries in its data field.
 */
package com.dornerio.tbapp.models.exam.videoCategoryResponse

import androidx.annotation.Keep

@Keep
data class Data(
    val categories: List<Category>
)
