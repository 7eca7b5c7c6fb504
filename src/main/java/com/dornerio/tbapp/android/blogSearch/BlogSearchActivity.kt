/*
 * Hosts a BlogSearchFragment in the frameLayout container and binds a BlogCommonPresenter with a
 * BlogRepository2 to it. onCreate sets the layout first, because setup needs those views to set
 * the toolbar's back icon and then create the fragment.
 */
package com.dornerio.tbapp.android.blogSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.paging.FragmentHelper
import blog.BlogCommonPresenter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.repo.repositories.BlogRepository2
import com.dornerio.tbapp.ui.R

class BlogSearchActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BlogSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var presenter: BlogCommonPresenter


    private fun setup() {
        setupToolbar()
        initFragment()
    }

    private fun setupToolbar() {
        findViewById<ImageView>(R.id.toolbar_navigation_iv).setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_menu_back)
        // Tapping the toolbar icon goes through onBackPressed, so it behaves the same as the
        // system back button.
        findViewById<ImageView>(R.id.toolbar_navigation_iv).setOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    private fun initFragment() {
        // An existing fragment is reused after recreation, so a duplicate is not added.
        var fragment = supportFragmentManager
            .findFragmentById(com.dornerio.tbapp.doubt.R.id.frameLayout) as BlogSearchFragment?

        if (fragment == null) {
            fragment = BlogSearchFragment.Factory.newInstance(intent.extras)
            FragmentHelper.addFragment(this, com.dornerio.tbapp.doubt.R.id.frameLayout, fragment)
        }
        // The presenter is recreated on each onCreate and uses BlogRepository2 rather than the
        // category screen's BlogRepository.
        presenter = BlogCommonPresenter(this,BlogRepository2(), fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_search)
        setup()
    }
}
