/*
 * Carries the chosen test, whether to show instructions, and a label that defaults to empty.
 */
package com.dornerio.tbapp.models.tests.startbundles

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

data class TestQuestionsActivityBundle(
    var testSeries: TestSeriesSectionTest,
    var showInstructions: Boolean,
    var label: String = ""
)
