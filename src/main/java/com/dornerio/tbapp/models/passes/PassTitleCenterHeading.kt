/*
 * Mutable holder for one heading string, which must be given at construction.
 */
package com.dornerio.tbapp.models.passes

data class PassTitleCenterHeading(
    var center_heading: String
)
