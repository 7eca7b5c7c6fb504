/*
 * Runs under Robolectric, builds the practice-started event from default attributes and a null
 * second argument, and checks only the event name it reports.
 */
package app.analytics.events

import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaPracticeStartedEventAttributes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZaltetiaPracticeStartedEventTest {

    @Test
    fun withNoNameGivenAStartedPracticeIsLoggedAsStarted() {
        assertEquals("zaltetia_practice_started", ZaltetiaPracticeStartedEvent(ZaltetiaPracticeStartedEventAttributes(), null).eventName)
    }
}
