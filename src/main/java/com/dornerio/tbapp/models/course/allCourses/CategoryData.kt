/*
 * One category with id, name and count; position is the only mutable field.
 */
package com.dornerio.tbapp.models.course.allCourses

data class CategoryData(
        val categoryId: String,
        val categoryName: String,
        val count: Int,
        var position:Int
)
