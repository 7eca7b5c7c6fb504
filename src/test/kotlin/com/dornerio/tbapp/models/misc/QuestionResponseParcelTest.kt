/*
 * Writes a multi-correct QuestionResponse into an Android Parcel and reads it back through
 * CREATOR, under Robolectric so that Parcel works in a unit test.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A question's response carried in a parcel, as a question carries it between screens. */
@RunWith(RobolectricTestRunner::class)
class QuestionResponseParcelTest {

    @Test
    fun aMultiCorrectResponseReadsBackAsItWasWritten() {
        val sent = QuestionResponse("q1", arrayOf("A", "C")).apply {
            mmo = arrayOf("A"); time = 42; recOn = "2024-01-02T10:00:00Z"; lang = "hn"; testId = "t1"
        }
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // Reading begins at the current position, which is at the end after writing, so it must go
        // back to 0.
        parcel.setDataPosition(0)
        val read = QuestionResponse.CREATOR.createFromParcel(parcel)
        // The parcel is released only after createFromParcel has read everything it needs.
        parcel.recycle()

        assertArrayEquals(sent.mmo, read.mmo)
        assertArrayEquals(sent.mco, read.mco)
        assertEquals(listOf(42L, "2024-01-02T10:00:00Z", "hn", "t1"), listOf(read.time, read.recOn, read.lang, read.testId))
        assertEquals(Questions.QuestionState.PARTIAL, read.questionState)
    }
}
