/*
 * Holds the single url string read from a free product order response.
 */
package com.dornerio.tbapp.models.payment

data class FreeProductOrderDetails(
    val url: String
)
