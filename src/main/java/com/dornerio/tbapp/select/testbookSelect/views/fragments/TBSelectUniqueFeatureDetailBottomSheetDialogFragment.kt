/*
 * Shows a full-screen dialog whose container acts as an expanded bottom sheet and holds a
 * ViewPager2 of feature detail pages. The TBSelectUniqueFeatures argument set in newInstance is
 * read each time it is needed: once for the title's string resource and once to build one
 * TbSelectFeatureDetailsFragment per detail. onViewCreated must call setupBehavior before
 * registerListeners, because the listener is added to the lateinit behavior. A page transformer
 * shifts every page by its position, so the pages next to the current one stay partly in view.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.category.FragmentTabAdapter
import app.databinding2.PagerBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.resource_module.R

class TBSelectUniqueFeatureDetailBottomSheetDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; every binding access comes after that.
     */
    lateinit var binding: PagerBinding2
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.tb_select_unique_features_dialogfragment,
            container,
            false
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBehavior()
        registerListeners()
        setupPager()
        bindTitle()
    }

    private fun registerListeners() {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once the sheet is dragged to hidden, the dialog is dismissed so no empty window
                // remains.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })
    }

    private fun bindTitle() {
        getFeatures()?.let {
            // title is a string resource id and is resolved with getString.
            binding.titleText.text = getString(it.title)
        }
    }

    private fun getFeatures(): TBSelectUniqueFeatures? {
        // Returns null when there are no arguments or no "UNIQUE_FEATURE" entry; both callers then
        // skip their work.
        return arguments?.getParcelable("UNIQUE_FEATURE")
    }

    private fun setupBehavior() {
        behavior = BottomSheetBehavior.from<ConstraintLayout>(binding.container)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupPager() {
        val adapter = FragmentTabAdapter(requireActivity())
        // Only the final detail is flagged as last; e.g. with 3 details, only index 2 passes true.
        getFeatures()?.let { features ->
            features.details.forEachIndexed { index, featureDetails ->
                adapter.addFragment(
                    TbSelectFeatureDetailsFragment.newInstance(
                        featureDetails, index == features.details.size - 1
                    )
                )
            }
        }
        // With no features the adapter has no fragments added, and the pager is empty.
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            // Clipping is turned off so translated neighbour pages still draw outside the padding
            // area.
            clipToPadding = false
            clipChildren = false

            // Keeps one page on each side created, so the shifted neighbours have content to show.
            offscreenPageLimit = 1

            val pageMarginPx = resources.getDimensionPixelOffset(com.dornerio.tbapp.resource_module.R.dimen.pageMargin)
            val offsetPx = resources.getDimensionPixelOffset(com.dornerio.tbapp.resource_module.R.dimen.offset)

            setPageTransformer { page, position ->
                transformPage(offsetPx, pageMarginPx, page, position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is called in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.DialogStyle
        )
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the layout is set to fill the screen here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        // Shifts each page along the pager's axis so neighbouring pages stay partly visible.
        private fun transformPage(offset: Int, margin: Int, page: View, position: Float) {
            // Inside ViewPager2 a page's parent is the internal RecyclerView, and that view's
            // parent is the pager itself.
            val viewPager = page.parent.parent as ViewPager2
            // The shift is proportional to position; e.g. offset 10 and margin 20 give -60 at
            // position 1, 60 at -1 and 0 for the current page.
            val myOffset: Float = position * -(4 * offset + margin)
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // In right-to-left layouts the sign is flipped, so pages shift the opposite way on
                // screen.
                if (ViewCompat.getLayoutDirection(viewPager) == View.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -myOffset
                } else {
                    page.translationX = myOffset
                }
            } else {
                page.translationY = myOffset
            }
        }

        /**
         * The key here must match the one read by getFeatures.
         */
        fun newInstance(
            tbSelectUniqueFeatures: TBSelectUniqueFeatures
        ): TBSelectUniqueFeatureDetailBottomSheetDialogFragment {
            val bundle = Bundle().apply {
                putParcelable("UNIQUE_FEATURE", tbSelectUniqueFeatures)
            }
            return TBSelectUniqueFeatureDetailBottomSheetDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
