/*
 * Holds three Int values named image, heading and subHeading as immutable data.
 */
package com.dornerio.tbapp.models.passes.models

data class HowItWorks(
    val image:Int,
    val heading : Int,
    val subHeading:Int
)
