/*
 * Shows a full-screen confirmation bottom sheet after a lead is submitted. Its window and
 * container are made transparent, and a BottomSheetBehavior is attached to contentCl and expanded
 * in onViewCreated. The sheet closes when it is dragged to hidden or when imageIv is tapped.
 */
package com.dornerio.tbapp.select.lead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.R as SelectR
import app.databinding2.CourseDetailBinding

class LeadSuccessDialogFragment : BottomSheetDialogFragment() {
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var binding: CourseDetailBinding

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, and nothing is read from it.
         */
        fun newInstance(): LeadSuccessDialogFragment {
            val args = Bundle()
            val fragment = LeadSuccessDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleWithEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when onCreateView runs, so its window background can be
        // cleared here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(
            inflater,
            SelectR.layout.lead_success_dialog_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen each time the fragment starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun init() {
        // setupBehavior has to run first, because initViews reads the lateinit behavior and would
        // throw if it were unset.
        setupBehavior()
        initViews()
    }

    private fun initViews() {
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down closes the fragment, so no empty dialog is left
                // behind.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.imageIv.setOnClickListener { dismiss() }
    }

    private fun setupBehavior() {
        // BottomSheetBehavior.from throws unless contentCl's layout parameters carry a
        // BottomSheetBehavior, so the layout must place it in a CoordinatorLayout with that
        // behavior.
        behavior = BottomSheetBehavior.from(binding.contentCl)
        behavior.peekHeight = binding.contentCl.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
