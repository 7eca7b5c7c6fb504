/*
 * Combines an optional image with an optional skill level, both null by default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class SkillInfo(
	val image: Image? = null,
	val skillLevel: SkillLevel? = null
)
