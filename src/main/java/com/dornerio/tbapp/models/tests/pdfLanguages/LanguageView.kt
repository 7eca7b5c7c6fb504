/*
 * Mutable state for one language option: its position, name, selection and icon URL.
 */
package com.dornerio.tbapp.models.tests.pdfLanguages

data class LanguageView(
    var position: Int,
    var language: String,
    var isSelected: Boolean,
    var iconUrl: String
)
