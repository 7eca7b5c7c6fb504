/*
 * Holds a single key, which defaults to the text "file".
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep

@Keep
data class FileModel(
    val key: String = "file"
)
