/*
 * Holds one untyped Any value, so its contents carry no type checks.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class AspectRatio(
	val any: Any? = null
)
