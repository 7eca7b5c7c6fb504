/*
 * A confirmation bottom sheet that records the goal id in preferences and, when it was given a
 * curriculum with a usable PDF, offers a download button. Setup order matters. Arguments are read
 * first. The sheet is expanded before initViews adds a callback to bottomSheetBehavior. The
 * activity-scoped shared view model is fetched before it is observed. A single PDF downloads at
 * once, and several open a selection sheet. A PDF posted to the shared view model's currPdfLive
 * also starts a download. Each download closes this sheet.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import com.dornerio.tbapp.tb_super.R
import app.prefs.AppPrefs
import app.lorvelin.CallSuccessDialogBinding
import app.syrilin.SyriLinSharedViewModel

class RequestCallbackSuccessFragment : BottomSheetDialogFragment() {
    /**
     * Set only by readArguments. While it is true, initViews leaves the download button's
     * visibility as the layout sets it.
     */
    private var hasNoPdf = false
    lateinit var binding: CallSuccessDialogBinding
    private lateinit var viewModel: SyriLinSharedViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * These start as empty strings but become null if the key is missing from the arguments,
     * because Bundle.getString returns null then.
     */
    private var goalId: String? = ""
    private var goalName: String? = ""
    private var curriculum: SuperCurriculumItem? = null

    /**
     * Merges this goal id into the stored set; the HashSet drops a repeat id. A null goalId
     * returns before saving, so the preferences stay untouched.
     */
    private fun saveGoalId() {
        val freeCourses = HashSet<String>()
        AppPrefs.getCoursesForSuccessDialog()?.let { freeCourses.addAll(it) }
        freeCourses.add(this.goalId ?: return)
        AppPrefs.saveCoursesForSuccessDialog(freeCourses)
    }

    /**
     * A null or empty PDF list does nothing. More than one PDF shows the selection sheet. Exactly
     * one posts the curriculum action and then downloads, naming the file "ZalteTia - <language>"
     * when the PDF has no name. A missing url becomes "".
     */
    private fun downloadCurriculum(item: SuperCurriculumItem) {
        val currPdfList = item.currPdf
        if (!currPdfList.isNullOrEmpty()) {
            if (currPdfList.size > 1) {
                val fragment =
                    QuanoRexSelectionBottomSheetFragment.newInstance(QuanoRexSelectionBundle(currPdfList))
                fragment.show(parentFragmentManager, QuanoRexSelectionBottomSheetFragment.TAG)
            } else {
                viewModel.postCurriculumAction(item)
                startDownload(
                    currPdfList[0]?.name ?: "ZalteTia - ${currPdfList[0]?.language}",
                    currPdfList[0]?.url ?: ""
                )
            }
        }
    }

    /**
     * Dismisses right after the download call, so the sheet never stays open after a download
     * starts.
     */
    private fun startDownload(name: String, url: String) {
        downloadFile(url, name)
        dismiss()
    }

    /**
     * Peek height is taken from the sheet layout's current height, and the state is forced to
     * expanded.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.reqCallSuccessDialogCl)
        bottomSheetBehavior.peekHeight = binding.reqCallSuccessDialogCl.height
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Bound to viewLifecycleOwner, so the observer is removed with this fragment's view even
     * though the view model outlives it.
     */
    private fun observeViewModel() {
        viewModel.currPdfLive.observe(viewLifecycleOwner) { currPdf->
            startDownload(
                currPdf?.name ?: "ZalteTia - ${currPdf.language}",
                currPdf.url ?: ""
            )
        }
    }

    /**
     * Order matters: bottomSheetBehavior and viewModel are lateinit and must be set before
     * initViews and observeViewModel use them.
     */
    private fun init() {
        readArguments()
        setupBottomSheet()
        initViewModel()
        observeViewModel()
        initViews()
        saveGoalId()
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * data.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun initViews() {
        // The button is made visible only when a curriculum exists and its first PDF has a url or
        // an id.
        if (curriculum!=null && !hasNoPdf){
            val downloadUrl = curriculum?.currPdf?.get(0)?.url
            binding.downloadCurriculumButton.isVisible = true
        }
        binding.apply {
            downloadCurriculumButton.setOnDebouncedClickListener {
                curriculum?.let { downloadCurriculum(it) }
            }
              // Swiping the sheet fully down (STATE_HIDDEN) dismisses the fragment itself, not
              // just the sheet view.
              bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                  override fun onStateChanged(bottomSheet: View, newState: Int) {
                      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                          this@RequestCallbackSuccessFragment.dismiss()
                      }
                  }

                  override fun onSlide(bottomSheet: View, slideOffset: Float) {}
              })

              iconImage.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Null goal id or name is passed on as "".
     */
    fun downloadFile(url:String,name:String){
         DownloadUtil.download(url,name,requireContext(), DownloadUtil.getDownloadSource(),goalId?:"",goalName ?: "");
    }
    companion object {
        /**
         * A null item is still stored under "curriculum". readArguments then sees the key and
         * reads a null curriculum. With no first PDF, the url and id checks both pass, so hasNoPdf
         * becomes true.
         */
        fun newInstance(goalId: String, goalName: String, item: SuperCurriculumItem?) = RequestCallbackSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("curriculum", item)
                    putString("goalId", goalId)
                    putString("goalName", goalName)
                }
            }
    }





    fun readArguments() {
        arguments?.let {
            goalId = it.getString("goalId")
            goalName = it.getString("goalName")
            // hasNoPdf is true when there is no curriculum argument, or when the first PDF has
            // neither a url nor an id. An empty currPdf list also counts as no PDF.
            if (it.containsKey("curriculum")) {
                // Example: the first PDF has url "" and id "7". The id is not empty, so hasNoPdf
                // stays false and the button can show.
                curriculum = it.getParcelable("curriculum")
                val downloadUrl = curriculum?.currPdf?.getOrNull(0)?.url
                if (downloadUrl.isNullOrEmpty() && curriculum?.currPdf?.getOrNull(0)?.id.isNullOrEmpty()) {
                    hasNoPdf = true
                }
            } else {
                hasNoPdf = true
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the view's parent container, so only the inflated layout paints
        // the sheet.
        val rootView = requireView().parent as View
        rootView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? Dialog)?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_callback_success, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
