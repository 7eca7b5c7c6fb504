/*
 * Mutable pair of section and subsection numbers, both zero until set.
 */
package com.dornerio.tbapp.models.tests.instructions

class OptionalSections {
    var sectionSerialNumber: Int = 0
    var subSectionSerialNumber = 0
  }
