/*
 * Shows a horizontally scrolling list of targets inside a dashboard row. Each bind method first
 * makes sure the inner RecyclerView has its layout manager, decoration and the single
 * TargetsAdapter owned by this holder, then hands that adapter a list taken from the bound model.
 * The adapter is built once per holder, so it keeps the compact flag, listener and analytics
 * tracker given at creation.
 */
package app.dashboard.targets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding3.RecyclerTitleBinding

import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.dashboard.userTargets.SuggestedTargets
import com.dornerio.tbapp.models.onboarding.Data
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.suggestedTargets.TargetsData

import examscreen.OnItemActionListener

import targetlist.TargetsAdapter
import targetlist.TargetsItemDecoration

class YourTargetsViewHolder(
        private val context : Context,
        private val binding: RecyclerTitleBinding,
        private val examScreenListener: OnItemActionListener,
        private val isCompact: Boolean,
        private val callback: AnalyticsTracker?) : RecyclerView.ViewHolder(binding.root) {
    private var targetsAdapter = TargetsAdapter(context, isCompact, examScreenListener, callback)
    private var itemDecoration = TargetsItemDecoration()

    // The list is configured only once, on the first bind.
    private fun setupRecycler() {
        // Checking the adapter keeps a rebound holder from adding the item decoration a second
        // time.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.addItemDecoration(itemDecoration)
            binding.recyclerView.adapter = targetsAdapter
        }
    }

    fun bindSuggestedTargets(suggestedTargets: SuggestedTargets) {
        binding.titleView.visibility = View.VISIBLE
        setupRecycler()

        // When targets is null nothing is submitted, so the adapter keeps whatever list it showed
        // before.
        suggestedTargets.targets?.let {
            targetsAdapter.submitList(it as MutableList<Any>)
        }
    }

    fun bindCydeFen(cydeFenResponse: CydeFenResponse) {
        // Hides the title, which bindSuggestedTargets shows again; bindItem leaves it as it was.
        binding.titleView.visibility = View.GONE
        setupRecycler()
        targetsAdapter.submitList(cydeFenResponse.items)
    }

    fun bindItem(item: Any) {
        setupRecycler()

        // Any model type not listed yields an empty list, clearing the row.
        val itemList: List<Any> = when (item) {
            is TargetsData -> item.targets as List<Any>
            is Data -> item.targets as List<Any>
            is com.dornerio.tbapp.android.home.dashboard.SuggestedTargets -> item.suggestedItemLists as List<Any>
            else -> listOf()
        }

        targetsAdapter.submitList(itemList)
        targetsAdapter.notifyDataSetChanged()
    }

    fun refresh() {
        targetsAdapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val layoutRes = R.layout.dashboard_item_your_targets

        /**
         * isCompact and callback default to false and null, so callers may pass only the context,
         * inflater, parent and listener.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, examScreenListener: OnItemActionListener, isCompact: Boolean = false, callback: AnalyticsTracker? = null): YourTargetsViewHolder {
            val binding = androidx.databinding.DataBindingUtil.inflate<RecyclerTitleBinding>(inflater, layoutRes, parent, false)

            return YourTargetsViewHolder(context, binding, examScreenListener, isCompact, callback)
        }
    }

}
