/*
 * Payload of the latest exam updates response, holding the child pages that Gson reads from the
 * JSON key "childPages".
 */
package com.dornerio.tbapp.models.ralneRa.recentUpdates

import androidx.annotation.Keep
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import com.google.gson.annotations.SerializedName

@Keep
data class LatestExamsUpdateData(
    @SerializedName("childPages")
    val childPages: List<ChildPage>
)
