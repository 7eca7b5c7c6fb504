/*
 * Shows a bottom sheet whose texts come from a GetTestbookPassBundle and whose one button runs a
 * callback and then closes the sheet. onCreateView inflates and binds the layout. onViewCreated
 * then fills the views from the bundle before wiring the button, so binding is set before either
 * step reads it.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.ButtonInfoBinding2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.galveVan.bundle.GetTestbookPassBundle
import com.dornerio.tbapp.resource_module.R
import app.utils.StringUtils

class GetTestbookPassBottomSheet (
    private val bundle: GetTestbookPassBundle?,
    private val onCallBack: () -> Unit
) : BottomSheetDialogFragment() {

    lateinit var binding: ButtonInfoBinding2

    /**
     * Android recreates fragments through a no-argument constructor. On that path the bundle is
     * null, so the texts stay as the layout defines them and the button only dismisses.
     */
    constructor() : this(null, {})

    override fun getTheme(): Int {
        return R.style.BottomSheetInverseColorDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the app layout, not the resource module, and binds it through
        // ButtonInfoBinding2, so the layout's ids must match that binding.
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.get_testbook_pass_bottom_sheet,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListener()
    }

    /**
     * Bundle fields and views cross over: title goes to durationText, highLightText to
     * descriptionText and description to titleText. A blank highlight or description hides its
     * view rather than showing empty text.
     */
    private fun initViews() {
        bundle?.apply {
            binding.durationText.text = this.title
            if(StringUtils.isBlank(this.highLightText)){
                binding.descriptionText.visibility = View.GONE
            }else{
                binding.descriptionText.text = this.highLightText
            }

            if(StringUtils.isBlank(this.description)){
                binding.titleText.visibility  = View.GONE
            }else{
                binding.titleText.text = this.description
            }
            // The button label is set whether or not buttonAction is blank.
            binding.actionButton.text = this.buttonAction
        }
    }


    private fun setupClickListener() {

        // onCallBack runs before dismiss, so the callback executes before the sheet is asked to
        // close.
        binding.actionButton.setOnClickListener{
            onCallBack()
            dismiss()
        }

    }
}
