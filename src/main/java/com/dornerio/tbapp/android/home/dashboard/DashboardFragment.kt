package com.dornerio.tbapp.android.home.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse

/**
 * The home tab of [com.dornerio.tbapp.android.DashboardActivity]: the dashboard cards in a
 * vertical list. Its arguments are the extras the activity was started with.
 */
class DashboardFragment : BaseFragment() {

    private var cardsView: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerView(inflater.context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(inflater.context)
        }.also { cardsView = it }
    }

    override fun onDestroyView() {
        cardsView = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(bundle: Bundle) = DashboardFragment().apply { arguments = bundle }

        /** Delivers the side-menu (hamburger) data, or the error that stopped it loading. */
        interface HamburgerDataCallback {
            fun onHamburgerDataFetched(response: HamburgerDataResponse)
            fun onHamburgerDataFetchError(throwable: Throwable)
        }
    }
}
