/*
 * Wraps a list of ScholarshipTestDesc entries in a single object.
 */
package com.dornerio.tbapp.models.scholarshipTest

data class ScholarshipTestDescParent(
    val scholarshipTestDesc: List<ScholarshipTestDesc>)
