/*
 * Describes one test series that Gson parses, plus three mutable fields with defaults that can be
 * set after parsing. equals and hashCode are overridden so that two instances match on the six
 * JSON identity fields alone, and the two methods stay consistent with each other.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LatestTestSeries(
    @SerializedName("colourHex") val colourHex: String,
    @SerializedName("freeTestCount") val freeTestCount: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("paidTestCount") val paidTestCount: Int,
    @SerializedName("languages") val languages: ArrayList<String>?,
    var isSuper: Boolean = false,
    var goalId: String? = null,
    var goalTitle: String? = null
) {
    // Equality only looks at colourHex, counts, icon, id and name; languages and the mutable fields are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another runtime class before the cast on the next line.
        if (javaClass != other?.javaClass) return false
        other as LatestTestSeries
        if (colourHex != other.colourHex) return false
        if (freeTestCount != other.freeTestCount) return false
        if (icon != other.icon) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return paidTestCount == other.paidTestCount
    }

    /**
     * Folds the same six fields that equals compares, multiplying by 31 at each step, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = colourHex.hashCode()
        result = 31 * result + freeTestCount
        result = 31 * result + icon.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + paidTestCount
        return result
    }
}
