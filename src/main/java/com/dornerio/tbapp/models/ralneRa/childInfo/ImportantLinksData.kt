/*
 * Wrapper whose only field is the childPage object, parsed into a ChildPage.
 */
package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImportantLinksData(
    @SerializedName("childPage")
    val childPage: ChildPage
)
