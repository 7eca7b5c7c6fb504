/*
 * Pairs a string with an Int, which default to empty and zero.
 */
package com.dornerio.tbapp.models.passes

data class PassTitleHeading(
    var serverString: String = "",
    var localString: Int = 0
)
