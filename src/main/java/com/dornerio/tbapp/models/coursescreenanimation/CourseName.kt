/*
 * Holds a course title alongside its purchase-success message text.
 */
package com.dornerio.tbapp.models.coursescreenanimation

data class CourseName(

        var title:String,
        var purchaseSuccess:String
)
