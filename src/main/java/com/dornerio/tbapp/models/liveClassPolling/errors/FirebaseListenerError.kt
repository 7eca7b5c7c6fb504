/*
 * Holds an error message and a qid that defaults to "NA".
 */
package com.dornerio.tbapp.models.liveClassPolling.errors

data class FirebaseListenerError (
    val errorMsg: String,
    val qid:String = "NA"
)
