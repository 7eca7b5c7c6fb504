/*
 * Holds an error message plus qid and type, both defaulting to "NA".
 */
package com.dornerio.tbapp.models.liveClassPolling.errors

data class APIError(
    val errorMsg: String,
    val qid:String = "NA",
    val type:String = "NA"
)
