/*
 * Groups an untyped item list and section chips with a mutable selected-chip position and attempt
 * number.
 */
package com.dornerio.tbapp.models.tests.analysis2.melvaVo

data class MelvaVoData(
    val listOfItems:List<Any>,
    val listOfSectionalChipItem:List<SectionChipItem>,
    var selectedChipPosition:Int,
    var attemptNo:Int,
    var infoTooltipText:String=""
)
