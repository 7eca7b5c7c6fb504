/*
 * Opens the settings from the dashboard drawer's name and taps "add education", which must start
 * ProfileAvailableDegreeActivity. That screen's single list must then show the academicDegrees
 * from Screens.data in their order, and its save button must be shown but disabled before anything
 * is picked.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile

import android.widget.TextView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.android.Dashboards
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In the settings the drawer's name opens, "add education" opens the degree picker with the degrees the backend's profile constants name. */
@RunWith(RobolectricTestRunner::class)
class ProfileDegreesJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theDegreePickerListsTheBackendsDegrees() {
        val dashboard = Dashboards.open()
        dashboard.findViewById<TextView>(Screens.idOf(dashboard, "title_text")).performClick()
        // The lookup runs again on each poll, so the first result can be null until the settings
        // page is in place.
        val addEducation = { dashboard.findViewById<android.view.View>(Screens.idOf(dashboard, "ll_add_education")) }
        Screens.waitFor(dashboard.window.decorView) { addEducation()?.isShown == true }
        addEducation().performClick()
        val next = Screens.waitFor { shadowOf(dashboard).nextStartedActivity }
        assertEquals(ProfileAvailableDegreeActivity::class.java.name, next.component!!.className)

        val picker = Screens.start(ProfileAvailableDegreeActivity::class.java, next)
        val root = picker.window.decorView
        val list = Screens.recyclers(root).single()
        val degrees = Screens.data["profileConstants"].asJsonObject["academicDegrees"].asJsonArray.map { it.asString }
        // The list is compared only once the adapter holds every degree.
        Screens.waitFor(root) { list.adapter?.itemCount == degrees.size }
        assertEquals(degrees, Screens.texts(list))
        val save = picker.findViewById<TextView>(Screens.idOf(picker, "tv_save"))
        // With no degree picked yet, save is visible but cannot be tapped.
        assertTrue(save.isShown && !save.isEnabled)
    }
}
