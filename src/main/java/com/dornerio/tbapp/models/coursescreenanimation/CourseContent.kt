/*
 * Holds one course content entry: a text and an Int image value.
 */
package com.dornerio.tbapp.models.coursescreenanimation

data class CourseContent (
        var content:String,
        var img:Int
)
