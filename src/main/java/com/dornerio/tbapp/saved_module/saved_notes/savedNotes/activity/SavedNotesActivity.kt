/*
 * Hosts the saved-notes screen: onCreate sets the layout, adds the notes fragment into its
 * container, then sets the toolbar title and back arrow. setContentView must run first, because
 * initFragment needs the container and setupToolbar looks up the title and back-arrow views in
 * that layout.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedNotes.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.saved_module.saved_notes.savedNotes.views.fragment.SavedNotesFragment
import com.dornerio.tbapp.ui.R
import app.paging.FragmentHelper

class SavedNotesActivity : BaseActivity() {

    private fun setupToolbar() {
        findViewById<TextView>(R.id.title_tv).text = "Saved Notes"
        // The back arrow only finishes this activity and passes no result to the caller.
        findViewById<ImageView>(R.id.back_arrow_iv).setOnClickListener {
            closeActivity(this)
        }
    }

    private fun closeActivity(activity: SavedNotesActivity) {
        activity.finish()
    }

    fun initFragment() {
        FragmentHelper.addFragment(
            this,
            com.dornerio.tbapp.saved_module.R.id.saved_notes_fragment_container,
            SavedNotesFragment.create(),
            "SavedNotesFragment"
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.saved_module.R.layout.activity_saved_notes)
        initFragment()
        setupToolbar()
    }

}
