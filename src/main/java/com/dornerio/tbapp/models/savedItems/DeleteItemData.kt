/*
 * Mutable holder pairing an id and a type string with subject ids.
 */
package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class DeleteItemData(
     var id: String = "",
     var subjectIdsList: ArrayList<String> = arrayListOf(),
     var type: String = ""
)
