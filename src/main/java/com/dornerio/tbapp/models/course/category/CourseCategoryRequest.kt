/*
 * Mutable holder of a category's id, name and class type text, plus three boolean request options.
 */
package com.dornerio.tbapp.models.course.category

data class CourseCategoryRequest (
    var categoryId : String,
    var categoryName : String,
    var segregateUnpurchased : Boolean,
    var addClassProgress : Boolean,
    var addLiveVideo : Boolean,
    var classType: String
)
