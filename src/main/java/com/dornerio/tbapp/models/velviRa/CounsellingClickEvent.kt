/*
 * Mutable message holder; msg defaults to empty and can be reassigned after creation.
 */
package com.dornerio.tbapp.models.velviRa

data class CounsellingClickEvent(
    var msg: String = ""
)
