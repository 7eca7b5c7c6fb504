/*
 * Hosts the library search screen: onCreate sets the layout and places a new
 * UserLibrarySearchFragment in R.id.container through FragmentHelper, under that fragment's tag,
 * and launch starts the activity from any Context with an explicit intent.
 */
package com.dornerio.tbapp.android.navdrawer.vault.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import app.paging.FragmentHelper

class UserLibrarySearchActivity : BaseActivity() {

    private var fragment: UserLibrarySearchFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_library_search_activity)
        init()
    }

    private fun showFragment() {
        // The field keeps this instance so onBackPressed can route back through it; the non-null
        // assertion below holds because the field was just assigned.
        fragment = UserLibrarySearchFragment.newInstance()
        FragmentHelper.showFragment(this, R.id.container, fragment!!, UserLibrarySearchFragment.getTag())
    }

    private fun init() {
        showFragment()
    }

    companion object Launcher {
        fun launch(context: Context) {
            val intent = Intent(context, UserLibrarySearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back closes the screen through the fragment while a fragment reference is held; only when it
        // is null does default back handling run.
        fragment?.run { finishActivity() } ?: kotlin.run { super.onBackPressed() }
    }
}
