/*
 * Pairs an optional image with text of any type, both null by default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class SkillLevel(
	val image: Image? = null,
	val text: Any? = null
)
