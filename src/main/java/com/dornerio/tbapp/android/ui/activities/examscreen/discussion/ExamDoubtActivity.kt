/*
 * Shows the discussion (doubts) list for one exam. launch puts the exam id and name into the
 * extras. onCreate inflates the layout, makes the toolbar visible, adds a doubts fragment for that
 * exam, and then sets up the toolbar. The toolbar shows the discussion string as its title and the
 * exam name as its subtitle. Every step after setContentView reads the binding, so that call must
 * come first.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.discussion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.misc.DoubtsFragment
import com.dornerio.tbapp.resource_module.R
import app.databinding3.BaseExamBinding
import app.paging.FragmentHelper

class ExamDoubtActivity : BaseActivity() {

    private var binding: BaseExamBinding? = null

    /**
     * binding!! throws if read before setContentView in onCreate has assigned the binding.
     */
    private val requireBinding: BaseExamBinding
        get() = binding!!

    companion object {
        fun launch(context: Context, examId: String, examName: String) {
            val intent = Intent(context, ExamDoubtActivity::class.java)
            val bundle = Bundle()
            bundle.putString("exam_id", examId)
            bundle.putString("exam_name", examName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun getExamId():String {
        // A missing extra becomes an empty string, so later calls never receive null.
        return intent.getStringExtra("exam_id")?:""
    }
    private fun getExamName():String {
        return intent.getStringExtra("exam_name")?:""
    }
    /**
     * The ImageView that the helper returns is where initToolbar attaches the back action.
     */
    private fun setupToolbar() : ImageView {
        val toolbar = requireBinding.toolbarDefault.toolbar
        return UiUtils.setupToolbarWithSubtitle(toolbar, getString(R.string.discussion),getExamName())
    }
    private fun initToolbar() {
        // A tap on that view runs the same path as the system back button.
        setupToolbar().setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(requireBinding.toolbarDefault.toolbar)
    }
    private fun initFragment() {
        intent.extras?.let {
            // A fragment restored in the container used below is found, so none is added twice.
            var fragment: DoubtsFragment? = supportFragmentManager.findFragmentById(com.dornerio.tbapp.R.id.exam_activity_fl) as DoubtsFragment?

            if (fragment == null) {
                // Scoped to "global" doubts of this exam and opened as the exam screen's list, as
                // this activity hosts it for an exam.
                fragment = DoubtsFragment.createFragment(DoubtsFragment.createAllBundle(getExamId(),  "global"), false, null, examScreen = true)
                // The fragment is added (not replaced) under the tag "Doubts fragment". The null
                // check above keeps the add from happening twice in the same container.
                FragmentHelper.addFragment(this, com.dornerio.tbapp.R.id.exam_activity_fl, fragment, "Doubts fragment")
            }
        }
    }
    private fun initViews() {
        initToolbar()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.exam_activity)
        requireBinding.toolbarDefault.root.visibility = View.VISIBLE
        // The fragment is added before the toolbar is set up. Both steps rely on the binding
        // assigned just above.
        initFragment()
        initViews()
    }
}
