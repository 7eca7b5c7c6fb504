/*
 * Couples a curriculum with an optional second Curriculum named selection.
 */
package com.dornerio.tbapp.models.velviRa

data class CurriculumAndSelection (
    val curriculum: Curriculum,
    val selection: Curriculum?
)
