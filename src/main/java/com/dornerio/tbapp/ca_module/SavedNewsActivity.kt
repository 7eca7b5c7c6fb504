/*
 * Shows the saved (bookmarked) news list on a screen with a titled toolbar whose back arrow closes
 * the activity. onCreate sets the layout first, because both the fragment container and the
 * toolbar views are looked up in it.
 */
package com.dornerio.tbapp.ca_module

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ca_module.views.NewsBookmarkFragment
import app.zaldazo.NewsActionListener

class SavedNewsActivity : BaseActivity(), NewsActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_news)

        addNewsFragment()
        setupToolbar()
    }

    /**
     * replace swaps out anything already in the container, so it holds a single bookmark fragment.
     */
    private fun addNewsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.ca_container_fl, NewsBookmarkFragment.newInstance())
            .commit()
    }

    private fun setupToolbar() {
        val text = getString(com.dornerio.tbapp.resource_module.R.string.saved_news)
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).text = text
        findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.back_arrow_iv).setOnClickListener(::onBackArrowClick)
    }

    private fun onBackArrowClick(it: View) = finish()

    /**
     * Both listener callbacks are empty, so swipe and retry events have no effect on this screen.
     */
    override fun onSwipeNext() {
    }

    override fun onRetry() {
    }
}
