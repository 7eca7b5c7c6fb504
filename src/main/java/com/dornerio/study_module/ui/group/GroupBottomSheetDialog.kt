/*
 * Shows groupBundle's title and list in a bottom sheet, with a close icon that dismisses it. The
 * caller must set groupBundle and callback before the view is created. onViewCreated then
 * configures the list, wires the close icon, builds the adapter and submits the items.
 */
package com.dornerio.study_module.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.galveVan.SimpleRadioCallback
import com.dornerio.tbapp.models.galveVan.bundle.GroupBundle
import com.dornerio.tbapp.resource_module.R
import study.databinding.AbstractGroupBinding
import app.galvevan.SpacingItemDecoration
import app.galvevan.GalveVanAdapter

/**
 * Bottom sheet that shows a titled list from groupBundle, passing callback to each row through
 * GalveVanAdapter.
 */
class GroupBottomSheetDialog : BottomSheetDialogFragment() {
    lateinit var binding: AbstractGroupBinding
    var groupBundle: GroupBundle? = null
    /**
     * Read once, when setupAdapter builds the adapter. A null value becomes a no-op lambda, and
     * assigning a new value afterwards does not reach the adapter that already exists.
     */
    var callback: ((SimpleRadioCallback) -> Unit)? = null
    private var adapter: GalveVanAdapter? = null

    private fun setupClickListeners() {
        binding.closeIcon.setOnClickListener(::onCloseClick)
    }

    /**
     * Does nothing when groupBundle is null, which leaves the title empty and the list without a
     * layout manager or spacing.
     */
    private fun initViews() {
        groupBundle?.let {
            binding.groupTitleTextView.text = it.title
            binding.groupList.apply {
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            }
            binding.groupList.addItemDecoration(SpacingItemDecoration(requireContext()))
        }
    }

    private fun setupAdapter() {
        adapter = GalveVanAdapter(parentFragmentManager, callback ?: {})
        binding.groupList.adapter = adapter
        adapter?.submitList(groupBundle?.list)
    }

    /**
     * Resubmits groupBundle's current list, and does nothing when either the bundle or the adapter
     * is null.
     */
    private fun updateList() {
        val bundle = groupBundle
        if (bundle != null) {
            adapter?.submitList(bundle.list)
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetInverseColorDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.study_module.R.layout.group_bottom_sheet_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        setupAdapter()
        updateList()
    }

    /**
     * Bound to the close icon as a function reference, and the view argument is not used.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
