/*
 * Shows a module's notes in a list, lets the user add, remove and capture notes, and exports them
 * to a PDF. The arguments set the module and parent ids. Notes are then loaded from the network or
 * offline storage, and the results arrive through view-model observers into updateList. updateList
 * stores the plain list in the view model and hands the adapter a copy that may also carry a
 * download row. Adapter clicks and note changes arrive as EventBus events and feed addNote and
 * removeNote, which also persist through the view model. Pausing asks the view model whether notes
 * changed, and a true answer enqueues a background upload.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.work.Data
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.WorkEnqueuer
import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesClickedEvent
import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesItem
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotes
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotesEvent
import com.dornerio.tbapp.models.courseVideo.notes.models.NotesChangedEvent
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import app.course.holder.TormeLixViewModel
import app.databinding3.ListFooterBinding
import de.greenrobot.event.EventBus
import app.paging.ViewModelFactory
import java.util.concurrent.Executors
import app.ui.layout.CourseVideoViewModel
import app.ui.layout.InstructorProfileViewModelFactory
import app.paging.LiveDataUtils
import pdfexport.PdfPageWriter
import pdfexport.primaryText
import pdfexport.secondaryText
import tormelix.NoteItemDecoration
import tormelix.NotesAdapter
import viewmodels.PrinoVexViewModel
import androidx.work.OneTimeWorkRequest

/**
 * Relies on viewModel.notes lining up with note positions: each Note's noteId is used as an index
 * into that list, so every edit renumbers before submitting.
 */
class TormeLixFragment : BaseFragment() {
    private lateinit var binding: ListFooterBinding
    /**
     * Set from the shared view model's reviewEnabled. When true, loading skips the network and
     * reads offline notes even if a connection exists.
     */
    private var hasAccess = false
    /**
     * Guards startPdfDownload so a second request during an export only shows a toast. The
     * worker's finally block resets it.
     */
    private var isDownloading: Boolean = false
    lateinit var viewModel: TormeLixViewModel
    lateinit var courseVideoViewModel: CourseVideoViewModel
    lateinit var courseVideoSharedViewModel: PrinoVexViewModel

    private var isFromMasterclass: Boolean = false
    private lateinit var adapter: NotesAdapter
    private lateinit var itemDecorator: NoteItemDecoration

    /**
     * Records that updateBottomMargin applied a keyboard margin, so a zero inset resets the margin
     * only once.
     */
    private var isBottomMarginSet: Boolean = false
    private var fileName: String = ""

    private var parentId = ""

    private var parentType = ""
    private var lessonId = ""
    private var isActive: Boolean = true
    /**
     * Not read anywhere in this class. The working list lives in viewModel.notes.
     */
    private val notes: List<Note> = ArrayList()
    /**
     * A single shared row object, so updateList can detect it with contains and add it at most
     * once.
     */
    private val downloadNotesItem: DownloadNotes = DownloadNotes("Download Notes")

