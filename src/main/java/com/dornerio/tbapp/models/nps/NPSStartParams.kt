/*
 * Groups a rating score, a type string and a goal id that defaults to empty.
 */
package com.dornerio.tbapp.models.nps

data class NPSStartParams(
    val ratingSCore :Int,
    val npsType: String,
    val goalId: String = ""
)
