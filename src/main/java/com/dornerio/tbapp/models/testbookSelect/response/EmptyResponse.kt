/*
 * Response with a success flag, message and curTime, all required and non-null; as a plain class
 * it gets no data-class equals or copy.
 */
package com.dornerio.tbapp.models.testbookSelect.response

class EmptyResponse(val success: Boolean, val message: String, val curTime: String)
