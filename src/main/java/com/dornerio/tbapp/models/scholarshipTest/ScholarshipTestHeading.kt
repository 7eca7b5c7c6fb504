/*
 * Mutable title and subtitle strings, both empty by default so it builds with no arguments.
 */
package com.dornerio.tbapp.models.scholarshipTest

data class ScholarshipTestHeading(
    var title: String = "",
    var subTitle: String = ""
)
