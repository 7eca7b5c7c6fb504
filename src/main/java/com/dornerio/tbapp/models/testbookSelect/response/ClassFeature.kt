/*
 * Pairs a nullable list of feature items with one optional text string.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ClassFeature(
	val features: List<FeaturesItem?>? = null,
	val text: String? = null
)
