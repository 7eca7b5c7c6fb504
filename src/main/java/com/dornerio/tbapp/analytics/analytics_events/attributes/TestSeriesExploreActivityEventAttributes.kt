/*
 * Holds the attribute values for test-series exploration analytics events, and groups the string
 * constants used with them. Every constructor parameter is mutable and has a default, so a caller
 * can build an instance with no arguments and set fields as needed. The Constants companion holds
 * page names, series types and event names. Each is a private compile-time constant that callers
 * read through a public getter property.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class TestSeriesExploreActivityEventAttributes(
    var category: String = "",
    var testSeriesID: String = "",
    var testSeriesName: String? = "",
    var screen: String = "",
    var userStage: String = "",
    var examStage: String = "",
    var userType: String = "",
    var selectedBranch: String = "",
    var selectedBranchId: String = ""
) {
    /**
     * This is a named companion that only groups the constant holders below; the instance fields
     * above play no part in it.
     */
    companion object Constants {
        /**
         * Callers get a value only through the getter, never through the private const itself: for
         * example, PageNames.testSeriesPageName yields "TestSeriesPage".
         */
        class PageNames {
            companion object {
                private const val testSeriesPage = "TestSeriesPage"
                private const val drawer = "Drawer"
                private const val leaderboard = "Leaderboard"

                /**
                 * Here Companion.testSeriesPage and a bare testSeriesPage resolve to the same
                 * constant; the qualifier just names the enclosing companion explicitly.
                 */
                val testSeriesPageName get() = Companion.testSeriesPage
                val drawerName get() = Companion.drawer
                val leaderboardName get() = Companion.leaderboard
            }
        }

        /**
         * Only freeType and passType are readable from outside; the third constant stays private
         * to this companion.
         */
        class SeriesTypes {
            companion object {
                private const val free = "Free"
                private const val pass = "Pass"
                private const val superType = "Super"

                val freeType get() = free
                val passType get() = pass
            }
        }

        /**
         * Values come back exactly as written, casing included: branchDropdownClickedEvent yields
         * "branchdropdownclicked", while branchChangedEvent yields "branchChanged". Anything
         * comparing these names must therefore match case.
         */
        class EventNames {
            companion object {

                private const val examStageChanged = "ExamStageChanged"

                private const val superSectionSwitched = "SuperSectionSwitched"
                private const val zalteTiaCourseClicked = "ZalteTiaCourseClicked"
                private const val unlockNowClicked = "UnlockNowClicked"

                private const val freeTestClicked = "FreeTestClicked"
                private const val previouslyAttemptedTestClicked = "PreviouslyAttemptedTestClicked"
                private const val viewResultClicked = "ViewResultClicked"
                private const val resumeTestClicked = "ResumeTestClicked"
                private const val startTestClicked = "StartTestClicked"
                private const val subSectionSwitched = "SubSectionSwitched"

                private const val sectionClicked = "SectionClicked"
                private const val airLeaderboardMuchMore = "GetAIRLeaderboardAndMuchMore"
                private const val enrollInTestSeriesClicked = "EnrollInTestSeriesClicked"
                private const val aboutThisTestSeries = "AboutThisTestSeries"
                private const val fullAnalysisLeaderboard = "CheckFullAnalysis&Leaderboard"
                private const val nextSuggestedFullTest = "YourNextSuggestedFullTest"
                private const val suggestedNextTestClicked = "SuggestedNextTestClicked"

                private const val branchDropdownClicked = "branchdropdownclicked"
                private const val branchChanged = "branchChanged"
                private const val branchPopupOpen = "branchpopupopen"
                private const val branchSelected = "branchSelected"


                /**
                 * These getters have no backing field and return the constant on each read, so the
                 * result never changes between calls.
                 */
                val branchDropdownClickedEvent get() = Companion.branchDropdownClicked
                val branchChangedEvent get() = branchChanged
                val branchPopupOpenEvent get() = branchPopupOpen
                val branchSelectedEvent get() = branchSelected

                val examStageChangedEvent get() = Companion.examStageChanged
                val superSectionSwitchedEvent get() = Companion.superSectionSwitched
                val zalteTiaCourseClickedEvent get() = Companion.zalteTiaCourseClicked
                val unlockNowClickedEvent get() = Companion.unlockNowClicked

                val freeTestClickedEvent get() = Companion.freeTestClicked
                val previouslyAttemptedTestClickedEvent get() = Companion.previouslyAttemptedTestClicked
                val viewResultClickedEvent get() = Companion.viewResultClicked
                val resumeTestClickedEvent get() = Companion.resumeTestClicked
                val startTestClickedEvent get() = Companion.startTestClicked
                val subSectionSwitchedEvent get() = Companion.subSectionSwitched

                val nextSuggestedFullTestEvent get() = Companion.nextSuggestedFullTest
                val airLeaderboardMuchMoreEvent get() = Companion.airLeaderboardMuchMore
                val fullAnalysisLeaderboardEvent get() = Companion.fullAnalysisLeaderboard
                val sectionClickedEvent get() = Companion.sectionClicked
                val enrollInTestSeriesClickedEvent get() = Companion.enrollInTestSeriesClicked
                val suggestedNextTestClickedEvent get() = Companion.suggestedNextTestClicked
            }
        }
    }
}
