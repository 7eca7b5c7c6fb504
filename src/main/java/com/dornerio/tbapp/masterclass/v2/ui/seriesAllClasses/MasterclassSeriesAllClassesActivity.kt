/*
 * Opens a screen that hosts the series all-classes fragment in a frame layout. start packs the
 * series bundle into intent extras, and onCreate hands those extras to the fragment on first
 * creation only, leaving a restored fragment in place after recreation.
 */
package com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import app.classes.bindings.FrameBindingBase

class MasterclassSeriesAllClassesActivity : BaseActivity() {

    private lateinit var binding: FrameBindingBase
    private var fragment: MasterclassSeriesAllClassesFragment? = null

    companion object {
        fun start(
            context: Context,
            masterclassSeriesBundle: MasterclassSeriesAllClassesBundle
        ) {
            val intent = Intent(context, MasterclassSeriesAllClassesActivity::class.java)
            // The params become plain extras, which attachFragment later passes whole to the
            // fragment's newInstance.
            intent.putExtras(masterclassSeriesBundle.getParamsAsBundle())
            context.startActivity(intent)
        }
    }

    private fun attachFragment() {
        val bundle = intent.extras
        // Without extras the fragment stays null and nothing is attached.
        fragment = bundle?.let {
            MasterclassSeriesAllClassesFragment.newInstance(it)
        }
        fragment
            ?.also {
                // replace() rather than add() means a second call swaps the fragment instead of
                // stacking it. On recreation with saved state, the restored fragment is kept and
                // this is not called.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.masterclass_series_all_classes_FL, it)
                    .commit()
            }
    }

    private fun init() {
        attachFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_masterclass_series_all_classes
            )
        // On recreation the fragment manager restores the previous fragment, so init is skipped
        // and that fragment keeps its state.
        if (savedInstanceState == null) {
            init()
        }
    }
}
