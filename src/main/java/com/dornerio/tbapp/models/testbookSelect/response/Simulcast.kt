/*
 * Holds one nullable flag, so absent, true and false stay distinct.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Simulcast(
    val enabled: Boolean? = null
)
