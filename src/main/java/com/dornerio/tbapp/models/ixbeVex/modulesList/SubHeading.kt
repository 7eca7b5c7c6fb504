/*
 * Pairs a display title with a mutable flag marking a subheading entry.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

data class SubHeading(
    var title: String,
    var isSubHeading: Boolean
)
