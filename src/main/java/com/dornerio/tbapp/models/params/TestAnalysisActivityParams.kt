/*
 * Mutable test, module and course details; the section and course names may be null, though they
 * start empty.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class TestAnalysisActivityParams {
    var testId: String = ""
    var moduleId: String = ""
    var courseId: String = ""
    var isModuleAvailable: Boolean = true
    var sectionName: String? = ""
    var sectionId: String? = ""
    var courseName: String? = ""
}
