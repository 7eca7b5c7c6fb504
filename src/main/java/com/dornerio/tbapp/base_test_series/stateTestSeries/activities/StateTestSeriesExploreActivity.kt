/*
 * Hosts the state test-series explore screen. start() puts a supergroup id into the launch intent,
 * and onCreate reads it back, creates the view model and then places the explore fragment in the
 * container. The view model is created on the activity before the fragment is committed, and the
 * fragment asks the activity's store for the same class without a factory, so it gets this
 * instance. When the extra is absent, no fragment is added and the container stays empty.
 */
package com.dornerio.tbapp.base_test_series.stateTestSeries.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_test_series.stateTestSeries.fragments.StateTestSeriesExploreFragment
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import viewmodels.StateTestSeriesViewModel
import viewmodels.StateTestSeriesViewModelFactory

class StateTestSeriesExploreActivity : BaseActivity() {

    lateinit var viewModel: StateTestSeriesViewModel

    private var stateSuperGroupId: String? = null

    companion object {

        fun start(context: Context, stateSuperGroup: StateSupergroup.SuperGroup) {
            val intent = Intent(context, StateTestSeriesExploreActivity::class.java)
            // This key must match the one readSuperGroupId reads.
            intent.putExtra("stateSuperGroupId", stateSuperGroup.id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_state_test_series_explore)

        init()
    }

    private fun init() {
        readSuperGroupId()
        initViewModel()
        initFragment()
    }

    private fun readSuperGroupId() {
        intent?.extras?.getString("stateSuperGroupId")?.let {
            stateSuperGroupId = it
        }
    }

    private fun initFragment() {
        stateSuperGroupId?.let {
            val fragment = StateTestSeriesExploreFragment.newInstance(it)
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        }
    }

    private fun initViewModel() {
        val factory = StateTestSeriesViewModelFactory(resources)
        viewModel = ViewModelProvider(this, factory).get(StateTestSeriesViewModel::class.java)
    }
}
