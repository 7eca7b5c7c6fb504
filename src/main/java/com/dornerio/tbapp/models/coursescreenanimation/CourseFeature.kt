/*
 * Holds a course feature: an Int image plus short and long descriptions.
 */
package com.dornerio.tbapp.models.coursescreenanimation

data class CourseFeature(
        var img:Int,
        var shortDesc:String,
        var longDesc:String
)
