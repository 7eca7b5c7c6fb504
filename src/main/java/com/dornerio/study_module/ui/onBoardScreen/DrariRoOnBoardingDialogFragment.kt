/*
 * Shows a full-screen dialog with onboarding pages in a ViewPager2 and a tab strip linked to it,
 * with the pages coming from the view model's items LiveData. The view is inflated in
 * onCreateView, and then onViewCreated runs init, which wires the close button, builds the pager
 * and adapter, and only then subscribes to the view model. The companion handlers are static and
 * take the fragment as an argument, so the lambdas pass `this` into them. The dialog closes when
 * the close button is tapped or when the loading LiveData emits.
 */
package com.dornerio.study_module.ui.onBoardScreen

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
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.ui2.OnBoardingAdapter
import app.onboarding.ui2.OnBoardingViewModel
import app.galvevan.search.DrariRoOnboardingProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.base.HorizontalMarginItemDecoration
import com.dornerio.tbapp.resource_module.R
import app.paging.ViewModelFactory
import study.databinding.OnBoardingTabBinding
import kotlin.math.abs

class DrariRoOnBoardingDialogFragment : DialogFragment() {
    
    /**
     * The view model is built with a DrariRoOnboardingProvider, so this dialog shows the
     * study-notes pages rather than any other onboarding set.
     */
    private val viewModel : OnBoardingViewModel by viewModels { ViewModelFactory(OnBoardingViewModel::class) { OnBoardingViewModel(DrariRoOnboardingProvider()) } }
    
    companion object {
        /**
         * Creates a new instance on each call and shows it under a fixed tag.
         */
        fun show(fm: FragmentManager) {
            DrariRoOnBoardingDialogFragment().show(fm, "DrariRoOnBoardingDialogFragment")
        }
        
        private fun onTabConfigure(tab: TabLayout.Tab, position: Int) {
        
        }
    
        /**
         * Page 0 is left as it is, and a neighbour at position ±1 moves toward the centre by the
         * offset and is drawn at 75% height. For example, with an offset of 40 px and position
         * 0.5, translationX is -20 and scaleY is 0.875.
         */
        private fun transformPage(offset: Float, page: View, position: Float) {
            page.translationX = offset * -position
            page.scaleY = 1 - (0.25f * abs(position))
        }
    
        /**
         * A null list is ignored. Any other list goes to the adapter, so setupViewPager must run
         * before the observers are attached.
         */
        private fun onPagesChanged(
            fragment: DrariRoOnBoardingDialogFragment,
            list: List<Any>?
        ) {
            list?.let { fragment.adapter.submitList(it) }
        }
    
        /**
         * Dismisses on every emission of the loading LiveData, whatever the value, including false
         * or null.
         */
        private fun onFinishRequested(
            fragment: DrariRoOnBoardingDialogFragment,
            finished: Boolean?
        ) {
            fragment.dismiss()
        }
    
        private fun onCloseClicked(
            fragment: DrariRoOnBoardingDialogFragment,
            view: View
        ) {
            fragment.dismiss()
        }
    }
    
    /**
     * Both are set during the lifecycle: binding in onCreateView and adapter in setupViewPager.
     * Reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnBoardingTabBinding
    lateinit var adapter: OnBoardingAdapter
    
    private fun setupViewPager() {
        binding.onBoardingViewPager.setPageTransformer(createPageTransformer())
        binding.onBoardingViewPager.addItemDecoration(HorizontalMarginItemDecoration(requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin))
        // Keeps one page on each side laid out, so the pages next to the current one exist to be
        // transformed and shown at the edges.
        binding.onBoardingViewPager.offscreenPageLimit = 1
        adapter = OnBoardingAdapter()
        binding.onBoardingViewPager.adapter = adapter
        binding.onBoardingViewPager.clipToPadding = false
        TabLayoutMediator(binding.onBoardingTab, binding.onBoardingViewPager,::onTabConfigure).attach()
    }
   
    /**
     * The order matters: the observers may deliver a cached list at once, and that needs the
     * adapter that setupViewPager creates.
     */
    private fun init() {
        registerListeners()
        setupViewPager()
        initViewModelObservers()
    }
    
    private fun initViewModelObservers() {
        // Because the observers are tied to viewLifecycleOwner, they are removed when the view is
        // destroyed, and a recreated view gets a single new set.
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) { onPagesChanged(this, it) }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { onFinishRequested(this, it) }
    }
    
    private fun registerListeners() {
        binding.onBoardingClose.setOnClickListener { onCloseClicked(this, it) }
    }
    
    /**
     * The offset is the visible width of the next page plus the current page's margin, the same
     * margin dimension that the item decoration is given.
     */
    private fun createPageTransformer(): ViewPager2.PageTransformer {
        val r1 = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val r2 = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        val offset = r1 + r2
        
        return ViewPager2.PageTransformer { page: View, position: Float ->
            transformPage(
                offset,
                page,
                position
            )
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment has already created the dialog by this point, so the window's background
        // is cleared and only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.study_module.R.layout.study_notes_on_boarding_dialog_fragment,
            container,
            false
        )
        
        return binding.root
    }
    
    override fun onStart() {
        super.onStart()
        // This is done after super.onStart, which shows the dialog, so the full-screen size is
        // applied to a window that already exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        init()
    }
}
