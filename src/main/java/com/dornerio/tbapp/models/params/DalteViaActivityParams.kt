/*
 * Carries required goal and course ids; only `from` can change later.
 */
package com.dornerio.tbapp.models.params

data class DalteViaActivityParams (
    val goalId: String,
    val courseId: String,
    var from:String = ""
)
