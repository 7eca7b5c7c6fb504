package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep

// The JVM setter for isDate is setDate(boolean), alongside setDate(String) for date
@Keep
data class SavedItemDateTitle(
    var date: String = "",
    var isDate: Boolean = true,
    val itemType: String = ""
)
