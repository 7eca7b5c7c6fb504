/*
 * Builds its RecyclerView in code and shares the activity-scoped DashboardViewModel with the host.
 * When the view is created it asks for the home page order. When that request succeeds, it records
 * the component names and requests only the cards the order names. Each card result goes through
 * showCard, which keeps the newest card per component and relists the cards in backend order.
 * CardsAdapter picks the quick-access bar view or the goal view for each item and binds it to the
 * view model.
 */
package com.dornerio.tbapp.android.home.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardRepository
import app.dashboard3.DashboardViewModel
import app.lorsarix.GoalSubDataViewHolder
import app.paging.ViewModelFactory
import app.valtara.AppContextHolder
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.network.RequestResult
import qab.QabViewHolder

/**
 * The home tab of [com.dornerio.tbapp.android.DashboardActivity]: the dashboard cards in a
 * vertical list, in the home page order the backend gives (component "qab": the quick-access bar,
 * "goal": the recommended goal cards). Its arguments are the extras the activity was started with.
 */
class DashboardFragment : BaseFragment() {

    /**
     * Nullable and cleared in onDestroyView, so the fragment holds no view after its view is gone.
     */
    private var cardsView: RecyclerView? = null
    private lateinit var viewModel: DashboardViewModel
    /**
     * Component names in backend order, replaced each time the order request succeeds.
     */
    private var order: List<String> = emptyList()
    /**
     * Newest card per component name; a later result for the same name replaces the earlier one.
     */
    private val cards = HashMap<String, Any>()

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the instance outlives this fragment's view; the factory block
        // runs only when no instance exists yet.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory(DashboardViewModel::class) {
            DashboardViewModel(DashboardRepository(resources), AppContextHolder.getTBLegacyInstance())
        })[DashboardViewModel::class.java]
        val adapter = CardsAdapter(viewModel)
        cardsView?.adapter = adapter
        viewModel.getHomePageOrderResult().observe(viewLifecycleOwner) { result ->
            if (result !is RequestResult.Success) return@observe
            @Suppress("UNCHECKED_CAST")
            val components = result.data as List<UIComponent>
            viewModel.setHomePageOrder(components)
            order = components.map { it.component }
            // A card is fetched only if the order names it, so an order with no goal component
            // never triggers the goals request.
            if ("qab" in order) viewModel.fetchQuickActionButtons()
            if ("goal" in order) viewModel.getSuperRecommendedGoalsCards()
        }
        viewModel.getQabResponse().observe(viewLifecycleOwner) { showCard(adapter, "qab", it) }
        // Only a successful goals result is shown, while the quick-access response above is stored
        // as delivered.
        viewModel.getGoalsState().observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success) showCard(adapter, "goal", result.data)
        }
        // Starts the chain: the order's success handler above triggers the card fetches.
        viewModel.getHomePageOrder()
        viewModel.fetchGoalLandingVersions()   // the landing page version of each goal, which a goal card's page reads
    }

    private fun showCard(adapter: CardsAdapter, component: String, card: Any) {
        cards[component] = card
        // A stored card whose component is not in order is not listed, and a component with no
        // card yet is skipped. With order [goal, banner, qab] and both cards stored, items are the
        // goal card and then the quick-access card. The list is rebuilt only here, so it changes
        // only when a card arrives.
        adapter.items = order.mapNotNull { cards[it] }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        cardsView = null
        super.onDestroyView()
    }

    /** One row per card: the quick-access bar or the goal cards. */
    private class CardsAdapter(private val viewModel: DashboardViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()

        override fun getItemCount() = items.size

        /**
         * Any item that is not a QABResponse is taken as goal cards.
         */
        override fun getItemViewType(position: Int) = if (items[position] is QABResponse) QAB else GOALS

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == QAB) QabViewHolder.create(inflater, parent)
            else GoalSubDataViewHolder.create(inflater, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of other types are left unbound; onCreateViewHolder makes only these two.
            when (holder) {
                is QabViewHolder -> holder.bind(viewModel, items[position] as QABResponse)
                is GoalSubDataViewHolder -> holder.bind(items[position] as GoalWithSubData, "Dashboard", viewModel)
            }
        }

        companion object {
            const val QAB = 1
            const val GOALS = 2
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments as given.
         */
        fun newInstance(bundle: Bundle) = DashboardFragment().apply { arguments = bundle }

        /** Delivers the side-menu (hamburger) data, or the error that stopped it loading. */
        interface HamburgerDataCallback {
            fun onHamburgerDataFetched(response: HamburgerDataResponse)
            fun onHamburgerDataFetchError(throwable: Throwable)
        }
    }
}
