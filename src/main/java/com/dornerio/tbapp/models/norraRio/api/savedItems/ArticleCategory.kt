package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ArticleCategory(
    @c_2("term_id")
    val id: String = "",
    @c_2("term_taxonomy_id")
    var ttId: String = "",
    var name: String = "",
    var slug: String = "",
    var parent: String = "",
)
