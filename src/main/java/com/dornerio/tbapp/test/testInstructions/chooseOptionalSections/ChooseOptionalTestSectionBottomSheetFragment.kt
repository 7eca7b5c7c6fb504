/*
 * Bottom sheet that lists the optional subsections of one test section and closes once one is
 * picked. newInstance packs the section serial number, the preselected subsection number and a
 * title into the arguments. After the view is created, init reads them, gets the activity-scoped
 * TestSharedViewModel, observes its subsectionSelected flag, builds the adapter with the view
 * model and the preselected number, then fills the adapter from the repository. When the shared
 * flag turns true, the sheet dismisses and resets it.
 */
package com.dornerio.tbapp.test.testInstructions.chooseOptionalSections

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.tests.instructions.Subsection
import com.dornerio.tbapp.test.R
import app.test.databinding.FragmentChooseTestOptionalSectionBinding
import app.instructions.sections.SubsectionAdapter
import app.test.TestSharedViewModel

class ChooseOptionalTestSectionBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentChooseTestOptionalSectionBinding
    private lateinit var viewModel: TestSharedViewModel
    private lateinit var adapter: SubsectionAdapter
    private var sectionSerialNumber: Int = 0
    /**
     * -1 remains only when there is no argument bundle at all. getInt on a bundle that lacks the
     * key yields 0.
     */
    private var selectedSubSectionSerialNumber: Int = -1
    private var sectionTitle: String = "Your section"

    /**
     * initViewModel has to run before observeDismissRequest and initRV, because both use
     * viewModel. initRV must create the lateinit adapter before bindSectionData submits to it.
     */
    private fun init() {
        readArguments()
        initViewModel()
        observeDismissRequest()
        initRV()
        bindSectionData()
    }

    private fun initRV() {
        binding.fragmentChooseTestOptionalSectionRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        adapter = SubsectionAdapter(viewModel, selectedSubSectionSerialNumber)

        binding.fragmentChooseTestOptionalSectionRv.adapter = adapter
    }

    private fun initViewModel() {
        // Scoping the view model to the activity lets this sheet share selection state with the
        // activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(TestSharedViewModel::class.java)
    }

    private fun readArguments() {
        arguments?.run {
            sectionSerialNumber = getInt(ARG_SECTION_SERIAL_NUMBER)
            selectedSubSectionSerialNumber = getInt(ARG_SELECTED_SUBSECTION_SERIAL_NUMBER)
            sectionTitle = getString(ARG_OPTIONAL_SECTION_TITLE) ?: "Your section"
        }
    }

    private fun bindSectionData() {
        binding.titleTv.text = sectionTitle
        // The map is looked up by section serial number, and the !! throws NullPointerException if
        // that section has no entry.
        val optionalSubSection: List<Subsection> =
            viewModel.testRepository.getIsSubsectionsUnused()[sectionSerialNumber]!!


        adapter.submitList(optionalSubSection)
        // Records in the shared view model which section this sheet is showing.
        viewModel.sectionSerialNumber = sectionSerialNumber
    }

    private fun observeDismissRequest() {
        viewModel.subsectionSelected.observe(this, Observer { dismissRequest ->
            if (dismissRequest) {
                dismiss()
                // LiveData replays its latest value to new observers. Resetting the flag to false
                // keeps a leftover true from immediately dismissing the next sheet that observes
                // it.
                viewModel.subsectionSelected.value = false
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_optional_test_section,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {

        // region argument keys
        private const val ARG_SECTION_SERIAL_NUMBER = "section_serial_number"
        private const val ARG_SELECTED_SUBSECTION_SERIAL_NUMBER =
            "selected_sub_section_serial_number"
        private const val ARG_OPTIONAL_SECTION_TITLE = "optional_section_title"
        // endregion

        fun newInstance(
            sectionSerialNumber: Int,
            selectedSubSectionSerialNumber: Int,
            title: String
        ): ChooseOptionalTestSectionBottomSheetFragment {
            // The title is always stored here, so the "Your section" fallback in readArguments
            // applies only when the stored string is missing.
            return ChooseOptionalTestSectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_SERIAL_NUMBER, sectionSerialNumber)
                    putInt(
                        ARG_SELECTED_SUBSECTION_SERIAL_NUMBER,
                        selectedSubSectionSerialNumber
                    )
                    putString(ARG_OPTIONAL_SECTION_TITLE, title)
                }
            }
        }
    }
}
