/*
 * Mutable holder for two progress values, both starting at 0.0, and an image URL.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

class ClassProgressData {
    var classProgress: Double = 0.0
    var myProgress: Double = 0.0
    var imageUrl: String = ""
}
