package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Entities and modules are keyed by string ids, so lookups by an unknown key return null.
 */
data class Data (
        @c_2("entities")
        val entities : Map<String, Entity>,
        @c_2("moduleTypes")
        val moduleTypes : List<String>,
        @c_2("modules")
        val modules : Map<String, Module>
)
