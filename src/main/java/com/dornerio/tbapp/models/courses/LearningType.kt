/*
 * Id and name pair, used singly and in lists by Entity.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

data class LearningType (
        @SerializedName("id")
        val id : String,
        @SerializedName("name")
        val name : String
)
