package com.dornerio.tbapp.models.doubts.similarDoubts

/**
 * Mutable type and id pair, both starting as empty strings.
 */
data class TypeAndId(
    var type : String = "",
    var id : String = ""
)
