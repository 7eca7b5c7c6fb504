package app.prefs

import com.dornerio.tbapp.models.vault.SavedTestMetaData

/**
 * The tests the user saved for offline use (the list the saved-tests screen shows), kept in
 * AppPrefs: whether a test is among them, and dropping one.
 */
object SavedTestHelper {

    @JvmStatic
    fun getSavedTests(): ArrayList<SavedTestMetaData>? = AppPrefs.getSavedTests()

    @JvmStatic
    fun isSaved(testId: String?): Boolean =
        testId != null && getSavedTests().orEmpty().any { it.testId == testId }

    @JvmStatic
    fun isTestSaved(testId: String?): Boolean = isSaved(testId)

    @JvmStatic
    fun removeTest(testId: String?) {
        AppPrefs.setSavedTests(getSavedTests()?.filter { it.testId != testId })
    }
}
