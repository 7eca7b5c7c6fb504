/*
 * Shows a quizzes filter dialog when the test text view is tapped, and observes the apply results
 * that the shared filter view model publishes. onCreate sets the layout before wiring the click,
 * because the view lookup needs it.
 */
package com.example.filter_dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dornerio.tbapp.network.RequestResult
import app.filter.FilterSharedViewModel

class FilterActivity : AppCompatActivity() {

    /**
     * Built lazily through ViewModelFactoryProvider, so its filter type is "quizzes".
     */
    private val viewModel by viewModels<FilterSharedViewModel>(
        factoryProducer = ViewModelFactoryProvider
    )

    private fun showFilterDialog(dialog: FilterDialogFragment, activity: FilterActivity, view: View) {
        if(!dialog.isAdded) {
            val f = activity.supportFragmentManager.beginTransaction()
            dialog.show(f, "Filter Dialog")
            // Runs the show transaction now, so isAdded turns true at once and a quick second tap
            // skips showing it again.
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun observeResults() {
        viewModel.applyResultLiveData.observe(this) {
            handleResult(it)
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        if (result is RequestResult.Success<*>) {
            result.data
        }
    }

    private fun initFragment() {
        val filterBundle = Bundle()
        filterBundle.putString("filterType", "quizzes")
        // One dialog instance is made here and reused on every tap.
        val filterDialog = FilterDialogFragment.newInstance(filterBundle)
        findViewById<TextView>(R.id.test_tv).setOnClickListener {
            showFilterDialog(filterDialog, this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initFragment()

        observeResults()

    }
}
