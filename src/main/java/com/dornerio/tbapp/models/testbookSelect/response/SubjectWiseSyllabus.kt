/*
 * Pairs nullable syllabus text with a nullable list of comment strings.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class SubjectWiseSyllabus(
    val comments: List<String>? = null,val text: String? = null
)
