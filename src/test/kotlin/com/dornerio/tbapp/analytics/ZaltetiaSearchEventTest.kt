/*
 * Builds a ZaltetiaSearchEvent from search attributes and checks that its entity bundle and its
 * WebEngage attributes carry the same "type" value.
 */
package com.dornerio.tbapp.analytics

import app.analytics.LongEventAttributes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZaltetiaSearchEventTest {

    @Test
    fun aSearchResultClickSendsEveryProviderTheSameType() {
        val event = ZaltetiaSearchEvent(LongEventAttributes().apply { invoiceId = "search"; paymentMode = "Course" })
        // The `!!` fails the test when webEngageAttributes is null.
        assertEquals(event.entityBundle.getString("type"), event.webEngageAttributes!!["type"])
    }
}
