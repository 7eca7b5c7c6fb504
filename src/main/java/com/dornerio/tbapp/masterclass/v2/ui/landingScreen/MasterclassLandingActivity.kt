/*
 * Hosts the masterclass landing screen. Callers start it through the companion with a bundle whose
 * params become the intent extras. onCreate then obtains the shared view model and places the
 * landing fragment in the container. The view model comes from ViewModelProvider, so it outlives
 * configuration changes, and a recreated activity gets the same instance. On recreation only the
 * view model is fetched, because the fragment manager restores the fragment by itself.
 */
package com.dornerio.tbapp.masterclass.v2.ui.landingScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.classes.bindings.ContainerBinding
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import masterclass.landing2.MasterclassLandingSharedViewModel
import app.paging.ViewModelFactory

class MasterclassLandingActivity : BaseActivity() {

    companion object Navigator {
        fun start(
            context: Context,
            masterclassLandingBundle: MasterclassLandingBundle
        ) {
            val intent = Intent(context, MasterclassLandingActivity::class.java)
            intent.putExtras(masterclassLandingBundle.getParamsAsBundle())
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ContainerBinding

    /**
     * Stays null after recreation, because addLandingFragment is skipped then.
     */
    private var fragment: MasterclassLandingFragment? = null

    private var viewModel: MasterclassLandingSharedViewModel? = null

    private fun addLandingFragment() {
        // Without extras no fragment is created, and the container stays empty.
        fragment = intent.extras?.let {
            MasterclassLandingFragment.newInstance(it)
        }
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.masterclass_landing_FL, it)
                .commit()
        }
    }

    /**
     * ViewModelProvider asks the factory for this only when it has no stored instance yet, so the
     * lambda runs once per activity scope.
     */
    private object LandingViewModelInitializer : () -> MasterclassLandingSharedViewModel {
        override fun invoke(): MasterclassLandingSharedViewModel {
            return MasterclassLandingSharedViewModel(
                GetMasterclassGroupingsUseCase(MasterclassSeriesRepoImpl())
            )
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                MasterclassLandingSharedViewModel::class,
                LandingViewModelInitializer
            )
        ).get(MasterclassLandingSharedViewModel::class.java)
    }

    private fun init() {
        initViewModel()
        addLandingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_masterclass_landing
        )
        if (savedInstanceState == null) init() else initViewModel()
    }
}
