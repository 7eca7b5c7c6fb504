package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the class list; "classes" names the JSON key it is read from.
 */
data class AllClassesByTagData(
    @c_2("classes")
    val classes: List<SuperClassData>)
