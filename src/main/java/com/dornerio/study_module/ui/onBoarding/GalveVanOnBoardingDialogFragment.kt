/*
 * Shows a popup dialog whose only control is a close button. Its window is transparent and sized
 * to 92% of the screen width, with a height that wraps its content. The binding has to be inflated
 * in onCreateView before onViewCreated runs init, because that is where the listener is attached.
 */
package com.dornerio.study_module.ui.onBoarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerio.study_module.R
import study.databinding.AbstractPopupBinding

class GalveVanOnBoardingDialogFragment : DialogFragment() {
    
    lateinit var binding: AbstractPopupBinding
    
    companion object {
        private fun onCloseClicked(
            fragment: GalveVanOnBoardingDialogFragment,
            view: View
        ) {
            fragment.dismiss()
        }
    }
    
    private fun init() {
        registerListeners()
    }
    
    private fun registerListeners() {
        // The click dismisses the dialog through the companion handler, and the clicked view is
        // not used.
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.study_tab_on_boarding_dialog_fragment, container, false
        )
        
        return binding.root
    }
    
    override fun onStart() {
        super.onStart()
        
        // With a screen 1080 px wide, 1080 × 0.92 = 993.6, which toInt truncates to 993 px.
        val scaleWidthToParent = 0.92
        dialog?.let { d ->
            val width = (resources.displayMetrics.widthPixels * scaleWidthToParent).toInt()
            d.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        init()
    }
}
