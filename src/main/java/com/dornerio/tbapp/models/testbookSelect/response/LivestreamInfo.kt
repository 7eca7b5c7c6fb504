/*
 * Wraps a single untyped nullable value, so its shape is not checked here.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class LivestreamInfo(

	val any: Any? = null
)
