/*
 * Hosts a QuickSolvedDoubtFragment for the single DoubtBundle passed through open(). onCreate sets
 * the layout and runs init, which sets the toolbar title and back click and then puts the fragment
 * into the container under DoubtFragment's tag. Back presses restore the toolbar title when the
 * fragment back stack has entries and end with a fade transition.
 */
package com.dornerio.tbapp.doubt.doubt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import app.paging.FragmentHelper

class QuickSolvedDoubtActivity : BaseActivity() {

    companion object {
        fun open(
                context: Context,
                doubtBundle: DoubtBundle
        ) {
            context.startActivity(Intent(context, QuickSolvedDoubtActivity::class.java).apply {
                putExtra("doubt_bundle", doubtBundle)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quick_solved_doubt_activity)
        init()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun addFragment() {
        // Without a doubt bundle extra, no fragment is added and the container stays empty.
        intent.getParcelableExtra<DoubtBundle>("doubt_bundle")?.run {
            FragmentHelper.replaceFragment(
                    this@QuickSolvedDoubtActivity,
                    R.id.container,
                    QuickSolvedDoubtFragment.newInstance(this),
                    DoubtFragment.getTag()
            )
        }
    }

    private fun init() {
        setupToolbar(com.dornerio.tbapp.resource_module.R.string.similar_doubt)
        addFragment()
        initViewModel()
    }

    private fun initViewModel() {

    }

    fun setupToolbar(titleId: Int) {
        val toolbar: Toolbar = findViewById(R.id.toolbar_actionbar)
        // The title comes from the given string resource and the subtitle is empty. A click on the
        // view returned by setupToolbarWithSubtitle goes through onBackClick to onBackPressed.
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(titleId), "").setOnClickListener(View.OnClickListener { view ->
            onBackClick(
                    view
            )
        })
        setSupportActionBar(toolbar)
    }

    override fun onBackPressed() {
        // The count is read before super pops an entry. With one or more entries, super pops a
        // fragment and the activity stays, so the similar-doubt title is restored. With zero
        // entries, super finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            setupToolbar(com.dornerio.tbapp.resource_module.R.string.similar_doubt)
        }
        super.onBackPressed()
        // Runs after super so that the fade applies when the back press closes the activity.
        overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Repeats the toolbar setup and the fragment placement for a reused instance.
        init()
    }

}
