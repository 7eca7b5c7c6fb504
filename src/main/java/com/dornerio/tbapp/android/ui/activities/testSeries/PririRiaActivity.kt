/*
 * Hosts one PririRiaFragment in an activity whose toolbar depends on whether a state id was
 * passed. start puts the id and name into the intent under "stateId" and "stateTitle". onCreate
 * reads them back, using an empty string for either one when it is absent. It shows the toolbar
 * only when the id is empty and hands both values to the fragment.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.pririRia.PririRiaFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils

class PririRiaActivity : BaseActivity() {
    companion object launcher {
        /**
         * With the default arguments the screen opens with its toolbar shown, because onCreate
         * treats an empty stateId as the case for showing it.
         */
        fun start(context: Context, stateId : String = "" , stateName : String = ""){
            Intent(context , PririRiaActivity::class.java).apply {
                putExtra("stateId", stateId)
                putExtra("stateTitle", stateName)
                context.startActivity(this)
            }
        }
    }

    /**
     * Hides the toolbar, or shows it with a fixed title and an empty subtitle. Only the visible
     * branch installs it as the support action bar.
     */
    private fun setToolbarVisible(showToolbar: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)

        when{
            !showToolbar -> {
                toolbar.visibility = View.GONE
            }
            else ->{
                toolbar.visibility = View.VISIBLE

                val title = getString(com.dornerio.tbapp.resource_module.R.string.enrolled_test_series)
                // The safe call skips attaching the back listener when setupToolbarWithSubtitle
                // returns null.
                UiUtils
                    .setupToolbarWithSubtitle(
                        toolbar,
                        title,
                        ""
                    )?.setOnClickListener(::onBackClicked
                    )
                setSupportActionBar(toolbar)
            }
        }
    }

    private fun onBackClicked(view: View){
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_enrolled_test_series_list)

        // A missing extras bundle or a missing key both fall back to an empty string. So a launch
        // with no extras behaves like start() called with its defaults.
        val stateId = intent?.extras?.getString("stateId") ?: ""
        val stateTitle = intent?.extras?.getString("stateTitle") ?: ""

        if (stateId.isEmpty()){ setToolbarVisible(showToolbar = true) }
        else { setToolbarVisible(showToolbar = false) }

        // replace swaps out whatever is already in fragment_container_fl rather than adding a
        // second fragment beside it.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_fl, PririRiaFragment.newInstance(stateId , stateTitle))
            .commit()
    }


}
