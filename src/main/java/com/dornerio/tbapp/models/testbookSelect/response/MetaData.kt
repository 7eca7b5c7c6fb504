/*
 * Wraps one untyped nullable value; callers must cast it before use.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class MetaData(

	val any: Any? = null
)
