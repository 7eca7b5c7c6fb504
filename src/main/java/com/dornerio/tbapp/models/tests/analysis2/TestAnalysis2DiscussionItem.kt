/*
 * Pairs one TestAnalysis.TestDiscussion with its test id and a divider flag; all three fields can
 * be reassigned.
 */
package com.dornerio.tbapp.models.tests.analysis2

import com.dornerio.tbapp.models.misc.TestAnalysis

data class TestAnalysis2DiscussionItem(
    var testDiscussion: TestAnalysis.TestDiscussion,
    var shouldShowDivider: Boolean,
    var testId: String
)
