/*
 * Pairs an integer title with a type string, and the companion constants give fixed values for
 * that type.
 */
package com.dornerio.tbapp.models.nps.uiState

data class NPSDashboardUIState(
    val title: Int,
    val type: String
) {
    companion object{
        const val npsGloabl = "npsGlobal"
        const val npsSuper = "npsSuper"
        const val npsPass = "npsPass"
        const val npsSkill = "npsSkill"
    }
}
