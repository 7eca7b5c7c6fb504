/*
 * The view model is fragment-scoped and built from a fresh OnBoardingProvider. The pager's adapter
 * gets that view model and the tab strip is tied to the pager. Two observers then feed the page
 * list to the adapter and dismiss the dialog once onBoardingDone emits. show() is the entry point
 * for callers.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.onBoarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.category.OnBoardingAdapter
import app.databinding2.OnBoardingBindingBase
import app.paging.ViewModelFactory
import app.viewmodels.OnBoardingViewModel
import com.dornerio.tbapp.repo.repositories.OnBoardingProvider
import com.dornerio.tbapp.select.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The select courses' onboarding pages (OnBoardingProvider's set) in a pager with a page strip;
 * the close button or the last page's enroll button dismisses it.
 */
class TBSelectOnBoardingDialogFragment : DialogFragment() {

    private val viewModel: OnBoardingViewModel by viewModels {
        ViewModelFactory(OnBoardingViewModel::class) { OnBoardingViewModel(OnBoardingProvider()) }
    }

    lateinit var binding: OnBoardingBindingBase
    lateinit var adapter: OnBoardingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the layout draw its own edges instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_on_boarding, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart, when the dialog window is being shown; full width and height
        // make it cover the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        // the adapter exists before the pages are observed
        adapter = OnBoardingAdapter(viewModel)
        binding.viewPager.adapter = adapter
        // The mediator needs the pager adapter already set, or attach throws; the empty callback
        // leaves the tabs without text, so the strip only marks pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        viewModel.onBoardingItems.observe(viewLifecycleOwner) { list -> list?.let { adapter.submitList(it) } }
        // Any emission dismisses, whatever value it carries.
        viewModel.onBoardingDone.observe(viewLifecycleOwner) { dismiss() }
    }

    companion object {
        fun show(fm: FragmentManager) {
            TBSelectOnBoardingDialogFragment().show(fm, "TBSelectOnBoardingDialogFragment")
        }
    }
}
