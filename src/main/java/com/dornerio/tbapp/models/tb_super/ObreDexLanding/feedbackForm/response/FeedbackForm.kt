/*
 * Models one feedback form as Gson reads it from the response, carrying its title, goal ids,
 * active flag and list of answer options.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Each field is nullable, so a key absent from the JSON stays null; the key "_id" fills id.
 */
@Keep
data class FeedbackForm(
        @SerializedName("collection")
        var collection: String?,
        @SerializedName("createdOn")
        var createdOn: String?,
        @SerializedName("docId")
        var docId: String?,
        @SerializedName("globalForType")
        var globalForType: String?,
        @SerializedName("goalIds")
        var goalIds: List<String>?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("innerType")
        var innerType: String?,
        @SerializedName("isActive")
        var isActive: Boolean?,
        @SerializedName("options")
        var options: ArrayList<Option>?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("updatedOn")
        var updatedOn: String?
)
