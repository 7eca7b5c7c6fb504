/*
 * Response envelope holding server time, the Data payload, a message and a success flag.
 */
package com.dornerio.tbapp.models.tests.draroTo

data class DraroToResponse(

    val curTime: String,

    val data: Data,

    val message: String,

    val success: Boolean
)
