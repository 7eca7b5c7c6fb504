/*
 * Gson target for a response body that holds entities and modules keyed by string, plus a list of
 * module type names.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("entities")
    val entities: Map<String, Entity>,
    @SerializedName("moduleTypes")
    val moduleTypes: List<String>,
    @SerializedName("modules")
    val modules: Map<String, Module>
)
