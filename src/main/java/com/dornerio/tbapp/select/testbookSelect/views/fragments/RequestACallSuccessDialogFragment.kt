/*
 * Shows a full-screen bottom-sheet confirmation after a call request for a course. newInstance
 * packs the curriculum, course id, course name and skill flag into arguments, and readArguments
 * reads them back into fields. init then runs its steps in a fixed order, because each step uses
 * what the one before it set. The subtitle puts the course name in bold, and the download button
 * posts a CurriculumDownloadClickEvent on the default EventBus before it dismisses. Opening the
 * sheet also adds the course id to the set of ids kept in AppPrefs.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import bindings.DialogBaseBinding
import app.prefs.AppPrefs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus
import java.util.HashSet

class RequestACallSuccessDialogFragment : BottomSheetDialogFragment() {

    /**
     * readArguments replaces these with the bundle values, which are null if a key is absent.
     */
    private var courseId: String? = ""
    private var courseName: String? = ""

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBaseBinding
    /**
     * Assigned in setupBottomSheet, which init runs before initViews adds its callback.
     */
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Set when the curriculum key is absent, or when the curriculum has neither a url nor a title.
     */
    private var curriculumMissing = false
    /**
     * Null when the curriculum key is absent; the download button then only dismisses.
     */
    private var curriculum: Curriculum? = null
    private var isSkillCourse: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.request_a_call_success_dialog_fragment, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is called here rather than
        // in onCreateView.
        setStyle(
            DialogFragment.STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists and is shown by then; the sheet then
        // fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root view's parent is the container that the dialog supplies; its background is
        // cleared too.
        val parentView = requireView().parent as View
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Builds a new HashSet from the stored ids plus courseId; e.g. stored {"a"} and id "b" saves
     * {"a","b"}, while id "a" saves {"a"} again. A null courseId saves nothing.
     */
    private fun storeCourseId() {
        val ids = AppPrefs.getCoursesForSuccessDialog()
        val setIds = HashSet<String>()
        ids?.let { setIds.addAll(it) }
        courseId?.let {
            setIds.add(it)
            AppPrefs.saveCoursesForSuccessDialog(setIds)
        }
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params carry a BottomSheetBehavior.
        behavior = BottomSheetBehavior.from<ConstraintLayout>(binding.reqCallSuccessDialogCl)
        behavior.peekHeight = binding.reqCallSuccessDialogCl.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * readArguments must run first, because the other steps read courseId, courseName,
     * isSkillCourse and curriculum.
     */
    private fun init() {
        readArguments()
        setupBottomSheet()
        initViews()
        storeCourseId()
    }

    private fun initViews() {
        // Stays null when courseName is null, which skips the bold-span block below.
        var subtext: String? = null
        courseName?.let {
            subtext = if (isSkillCourse) {
                getString(com.dornerio.tbapp.resource_module.R.string.our_expert_will_you_contact_you_soon_skill)
                    .replace("{course}", it)
            } else {
                getString(com.dornerio.tbapp.resource_module.R.string.our_expert_will_you_contact_you_soon_meanwhile)
                    .replace("{course}", it)
            }
        }
        subtext?.let {
            // subtext is non-null only when courseName was non-null, so the assertion holds here.
            val boldStartIndex = it.indexOf(courseName!!)
            // The end is the first "program" or "course" anywhere in the text, even inside the
            // course name; e.g. "Ab course" with name "Ab" bolds indices 0 to 3, which is "Ab ".
            val boldEndIndex = if (isSkillCourse) {
                it.indexOf("program")
            } else {
                it.indexOf("course")
            }
            val spannableStringBuilder = SpannableStringBuilder(it)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the span from
            // turning bold.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), boldStartIndex,
                boldEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.subHeadingView.text = spannableStringBuilder
        }

        if (isSkillCourse) {
            binding.downloadCurriculumButton.text = getString(R.string.download_curriculum)
        } else {
            binding.downloadCurriculumButton.text = getString(R.string.download_course_curriculum)
        }

        // The event is posted only when a curriculum exists, and the sheet is dismissed either
        // way; the !! assertions throw if the id or name argument was absent.
        binding.downloadCurriculumButton.setOnDebouncedClickListener {
            curriculum?.let {
                EventBus.getDefault().post(
                    CurriculumDownloadClickEvent(
                        it,
                        courseId!!,
                        courseName!!,
                        "CurriculumDownloaded"
                    )
                )
            }
            dismiss()
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet down to hidden closes the whole dialog, not just the sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })
        binding.imageView.setOnClickListener { dismiss() }
    }

    /**
     * With no arguments bundle, every field keeps its default value.
     */
    fun readArguments() {
        arguments?.let {
            courseId = it.getString("courseId")
            courseName = it.getString("courseName")
            isSkillCourse = it.getBoolean("is_skill_course")
            if (it.containsKey("curriculum")) {
                curriculum = it.getParcelable("curriculum")
                // A null curriculum passes this check too, because both safe calls yield null.
                if (curriculum?.url.isNullOrEmpty() && curriculum?.title.isNullOrEmpty()) {
                    curriculumMissing = true
                }
            } else {
                curriculumMissing = true
            }
        }
    }

    companion object {
        /**
         * These bundle keys must match the keys that readArguments reads.
         */
        fun newInstance(
            curriculum: Curriculum, courseId: String,
            courseName: String, isSkillCourse: Boolean
        ): RequestACallSuccessDialogFragment {
            val bundle = Bundle().apply {
                putParcelable("curriculum", curriculum)
                putString("courseId", courseId)
                putString("courseName", courseName)
                putBoolean("is_skill_course", isSkillCourse)
            }
            return RequestACallSuccessDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
