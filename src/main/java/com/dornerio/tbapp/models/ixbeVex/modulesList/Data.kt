package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.google.gson.annotations.SerializedName as c_2

/**
 * Modules and entities are keyed by id strings; this class is not Parcelable.
 */
data class Data(
    @c_2("entities")
    val entities: Map<String, Entity>,
    @c_2("moduleTypes")
    val moduleTypes: List<String>,
    @c_2("modules")
    val modules: Map<String, Module>
)
