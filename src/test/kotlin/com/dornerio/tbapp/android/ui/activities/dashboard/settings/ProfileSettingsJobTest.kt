package com.dornerio.tbapp.android.ui.activities.dashboard.settings

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.events.EventGsonConstants
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The student's name on top of the dashboard drawer opens the settings with the name editor; a new name is saved on the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aStudentRenamesThemselfFromTheDrawer() {
        val dashboard = Dashboards.open()
        val bar = (dashboard as AppCompatActivity).supportActionBar!!
        val home = bar.title
        dashboard.findViewById<TextView>(idOf(dashboard, "title_text")).performClick()
        val root = dashboard.window.decorView
        val nameEdit = { dashboard.findViewById<EditText>(idOf(dashboard, "et_name")) }
        Screens.waitFor(root) { nameEdit()?.isShown == true }
        // the bar names the page (the student has no name yet), not the app
        assertEquals(dashboard.getString(com.dornerio.tbapp.resource_module.R.string.settings), bar.title.toString())
        // the version row reads the manifest's version name
        assertEquals("Version: 0.1", Screens.text(root, "tv_version_text"))

        nameEdit().setText("Asha Verma")
        nameEdit().onEditorAction(EditorInfo.IME_ACTION_DONE)
        val nameValue = { dashboard.findViewById<TextView>(idOf(dashboard, "tv_name_value")) }
        Screens.waitFor(root) { nameValue().isShown && nameValue().text.toString() == "Asha Verma" }
        // the backend keeps it: the student read back with the app's token
        assertEquals("Asha Verma", SignedIn.get("/api/v2/students/me").asJsonObject["name"].asString)
        // Back returns to the home page under its own title
        dashboard.onBackPressedDispatcher.onBackPressed()
        Screens.waitFor(root) { nameEdit() == null }
        assertEquals(home, bar.title)
    }

    @Test
    fun anEmptyNameIsRefusedAndTheEditorStaysOpen() {
        val dashboard = Dashboards.open()
        dashboard.findViewById<TextView>(idOf(dashboard, "title_text")).performClick()
        val root = dashboard.window.decorView
        Screens.waitFor(root) { dashboard.findViewById<EditText>(idOf(dashboard, "et_name"))?.isShown == true }
        val nameEdit = dashboard.findViewById<EditText>(idOf(dashboard, "et_name"))

        nameEdit.setText("")
        nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val error = dashboard.getString(com.dornerio.tbapp.resource_module.R.string.profile_name_cant_be_empty)
        Screens.waitFor(root) { error in Screens.texts(root) }
        assertEquals(true, nameEdit.isShown)
    }

    @Test
    fun aPickedCategoryShowsInItsRow() {
        val dashboard = Dashboards.open()
        dashboard.findViewById<TextView>(idOf(dashboard, "title_text")).performClick()
        val root = dashboard.window.decorView
        val addCategory = { dashboard.findViewById<View>(idOf(dashboard, "rl_add_category")) }
        Screens.waitFor(root) { addCategory()?.isShown == true && EventGsonConstants.getInstance().data?.casteCategories != null }
        addCategory().performClick()
        val picker = Screens.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val list = picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val category = Screens.data["profileConstants"].asJsonObject["casteCategories"].asJsonArray[1].asString
        list.performItemClick(null, 1, 1L)
        // the row shows the category just picked, once the backend has taken it
        val value = dashboard.findViewById<TextView>(idOf(dashboard, "tv_value_category_profile_settings"))
        Screens.waitFor(root) { value.isShown && addCategory().visibility == View.GONE }
        assertEquals(category, value.text.toString())
    }
}
