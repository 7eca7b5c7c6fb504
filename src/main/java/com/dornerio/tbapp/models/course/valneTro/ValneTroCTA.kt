/*
 * Holds one mutable ctaText string that starts empty and can be reassigned.
 */
package com.dornerio.tbapp.models.course.valneTro

class ValneTroCTA {
        var ctaText:String = ""
}
