/*
 * Shows subject filter items in a RecyclerView, one subject_filter_item row per item. List updates
 * are diffed by SubjectListDiffCallback, and each row is bound by SubjectListViewHolder, which
 * receives the schedule view model as its filter click listener.
 */
package com.dornerio.tbapp.android.selvoLia.subjectFilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.FilterBaseBinding
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType

class SubjectListAdapter(private val viewModel: SelvoLiaScheduleViewModel) : ListAdapter<Any, RecyclerView.ViewHolder>(
    SubjectListDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a SubjectFilterItemViewType, and every holder must be the
        // SubjectListViewHolder made below, or these casts throw.
        val subjectListBase = getItem(position)
        (holder as SubjectListViewHolder).bind(subjectListBase as SubjectFilterItemViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout; it is not attached to the parent
        // because RecyclerView adds it itself.
        val mBinding: FilterBaseBinding = DataBindingUtil.inflate<FilterBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.subject_filter_item,
            parent,
            false
        )
        return SubjectListViewHolder(mBinding, viewModel)
    }
}
