/*
 * Holds one search-click record for Gson mapping; each field is nullable and defaults to an empty
 * string or zero when the caller omits it.
 */
package app.search

import com.google.gson.annotations.SerializedName

/**
 * Nine fields carry explicit JSON keys, while eType, eId, sid and cver are keyed by their Kotlin
 * names.
 */
data class SearchClickBody(
    @SerializedName("cta") val cta: String? = "",
    @SerializedName("itr") val itr: Int? = 0,
    @SerializedName("cmp") val cmp: String? = "",
    @SerializedName("dtyp") val dtyp: String? = "",
    @SerializedName("rtm") val rtm: Long? = 0L,
    @SerializedName("idx") val idx: Int? = 0,
    @SerializedName("url") val url: String? = "",
    @SerializedName("did") val did: String? = "",
    @SerializedName("srid") val srid: String? = "",
    val eType: String? = "",
    val eId: String? = "",
    val sid: String? = "",
    val cver: String? = ""
)
