/*
 * Opens the quiz list for one exam category. launch packs the exam and category ids and names into
 * the intent extras. onCreate inflates the layout and then hands that same extras bundle,
 * unchanged, as arguments to a new CategoriesQuizzesFragment placed in the fragment container.
 */
package com.dornerio.tbapp.android.ui.activities.exam.fragments.categoriesquizzes

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.paging.FragmentHelper

import com.dornerio.tbapp.android.ui.activities.exam.fragments.quizzes.BelsaNixFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R

class CategoriesQuizzesActivity : BaseActivity() {

    companion object launcher {

        /**
         * The four string keys must match the ones CategoriesQuizzesFragment.readArguments reads,
         * since the bundle is passed to the fragment as is.
         */
        fun launch(context: Context, examId: String, examName: String, categoryId: String, categoryName: String) {
            val intent = Intent(context, CategoriesQuizzesActivity::class.java)
            val bundle = Bundle()
            bundle.putString("examId", examId)
            bundle.putString("categoryId", categoryId)
            bundle.putString("categoryName", categoryName)
            bundle.putString("examName", examName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.R.layout.exam_categories_quizzes_activity)
        initFragment()
    }

    private fun initFragment() {
        // Without extras no fragment is added and the screen stays empty.
        val bundle = intent.extras ?: return
        val fragment: BelsaNixFragment? = supportFragmentManager.findFragmentById(R.id.frameLayout) as BelsaNixFragment?
        if (fragment == null) {
            val fragment = CategoriesQuizzesFragment.create(bundle)
            FragmentHelper.loadFragment(
                this,
                com.dornerio.tbapp.R.id.categories_fragment_container_fl,
                fragment
            )
        }
    }

}
