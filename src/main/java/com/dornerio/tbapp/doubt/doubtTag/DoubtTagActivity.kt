/*
 * Opens a screen that shows one doubt-tag fragment for the extras given to launch, and holds a
 * SimilarDoubtSharedViewModel scoped to the activity. launch stores the extras under the key
 * add_doubt_extras, and addDoubtTagFragment reads them back under that same key with a non-null
 * assertion, so an intent without those extras throws on first creation. onCreate fetches the view
 * model on every creation but adds the fragment only when there is no saved state.
 */
package com.dornerio.tbapp.doubt.doubtTag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.addDoubtCategory.AddDoubtCategoryActivity
import app.doubt.similar.SimilarDoubtSharedViewModel
import app.paging.FragmentHelper

/**
 * Hosts a single DoubtTagFragment built from the extras passed to launch; the fragment is added
 * on first creation and restored by the system after recreation.
 */
class DoubtTagActivity : BaseActivity() {

    companion object {

        fun launch(
            context: Context,
            doubtBundle: AddDoubtCategoryActivity.AddDoubtCategoryStartExtras
        ) {

            val intent = Intent(
                context,
                DoubtTagActivity::class.java
            )

            val bundle = Bundle()
            // This key must match the one read in addDoubtTagFragment, or the non-null assertion
            // there fails.
            bundle.putParcelable("add_doubt_extras", doubtBundle)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    lateinit var viewModel: SimilarDoubtSharedViewModel

    private fun addDoubtTagFragment() {
        FragmentHelper.addFragment(
            this,
            R.id.container,
            DoubtTagFragment.newInstance(
                this.intent.extras?.getParcelable<AddDoubtCategoryActivity.AddDoubtCategoryStartExtras>(
                    "add_doubt_extras"
                )!!
            ),
            "DoubtTagFragment"
        )
    }

    private fun init() {
        addDoubtTagFragment()
        initViewModel()
    }

    private fun initViewModel() {
        // ViewModelProvider(this) returns the same instance across configuration changes, so the
        // shared state outlives a recreation.
        viewModel =
            ViewModelProvider(this).get(SimilarDoubtSharedViewModel::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the fade animations apply to the finish that super starts.
        overridePendingTransition(
            com.dornerio.tbapp.resource_module.R.anim.fade_in,
            com.dornerio.tbapp.resource_module.R.anim.fade_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doubt_tag_activity)
        if (savedInstanceState == null) {
            init()
        } else {
            initViewModel()
        }
    }
}
