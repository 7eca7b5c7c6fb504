/*
 * Hosts the saved-articles list screen: it sets up the toolbar, attaches a SavedArticlesFragment
 * and wires a BlogPostsPresenterImpl to that fragment and the blog repository. start() opens the
 * screen with a boolean extra, and onBackPressed reads that extra to choose between the default
 * back behaviour and sending a dashboard navigation request through LegacyModule before finishing.
 * onCreate stops before any layout or wiring when the language check redirects.
 */
package com.dornerio.tbapp.android.savedArticles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.events.ReportedQuestionsScreenEvent
import app.blog.posts.BlogPostsPresenterImpl
import app.valtara.LegacyModule
import app.paging.FragmentHelper
import support.AppUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.repo.repositories.BlogRepository

class SavedArticlesActivity : BaseActivity() {
    private lateinit var presenter: BlogPostsPresenterImpl

    companion object{
        /**
         * Key for the boolean extra that onBackPressed reads; when it is absent the value is
         * false.
         */
        val EXTRA_FROM_URL = "FROM_URL"
        fun start(context: Context, fromUrl: Boolean) {
            val intent = Intent(context, SavedArticlesActivity::class.java)
            intent.putExtra(EXTRA_FROM_URL, fromUrl)
            context.startActivity(intent)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        // The subtitle is empty. The click listener on the toolbar setup leads to onBackPressed,
        // so toolbar clicks get the same dashboard redirect as the system back key.
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.saved_articles), "")
                .setOnClickListener { v: View? -> onToolbarBackClick(v) }
        setSupportActionBar(toolbar)
    }

    private fun onToolbarBackClick(v: View?) {
        onBackPressed()
    }

    private fun initFragment() {
        val supportFragmentManager = supportFragmentManager
        val frameId = com.dornerio.tbapp.doubt.R.id.frameLayout
        // After the activity is recreated, the fragment manager returns the fragment already in
        // the frame, so no second copy is added.
        var mBlogPostsFragment: SavedArticlesFragment? = supportFragmentManager.findFragmentById(frameId) as SavedArticlesFragment?
        if (mBlogPostsFragment == null) {
            mBlogPostsFragment = SavedArticlesFragment.newInstance()
            FragmentHelper.addFragment(this, frameId, mBlogPostsFragment)
        }
        // This runs on every onCreate, reused fragment included, so each new activity builds a
        // fresh presenter for the fragment now in the frame.
        presenter = BlogPostsPresenterImpl(this, BlogRepository.obtain(), mBlogPostsFragment)
    }

    override fun onBackPressed() {
        if (intent.getBooleanExtra(EXTRA_FROM_URL, false)) {
            LegacyModule.sendToChannel(Triple(this@SavedArticlesActivity, "", LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY))
            finish()
        } else {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the check fails, the method returns with no layout, toolbar or fragment set up.
        if (!AppUtils.checkLanguageOrRedirect(this, intent)) return
        setContentView(com.dornerio.tbapp.ui.R.layout.activity_fragment_container)

        setupToolbar()
        // This must follow setContentView because the fragment frame and toolbar live in that
        // layout.
        initFragment()

        //track screen
        AnalyticsRouter.trackScreen(ReportedQuestionsScreenEvent("Blog Saved"), this)
    }


}
