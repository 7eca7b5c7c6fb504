package com.dornerio.tbapp.exam_pages.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.exam_pages.R
import com.dornerio.tbapp.exam_pages.fragments.ExamChildPagesFragment
import com.dornerio.tbapp.exam_pages.fragments.ExamInfoAndUpdatesFragment

/**
 * Hosts the exam info page of a target in R.id.fragmentContainer (the container that
 * ExamInfoAndUpdatesFragment adds its child pages to). With a child slug, that child page is
 * opened on top, and back returns to the info page.
 */
class ExamInfoActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PARENT_SLUG = "parent_slug"
        private const val EXTRA_CHILD_SLUG = "child_slug"

        fun start(context: Context, parentSlug: String, childSlug: String?) {
            context.startActivity(
                Intent(context, ExamInfoActivity::class.java)
                    .putExtra(EXTRA_PARENT_SLUG, parentSlug)
                    .putExtra(EXTRA_CHILD_SLUG, childSlug)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragmentContainer })
        if (savedInstanceState != null) return
        val parentSlug = intent.getStringExtra(EXTRA_PARENT_SLUG).orEmpty()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, ExamInfoAndUpdatesFragment.newInstance(parentSlug))
            .commit()
        val childSlug = intent.getStringExtra(EXTRA_CHILD_SLUG)
        if (!childSlug.isNullOrEmpty()) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, ExamChildPagesFragment.newInstance(childSlug, parentSlug, ""), "ExamChildPagesFragment")
                .addToBackStack("ExamChildPagesFragment")
                .commit()
        }
    }
}
