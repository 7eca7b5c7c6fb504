/*
 * Lists the tests of one category under a bound toolbar that has a search action. start passes the
 * category id and name as "CATEGORY_ID" and "CATEGORY_NAME". onCreate first binds the layout and
 * then sets up the toolbar with the name as its title. After that it adds a
 * TestsListByCategoryFragment for the id. The binding has to exist before setupToolbar runs, since
 * most of the toolbar views are reached through it.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.testSeriesCategoriesDetails.TestsListByCategoryFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.resource_module.R

import app.databinding3.FrameCardBaseBinding

import app.valtara.LegacyModule

@Suppress("DEPRECATION")
class TestsCategoryActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context, categoryID: String, categoryName: String) {
            Intent(context, TestsCategoryActivity::class.java).apply {
                    putExtra("CATEGORY_ID", categoryID)
                    putExtra("CATEGORY_NAME", categoryName)
                    context.startActivity(this)
                }
        }
    }

    /**
     * Assigned in onCreate. Reading it before that throws an UninitializedPropertyAccessException.
     */
    lateinit var binding: FrameCardBaseBinding

    /**
     * Returns null when the activity was started without this extra. onCreate then shows no
     * fragment.
     */
    private fun getCategoryId(): String? {
        return intent.getStringExtra("CATEGORY_ID")
    }

    private fun getCategoryName(): String? {
        return intent.getStringExtra("CATEGORY_NAME")
    }

    private fun openSearch() {
        // Navigation request: source context, source page, target screen
        val event = Triple(
            this,
            "test_page",
            LegacyModule.NavigationTarget.START_SEARCH_ACTIVITY
        )
        // Only hands the request to the channel. This method starts no activity itself.
        LegacyModule.sendToChannel(event)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupToolbar() {
        // The menu comes from the video_list resource. Its search item is the only id that
        // onMenuItemClicked acts on.
        binding.toolbarLayout.toolbar.inflateMenu(com.dornerio.tbapp.ui.R.menu.video_list)
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            onMenuItemClicked(item)
        }

        binding.toolbarLayout.titleLayout.titleContainer.visibility = View.VISIBLE
        // The title view is looked up in the whole content view rather than through the binding. A
        // null category name leaves the title blank.
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.toolbar_title_tv).text = getCategoryName()
        binding.toolbarLayout.backButton.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_menu_back)
        binding.toolbarLayout.backButton.setOnClickListener(::onBackClicked)

        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.toolbar_sub_title).visibility = View.GONE
    }

    /**
     * Returns true for every item, so each click counts as handled even when its id is not the
     * search action.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        when(item.itemId){
            com.dornerio.tbapp.ui.R.id.video_list_action_search -> openSearch()
        }
        return true
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.activity_test_catetegories)
        setupToolbar()

        val categoryId = getCategoryId()
        // Without a category id no fragment is created, and the container stays empty.
        val fragment = categoryId?.let { TestsListByCategoryFragment.newInstance(it) }

        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(com.dornerio.tbapp.R.id.fragment_container_fl, fragment)
                .commit()
        }

    }
}
