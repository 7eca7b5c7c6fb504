package app.search

import com.google.gson.annotations.SerializedName

// Constructor to initialize the properties of RsltItem
data class RsltItem(
    // The @SerializedName annotation maps the JSON field "dtyp" to the dtyp property in this class
    @SerializedName("dtyp") val dtyp: String,
    @SerializedName("dids") val dids: List<String>? // Holds a list of document IDs
)
