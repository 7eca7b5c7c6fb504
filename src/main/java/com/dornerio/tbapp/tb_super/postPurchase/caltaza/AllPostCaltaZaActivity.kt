/*
 * Opens one goal's live-series screen. `start` packs the goal's id, title, pitch images and filter
 * key into intent extras, and `onCreate` hands those same extras to `AllPostCaltaZaFragment` as
 * its arguments. The toolbar shows a fixed daily-live-class string as its title and the goal title
 * as its subtitle, and its click goes back. The fragment is added only when there is no saved
 * state, so after recreation the restored fragment stays and no second copy is stacked in the
 * container.
 */
package com.dornerio.tbapp.tb_super.postPurchase.caltaza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.tb_super.R

/**
 * Hosts AllPostCaltaZaFragment and a toolbar whose subtitle is the goal title.
 */
class AllPostCaltaZaActivity : BaseActivity() {

    companion object {
        /**
         * Start activity.
         *
         * @param context Context
         * @param goalId Goal ID
         */
        fun start(
            context: Context,
            goalId: String,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedCaltaZaFilterKey: String
        ) {
            // The extra keys must match what AllPostCaltaZaFragment reads from its arguments;
            // the fragment reads "goal_id" and "goal_title".
            val intent = Intent(context, AllPostCaltaZaActivity::class.java).apply {
                putExtra("goal_id", goalId)
                putExtra("goal_title", goalTitle)
                putExtra("pitch_light_image", pitchLightImage)
                putExtra("pitch_dark_image", pitchDarkImage)
                putExtra("selected_filter_key", selectedCaltaZaFilterKey)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Sets up the toolbar.
     *
     */
    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            getString(com.dornerio.tbapp.resource_module.R.string.daily_live_class),
            intent?.getStringExtra("goal_title").orEmpty()
        ).setOnClickListener {
            onNavigationClick(this, it)
        }
    }

    private fun onNavigationClick(activity: AllPostCaltaZaActivity, it: View?) {
        // The navigation click goes through the same back handling as the system back key.
        activity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_post_live_series)
        setupToolbar()
        // A non-null savedInstanceState means the fragment manager already restored the fragment
        // into live_series_old, so adding again would duplicate it.
        if (savedInstanceState == null) {
            // The whole extras bundle is passed on, so every key put in `start` reaches the
            // fragment's arguments; with no extras the fragment gets null arguments and reads
            // empty strings.
            FragmentHelper.addFragment(
                this,
                R.id.live_series_old,
                AllPostCaltaZaFragment.newInstance(intent?.extras),
                "GoalCaltaZaListFragment"
            )
        }
    }
}
