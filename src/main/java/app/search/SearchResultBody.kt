/*
 * Holds one search-result record for Gson mapping, nesting result groups as RsltItem entries, each
 * pairing a dtyp with nullable dids.
 */
package app.search

import com.google.gson.annotations.SerializedName

/**
 * Unlike SearchClickBody, no field has a default, so all sixteen arguments must be passed; only
 * loc lacks an explicit JSON key.
 */
data class SearchResultBody(
    val loc: Placeholder?,
    @SerializedName("sver") val sver: String?,
    @SerializedName("cmp") val cmp: String?,
    @SerializedName("rtm") val rtm: Long?,
    @SerializedName("skip") val skip: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("cver") val cver: String?,
    @SerializedName("sid") val sid: String?,
    @SerializedName("p") val p: String?,
    @SerializedName("q") val q: String?,
    @SerializedName("act") val act: String?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("lang") val lang: String?,
    @SerializedName("rslt") val rslt: List<RsltItem>?,
    @SerializedName("rfr") val rfr: String?
)
