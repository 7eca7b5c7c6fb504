/*
 * Shows one image in a preview view using Glide, taking its URL from the fragment arguments.
 * newInstance writes the URL under IMG_KEY, and onCreateView inflates the layout. Once the
 * activity is created, loadImage reads the URL back and loads it into the preview ImageView. A
 * null or missing URL leaves the view empty.
 */
package com.dornerio.tbapp.base_doubt.doubtPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.doubt.binding.PreviewImageBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base_doubt.R

class DoubtImagePreviewFragment : Fragment() {

    private lateinit var binding: PreviewImageBinding

    private fun loadImage() {
        getImageUrl()?.let { imgUrl ->
            Glide.with(requireContext())
                .load(imgUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .dontAnimate()
                .override(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE
                )
                .skipMemoryCache(false)
                .into(binding.previewImage)
        }
    }

    private fun getImageUrl(): String? {
        return arguments?.getString(imgKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadImage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.doubt_img_preview_item,
                container,
                false
            )
        return binding.root
    }

    companion object {
        private val imgKey = "IMG_KEY"

        fun getImgKey() = imgKey

        fun newInstance(imgUrl: String?) =
            DoubtImagePreviewFragment().apply {
                val bundle = Bundle()
                bundle.putString(getImgKey(), imgUrl)
                arguments = bundle
            }
    }
}
