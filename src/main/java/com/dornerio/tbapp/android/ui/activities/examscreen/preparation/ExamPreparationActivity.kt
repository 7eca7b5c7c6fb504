/*
 * Opens an exam's preparation screen. launch packs the exam id and name into the intent extras.
 * onCreate inflates the layout through data binding, adds a PreparationFragment built from the
 * whole extras bundle into the exam_activity_fl container, and then fills the toolbar with the
 * exam name and a back action.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.preparation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding3.FragmentHostBinding2
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.ui.R

class ExamPreparationActivity : BaseActivity() {
    private var binding: FragmentHostBinding2? = null

    companion object Launcher {
        /**
         * Both values go under "exam_id" and "exam_name". setupToolbar reads "exam_name" back, and
         * the fragment gets this same bundle, so the keys must stay in step.
         */
        fun launch(context: Context, examId: String, examName: String) {
            val intent = Intent(context, ExamPreparationActivity::class.java)
            val bundle = Bundle().apply {
                putString("exam_id", examId)
                putString("exam_name", examName)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun setupToolbar() {
        binding?.includedBar?.navModel?.rootLayout?.visibility = View.VISIBLE
        // A missing name shows "NA" in the title view, while the subtitle helper still receives
        // the null value.
        val examName = intent?.getStringExtra("exam_name")
        (findViewById<View>(R.id.toolbar_title_tv) as TextView).text = examName ?: "NA"
        binding?.includedBar?.toolbar?.apply {
            visibility = View.VISIBLE
            val titleView = UiUtils.setupToolbarWithSubtitle(
                this,
                getString(com.dornerio.tbapp.resource_module.R.string.prep_strategy),
                examName
            )
            // The view returned by the helper works as the back button: its icon is replaced and a
            // tap calls onBackPressed.
            titleView.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_menu_back)
            titleView.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initFragment() {
        // Without extras no fragment is added, and the container stays empty.
        intent.extras?.let {
            // The lookup uses the container the fragment is added to, so a restored fragment is
            // found and not added twice.
            if (supportFragmentManager.findFragmentById(com.dornerio.tbapp.R.id.exam_activity_fl) as PreparationFragment? == null) {
                FragmentHelper.addFragment(
                    this,
                    com.dornerio.tbapp.R.id.exam_activity_fl,
                    PreparationFragment.newInstance(it),
                    "Doubts fragment"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupToolbar, which reaches the toolbar and the included
        // bar through it.
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.exam_preparation_activity)
        initFragment()
        setupToolbar()
    }
}
