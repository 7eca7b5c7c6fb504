/*
 * Gson model of course data: entities and modules in string-keyed maps, plus module type names.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

data class Data (
        @SerializedName("entities")
        val entities : Map<String, Entity>,
        @SerializedName("moduleTypes")
        val moduleTypes : List<String>,
        @SerializedName("modules")
        val modules : Map<String, Module>
)
