/*
 * Hosts the saved-articles category filter in a single-fragment container. onCreate sets the
 * layout and then calls setupActionBar. That method titles the bar with the filter string and
 * wires its callback to a back press. Only after that does it call initFragment, which finds or
 * adds the filter fragment and builds a CategoryFilterPresenter from this activity, the
 * BlogCategoryRepo instance and that fragment.
 */
package com.dornerio.tbapp.android.savedArticlesFilter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.paging.FragmentHelper
import app.paging.addFragment
import com.dornerio.tbapp.repo.repositories.BlogCategoryRepo
import app.blog.filter.CategoryFilterPresenter

class SavedArticlesFilterActivity : AppCompatActivity() {

    companion object {
        const val requestCode = 1000
        fun getRequestCode() = requestCode
    }

    private lateinit var presenter: CategoryFilterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.dornerio.tbapp.ui.R.layout.activity_fragment_container)
        setupActionBar()
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val frameLayout = com.dornerio.tbapp.doubt.R.id.frameLayout
        // After the activity is recreated, findFragmentById returns the restored fragment, so a
        // second copy is not added on top of it.
        val fragment =
            fragmentManager.findFragmentById(frameLayout) as SavedArticlesFilterFragment?
                ?: SavedArticlesFilterFragment.create().also {
                    addFragment(frameLayout, it)
                }
        presenter =
            CategoryFilterPresenter(this, BlogCategoryRepo.getInstance(), fragment)
    }

    fun setupActionBar() {
        val filter = getString(com.dornerio.tbapp.resource_module.R.string.filter)
        // The bar's callback runs BackPressAction on this activity, which calls onBackPressed.
        FragmentHelper.setupActionBar(this, filter, "") { BackPressAction(this) }
        initFragment()
    }
}
