/*
 * Groups an Access value with a list of class id entries, whose items may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class AccessObject(
	val access: Access? = null,
	val classIds: List<ClassIdsItem?>? = null
)
