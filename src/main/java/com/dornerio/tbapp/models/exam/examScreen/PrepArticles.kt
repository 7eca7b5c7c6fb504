/*
 * Gson maps the JSON "articles" array onto this list of BlogPost entries.
 */
package com.dornerio.tbapp.models.exam.examScreen

import com.dornerio.tbapp.models.misc.BlogPost

import com.google.gson.annotations.SerializedName

data class PrepArticles(
    @SerializedName("articles")
    val articles: ArrayList<BlogPost>
)
