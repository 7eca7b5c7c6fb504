/*
 * Shows today's live classes as a horizontal list under a title and a label. The label and its
 * icon either refresh the course screen or open a free demo on the host activity. create inflates
 * the row layout, and bind fills it. The first bind builds the adapter, layout manager, spacing
 * and animator settings. Every bind sets the texts, attaches the adapter, submits the module list
 * and picks the click actions by whether a class is ongoing.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.selvoLia.dashboard.TodayLiveClassAdapter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel

import app.databinding3.NestedScrollBaseBinding

import app.dashboard.ui.SpacingItemDecoration

import app.course.listener.ModuleClickListener

class TodayRenleRelViewHolder(val binding: NestedScrollBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var adapter: TodayLiveClassAdapter

    companion object {
        val TODAY_LIVE_CLASSES_RV = R.layout.item_today_live_classes_rv
        fun create(inflater: LayoutInflater, parent: ViewGroup): TodayRenleRelViewHolder {
            // The row is inflated without attaching it to the parent, because the RecyclerView
            // adds the row itself.
            val binding = DataBindingUtil.inflate<NestedScrollBaseBinding>(inflater, TODAY_LIVE_CLASSES_RV, parent, false)
            return TodayRenleRelViewHolder(binding)
        }
    }

    var layoutManager : LinearLayoutManager? = null
    fun bind(
        item: PurchasedTodayRenleRel,
        clickListener: ModuleClickListener
    ) {
        // Setup runs once per holder, so spacing decorations do not pile up across rebinds. The
        // adapter keeps the click listener from the first bind. Turning off change animations
        // makes updated items redraw without a crossfade.
        if(!this::adapter.isInitialized){
            adapter = TodayLiveClassAdapter(clickListener)
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(itemView.context)
            )
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // titleId and subTitle are string resource ids, and getText keeps any styling in the
        // subtitle.
        binding.titleText.text = itemView.context.getString(item.titleId)
        binding.labelText.text = itemView.context.getText(item.subTitle)
        // The adapter is attached again on every bind before the new modules are submitted to it.
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.moduleList as ArrayList<*>)
        // Both the label and its icon get the same action, and each bind replaces the previous
        // listeners. The host context must be a SelvoLiaActivity, or the cast throws when
        // clicked.
        if (item.onGoingClass) {
            binding.labelText.setOnDebouncedClickListener {
                (itemView.context as SelvoLiaActivity).refreshCourseFragment()
            }
            binding.imageView.setOnDebouncedClickListener {
                (itemView.context as SelvoLiaActivity).refreshCourseFragment()
            }
        } else {
            binding.labelText.setOnDebouncedClickListener {
                (itemView.context as SelvoLiaActivity).openFreeDemo()

            }
            binding.imageView.setOnDebouncedClickListener {

                (itemView.context as SelvoLiaActivity).openFreeDemo()
            }
        }

    }
}
