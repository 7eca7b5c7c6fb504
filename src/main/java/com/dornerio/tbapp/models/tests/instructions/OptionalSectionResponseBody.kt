/*
 * Carries the task name selectOptionalSections and a list of section and subsection number pairs.
 */
package com.dornerio.tbapp.models.tests.instructions

class OptionalSectionResponseBody {
    var task: String = "selectOptionalSections"
    var optionalSections: List<OptionalSections> = ArrayList()
}
