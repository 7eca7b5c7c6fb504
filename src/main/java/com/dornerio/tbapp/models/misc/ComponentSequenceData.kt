/*
 * Holds the JSON "sequence" list of parent UI components and the "menu" strings, either of which
 * may be null.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ComponentSequenceData(
    @SerializedName("sequence" ) val parentComponents     : List<ParentUIComponent>?,
    @SerializedName("menu" ) val v2Menu     : ArrayList<String>?
)
