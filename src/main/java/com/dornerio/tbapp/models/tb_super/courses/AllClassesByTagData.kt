/*
 * Gson model that holds the list of classes read from the "classes" key.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName

data class AllClassesByTagData(
    @SerializedName("classes")
    val classes: List<SuperClassData>)
