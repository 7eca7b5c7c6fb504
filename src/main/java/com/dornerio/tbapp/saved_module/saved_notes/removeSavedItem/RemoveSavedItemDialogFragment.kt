/*
 * Asks the user to confirm removing one saved item whose kind (lesson, notes, video or question)
 * comes from the type argument, and that kind picks the activity-scoped shared view model that
 * performs the removal. newInstance packs the id, subject ids, type and an outside-section flag
 * into the arguments. onViewCreated reads them, obtains the matching view model, sets the texts,
 * subscribes to that model's removal result and wires the buttons. Delete asks the view model to
 * remove the item and dismisses at once. When the result LiveData later reports true, an EventBus
 * OnBackPageRefresh is posted with a label for the kind. The lesson observer is kept in a field so
 * it can be removed, either on its first true result after a delete or in onDestroy when nothing
 * was deleted.
 */
package com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding6.DeleteNotesDialogBaseBinding
import app.zalsatix.ZalsaTixSharedViewModel
import app.savednotes.SavedNotesViewModel
import app.savednotes.NorraRioSharedViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.saved_module.R
import de.greenrobot.event.EventBus
import saved.items.viewholder.SavedViewModelFactory
import saveditems.adapters.SavedItemsViewModelFactory
import cyrolia.ResourcesViewModelFactory
import cyrolia.CyroLiaSharedViewModel