    /**
     * Builds the new list from a copy of viewModel.notes. Text notes are inserted after the
     * position in noteId or appended, taking over a trailing AddNotesItem. Image notes are
     * appended and always followed by a fresh AddNotesItem. Example: [N0, N1, Add] plus a text
     * note with noteId 0 gives [N0, new, N1, Add]. After renumbering, the new note's id is 1 and
     * the list scrolls to position 2.
     */
    private fun addNote(note: Note) {
        val notesMap = this.viewModel.notes.toMutableList()
        if (notesMap.size == 0) {
            //  list is empty
            notesMap.add(note)
            // On an empty list only an image gets the footer row. A first text note stands alone
            // until something else is added.
            if (note.type == "image") {
                // if image add footer to add more notes
                notesMap.add(AddNotesItem())
            }
        } else {
            //  list has some data
            if (note.type == "text") {
                // add text type
                if (note.noteId < notesMap.size - 1) {
                    // a new note is  inserted in between
                    notesMap.add(note.noteId + 1, note)
                } else {
                    // a new note is  added at last
                    if (notesMap.last() is AddNotesItem) {
                        //  if last index is addNotesItem replace it with new note
                        notesMap[notesMap.size - 1] = note
                    } else {
                        //  add the new note to the last
                        notesMap.add(note)
                    }
                }
            } else if (note.type == "image") {
                // add image type
                if (notesMap.last() is Note) {
                    // last is a note, add the image above the addNoteItem
                    notesMap.add(note)
                    // Here the image becomes the last row and a footer follows it, e.g. [N0]
                    // becomes [N0, img, Add].
                    notesMap.add(AddNotesItem())
                } else {
                    // last is an addNotesItem ,
                    // first change the last to image then add a new addNotesItem
                    notesMap[notesMap.size - 1] = note
                    // Example: [N0, Add] becomes [N0, img, Add]. The old footer slot is reused and
                    // a new footer is appended.
                    notesMap.add(AddNotesItem())
                }
            }
        }
        // Must run before the scroll below, because the scroll reads note.noteId after this call
        // has rewritten it to the note's list index.
        renumberNotes(notesMap)
        //  submit the new list to the adapter
        updateList(notesMap)
        //  scroll to the position after the note
        binding.itemsRecyclerView.scrollToPosition(note.noteId + 1)
        // Notifies the activity-scoped shared view model before the note is persisted.
        this.courseVideoSharedViewModel.requestJoin()

        // The last argument is true when there is no network, so the view model can store the note
        // offline.
        this.viewModel.addNote(primaryText, note, !NetworkUtils2.isNetworkAvailable(requireContext()))
    }

    /**
     * Turns the keyboard inset into a bottom margin on the list. A zero inset removes the margin
     * only if one was set. A non-zero inset sets the margin to the inset minus 90dp and scrolls up
     * by 90dp. Example: an inset of 500px at 2x density gives a margin of 500 - 180 = 320px and a
     * 180px scroll.
     */
    private fun updateBottomMargin(inset: Int) {
        if (inset == 0) {
            if (isBottomMarginSet) {
                val params = binding.itemsRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                isBottomMarginSet = false
            }
        } else {
            val params = binding.itemsRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = inset - UiUtils.dpToPxStatic(90)
            binding.itemsRecyclerView.smoothScrollBy(0, UiUtils.dpToPxStatic(90))
            isBottomMarginSet = true
        }
        // Margin changes on the existing params object only take effect after a new layout pass.
        binding.itemsRecyclerView.requestLayout()
    }

