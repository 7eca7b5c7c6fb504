/*
 * Bottom sheet that lets the user pick a course filter and reports the choice as a radio button id
 * through the constructor callback. onCreateView inflates the layout and then attaches the click
 * listeners, so binding must be set before bindClickListeners runs. Some controls only reset the
 * selection, while the option rows report a fixed id and close the sheet.
 */
package com.dornerio.tbapp.android.courseResource.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.RadioOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R

class CourseFilterBottomDialog(private val filterCallback:(id: Int)-> Unit = {}): BottomSheetDialogFragment() {

    // Set in onCreateView; reading it before then throws because it is lateinit.
    lateinit var binding: RadioOptionsBinding

    override fun getTheme(): Int {
        return com.dornerio.tbapp.resource_module.R.style.BottomSheetInverseColorDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.sheet_course_resource_filter,
                        container,
                        false
                ) as RadioOptionsBinding

        bindClickListeners()

        return binding.root
    }

    private fun bindClickListeners(){
        // Submit reports the checked id but leaves the sheet open; if no button is checked,
        // RadioGroup returns -1 and that value is passed on unchanged.
        binding.submitButton.setOnClickListener {
            val filterId = binding.optionsGroup.checkedRadioButtonId
            filterCallback(filterId)
        }
        // Skip only resets the selection to all_rb; no callback fires and the sheet stays open.
        binding.skipButton.setOnClickListener {
            binding.optionsGroup.check(R.id.all_rb)
        }
        // The image resets the selection to all_rb and closes the sheet without calling the
        // callback.
        binding.image.setOnClickListener {
            binding.optionsGroup.check(R.id.all_rb)
            this.dismiss()
        }
        // Each option row reports its own fixed id and closes at once: option1 gives all_rb,
        // option2 gives attempted_rb and option3 gives unattempted_rb.
        binding.option1.setOnClickListener {
            filterCallback(R.id.all_rb)
            this.dismiss()
        }
        binding.option3.setOnClickListener {
            filterCallback(R.id.unattempted_rb)
            this.dismiss()
        }
        binding.option2.setOnClickListener {
            filterCallback(R.id.attempted_rb)
            this.dismiss()
        }
    }
}