class RemoveSavedItemDialogFragment : DialogFragment() {
    private lateinit var binding: DeleteNotesDialogBaseBinding
    /**
     * Only the view model matching itemType is assigned, and the others stay uninitialized, so
     * touching one of them for another type throws.
     */
    private lateinit var savedNotesSharedViewModel: SavedNotesViewModel
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel
    private lateinit var cyroLiaSharedViewModel: CyroLiaSharedViewModel
    private lateinit var zalsaTixSharedViewModel: ZalsaTixSharedViewModel
    /**
     * These four values can be read from outside but are written only by readArguments.
     */
    var itemId = ""
        private set
    var itemType = ""
        private set
    var subjectIds: ArrayList<String> = arrayListOf()
        private set
    var fromOutsideSection: Boolean = false
        private set
    /**
     * Set when a lesson delete is clicked. It keeps lessonObserver attached past onDestroy so the
     * removal result can still be handled.
     */
    private var deleteRequested = false
    /**
     * Posts the lesson refresh for every value. After a delete it detaches itself on the first
     * true, so later values from the shared model are ignored.
     */
    private val lessonObserver = object : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            handleLessonRefresh(value)
            if (deleteRequested && value == true) zalsaTixSharedViewModel.updateCompletedState.removeObserver(this)
        }
    }

    /**
     * Missing keys leave the defaults in place, and a missing flag reads as false. For example,
     * newInstance("42", arrayListOf("s1"), "saved_lesson") gives itemId "42", subjectIds [s1],
     * itemType "saved_lesson" and fromOutsideSection false.
     */
    private fun readArguments() {
        arguments?.run {
            getString(ARG_ITEM_ID)?.let { this@RemoveSavedItemDialogFragment.itemId = it }
            getString(ARG_ITEM_TYPE)?.let { this@RemoveSavedItemDialogFragment.itemType = it }
            getStringArrayList(ARG_SUBJECT_ID)?.let {
                this@RemoveSavedItemDialogFragment.subjectIds = it
            }
            fromOutsideSection = getBoolean(IS_FROM_OUTSIDE_SECTION)
        }
    }

    private fun setupButtons() {
        binding.deleteMb.setOnDebouncedClickListener {
            // An itemType other than these four strings matches no branch, so delete only
            // dismisses the dialog.
            when (itemType) {
                "saved_lesson" -> {
                    deleteRequested = true
                    if (fromOutsideSection)
                        zalsaTixSharedViewModel.refreshRequiredState.value = true
                    zalsaTixSharedViewModel.removeLesson(itemId, subjectIds)
                }
                "saved_notes" -> {
                    // Without braces, the if guards only the flag line. removeNote, like
                    // removeVideo and removeQuestion below, runs whether or not the dialog came
                    // from outside the section.
                    if (fromOutsideSection)
                    savedNotesSharedViewModel.markRefreshRequested()
                    savedNotesSharedViewModel.removeNote(itemId, subjectIds)
                }
                "saved_video" -> {
                    if (fromOutsideSection)
                    cyroLiaSharedViewModel.videoRemoved.value = true
                    cyroLiaSharedViewModel.removeVideo(itemId, subjectIds)
                }
                "saved_question" -> {
                    if (fromOutsideSection)
                    norraRioSharedViewModel.removeOnServer.value = true
                    norraRioSharedViewModel.removeQuestion(itemId, subjectIds)
                }
            }
            // Dismissal does not wait for the result, and the activity-owned observers receive it
            // after the dialog is gone.
            dismiss()
        }
        binding.cancelMb.setOnDebouncedClickListener {
            dismiss()
        }
        binding.closeIv.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun setupTexts() {
        // There is no branch for saved_question, so that type keeps the texts the layout defines.
        when(itemType) {
            "saved_video" -> {
                binding.deleteTv.text = getString(com.dornerio.tbapp.resource_module.R.string.delete_saved_video)
                binding.detailsTv.text = getString(com.dornerio.tbapp.resource_module.R.string.remove_video_text)
            }
            "saved_notes" -> {
                binding.deleteTv.text = getString(com.dornerio.tbapp.resource_module.R.string.delete_saved_notes)
                binding.detailsTv.text = getString(com.dornerio.tbapp.resource_module.R.string.remove_notes_text)
            }
            "saved_lesson" -> {
                binding.deleteTv.text = getString(com.dornerio.tbapp.resource_module.R.string.delete_saved_lesson)
                binding.detailsTv.text = getString(com.dornerio.tbapp.resource_module.R.string.remove_lesson_text)
            }
        }
    }

    /**
     * Each of these handlers ignores null and false and posts one OnBackPageRefresh whose label
     * tells listeners which kind of item was removed.
     */
    private fun handleVideoRefresh(isRemoved: Boolean?) {
        isRemoved?.let {
            if (it) EventBus.getDefault().post(EventSavedSavedItem.OnBackPageRefresh("Video"))
        }
    }

    private fun handleNotesRefresh(isRemoved: Boolean) {
        if (isRemoved) {
            EventBus.getDefault().post(EventSavedSavedItem.OnBackPageRefresh("Notes"))
        }
    }

    private fun handleLessonRefresh(isRemoved: Boolean?) {
        isRemoved?.let {
            if (it) EventBus.getDefault().post(EventSavedSavedItem.OnBackPageRefresh("Lesson"))
        }
    }

    private fun handleQuestionRefresh(isRemoved: Boolean?) {
        isRemoved?.let {
            if (it) EventBus.getDefault().post(EventSavedSavedItem.OnBackPageRefresh("savedQuestion"))
        }
    }

    private fun configureWindow() {
        // Nothing is styled when the fragment has no dialog or the dialog has no window.
        if (dialog == null || dialog?.window == null) return
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must run before the dialog gets its content view, which is why
            // configureWindow is called from onCreateView.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_remove_saved_item,
            container,
            false
        )
        configureWindow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart shows the dialog, so the window is stretched to full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        // The isInitialized check covers every non-lesson type, where the field is never set.
        // After a delete the observer is left in place to remove itself.
        if (!deleteRequested && ::zalsaTixSharedViewModel.isInitialized)
            zalsaTixSharedViewModel.updateCompletedState.removeObserver(lessonObserver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupButtons()
    }

    /**
     * Order matters: itemType must be read before a view model is chosen, and the view model must
     * exist before observers are added. setupButtons runs after init for the same reason.
     */
    private fun init() {

        readArguments()

        initViewModel()

        setupTexts()

        initViewModelObservers()
    }

    /**
     * Each model comes from a ViewModelProvider keyed on the activity, so it is scoped to the
     * activity and outlives this dialog.
     */
    private fun initViewModel() {
        when(itemType) {
            "saved_lesson" -> {
                zalsaTixSharedViewModel = ViewModelProvider(
                    requireActivity(), SavedViewModelFactory(resources)
                ).get(ZalsaTixSharedViewModel::class.java)
            }
            "saved_notes" -> {
                savedNotesSharedViewModel = ViewModelProvider(
                    requireActivity(), SavedItemsViewModelFactory(resources)
                ).get(SavedNotesViewModel::class.java)
            }
            "saved_video" -> {
                cyroLiaSharedViewModel = ViewModelProvider(
                    requireActivity(), ResourcesViewModelFactory(resources)
                ).get(CyroLiaSharedViewModel::class.java)
            }
            "saved_question" ->  {
                // Created without a factory, so NorraRioSharedViewModel must be
                // constructible by the default factory.
                norraRioSharedViewModel = ViewModelProvider(
                    requireActivity()
                ).get(NorraRioSharedViewModel::class.java)
            }
        }
    }

    private fun initViewModelObservers() {
        when(itemType) {
            "saved_lesson" -> {
                // Observed with the activity as owner, so the observer outlives this dialog until
                // the removal result arrives; it is dropped on destroy when nothing was deleted.
                zalsaTixSharedViewModel.updateCompletedState.observe(requireActivity(), lessonObserver)
            }
            "saved_notes" -> {
                // These observers also use the activity as owner, so they stay attached until the
                // activity's lifecycle is destroyed.
                savedNotesSharedViewModel.showRemoveSuccess.observe(requireActivity(), ::handleNotesRefresh)
            }
            "saved_video" -> {
                cyroLiaSharedViewModel.removalEvent.observe(requireActivity(), ::handleVideoRefresh)
            }
            "saved_question" -> {
                norraRioSharedViewModel.removeSuccess.observe(requireActivity(), ::handleQuestionRefresh)
            }
        }
    }

    companion object {
        // keys
        private const val ARG_ITEM_ID = "id"
        private const val ARG_ITEM_TYPE = "type"
        private const val ARG_SUBJECT_ID = "subject_id"
        private const val IS_FROM_OUTSIDE_SECTION = "is_from_outside_section"

        /**
         * isFromOutsideSection defaults to false. When it is true, delete also sets the chosen
         * view model's refresh or removal flag before removing the item.
         */
        fun newInstance(
            id: String,
            subjectIds: ArrayList<String>,
            type: String,
            isFromOutsideSection:Boolean = false
        ): RemoveSavedItemDialogFragment {
            val fragment = RemoveSavedItemDialogFragment()
            val bundle = Bundle().apply {
                putString(ARG_ITEM_ID, id)
                putString(ARG_ITEM_TYPE, type)
                putStringArrayList(ARG_SUBJECT_ID, subjectIds)
                putBoolean(IS_FROM_OUTSIDE_SECTION, isFromOutsideSection)
            }

            fragment.arguments = bundle

            return fragment
        }
    }
}
