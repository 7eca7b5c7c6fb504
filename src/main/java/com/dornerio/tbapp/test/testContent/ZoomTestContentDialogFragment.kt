/*
 * Shows a full-screen dialog that extracts image URLs from a markup string and previews them one
 * at a time. newInstance puts the content string and a flag into the argument bundle. Once the
 * view exists, init reads them, collects the unique src values of img tags, sets up a horizontal
 * strip adapter and loads the first image into the large preview. The adapter calls back through
 * loadImage with a position, which indexes the same imageUrls list the adapter was given. If no
 * image is found, the dialog dismisses itself.
 */
package com.dornerio.tbapp.test.testContent

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.test.R
import app.test.databinding.ImagePreviewBaseBinding
import zoomimage.ImageSpacingDecoration
import zoomimage.ZoomImageAdapter
import zoomimage.ZoomImageItem
import zoomimage.ZoomImageLoader
import java.util.regex.Pattern

class ZoomTestContentDialogFragment : DialogFragment(), ZoomImageLoader {

    lateinit var binding: ImagePreviewBaseBinding

    // region argument variables
    private var imgContent = ""
    private var hideAdapter = false
    // endregion

    // region adapter related variables
    private lateinit var adapter: ZoomImageAdapter
    private var imageUrls: MutableList<ZoomImageItem> = mutableListOf()
    /**
     * The keys are the raw src values, taken before ensureHttpPrefix is applied, so duplicates are
     * matched on the raw text. The stored value is never read, so the map only serves as a set.
     */
    private val seenUrls = hashMapOf<String, Int>()
    // endregion

    private fun updateAdapter() {
        adapter.submitList(imageUrls)

        // The first image is shown with disk caching turned off and the memory cache kept. Content
        // without any img tag closes the dialog straight away.
        if (imageUrls.isNotEmpty()) {
            // Load the first image initially
            Glide.with(requireContext()).load(imageUrls[0].url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .dontAnimate()
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .skipMemoryCache(false)
                .into(binding.previewIv)
        } else {
            // Dismiss the dialog if there are no images
            dismiss()
        }
    }

    /**
     * The order matters. readArguments fills imgContent and hideAdapter before parseImageUrls
     * reads them, and initRV must create the lateinit adapter before updateAdapter calls
     * submitList on it.
     */
    private fun init() {
        readArguments()
        parseImageUrls()
        initRV()
        updateAdapter()
        setupCloseButton()
    }

    private fun initRV() {
        binding.imagesRv.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // Only the first call creates the adapter and adds the spacing decoration, so repeated
        // calls don't stack decorations.
        if (!::adapter.isInitialized) {
            adapter = ZoomImageAdapter(this)
            binding.imagesRv.adapter = adapter
            binding.imagesRv.addItemDecoration(ImageSpacingDecoration(requireContext()))
        }
    }

    private fun readArguments() {
        arguments?.run {
            imgContent = getString(ARG_IMG_CONTENT) ?: ""
            hideAdapter = getBoolean(ARG_HIDE_ADAPTER)
        }
    }

    private fun setupCloseButton() {
        binding.crossIv.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun parseImageUrls() {
        // Group 1 captures the src value between single or double quotes, so `<img class="a"
        // src='x.png'>` yields x.png. A value can't contain a quote character, and text outside
        // img tags is ignored.
        val regex = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(imgContent)

        while (matcher.find()) {
            matcher.group(1)?.let { imgUrl ->
                if (!seenUrls.containsKey(imgUrl)) {
                    // URLs are appended in the order they first appear, so content with a, b, a
                    // gives the list [a, b].
                    seenUrls[imgUrl] = 1
                    imageUrls.add(
                        ZoomImageItem(ImageUtils.ensureHttpPrefix(imgUrl))
                    )
                }
            }
        }

        // Only the strip's visibility changes. The parsed list and the adapter are still built and
        // used for the preview.
        if (hideAdapter) {
            binding.imagesRv.visibility = View.GONE
        }
    }

    private fun setupWindow() {
        // Set the window background to be transparent
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

            // The fullscreen flag on the root hides the status bar while the dialog's view is
            // shown.
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

            // Hide the system bars again whenever they become visible
            dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                // Each visibility change resets the flags, so the bars hide again. Immersive
                // sticky lets a swipe reveal them only briefly.
                dialog?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_zoom_test_content_dialog_fragment, container, false
        )

        setupWindow()

        // make the dialog window background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window across the whole screen each time the fragment starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    companion object {

        // region argument keys
        private const val ARG_IMG_CONTENT = "img_content"
        private const val ARG_HIDE_ADAPTER = "hide_adapter"
        // endregion

        fun newInstance(imgUrl: String, hideAdapter: Boolean): ZoomTestContentDialogFragment {
            // The imgUrl argument is stored as the whole content that parseImageUrls scans for img
            // tags, so it can hold any markup with several images.
            return ZoomTestContentDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMG_CONTENT, imgUrl)
                    putBoolean(ARG_HIDE_ADAPTER, hideAdapter)
                }
            }
        }
    }

    /**
     * The position indexes imageUrls directly, so a position outside the list throws. It uses the
     * same Glide options as the first image in updateAdapter.
     */
    override fun loadImage(position: Int) {
        Glide.with(requireContext()).load(imageUrls[position].url)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .dontAnimate()
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .skipMemoryCache(false)
            .into(binding.previewIv)
    }
}
