package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * Every field is nullable, so any key may be absent from the JSON. Note that the JSON key "_id"
 * maps to id, and goalIds is a plain List while options is an ArrayList.
 */
@Keep
data class FeedbackForm(
        @c_2("collection")
        var collection: String?,
        @c_2("createdOn")
        var createdOn: String?,
        @c_2("docId")
        var docId: String?,
        @c_2("globalForType")
        var globalForType: String?,
        @c_2("goalIds")
        var goalIds: List<String>?,
        @c_2("_id")
        var id: String?,
        @c_2("innerType")
        var innerType: String?,
        @c_2("isActive")
        var isActive: Boolean?,
        @c_2("options")
        var options: ArrayList<Option>?,
        @c_2("title")
        var title: String?,
        @c_2("updatedOn")
        var updatedOn: String?
)
