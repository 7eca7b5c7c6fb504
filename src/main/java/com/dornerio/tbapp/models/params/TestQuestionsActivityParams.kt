/*
 * Mutable holder of parameters, created with its defaults and then filled field by field. @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

@Keep
class TestQuestionsActivityParams {
    var isDemo: Boolean = false
    var preventStartTestPopupData: PreventStartTestPopupData? = null
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData? = null
    var showInstructions: Boolean = false
    var test: Test? = null
    var testSeriesSectionTest: TestSeriesSectionTest? = null
    var moduleId: String = ""
    var isFromPremiumCourse: Boolean = false
    var courseId: String = ""
    var screenName: String = ""
    /**
     * Unlike the other flags, this one starts true, so it stays true unless a caller sets it to
     * false.
     */
    var isModuleAvailable: Boolean = true
    var sectionName: String? = ""
    var sectionId: String? = ""
    var courseName: String? = ""
    var testId: String = ""
    var category: String = ""
}
