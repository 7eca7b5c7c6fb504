/*
 * Shows a bottom-sheet form for reporting a problem with a course video: the user picks options
 * from a remotely configured list, can enter a minute and second in the video, add a description
 * and attach up to three screenshots. Arguments from newInstance are read once the view exists,
 * then the form is filled and wired up. Option picks arrive over EventBus while the fragment is
 * started, and screenshots are asked of the host by an EventBus post and handed back through
 * onScreenshotCaptured. On submit the report goes to the view model when online, or into the local
 * report DAO when offline, and an analytics event is tracked in both cases.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.EntityIssueReportedEventAttributes
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.ReportSubmittedDialogFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ScreenshotUtils
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.rating.ReportIssue
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportBody
import com.dornerio.tbapp.models.courseVideo.reportVideo.ProductTitle
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoPostSucess
import com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions.OptionsItem
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.IssueReportedEvent
import app.dao.ReportIssueDao
import app.databinding3.SearchFormBinding2
import app.valtara.AppContextHolder
import app.util2.TimeUtils
import de.greenrobot.event.EventBus
import inputfilter.RangeInputFilter
import reportvideo.OptionsAdapter
import reportvideo.ReportVideoViewModel

class ReportVideoDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: SearchFormBinding2
    /**
     * Assigned in onViewCreated before init, and used only by the description field's click
     * listener.
     */
    lateinit var imm: InputMethodManager
    /**
     * Set only when the arguments hold MODULE_ID, which newInstance always puts; screenshot
     * saving, the post body and analytics all read it.
     */
    lateinit var moduleId: String
    private var adapter: OptionsAdapter? = null
    private var options: List<OptionsItem>? = null
    /**
     * Mirrors the agreeBox check state and is sent with the report, online or offline.
     */
    private var isChecked: Boolean = false
    private var isVideoLive: Boolean = false
    /**
     * Position in screenshotViews where the next screenshot view is inserted; after a removal it
     * is reset to the list size.
     */
    private var screenshotIndex = 0
    /**
     * Starts at 1, so onAddScreenshot allows a capture while it is 1, 2 or 3: after the third
     * screenshot it reaches 4 and further requests are refused.
     */
    private var screenshotCount = 1
    /**
     * Kept in the same order as the views in the chips layout, and a view's index here is also
     * used to drop the entry at that index from screenshotUrls.
     */
    private val screenshotViews = ArrayList<View>()
    private var timeStamp: String? = null
    private var courseId = ""
    private var courseName = ""
    private var productType:String? =""
    private var target:String? =""
    private var parentType: String? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Fetched when the fragment is constructed; only submitIssueOffline writes through it.
     */
    private var reportDao: ReportIssueDao = AppDatabase.getInstance().getCounterDao()

    /**
     * The factory builds the view model with its no-argument constructor, scoped to this fragment.
     */
    private val viewModel: ReportVideoViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportVideoViewModel() as T
        }
    })

    /**
     * Holds uploaded image URLs when online, or local file paths when offline; URLs are appended
     * in the order uploads succeed.
     */
    private var screenshotUrls = mutableListOf<String>()
    /**
     * Option texts currently selected; submit is refused while it is empty, and its first entry
     * becomes the analytics label.
     */
    private val checkedList = ArrayList<String>()
    private var selectedOptions = ArrayList<String>()

    companion object {

        // Each key written here must match the key readArguments looks for, or that field keeps
        // its default.
        fun newInstance(
            moduleId: String,
            courseId: String,
            timeStamp: String?,
            courseName: String,
            target: String,
            productType: String,
            isVideoLive: Boolean,
            parentType: String,
        ): ReportVideoDialogFragment {
            val args = Bundle().apply {
                putString("MODULE_ID", moduleId)
                putString("COURSE_ID", courseId)
                putString("TIMESTAMP", timeStamp)
                putString("COURSENAME", courseName)
                putString("PROD_TYPE", productType)
                putString("TARGET", target)
                putBoolean("IS_VIDEO_LIVE", isVideoLive)
                putString("parentType", parentType)
            }

            return ReportVideoDialogFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.report_video_dialog_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        init()
    }

    /**
     * Order matters: arguments must be read before loadOptions uses parentType and isVideoLive and
     * before fillTimeFields uses timeStamp, and the adapter must exist before loadOptions submits
     * to it.
     */
    private fun init() {
        readArguments()
        setupRecyclerView()
        loadOptions()
        fillTimeFields()
        placeholder()
        setupClickListeners()
        observeViewModel()
        dimDisabledViews()
        setupInputFilters()
    }

    /**
     * Absent keys leave a field at its default. Calling toString on a null string gives the text
     * "null", so a TIMESTAMP key stored as null becomes "null", which fillTimeFields then ignores
     * since it has no colon.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            if (bundle.containsKey("MODULE_ID")) {
                moduleId = bundle.getString("MODULE_ID").toString()
            }
            if (bundle.containsKey("COURSE_ID")) {
                courseId = bundle.getString("COURSE_ID").toString()
            }
            if (bundle.containsKey("TIMESTAMP")) {
                timeStamp = bundle.getString("TIMESTAMP").toString()
            }
            if (bundle.containsKey("COURSENAME")) {
                courseName = bundle.getString("COURSENAME").toString()
            }
            if (bundle.containsKey("IS_VIDEO_LIVE")) {
                isVideoLive = bundle.getBoolean("IS_VIDEO_LIVE")
            }
            if (bundle.containsKey("parentType")) {
                parentType = bundle.getString("parentType")
            }
            if (bundle.containsKey("PROD_TYPE")) {
                productType = bundle.getString("PROD_TYPE").toString()
            }
            if (bundle.containsKey("TARGET")) {
                target = bundle.getString("TARGET").toString()
            }
        }
    }

    /**
     * Change animations are turned off so that resubmitting an option with a different checked
     * flag redraws it in place; the cast expects the list's animator to be a SimpleItemAnimator.
     */
    private fun setupRecyclerView() {
        binding.list.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = OptionsAdapter()
        binding.list.adapter = adapter
    }

    /**
     * Runs only when a network is available; otherwise options stays null, the list is empty and
     * selection events change nothing.
     */
    private fun loadOptions() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {

            if ("masterClassSeries" == parentType){

                val masterClassOptions =
                    AppRemoteConfig.getInstance().reportVideoOptionsForMasterclass?.options?.toMutableList()
                // options meant for live videos are dropped for recorded ones
                if (!isVideoLive) {
                    // For a recorded video in a masterclass series the first two options are
                    // removed, so five configured options leave three.
                    masterClassOptions?.removeFirst()
                    masterClassOptions?.removeFirst()
                }
                // options keeps this trimmed list as it was loaded; each selection event rebuilds
                // the shown list from it rather than from the adapter.
                options = masterClassOptions?.toMutableList()
                adapter?.submitList(masterClassOptions)
            }else{
                val latestOptions =
                    AppRemoteConfig.getInstance().reportVideoOptions?.options?.toMutableList()
                if (!isVideoLive) {
                    // Outside the masterclass series a recorded video loses the first three
                    // options instead of two.
                    latestOptions?.removeFirst()
                    latestOptions?.removeFirst()
                    latestOptions?.removeFirst()
                }
                options = latestOptions?.toMutableList()
                adapter?.submitList(latestOptions)
            }
        }
    }

    /**
     * The title and the icon both start a screenshot request.
     */
    private fun setupClickListeners() = with(binding) {
        closeIcon.setOnClickListener {
            dismiss()
        }

        title.setOnClickListener { onAddScreenshot() }

        icon.setOnClickListener { onAddScreenshot() }

        setupCheckboxListener()

        // The button's colour only hints at readiness; this check is what actually blocks a submit
        // with no option selected.
        submitButton.setOnClickListener {
            if (checkedList.isNullOrEmpty()){
                Toast.makeText(requireContext(),requireContext().getString(R.string.atleast_one_required),Toast.LENGTH_SHORT).show()
            } else {
                submitReport()
            }
        }

        // The description field becomes focusable and text-typed only when tapped, and the
        // keyboard is shown for it right away.
        nameInput.setOnClickListener {
            binding.nameInput.isFocusableInTouchMode = true
            binding.nameInput.inputType = InputType.TYPE_CLASS_TEXT
            binding.nameInput.requestFocus()
            imm.showSoftInput(binding.nameInput, 0)
        }
    }

    private fun setupCheckboxListener() {
        // Checking the box hides the minute and second fields and the error text. Hiding does not
        // clear them, so getVideoDurationMillis still reads and sends whatever they hold.
        binding.agreeBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                this.isChecked = true
                hideTimeFields()
            } else {
                this.isChecked = false
                showTimeFields()
            }
        }
    }

    private fun hideTimeFields() {
        binding.errorText.visibility = View.GONE
        binding.searchInput.visibility = View.GONE
        binding.messageInput.visibility = View.GONE
    }

    private fun showTimeFields() {
        binding.errorText.visibility = View.VISIBLE
        binding.searchInput.visibility = View.VISIBLE
        binding.messageInput.visibility = View.VISIBLE
    }

    /**
     * Sets both bars to 40% opacity.
     */
    private fun dimDisabledViews() {
        binding.searchBar.root.alpha = 0.4f
        binding.secondaryBar.root.alpha = 0.4f
    }

    /**
     * Only the first two colon-separated parts are used: "12:34" fills 12 and 34, and "1:02:03"
     * fills 1 and 02. A value without a colon leaves both fields empty.
     */
    private fun fillTimeFields() {
        timeStamp?.let { stamp ->
            if (!stamp.contains(":")) return

            val parts = stamp.split(":")
            val minute = if (parts.isNotEmpty()) parts[0] else "0"
            val second = if (parts.size >= 2) parts[1] else "0"

            binding.searchInput.setText(minute)
            binding.messageInput.setText(second)
        }
    }

    private fun placeholder() {
    }

    private fun setupInputFilters() = with(binding) {
        // The seconds field gets a RangeInputFilter built with 0 and 59; the minutes field has no
        // filter.
        messageInput.filters = arrayOf(RangeInputFilter(0.0f, 59.0f))
    }

    /**
     * Observers are bound to the view lifecycle so they stop once the dialog's view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.postReportResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        viewModel.uploadResult.observe(viewLifecycleOwner) { result ->
            handleUploadResult(result)
        }
    }


    /**
     * Loading is ignored; an error shows a message and a success closes the sheet.
     */
    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Error -> showError(result)
            is RequestResult.Success<*> -> handleSubmitSuccess(result)
        }
    }

    /**
     * On a failed upload the screenshot view stays in the layout, but no URL is added for it.
     */
    private fun handleUploadResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Error -> {
                Toast.makeText(requireContext(),
                    " Unable to upload screenshot , Please Try Again Later",
                    Toast.LENGTH_SHORT).show()
            }
            is RequestResult.Success<*> -> handleUploadSuccess(result)
        }
    }

    /**
     * Only an UploadImageResponse adds a URL; any other success payload is ignored.
     */
    private fun handleUploadSuccess(result: RequestResult.Success<*>) {
        val data = result.data
        if (data is UploadImageResponse) {
            val url = data.imageUrl.url
            screenshotUrls.add(url)
        }
    }

    /**
     * Connectivity is checked again when the error arrives, choosing between the no-response and
     * the connect-to-internet message.
     */
    private fun showError(result: RequestResult.Error<*>) {
        val isConnected = NetworkUtils2.isNetworkAvailable(requireContext())

        when(isConnected)
        {
            true-> TimeUtils.showServerError(requireContext(),requireContext().getString(R.string.server_did_not_respond))
            else->TimeUtils.showServerError(requireContext(),requireContext().getString(R.string.please_connect_to_internet))

        }
            }

    /**
     * The success event is posted and this sheet dismissed before the confirmation dialog is shown
     * through the same parent manager.
     */
    private fun handleSubmitSuccess(result: RequestResult.Success<*>) {
        EventBus.getDefault().post(ReportVideoPostSucess())
        dismiss()
        ReportSubmittedDialogFragment.show(parentFragmentManager)
    }

    private fun trackAnalytics(){
        // checkedList[0] is safe here because submitReport only runs after the submit listener has
        // found checkedList non-empty.
        val eventAttributes = EntityIssueReportedEventAttributes(
            productType= productType ?: "",
            target= target ?: "",
            entityID = moduleId,
            entityName = courseName,
            category = getDescription(),
            label = checkedList[0],
            screen = "CourseVideoScreen")
        AnalyticsRouter.trackEvent(IssueReportedEvent(eventAttributes),context)
    }

    private fun onAddScreenshot() {
        if (screenshotCount < 4) {
            // Posts ScreenShotClicked(false) for the host to capture a frame, which it later
            // passes to onScreenshotCaptured.
            EventBus.getDefault().post(ScreenShotClicked(false))
        } else {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.error_more_than_3_ss),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The bitmap is saved to a file first. Online, that path is uploaded and its URL arrives later
     * through handleUploadSuccess; offline, the path itself is stored. The thumbnail is added in
     * both cases.
     */
    fun onScreenshotCaptured(bitmap: Bitmap, timeStamp: String) {
        val path = ScreenshotUtils.saveBitmap(requireContext(), bitmap, moduleId)
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            viewModel.uploadScreenshot(path)
        } else {
            screenshotUrls.add(path)
        }

        addScreenshotView(bitmap)
    }

    private fun addScreenshotView(bitmap: Bitmap) {
        val screenshotLL = binding.chips
        // The item is inflated without a parent and then added to the chips layout by hand.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            com.dornerio.tbapp.R.layout.report_video_screenshot_item,
            null
        )
        val image = view?.findViewById<ImageView>(com.dornerio.tbapp.R.id.screenshot_iv)
        val remove = view?.findViewById<ImageView>(com.dornerio.tbapp.R.id.remove_iv)

        image?.setImageBitmap(bitmap)
        // With two views present, removing the first leaves size 1, so screenshotIndex becomes 1
        // and the next view is inserted after the one left.
        screenshotViews.add(screenshotIndex, view)
        screenshotLL.addView(screenshotViews[screenshotIndex])
        screenshotIndex++
        screenshotCount++

        for (i in screenshotViews.indices) {
            // Listeners are rebound on every view each time one is added. Each listener looks up
            // its view's current position, and removed views are taken out of screenshotViews
            // as well as out of the layout.
            val itemView = screenshotViews[i]
            itemView
                .findViewById<ImageView>(com.dornerio.tbapp.R.id.remove_iv)
                .setOnClickListener {
                    // The view leaves the list before updateScreenshotIndex reads its size.
                    val index = screenshotViews.indexOf(itemView)
                    screenshotCount--
                    screenshotViews.removeAt(index)
                    updateScreenshotIndex(index)
                    // The URL at the view's former index is dropped, so the two lists are expected
                    // to line up by position.
                    removeScreenshotUrl(index)
                    screenshotLL.removeView(itemView)
                }
        }
    }

    /**
     * Resets the next insert position after a removal, once the removed view has left
     * screenshotViews, so the next screenshot goes after the remaining ones.
     */
    private fun updateScreenshotIndex(i: Int) {
        screenshotIndex = screenshotViews.size
    }

    /**
     * The condition admits only indexes 0 to size minus 1: with two URLs, index 2 is skipped and
     * the list is left as is.
     */
    private fun removeScreenshotUrl(i: Int) {
        if (!screenshotUrls.isNullOrEmpty() && i <= screenshotUrls.size && i != screenshotUrls.size) {
            screenshotUrls.removeAt(i)
        }
    }

    /**
     * Named for EventBus's main-thread delivery. It acts as a single choice: the option matching
     * the event is replaced by the event's item and added to checkedList, and every other option
     * is unchecked and removed. Picking B from A, B, C gives A unchecked, B as sent, C unchecked,
     * and checkedList holds just B.
     */
    fun onEventMainThread(optionsItem: OptionsItem) {
        var list = options?.toMutableList()
        list?.let {
            it.let {
                it.forEachIndexed { index, item ->
                    if (item.option == optionsItem.option) {
                        it[index] = optionsItem
                        addChecked(optionsItem.option)
                    } else {
                       it[index] = item.copy(checked = false)
                        removeChecked(item.option)
                    }
                }
            }
        }

        // The rebuilt copy is submitted; options itself keeps the loaded list.
        adapter?.submitList(list)

        updateSubmitButton()
    }

    /**
     * The button colour is refreshed on each removal, and once more after the whole event.
     */
    private fun removeChecked(option: String) {
        if (checkedList.contains(option)) {
            checkedList.remove(option)
            updateSubmitButton()
        }
    }

    private fun addChecked(option: String) {
        if (!checkedList.contains(option)) {
            checkedList.add(option)
        }
    }

    private fun updateSubmitButton() {
        // Blue when at least one option is selected, grey otherwise; the button stays clickable
        // either way.
        if (checkedList.size > 0) {
            binding.submitButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.dodger_blue)
        } else {
            binding.submitButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.grey)
        }
    }

    /**
     * The analytics event is tracked whichever path is taken, after the request has been started
     * or the offline save has finished.
     */
    private fun submitReport() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            viewModel.postVideoReport(buildPostBody())
        } else {
            AppContextHolder.onOffline()
            submitIssueOffline()
        }
        trackAnalytics()
    }

    private fun buildPostBody(): PostReportBody {
        // Arguments are positional, so their order must match the PostReportBody constructor.
        return PostReportBody(
            moduleId,
            "video",
            getDescription(),
            screenshotUrls,
            isChecked,
            checkedList,
            getVideoDurationMillis(),
            courseId,
            buildProductTitles()
        )
    }

    private fun getDescription(): String = binding.nameInput.text.toString()

    /**
     * For minutes "2" and seconds "30" this gives (2 × 60 + 30) × 1000 = 150000; if either field
     * is blank or not a whole number the result is 0.
     */
    private fun getVideoDurationMillis(): Int {
        val timeInput = binding.searchInput.text.toString()
        val secondsInput = binding.messageInput.text.toString()
        return toMillis(timeInput, secondsInput)
    }

    private fun toMillis(minutes: String, seconds: String): Int {
        val m = minutes.toIntOrNull()
        val s = seconds.toIntOrNull()
        return if (m != null && s != null) (m * 60 + s) * 1000 else 0
    }

    private fun buildProductTitles(): ArrayList<ProductTitle> {
        // Always a single entry: the current app language paired with the course name.
        val productTitles = ArrayList<ProductTitle>()
        val locale = BaseUiModule.getLocaleManager().currentLanguage()
        productTitles.add(ProductTitle(locale, courseName))
        return productTitles
    }

    /**
     * Offline, screenshotUrls holds local file paths, and those are what is stored with the issue.
     */
    private fun submitIssueOffline() {
        val reportIssue = ReportIssue(
            moduleId,
            checkedList,
            isChecked,
            getVideoDurationMillis(),
            screenshotUrls,
            getDescription(),
            courseId,
            courseName
        )
        reportDao.insertIssue(reportIssue)
        // The sheet is dismissed and a toast shown at once, since no network result will come
        // back.
        onReportSuccess()
    }

    private fun onReportSuccess() {
        EventBus.getDefault().post(ReportVideoPostSucess())
        dismiss()
        Toast.makeText(
            requireContext(),
            requireContext().getString(R.string.issue_reported_online),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The EventBus registration here is undone in onStop, so option events are only received while
     * the sheet is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)

        // Runs on every layout pass of the view, each time forcing the sheet expanded with a
        // 450-pixel peek height and a transparent background behind the content.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The cast relies on the dialog that BottomSheetDialogFragment creates being a
            // BottomSheetDialog.
            val bottomSheetDialog = dialog as BottomSheetDialog

            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.peekHeight = 450
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        layoutListener = listener
        view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Removes the same listener instance that onStart stored, then clears the reference so a
        // later onStart starts fresh.
        layoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

}
