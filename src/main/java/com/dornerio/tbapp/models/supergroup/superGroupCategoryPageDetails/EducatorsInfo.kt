package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null Strings, so every instance carries a bio, image and name.
 */
data class EducatorsInfo(
    @c_2("bio")
    val bio: String,
    @c_2("image")
    val image: String,
    @c_2("name")
    val name: String
)
