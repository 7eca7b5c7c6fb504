/*
 * Wraps one nullable Boolean flag that defaults to null when not supplied.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Access(
	val isIndividual: Boolean? = null
)
