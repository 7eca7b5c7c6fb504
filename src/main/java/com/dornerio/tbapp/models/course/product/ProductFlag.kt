/*
 * Holds two boolean flags, both false by default and compared by value.
 */
package com.dornerio.tbapp.models.course.product

data class ProductFlag (
        val isSkillCourse: Boolean = false,
        val isMivoRa: Boolean = false
)
