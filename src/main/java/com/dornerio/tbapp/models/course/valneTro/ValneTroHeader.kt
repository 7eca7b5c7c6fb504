/*
 * Holds one mutable description string that starts empty and can be reassigned.
 */
package com.dornerio.tbapp.models.course.valneTro

class ValneTroHeader {
        var description:String=""
}
