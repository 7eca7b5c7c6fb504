package com.dornerio.tbapp.doubt.answerDoubt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle

/**
 * The screen where a student writes an answer to a doubt; it hosts AddAnswerFragment.
 */
class AddAnswerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The fragment reads the doubt from its arguments under the key start() uses.
            val fragment = AddAnswerFragment()
            fragment.arguments = intent.extras
            FragmentHelper.addFragment(this, android.R.id.content, fragment)
        }
    }

    companion object {
        const val DOUBT_BUNDLE = "doubt_bundle"

        fun start(context: Context, doubtBundle: DoubtBundle) {
            context.startActivity(
                Intent(context, AddAnswerActivity::class.java).putExtra(DOUBT_BUNDLE, doubtBundle)
            )
        }
    }
}
