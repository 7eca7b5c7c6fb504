/*
 * Pairs a remaining-time count and a source string with an active flag that is true by default.
 */
package com.dornerio.tbapp.models.tests.attempt

class StateData(
    //remT = remaining Time
    var remT: Int,
    var source: String,
    var isActive: Boolean = true
)
