/*
 * Shows a single image in a full-screen dialog with a close button. newInstance stores the URL in
 * the arguments under "img_url", and onViewCreated reads it back and passes it to ImageLoader
 * along with the preview image view. onCreate, onCreateView and onStart set the dialog's style, a
 * transparent window background and a window layout that fills the screen.
 */
package com.dornerio.tbapp.base.ui.dialogFragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import app.paging.ImageLoader
import app.layouts.PreviewFabBinding

class ImagePreviewDialogFragment : DialogFragment() {

    lateinit var binding: PreviewFabBinding

    private var imageUrl: String? = null


    private fun loadArguments() {
        // The string template wraps getString, so a missing key gives the text "null" instead of a
        // null imageUrl.
        arguments?.let { imageUrl = "${it.getString("img_url")}" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.ui.R.layout.image_preview_dialogfragment,
            container,
            false
        )
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, which shows the dialog, so the match-parent size applies
        // to the visible window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read only after the binding exists, because the URL goes straight into
        // binding.previewImage.
        loadArguments()

        imageUrl?.let { ImageLoader.loadImage(binding.previewImage, it) }

        binding.fabClose.setOnDebouncedClickListener {
            dismiss()

        }


    }


    companion object Factory {

        fun newInstance(imgUrl: String): ImagePreviewDialogFragment {
            val args = Bundle()
            args.putString("img_url", imgUrl)
            val fragment = ImagePreviewDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
