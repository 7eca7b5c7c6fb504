/*
 * Holds the mutable state for one page of a test-series section: the section response, its section
 * and page item lists, its tests, tests grouped under string subsection keys, and per-key maps for
 * submitted, registered and resumable tests.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.TestSeriesSectionTestsResponse
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest

import java.util.ArrayList
import java.util.HashMap

class SectionPageResponse {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so each one must be set before use.
     */
    lateinit var sectionTestsResponse: TestSeriesSectionTestsResponse
    lateinit var sectionItems: ArrayList<Any>
    lateinit var pageItems: ArrayList<Any>
    lateinit var tests: ArrayList<TestSeriesSectionTest>
    lateinit var subSectionTestsHashMap: HashMap<String, ArrayList<TestSeriesSectionTest>>
    lateinit var subSectionTestsAvailableHashMap: HashMap<String, Boolean>
    /**
     * Starts at -1 until a caller assigns a page number.
     */
    var pageNumber: Int = -1

    var skip: Int = 0

    var limit: Int = 0

    lateinit var testSeriesSectionsResponses: TestSeriesSectionsResponses

    lateinit var submittedTestsHashMap: HashMap<String, SubmittedTest>

    lateinit var registeredTestHashMap: HashMap<String, Boolean>

    lateinit var resumableTestHashMap: HashMap<String, Boolean>

    var selectedSubSection: Subsection? = null


    var subsection: Subsection? = null
}
