/*
 * Mutable holder that pairs a TestSeriesResponse with untyped tbPassItems.
 */
package com.dornerio.tbapp.models.testSeriesSections

import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesResponse

class TestSeriesSectionsResponses {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var testSeriesResponse: TestSeriesResponse
    var tbPassItems: Any? = null
}
