/*
 * Pairs a ValneTro with a haveValneTro flag; isPopUpOpen defaults to false and stays mutable.
 */
package com.dornerio.tbapp.models.course.valneTro

import com.dornerio.tbapp.models.course.ValneTro

data class ValneTroStartsFrom(
    val valneTro: ValneTro,
    val haveValneTro:Boolean,
    var isPopUpOpen:Boolean=false
)
