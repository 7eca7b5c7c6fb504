/*
 * Mutable group of module, course and section identifiers and names, all defaulting to empty
 * strings.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

class CytaNoAttemptedParams {
    var moduleId: String = ""
    var courseId: String = ""
    var courseName: String = ""
    var sectionName: String = ""
    var sectionId: String =""
}
