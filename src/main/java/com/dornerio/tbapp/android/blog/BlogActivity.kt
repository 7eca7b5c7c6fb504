/*
 * Hosts the blog list screen: onCreate inflates the layout, and then init sets up the toolbar and
 * places a BlogsFragment in the container. The toolbar title works as a back control. The
 * companion start method launches the screen with a tab name in its extras.
 */
package com.dornerio.tbapp.android.blog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import app.paging.FragmentHelper

class BlogActivity : BaseActivity() {

    /**
     * The blog menu is inflated on the toolbar before the toolbar becomes the support action bar.
     * The title view returned by UiUtils is wired as a back button.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbar.inflateMenu(com.dornerio.tbapp.ui.R.menu.blog)
        val titleView =
            UiUtils.setupToolbarWithSubtitle(
                toolbar,
                getString(com.dornerio.tbapp.resource_module.R.string.blog_title),
                ""
            )
        titleView.setOnClickListener { view -> onToolbarNavigationClick(view) }
        setSupportActionBar(toolbar)
    }

    /**
     * Tapping the title acts like the system back action. The clicked view is not used.
     */
    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * Initialises UI
     */
    private fun init() {
        // The toolbar is set up before the fragment is added. Both steps need setContentView to
        // have already inflated blog_activity, so init must run after it.
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        // The lookup and the add below both target fragment_container_fl, so a restored
        // BlogsFragment in that container is matched by this check.
        val existingFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as BlogsFragment?
        if (existingFragment == null) {
            val fragment = BlogsFragment()
            FragmentHelper.addFragment(
                this,
                R.id.fragment_container_fl,
                fragment
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blog_activity)

        init()
    }

    companion object {
        /**
         * Stores currentTab under the extra key "currentTab" and starts the activity through
         * ContextCompat with no launch options.
         */
        fun start(context: Context, currentTab: String) {
            val intent = Intent(context, BlogActivity::class.java)
            val bundle = Bundle()
            bundle.putString("currentTab", currentTab)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
