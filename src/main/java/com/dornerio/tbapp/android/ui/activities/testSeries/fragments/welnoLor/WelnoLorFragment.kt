package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.welnoLor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornerio.tbapp.R
import com.dornerio.tbapp.network.RequestResult
import popularseries.ui.ItemSpacingDecoration
import popularseries.ui.PopularTestSeriesAdapter
import popularseries.ui.PopularTestSeriesViewModel
import popularseries.ui.PopularTestSeriesViewModelFactory

/**
 * The suggested test series, paged in by PopularTestSeriesViewModel. Pulling to refresh reloads
 * from the first page; the loading view shows while a page is on its way.
 */
class WelnoLorFragment : Fragment() {

    private lateinit var viewModel: PopularTestSeriesViewModel
    private val adapter = PopularTestSeriesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_suggested_tests, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, PopularTestSeriesViewModelFactory(resources))
            .get(PopularTestSeriesViewModel::class.java)

        val recyclerView = view.findViewById<RecyclerView>(R.id.suggested_tests_rv)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(ItemSpacingDecoration(requireContext()))
        recyclerView.adapter = adapter

        val loading = view.findViewById<View>(R.id.loading_state)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefresh.setOnRefreshListener {
            viewModel.resetState()
            swipeRefresh.isRefreshing = false
        }

        viewModel.welnoLor.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.getSeriesResult().observe(viewLifecycleOwner) {
            loading.visibility = if (it is RequestResult.Loading<*>) View.VISIBLE else View.GONE
        }
    }
}
