/*
 * Holds one Int value for an included entry, with data-class equality.
 */
package com.dornerio.tbapp.models.passes.models

data class WhatsIncluded(
    val name: Int
)
