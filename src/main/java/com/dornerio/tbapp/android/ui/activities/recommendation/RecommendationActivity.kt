/*
 * Hosts the recommendation screen. start() stores a RecommendationStartParam in the launch intent
 * under "start_params", and onCreate inflates the layout, sets up the toolbar and places a
 * RecommendationFragment in the container. The fragment gets the whole extras bundle as its
 * arguments, so it must read the parameter back under the same key.
 */
package com.dornerio.tbapp.android.ui.activities.recommendation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar

import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import kotlinx.parcelize.Parcelize

class RecommendationActivity : BaseActivity() {

    @Keep
    @Parcelize
    data class RecommendationStartParam(
        val testId: String,
        val type: String?
    ) : Parcelable

    companion object {

        fun start(context: Context, startParam: RecommendationStartParam) {
            val bundle = Bundle()
            bundle.putParcelable("start_params", startParam)

            val intent = Intent(context, RecommendationActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recommendation_activity)
        init()
    }

    fun init() {
        setupToolbar()
        initFragment()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        // The subtitle is empty, and a click on the view the helper returns goes back through
        // onBackPressed.
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.promotion_special_offer), "").setOnClickListener { onBackClick(it) }
    }
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun initFragment() {
        val extras = intent.extras
        // Without extras no fragment is added, so the container stays empty.
        if (extras != null) {
            supportFragmentManager.beginTransaction().replace(R.id.recommendation_activity_fl, RecommendationFragment.newInstance(extras)).commit()
        }
    }
}
