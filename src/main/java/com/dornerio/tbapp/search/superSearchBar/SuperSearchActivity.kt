/*
 * start() packs the goal id, goal title and tab number into the launching intent; onCreate hands
 * those extras unchanged to a new SuperSearchFragment as its arguments and places it in
 * fragment_container, where the fragment reads the id and title.
 */
package com.dornerio.tbapp.search.superSearchBar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.paging.FragmentHelper
import app.search.binding.ActivitySuperSearchBinding
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.search.R

/**
 * Search within one goal: hosts the super search screen (SuperSearchFragment) for the goal whose
 * id, title and tab number start() carries.
 */
class SuperSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySuperSearchBinding>(this, R.layout.activity_super_search)
        // Only on first creation: after re-creation the fragment manager restores the fragment
        // already shown, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = SuperSearchFragment()
            fragment.arguments = intent.extras
            FragmentHelper.showFragment(this, R.id.fragment_container, fragment, SuperSearchFragment.tag())
        }
    }

    companion object {
        /**
         * Extra keys shared by start() and the argument reads in SuperSearchFragment.
         */
        const val GOAL_ID = "goal_id"
        const val GOAL_TITLE = "goal_title"
        const val TAB_NO = "tab_no"

        fun start(context: Context, goalId: String, goalTitle: String, tabNo: Int) {
            context.startActivity(
                Intent(context, SuperSearchActivity::class.java)
                    .putExtra(GOAL_ID, goalId)
                    .putExtra(GOAL_TITLE, goalTitle)
                    .putExtra(TAB_NO, tabNo)
            )
        }
    }
}
