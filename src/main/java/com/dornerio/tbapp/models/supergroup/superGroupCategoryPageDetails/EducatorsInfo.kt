/*
 * Gson-mapped educator entry with bio, image and name, all declared as non-null strings.
 */
package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName

data class EducatorsInfo(
    @SerializedName("bio")
    val bio: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String
)
