/*
 * Gson maps an item with comp, hint and value strings plus options of any JSON shape.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because options is typed Any, Gson fills it with whatever it parses, such as a list, map, number
 * or string.
 */
@Keep
data class Te (

    @SerializedName("comp"            ) val comp               : String?,
    @SerializedName("hint"            ) val hint               : String?,
    @SerializedName("options"         ) val options            : Any?,
    @SerializedName("value"           ) val value              : String?,
)
