/*
 * Hosts CourseExamListFragment below a toolbar that has a back icon and a search menu item.
 * start() packs the title and target id as extras and launches this activity for a result, using
 * ExamScreenActivity's request code. onCreate sets the content view, builds the toolbar, then adds
 * the fragment with the same extras bundle, from which the fragment reads "TargetId" and "Title".
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.resource_module.R
import app.databinding3.FrameToolbarBinding
import app.paging.FragmentHelper
import app.valtara.LegacyModule

class CourseExamListActivity : BaseActivity() {
    private lateinit var binding: FrameToolbarBinding
    companion object {
        /**
         * The context must be an AppCompatActivity, because it is cast to one to call
         * startActivityForResult; any other context throws a ClassCastException.
         */
        fun start(context: Context, targetId: String, title: String) {
            val intent = Intent(context, CourseExamListActivity::class.java)
            intent.putExtra("Title", title)
            intent.putExtra("TargetId", targetId)
            (context as AppCompatActivity).startActivityForResult(intent, ExamScreenActivity.getRequestCodeValue())
        }
    }

    private fun getTitleExtra(): String? {
        return intent.getStringExtra("Title")
    }

    private fun openSearchScreen() {
        // Search is reached by sending this activity, a screen label and the START_SEARCH_ACTIVITY
        // target to LegacyModule's channel; the fade transition is applied right after.
        LegacyModule.sendToChannel(Triple(this, "global_page", LegacyModule.NavigationTarget.START_SEARCH_ACTIVITY))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setUpToolbar() {
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            this.handleMenuItemClick(it)
        }
        binding.toolbar.toolbar.inflateMenu(com.dornerio.tbapp.ui.R.menu.video_list)
        binding.toolbar.navModel.toolbarTitle.visibility = View.VISIBLE
        // The title text is taken from the "Title" extra; if that extra is absent, the text is set
        // to null.
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.toolbar_title_tv).text = getTitleExtra()
        binding.toolbar.navIcon.setImageResource(R.drawable.ic_menu_back)
        binding.toolbar.navIcon.setOnClickListener {
            this.handleBackClick(it)
        }
    }

    private fun handleMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == com.dornerio.tbapp.ui.R.id.video_list_action_search) {
            openSearchScreen()
        }
        // Returns true for every item, so each click counts as handled, even when it is not the
        // search item.
        return true
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.item_course_exam_list_rv_activity)
        setUpToolbar()
        initFragment()
    }

    private fun initFragment() {
        // The whole extras bundle is forwarded as the fragment's arguments; the !! throws if the
        // activity was started without extras, while start() always adds two.
        FragmentHelper.addFragment(this, com.dornerio.tbapp.R.id.course_exam_list_container, CourseExamListFragment.newInstance(intent.extras!!), "CourseExamListFragment")
    }

}
