/*
 * Shows the blog category list. onCreate sets a generic fragment-container layout and configures
 * the toolbar. It then finds or adds a BlogCategoryFragment and builds a BlogCategoryPresenter
 * around that fragment with a new repository. A screen event is tracked in onStart and a provider
 * is stopped in onStop. setResultAndFinish hands a chosen tab name back to the caller.
 */
package com.dornerio.tbapp.android.blog.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import blog.category.BlogCategoryPresenter
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.repo.repositories.BlogCategoryRepository
import app.analytics.events.ReportedQuestionsScreenEvent
import app.paging.FragmentHelper

class BlogCategoryActivity : BaseActivity() {

    /**
     * Assigned in initFragment on every onCreate, so it exists once onCreate returns. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BlogCategoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.ui.R.layout.activity_fragment_container)
        setupToolbar()
        initFragment()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        val titleView =
            UiUtils.setupToolbarWithSubtitle(
                toolbar,
                getString(com.dornerio.tbapp.resource_module.R.string.categories_title),
                ""
            )
        titleView.setOnClickListener { view -> onToolbarNavigationClick(view) }
        setSupportActionBar(toolbar)
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    private fun initFragment() {
        val fm = supportFragmentManager
        // On recreation the fragment manager restores the earlier fragment into frameLayout, so it
        // is reused instead of a second one being stacked. If a fragment of another type sits
        // there, the cast throws ClassCastException.
        var fragment = fm.findFragmentById(com.dornerio.tbapp.doubt.R.id.frameLayout) as BlogCategoryFragment?
        if (fragment == null) {
            fragment = BlogCategoryFragment.newInstance()
            FragmentHelper.addFragment(
                this,
                com.dornerio.tbapp.doubt.R.id.frameLayout,
                fragment
            )
        }
        // A new repository and presenter are made even when the fragment was restored, so the
        // fragment is always paired with this activity instance's presenter.
        val repository = BlogCategoryRepository()
        presenter = BlogCategoryPresenter(
            repository,
            fragment
        )
    }

/**
 * Returns the tab name under the extra key "tabname" with RESULT_OK and then closes the screen.
 */
fun setResultAndFinish(tabName:String){
    val returnIntent = Intent()
    returnIntent.putExtra("tabname", tabName)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
}
    override fun onStart() {
        super.onStart()

        // Runs each time the screen becomes visible, including on return from another activity.
        AnalyticsRouter.trackScreen(
            ReportedQuestionsScreenEvent("BlogCategories",
                "BlogCategories", true
            ), this
        )
    }

    override fun onStop() {
        // The provider is stopped before super.onStop runs.
        AnalyticsRouter.stopProvider(AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, this)
        super.onStop()
    }

    companion object {

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the top and finishes
         * the activities above it. The start method below launches without this flag.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, BlogCategoryActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
        fun start(context: Context) {
            ContextCompat.startActivity(context, Intent(context, BlogCategoryActivity::class.java), null)
        }
    }
}
