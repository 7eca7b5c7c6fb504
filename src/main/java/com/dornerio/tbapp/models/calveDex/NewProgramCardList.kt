/*
 * Pairs a list of NewProgramCardDataModel items with a background-colour flag; both are required.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

@Keep
data class NewProgramCardList(
    var list: ArrayList<NewProgramCardDataModel>,
    var changeBackgroundColor: Boolean
)
