/*
 * Holds skill strings, a rating kept as text, and extra tag items; every field may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class MarketingTags(

	val learnSkill: List<String?>? = null,

	val rating: String? = null,

	val extraTags: List<ExtraTagsItem?>? = null
)
