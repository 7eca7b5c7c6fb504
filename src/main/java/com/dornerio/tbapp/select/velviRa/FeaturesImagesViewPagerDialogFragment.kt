/*
 * Shows a full-screen, dark-backed dialog that pages through a list of feature images, starting at
 * a chosen page and showing a "current/total" counter. The images and start page arrive as one
 * parcelable model in the arguments bundle, which init reads before setupViewPager builds the
 * pager. A page-change callback keeps the counter, a one-based page number and a capped selection
 * count up to date. On close, those two numbers are posted on the default EventBus before the
 * dialog is dismissed.
 */
package com.dornerio.tbapp.select.velviRa

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.course.adapters.FeatureImageAdapter
import app.databinding2.ViewPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.models.course.FeaturesImageViewedModel
import com.dornerio.tbapp.models.velviRa.FeaturesClickModel
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus

class FeaturesImagesViewPagerDialogFragment : DialogFragment() {

    init {
        // Setting the style in the initializer ensures it is in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black)
    }

    lateinit var binding: ViewPagerBinding
    var featuresModel: FeaturesClickModel? = null
        private set
    private lateinit var adapter1: FeatureImageAdapter
    private var imageIndex = 0
    private var pageNumber = 0

    companion object {
        private const val ARG_FEATURE_IMAGES = "feature_images"

        /**
         * Callers must store the model under this key in the bundle they pass to newInstance, or
         * init finds nothing.
         */
        fun getFeatureImagesKey(): String {
            return ARG_FEATURE_IMAGES
        }

        fun newInstance(bundle: Bundle): FeaturesImagesViewPagerDialogFragment {
            return FeaturesImagesViewPagerDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Paints the dialog window with the app's black list colour behind the pager.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.listprimary_black
                )
            )
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.features_images_viewpager_dialog,
            container,
            false
        )
        return binding.root
    }

    // a callback for changing states
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // For position 1 of 5 images the label reads "2/ 5" and pageNumber becomes 2.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            var size = 0
            featuresModel?.allFeatureImages?.let { size = it.size }
            binding.countTv.text = "${position + 1}/ $size"
            pageNumber = position + 1
            // imageIndex grows by one per selection and stops at the image count, so with 3 images
            // it never exceeds 3.
            if (imageIndex < size) {
                imageIndex++
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed here because it holds the binding and fragment fields.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first because setupViewPager reads featuresModel.
        init()
        setupViewPager()
        setupCloseListener()
    }

    private fun setupCloseListener() {
        binding.closeIv.setOnClickListener { onCloseClick(it) }
    }
    private fun onCloseClick(view: View?) {
        // Reports the capped selection count and the last one-based page number, then closes.
        EventBus.getDefault().post(
            FeaturesImageViewedModel(
                imageIndex,
                pageNumber
            )
        )
        this.dismiss()
    }

    private fun setupViewPager() {
        adapter1 = FeatureImageAdapter()
        binding.pager.adapter = adapter1

        featuresModel?.allFeatureImages?.let {
            // An empty list is not submitted, leaving the adapter with no pages.
            if (it.isNotEmpty()) {
                adapter1.submitList(it.toList())
            }
        }
        // Creates one tab per adapter item, so the tab row mirrors the pages.
        TabLayoutMediator(
            binding.tabLayout, binding.pager
        ) { tab: TabLayout.Tab?, position: Int -> configureTab(tab!!, position) }.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // A selectedPosition of -1 means no start page; the pager then stays on its default page
        // and the counter is first set by the callback.
        if (featuresModel?.selectedPosition != -1) {
            binding.pager.currentItem = featuresModel!!.selectedPosition
            var size = 0
            featuresModel?.allFeatureImages?.let { size = it.size }
            binding.countTv.text = "${binding.pager.currentItem + 1}/ $size"
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs carry no text or icon.
    }

    private fun init() {
        arguments?.let {
            // A missing bundle or missing model leaves featuresModel null, so the pager shows
            // nothing.
            it.getParcelable<FeaturesClickModel>(ARG_FEATURE_IMAGES)?.let { model ->
                featuresModel = model
            }
        }
    }
}
