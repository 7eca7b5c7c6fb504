/*
 * Holds one mutable isApplied flag that starts false and can be reassigned.
 */
package com.dornerio.tbapp.models.course.valneTro

class ValneTroCoupon {
        var isApplied:Boolean=false
}
