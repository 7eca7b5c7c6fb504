/*
 * Module entry held in Data.modules, with nested ModuleObject children and Metadata.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName

/**
 * Only default and id are annotated; the other properties bind by their own names.
 */
data class Module (
        @SerializedName("default")
        val default : Boolean,
        @SerializedName("id")
        val id : String,
        val order : Int,
        val type : String,
        val name : List<NameObject>,
        val description : List<NameObject>,
        val modules: List<ModuleObject>,
        val metadata : Metadata
)
