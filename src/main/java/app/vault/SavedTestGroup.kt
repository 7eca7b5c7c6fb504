package app.vault

import com.dornerio.tbapp.models.vault.SavedTestMetaData

/** The saved tests of one course, [key] naming the course. */
class SavedTestGroup(val key: String, val items: ArrayList<SavedTestMetaData>)