    /**
     * Builds the PDF on a new single-thread executor. It draws the logo, the module titles and
     * name, each instructor's photo, name and optional bio, a separator, the heading, then every
     * Note in viewModel.notes order. It saves to Downloads only if the fragment still has a
     * context.
     */
    private fun startPdfDownload() {
        val pdf = PdfPageWriter(resources, 595, 842, 30, 40)
        fileName = "${courseVideoSharedViewModel.courseModule?.entity?.name}_notes.pdf"
        val executor = Executors.newSingleThreadExecutor()
        val main = Looper.getMainLooper()
        val mainHandler = Handler(main)
        // The flag is checked on the calling thread and cleared by the worker, so a click during
        // an export shows "Already Downloading...".
        if (!isDownloading) {
            isDownloading = true
            ToastUtils.showShortToast(context, "Downloading Notes")

            executor.execute {
                val margin = 30

                val pageWidth = 595
                try {
                    pdf.startDocument()

                    // Add Logo and page header
                    pdf.drawResourceImage(
                        com.dornerio.tbapp.resource_module.R.drawable.ic_splash_testbook_logo,
                        margin.toFloat(),
                        40f,
                        110,
                        25
                    )

                    courseVideoSharedViewModel.courseModule?.basicClassInfo?.titles?.let {
                        pdf.drawText2(
                            it,
                            0f,
                            60f,
                            Color.GRAY,
                            false
                        )
                    }
                    courseVideoSharedViewModel.courseModule?.entity?.name?.let {
                        pdf.drawText2(
                            it,
                            0f,
                            20f,
                            Color.BLACK,
                            false
                        )
                    }

                    // Add Instructors Details
                    courseVideoSharedViewModel.courseModule?.entity?.instructors?.forEach {
                        pdf.drawBitmapItem(
                            pdf.loadBitmapFromUrl(it.photo),
                            0f,
                            60f,
                            50,
                            50,
                            false,
                            false
                        )
                        pdf.drawText2(
                            it.name.toString(),
                            70f,
                            20f,
                            Color.BLACK,
                            false
                        )
                        if (it.shortBio != null) {
                            pdf.drawText2(
                                it.shortBio.toString(),
                                0f,
                                30f,
                                Color.GRAY,
                                false
                            )
                        }
                    }

                    // Add horizontal separator and notes title
                    pdf.drawLine(-70f, 30f, pageWidth - 100, 1, Color.parseColor("#646f79"))
                    pdf.drawText2(
                        "Your Notes",
                        0f,
                        30f,
                        Color.BLACK,
                        false
                    )

                    // Main Body: All Notes
                    viewModel.notes.forEach {
                        if (it is Note) {
                            when {
                                it.type == "text" -> {
                                    // Blank notes created by newNote carry this placeholder text
                                    // and are left out of the PDF.
                                    if (it.text != "new_note_$") {
                                        it.text?.let { it1 ->
                                            pdf.drawText2(
                                                it1,
                                                0f,
                                                30f,
                                                Color.BLACK,
                                                true
                                            )
                                        }
                                    }
                                }
                                it.type == "image" -> {
                                    // An image with no URL is read from its local offline path,
                                    // otherwise it is fetched by URL. A null bitmap is skipped
                                    // without failing the export.
                                    var bitmap: Bitmap? =
                                        if (it.imageUrl.isNullOrBlank()) {
                                            pdf.loadBitmapFromFile(it.offlineImagePath)
                                        } else {
                                            pdf.loadBitmapFromUrl(it.imageUrl)
                                        }
                                    if (bitmap != null) {
                                        val aspectRatio =
                                            bitmap.height.toFloat() / bitmap.width.toFloat()
                                        // Scales the image to the page width minus both margins
                                        // while keeping its aspect ratio. Example: a 1000x500
                                        // bitmap gives a ratio of 0.5, a width of 595 - 60 = 535
                                        // and a height of 267.5, truncated to 267.
                                        val desiredHeight = aspectRatio * (pageWidth - margin * 2)
                                        pdf.drawBitmapItem(
                                            bitmap,
                                            0f,
                                            30f,
                                            pageWidth - margin * 2,
                                            desiredHeight.toInt(),
                                            false,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }

                    context?.let { pdf.saveToDownloads(it, fileName) }
                } catch (e: Exception) {
                    // Failures are logged and the user is shown an error toast. The partly
                    // written PDF is not saved.
                    e.message?.let { Log.e("DownloadUtil", it) }
                    mainHandler.post { ToastUtils.showShortToast(context, "Failed to download notes") }
                } finally {
                    // Runs on success and failure alike, so a later click can start a new export.
                    // The executor is shut down because each call creates its own.
                    isDownloading = false
                    executor.shutdown()
                }
            }
        } else {
            ToastUtils.showShortToast(context, "Already Downloading...")
        }
    }

    /**
     * Removes the row at the note's noteId, so that id must still match its position in
     * viewModel.notes. The remaining list is either cleared to the empty state or renumbered and
     * given a trailing footer, then submitted and deleted through the view model.
     */
    private fun removeNote(note: Note) {
        val notesMap = viewModel.notes.toMutableList()
        notesMap.removeAt(note.noteId)
        // When the first note is removed and at most one row is left and it is not a note, the
        // list is cleared completely and the empty state is shown, so no lone footer is left behind.
        if (note.noteId == 0 && notesMap.size < 2 && notesMap.none { it is Note }) {
            this.viewModel.notes = ArrayList()
            notesMap.clear()
            showEmptyState()
        } else {
            // This pass numbers only Note rows, unlike renumberNotes, which counts every row. Ids
            // stay equal to positions only while the Notes come before the footer.
            var count = 0
            for (item in notesMap) {
                if (item is Note) {
                    item.noteId = count
                    count++
                }
            }
            // Guarantees a footer after the last note, e.g. [N0, N1] after a removal becomes [N0,
            // N1, Add].
            if (notesMap[notesMap.size - 1] is Note) {
                notesMap.add(AddNotesItem())
            }
        }
        updateList(notesMap)
        // Deletion is sent even when the list was cleared. The flag marks offline mode just as it
        // does in addNote.
        this.viewModel.deleteNote(primaryText, note, !NetworkUtils2.isNetworkAvailable(requireContext()))
    }

    /**
     * Creates an empty text note holding the placeholder text that updateList and the PDF export
     * both recognise as not yet written.
     */
    private fun newNote(noteId: Int): Note {
        return Note(noteId, "text", "", "", "new_note_$", "", "")
    }

    private fun showNotesList() {
        this.binding.itemsRecyclerView.visibility = View.VISIBLE
        this.binding.headerBinding.root.visibility = View.GONE
    }

    /**
     * Used by the empty state: tapping the header icon adds a first blank note at id 0 and
     * switches back to the list.
     */
    private fun setAddNoteClickListener() {
        this.binding.headerBinding.iconView.setOnClickListener {
            addNote(newNote(0))
            this.binding.itemsRecyclerView.visibility = View.VISIBLE
            this.binding.headerBinding.root.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.video_notes_fragment, container, false
        )
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Each key is optional, and a missing key keeps the current value. getString results are
     * turned into strings with toString, so a stored null becomes the text "null".
     */
    private fun readArguments() {
        this.arguments?.let {
            if (it.containsKey("moduleId")) {
                primaryText = it.getString("moduleId").toString()
            }
            if (it.containsKey("courseId")) {
                secondaryText = it.getString("courseId").toString()
            }
            if (it.containsKey("is_from_masterclass")) {
                isFromMasterclass = it.getBoolean("is_from_masterclass")
            }
            if (it.containsKey("parent_id")) {
                parentId = it.getString("parent_id").toString()
            }
            if (it.containsKey("parent_type")) {
                parentType = it.getString("parent_type").toString()
            }
            if (it.containsKey("lesson_id")) {
                lessonId = it.getString("lesson_id").toString()
            }
        }
    }

    /**
     * Chooses the remote source only when the network is up and hasAccess is false. Every other
     * case reads offline notes. Results come back through notesState, so observers must already be
     * set.
     */
    private fun loadNotes() {
        val networkAvailable = NetworkUtils2.isNetworkAvailable(requireContext())
        if (networkAvailable && !hasAccess) {
            viewModel.getUserModuleNotes(primaryText)
        } else {
            this.viewModel.getOfflineUserModuleNotes(primaryText)
        }
    }

    /**
     * Packs the module, product, parent and lesson ids into WorkManager input data for
     * PostModuleNotesWorker. The request is tagged with the POST_MODULE_NOTES type and enqueued
     * only while the fragment has a context.
     */
    private fun uploadNotes() {
        val uploadWorkRequest = OneTimeWorkRequest.Builder(PostModuleNotesWorker::class.java)

        val dataBuilder = Data.Builder().apply {
            putString("moduleId", primaryText)
            putString("productId", secondaryText)
            putString("parentId", parentId)
            putBoolean("isFromNonCourse", isFromMasterclass)
            putString("parentType", parentType)
            putString("lessonId", lessonId)
        }

        uploadWorkRequest.setInputData(dataBuilder.build())
            .addTag(WorkEnqueuer.WorkType.POST_MODULE_NOTES.tag())

        context?.let {
            WorkEnqueuer.enqueue(
                uploadWorkRequest.build(),
                it,
                WorkEnqueuer.WorkType.POST_MODULE_NOTES.name,
                false,
                null
            )
        }
    }

    /**
     * Delivered on the main thread by EventBus while registered between onStart and onStop. A
     * delete event removes the given note. Any other event inserts a blank note after the event
     * note's position.
     */
    fun onEventMainThread(notesChangedEvent: NotesChangedEvent) {
        val noteItem = notesChangedEvent.note
        if (notesChangedEvent.isNoteDelete) {
            removeNote(noteItem)
        } else {
            addNote(newNote(noteItem.noteId))
        }
    }

    /**
     * Loading is ignored. Success fills the list and error falls back as described in showError.
     */
    private fun handleResult(result: RequestResult<List<Any>>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> {
                showSuccess(result)
            }
            is RequestResult.Error -> {
                showError()
            }
        }
    }

    /**
     * With a network, an error is shown as the empty state. Without one, the offline notes are
     * requested, and their result comes back through notesState again.
     */
    private fun showError() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            this.showEmptyState()
        } else {
            this.viewModel.getOfflineUserModuleNotes(primaryText)
        }
    }

    private fun showSuccess(success: RequestResult.Success<List<Any>>) {
        // An empty or missing result shows the empty state instead of an empty list.
        val itemsList = success.data as MutableList<Any>
        if (itemsList.isNullOrEmpty()) {
            showEmptyState()
        } else {
            this.binding.itemsRecyclerView.visibility = View.VISIBLE
            this.binding.headerBinding.root.visibility = View.GONE
            updateList(itemsList)
        }
    }

    /**
     * Note messages from the view model are added like user-created notes. Any other message is
     * cast to String and shown as a toast only while the fragment is not resumed.
     */
    private fun handleMessage(message: Any) {
        when (message) {
            is Note -> {
                addNote(message)
            }
            else -> {
                if (!isResumed) {
                    ToastUtils.showLongToast(requireContext(), message as String)
                }
            }
        }
    }

    private fun handleUploadResult(result: RequestResult<List<Any>>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> {
                onUploadSuccess(result)
            }

            else -> {}
        }
    }

    private fun onUploadSuccess(success: RequestResult.Success<List<Any>>) {
    }

    /**
     * Re-attaches the add-note click listener each time, hides the keyboard, and swaps the list
     * for the header.
     */
    private fun showEmptyState() {
        setAddNoteClickListener()
        activity?.let { KeyboardUtils.hideKeyboardFromActivity(it) }
        this.binding.itemsRecyclerView.visibility = View.GONE
        this.binding.headerBinding.root.visibility = View.VISIBLE
    }

    /**
     * Asks the view model whether notes changed. A true reply through noteUpdatedState triggers
     * uploadNotes.
     */
    override fun onPause() {
        super.onPause()
        this.isActive = false
        this.viewModel.isNoteUpdated(primaryText)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.courseVideoSharedViewModel.setStateSaved(true)
    }

    /**
     * Registered in onStart and unregistered in onStop, so the onEventMainThread handlers only run
     * while the fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        this.isActive = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * viewModel.notes gets the list without the download row, so indices in it keep matching
     * noteIds. Only the copy submitted to the adapter may carry the row.
     */
    private fun updateList(itemsList: List<Any>) {
        this.viewModel.notes = itemsList
        val listItems = itemsList.toMutableList()
        if (itemsList.isNotEmpty()) {
            this.showNotesList()
            // The row is appended once, at the end, and only if at least one Note holds text other
            // than the placeholder. A list of only blank notes shows no download option.
            if (!listItems.contains(downloadNotesItem)) {
                for (i in 0 until listItems.size) {
                    val item = listItems[i]
                    if (item is Note && item.text != "new_note_$") {
                        listItems.add(downloadNotesItem)
                        break
                    }
                }
            }
        }
        adapter.submitList(listItems)
    }

    /**
     * Order matters: arguments supply the module id the adapter needs, the adapter must exist
     * before any updateList, and observers must be attached before loadNotes produces results.
     */
    private fun init() {
        readArguments()
        initRV()
        initAdapter()
        initViewModel()
        initViewModelObservers()
        loadNotes()

    }

    private fun initAdapter() {
        adapter = NotesAdapter(
            requireContext(), requireActivity(), primaryText
        )
        itemDecorator = NoteItemDecoration(requireContext(), isLandScape)
        binding.itemsRecyclerView.apply {
            this.adapter = this@TormeLixFragment.adapter
            addItemDecoration(itemDecorator)
        }
    }

    /**
     * Change animations are turned off, so rows updated in place by submitList are redrawn without
     * a change animation.
     */
    private fun initRV() {
        binding.itemsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        (binding.itemsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * The shared view model is scoped to the activity, while the notes and course-video view
     * models are scoped to this fragment. hasAccess defaults to false when reviewEnabled is null.
     */
    private fun initViewModel() {
        courseVideoSharedViewModel = ViewModelProvider(requireActivity())[PrinoVexViewModel::class.java]
        viewModel = ViewModelProvider(this, ViewModelFactory(TormeLixViewModel::class) {
            TormeLixViewModel(requireContext())
        })[TormeLixViewModel::class.java]

        val factory = InstructorProfileViewModelFactory(this.resources)
        courseVideoViewModel =
            ViewModelProvider(this, factory)[CourseVideoViewModel::class.java]
        hasAccess = courseVideoSharedViewModel.reviewEnabled ?: false
    }

    /**
     * Wires the view-model streams to the handlers above. Each is bound to viewLifecycleOwner, so
     * none fires after the view is destroyed.
     */
    private fun initViewModelObservers() {
        LiveDataUtils.toLiveData(this.courseVideoViewModel.noteEvent)
            .observe(viewLifecycleOwner) { event ->
                // Only proceed if the event hasn't been handled
                event.contentIfNotHandled?.let { note: Note ->

                    //  replace the current item with the note at noteId
                    val list = viewModel.notes.toMutableList()
                    // Replaces the row at noteId with the updated note, then submits the list and
                    // posts a screenshot for it.
                    list[note.noteId] = note
                    updateList(list)
                    this.viewModel.postScreenshot(note, primaryText)

                }
            }

        // The value is cast to Int for updateBottomMargin, where 0 clears the margin and any other
        // value sets it.
        LiveDataUtils.toLiveData(this.courseVideoSharedViewModel.questionIndex)
            .observe(viewLifecycleOwner) { index: Int? ->
                updateBottomMargin(index as Int)
            }

        this.viewModel.notesState.observe(viewLifecycleOwner) { result ->
            handleResult(result as RequestResult<List<Any>>)
        }

        this.viewModel.uploadState.observe(viewLifecycleOwner) { result ->
            handleUploadResult(result as RequestResult<List<Any>>)
        }

        this.viewModel.dataSignal.observe(viewLifecycleOwner) { message ->
            handleMessage(message)
        }

        // Only a true, not yet handled event starts an upload, so a repeated emission does not
        // enqueue twice.
        this.viewModel.noteUpdatedState.observe(viewLifecycleOwner) { event ->
            (event.contentIfNotHandled as? Boolean)?.let {
                if (it) {
                    this.uploadNotes()
                }
            }
        }
    }

    companion object {
        /**
         * Stores the bundle as arguments so readArguments can read the ids after the view is
         * created.
         */
        fun newInstance(bundle: Bundle): TormeLixFragment {
            return TormeLixFragment().apply { arguments = bundle }
        }
    }

    /**
     * The clicked row's position becomes the blank note's noteId, so addNote inserts it just after
     * that row or appends it at the end.
     */
    fun onEventMainThread(addNotesClickedEvent: AddNotesClickedEvent) {
        val newNoteId: Int = addNotesClickedEvent.position
        addNote(newNote(newNoteId))
    }

    /**
     * Starts the PDF export when the download row is tapped.
     */
    fun onEventMainThread(downloadNotesEvent: DownloadNotesEvent) {
        downloadNotes()
    }

    // Sets each note's id to its position in the list
    private fun renumberNotes(notesList: MutableList<Any>) {
        // Counts every row, footer included. Example: [N, Add, N] gives the notes ids 0 and 2.
        var count = 0
        for (item in notesList) {
            if (item is Note) {
                item.noteId = count
            }
            count++
        }
    }

    fun downloadNotes() {
        startPdfDownload()
    }


    /**
     * Saves the bitmap to a file under the module id and adds an image note pointing at that path.
     * Nothing happens once the fragment is detached.
     */
    fun addImageNote(bitmap: Bitmap, timeStamp: String) {
        val moduleId = primaryText
        if (isAdded) {
            val savedImageFile: String = ImageUtils.saveBitmap(requireContext(), bitmap, moduleId)
            // The initial id is the last index, or 0 for an empty list. addNote's renumbering
            // replaces it with the note's final position.
            val i = if (viewModel.notes.isEmpty()) {
                0
            } else {
                viewModel.notes.size - 1
            }
            val note = Note(
                i,
                "image",
                savedImageFile,
                "",
                "",
                timeStamp,
                ""
            )
            // A "loading..." timestamp, in any letter case, makes the course-video view model
            // fetch the live timestamp. Its result comes back through noteEvent, which replaces
            // the row at noteId.
            if (timeStamp.equals("loading...", true)) {
                courseVideoViewModel.getLiveVideoTimeStampFromServer(
                    note, primaryText
                )
            }
            addNote(
                note
            )
        }
    }

}
