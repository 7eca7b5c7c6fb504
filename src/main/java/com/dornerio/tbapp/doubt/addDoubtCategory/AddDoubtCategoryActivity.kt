/*
 * Lets the user pick a subject category for a doubt they have written, then posts that doubt by
 * updating a draft created when the screen opens. The caller supplies the doubt text, attachments
 * and context through AddDoubtCategoryStartExtras via launch. onCreate asks the shared
 * similar-doubt view model for a draft and the category view model for the entity's subjects. The
 * draft result supplies the doubt id and a list of similar doubts that can open a bottom sheet.
 * The subjects result fills a single-choice list, and submit patches the draft with the chosen
 * subject. A successful patch records analytics, posts an EventBus event and closes the screen.
 */
package com.dornerio.tbapp.doubt.addDoubtCategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ChatMessageDetails
import app.analytics.SimilarQuestionCounts
import app.analytics.events.DoubtPostedEvent
import app.analytics.events.DoubtSimilarDoubtsOpenedEvent
import app.analytics.events.UserClickEvent
import app.doubt.category.DoubtCategoryAdapter
import app.doubt.category.AddDoubtCategoryViewModel
import app.doubt.category.DoubtCategoryViewModelFactory
import app.doubt.databinding.DoubtDetailBindingBase
import app.doubt.similar.SimilarDoubtSharedViewModel
import app.doubts.ui2.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.doubt.addDoubtCategory.model.DoubtCategory
import com.dornerio.tbapp.doubt.similarDoubts.SimilarDoubtBottomSheetFragment
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.doubts.OcrInfo
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.PostDoubtDetails
import com.dornerio.tbapp.models.doubts.PostDoubtDoubt
import com.dornerio.tbapp.models.doubts.PostDoubtDoubtDetails
import com.dornerio.tbapp.models.doubts.UploadedImageData
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.misc.ImageConfig
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus

class AddDoubtCategoryActivity:
    BaseActivity(),
    DoubtCategoryAdapter.OnCategoryClickListener {

    /**
     * Master category list built from the subjects response. onPositionClick builds copies rather
     * than changing these items, so every isActive flag here stays false.
     */
    private val doubtCategoryList = ArrayList<DoubtCategory>()
    /**
     * Read once from the intent; null when the intent carries no extras under the start key.
     */
    private var startExtras: AddDoubtCategoryStartExtras? = null
    /**
     * When present, the doubt context becomes "goal" and every analytics type becomes "ZalteTia".
     */
    private var goalBundle: DoubtGoalBundle? = null
    lateinit var viewModel: AddDoubtCategoryViewModel
    lateinit var binding: DoubtDetailBindingBase
    lateinit var similarDoubtViewModel: SimilarDoubtSharedViewModel

    lateinit var adapter: DoubtCategoryAdapter
    /**
     * Taken from the draft response; when true, the similar-doubts sheet opens by itself as soon
     * as the list arrives.
     */
    private var showSuggestions = false
    /**
     * Size of the last similar-doubts list, reported as the total in trackScreenView.
     */
    private var similarCount = 0
    private var premiumCourse = false
    private var courseName = ""
    /**
     * Name of the selected category, sent as the patch title and as the analytics subject; stays
     * empty when nothing is picked.
     */
    private var subject: String = ""
    /**
     * Id of the selected category, sent as the patch subject id.
     */
    private var category: String = ""
    /**
     * Id of the server draft; submitDoubt refuses to patch while it is empty.
     */
    private var doubtId: String = ""

    /**
     * The order matters: extras must be read before buildPostDoubtBody and getSubjects use them,
     * and observers are attached before the requests start. LiveData delivers to a lifecycle owner
     * only once it is started, so results reach the handlers after setupRecyclerView has assigned
     * the lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.doubt.R.layout.add_doubt_category_activity)

        readIntentExtras()
        readStartExtras()
        initViewModel()
        observeViewModels()
        submitDoubtPost()
        requestSimilarDoubts()
        setupViews()
        setupClickListeners()
    }

    private fun handleCategoriesResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> populateCategories(result)
            is RequestResult.Error -> showErrorState()
        }
    }

    /**
     * Only a LinkedHashMap is accepted, so the list keeps the response's key order. Any other data
     * type changes nothing, and the loading view stays up. Each key becomes a category id and its
     * SubjectFilter name becomes the label. For example, a map with a single entry "s1" gives one
     * category, which is then selected at once.
     */
    private fun populateCategories(result: RequestResult.Success<Any>) {
        if(result.data != null && result.data is LinkedHashMap<*,*>){
            val subjectsList =
                result.data as LinkedHashMap<String, SubjectFilter>
            doubtCategoryList.clear()
            for (key in subjectsList.keys) {
                doubtCategoryList.add(DoubtCategory(false, key, subjectsList[key]!!.name))
            }
            if (doubtCategoryList.size > 0) {
                showCategoryList()
                submitCategories(doubtCategoryList)
                // a single category is selected automatically
                if (doubtCategoryList.size == 1) {
                    onPositionClick(0)
                }
            } else {
                // With no categories the user can still submit; the patch then carries empty
                // subject id and title.
                showNoData()
                setSubmitEnabled(true)
                binding.submitButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs from onCreate and again from submitDoubt when no draft id has arrived yet.
     */
    private fun submitDoubtPost() {
        similarDoubtViewModel.createDraftDoubt(buildPostDoubtBody())
    }

    private fun disableSubmit() {
        setSubmitEnabled(false)
    }

    private fun observeViewModels() {
        viewModel.patchResult.observe(this) {
            handlePostResult(it)
        }

        viewModel.subjectsResult.observe(this){
            handleCategoriesResult(it)
        }

        // The draft LiveData may hold null; such values are skipped.
        similarDoubtViewModel.createDraftResult.observe(this) {
            it?.let {
                @Suppress("UNCHECKED_CAST")
                handleDraftResult(it as RequestResult<Any>)
            }
        }
    }

    /**
     * The similar-doubts area shows while the draft loads. On success, updateSimilarDoubtsUi hides
     * it again.
     */
    private fun handleDraftResult(draftResult: RequestResult<Any>) {
        when (draftResult) {
            is RequestResult.Loading -> binding.listLayout.visibility = View.VISIBLE
            is RequestResult.Success -> {
                handleDraftSuccess(draftResult)
            }
            is RequestResult.Error -> binding.listLayout.visibility = View.GONE
        }
    }

    /**
     * On error the screen stays open, so the user can press submit again.
     */
    private fun handlePostResult(postResult: RequestResult<Any>) {
        when (postResult) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success -> {
                handlePostSuccess(postResult)
            }
            is RequestResult.Error -> {
                ToastUtils.showShortToast(
                    this,
                    getString(R.string.doubt_could_not_be_posted)
                )
            }
        }
    }

    /**
     * Analytics and the goal data are handled before finish, while doubtId, subject and goalBundle
     * are still in place.
     */
    private fun handlePostSuccess(postResult: RequestResult.Success<Any>) {
        postResult.data
        ToastUtils.showLongToast(
            this,
            getString(R.string.doubt_posted_success)
        )
        trackDoubtPosted()

        if(goalBundle!=null) {
            similarDoubtViewModel?.setDoubtGoalData(goalBundle!!)
        }
        EventBus.getDefault().post(AnalyticsEvent("post_doubt"))
            finish()
    }

    /**
     * A missing id or suggestion flag in the response leaves the earlier value in place. The id is
     * copied into the shared view model, and its item list is replaced. A list that cannot be
     * cast, or is absent, becomes an empty list.
     */
    private fun handleDraftSuccess(draftResult: RequestResult.Success<Any>) {
        (draftResult.data as DraftDoubtResponse).doubt.Id?.let { doubtId = it }
        (draftResult.data as DraftDoubtResponse).searchResult?.showSuggestions?.let {
            showSuggestions = it
        }

        similarDoubtViewModel.doubtId = doubtId
        val listItems= similarDoubtViewModel.itemsLiveData
        listItems.value = ((draftResult.data as DraftDoubtResponse).searchResult?.doubtsAndQuestions as? MutableList<Any>) ?: ArrayList()
        updateSimilarDoubtsUi(similarDoubtViewModel.itemsLiveData.value)
    }

    private fun readIntentExtras() {
        if (intent != null) {
            startExtras = intent.getParcelableExtra(getStartExtrasKey())
        }
    }

    /**
     * The premium flag defaults to false when there are no extras.
     */
    private fun readStartExtras() {
        premiumCourse = startExtras?.isPremiumCourse ?: false
        if (startExtras?.doubtGoalBundle != null) {
            goalBundle = startExtras?.doubtGoalBundle
        }
    }

    /**
     * The context type is "product" when an entity id is given and there is no goal, "goal" when
     * both are present, and "global" otherwise, including when there are no extras. For example,
     * entityId "e1" with a goal bundle gives "goal". OCR data and the image config come only from
     * the first uploaded image.
     */
    private fun buildPostDoubtBody(): PostDoubtBody {

        var doubtContextType =
            if (startExtras!=null && startExtras!!.entityId.isNotEmpty()) {
                if(goalBundle == null) {
                    "product"
                }else{
                    "goal"
                }
            }
            else "global"

        val sourceEntityId = startExtras?.entityId
        val subjectId = startExtras?.subjectId
        val attachments = startExtras?.doubtAttachments ?: ArrayList()
        val imageInfo = startExtras?.similarDoubtResponse

        var ocrInfo: OcrInfo? = null
        var imgConfig: ImageConfig? = null

        if (startExtras?.similarDoubtResponse !== null) {
            if (startExtras?.similarDoubtResponse!!.size > 0) {
                ocrInfo = imageInfo?.get(0)?.ocrInfo
                imgConfig = imageInfo?.get(0)?.imageConfig
            }
        }
        val questionText = startExtras?.doubtText ?: ""

        // The details entity type and the basic-info text are sent as empty strings in the draft
        // body.
        val entityType = ""
        val othersCategoryId = ""

        val details = PostDoubtDetails(entityType, questionText, attachments, ocrInfo, imgConfig)
        val basicInfo = PostDoubtDoubtDetails("", text = othersCategoryId)
        val doubt = PostDoubtDoubt(basicInfo)


        return PostDoubtBody(
            sourceEntityId,
            subjectId,
            entityType = doubtContextType,
            details = details,
            doubt,
            null,
            goalId = goalBundle?.goalId,
        )
    }

    /**
     * Submit stays dimmed until a category is selected or the list turns out to be empty.
     */
    private fun setupViews() {
        disableSubmit()
        setupRecyclerView()
    }

    private fun setupClickListeners() {
        // The header icon leaves the screen the same way as the back key.
        binding.iconImage.setOnClickListener {
            super.onBackPressed()
        }

        binding.submitButton.setOnClickListener {
            submitDoubt()
        }
    }

    /**
     * Both view models are scoped to this activity. The category one needs its factory, while the
     * similar-doubt one uses the default provider.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            DoubtCategoryViewModelFactory()
        ).get(AddDoubtCategoryViewModel::class.java)

        similarDoubtViewModel =
            ViewModelProvider(this).get(SimilarDoubtSharedViewModel::class.java)
    }

    private fun setupRecyclerView() {
        binding.pelriRel.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = DoubtCategoryAdapter(this)
        binding.pelriRel.adapter = adapter
    }

    /**
     * Fetches the subject categories for the entity, not the similar doubts. The retry buttons
     * call it too. startExtras must be present here, because of the non-null assertion.
     */
    private fun requestSimilarDoubts() {
        viewModel.getSubjects(startExtras!!.entityId)
    }

    /**
     * Rebuilds the whole list as new objects with only the clicked index active, and records that
     * item's name and id. For example, with three items and position 1, the flags become false,
     * true, false. A position outside the list marks nothing active and leaves subject and
     * category unchanged, but submit is still enabled.
     */
    override fun onPositionClick(position: Int) {
        val tempList = ArrayList<DoubtCategory>()
        for (i in 0..doubtCategoryList.size - 1) {
            val item = DoubtCategory(
                doubtCategoryList.get(i).isActive,
                doubtCategoryList.get(i).categoryId,
                doubtCategoryList.get(i).categoryName
            )
            if (i == position) {
                item.isActive = true
                subject = item.categoryName
                category = item.categoryId
            } else {
                item.isActive = false
            }
            tempList.add(item)
        }
        submitCategories(tempList)
        setSubmitEnabled(true)
    }

    /**
     * Without a draft id, the draft is requested again unless a request is already running, a
     * failure toast is shown, and nothing is sent. With an id, the draft is patched with the
     * current category and subject, and the premium flag and course name are refreshed from the
     * extras.
     */
    private fun submitDoubt() {
        if (doubtId.isEmpty()) {
            // The draft is not ready yet; request it again unless it is still loading.
            if (similarDoubtViewModel.createDraftResult.value !is RequestResult.Loading) {
                submitDoubtPost()
            }
            ToastUtils.showShortToast(
                this,
                getString(R.string.doubt_could_not_be_posted)
            )
            return
        }
        if (startExtras != null) {
            val entityId =  startExtras!!.entityId
            val category = category
            val examScreen = startExtras!!.isExamScreen
            val subjectCategory = subject
            val questionText = startExtras!!.doubtText
            val attachments = startExtras!!.doubtAttachments ?: ArrayList()
            premiumCourse = startExtras!!.isPremiumCourse
            courseName = startExtras!!.courseName

                // The draft created in onCreate is updated, not a new doubt. doubtId is set once
                // the draft has succeeded.
                viewModel.patchDoubt(
                    doubtId = doubtId,
                    subjectId = category,
                    detailsTitle = subjectCategory,
                    goalBundle
                )

            // Only premium courses send this click event. The button's current label is used as
            // the call-to-action text.
            if (premiumCourse) {
                AnalyticsRouter.trackEvent(
                    UserClickEvent(
                    buildAnalyticsEvent(startExtras!!.entityId,
                    courseName,
                    "SelectCourseEntity",
                    binding.submitButton.text.toString(),
                    subjectCategory
                )
                ), baseContext)
            }
        }
    }

    /**
     * The fields are joined with "~". For example, screenName "SelectCourseEntity", courseId "c1"
     * and category "Maths" give messageId "SelectCourseEntity~c1~AskADoubt~Maths" and messageType
     * "SelectCourseInternal~c1".
     */
    fun buildAnalyticsEvent(courseId: String, courseName: String, screenName: String, cta: String, category: String): ChatMessageDetails {
        val messageDetails = ChatMessageDetails()
        messageDetails.chatId = "SelectCourseInternal"
        messageDetails.messageId = "$screenName~$courseId~AskADoubt~$category"
        messageDetails.messageType = "SelectCourseInternal~$courseId"
        messageDetails.messageBody = screenName
        messageDetails.senderName = cta
        return messageDetails
    }
    private fun submitCategories(list: List<DoubtCategory>) {
        adapter.submitList(list)
    }

    /**
     * A disabled button is also drawn at half opacity, so its state is visible.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if(enabled){
            binding.submitButton.isEnabled = true
            binding.submitButton.alpha = 1f
        }else{
            binding.submitButton.isEnabled = false
            binding.submitButton.alpha = 0.5f
        }
    }

    /**
     * Each of these view helpers shows one state and hides the others, so only one of list,
     * progress, no-data or error is visible at a time.
     */
    private fun showCategoryList() {
        binding.pelriRel.visibility = View.VISIBLE
        binding.submitButton.visibility = View.VISIBLE
        hideProgress()
        hideNoData()
        hideErrorStates()
    }

    private fun hideCategoryList() {
        binding.pelriRel.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
    }

    /**
     * The progress bar and the empty-state views are looked up by id on every call instead of
     * through the binding.
     */
    private fun showLoading() {
        findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_progress_bar).visibility = View.VISIBLE
        hideCategoryList()
        hideNoData()
        hideErrorStates()
    }

    private fun hideProgress() {
        findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_progress_bar).visibility = View.GONE
    }

    /**
     * The no-data title is shown and its text replaced with the "no subject category" message.
     */
    private fun showNoData() {
        findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_no_data).visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.nodata_title).visibility = View.VISIBLE
        (findViewById<View>(com.dornerio.tbapp.ui.R.id.nodata_title) as TextView).text = getString(R.string.no_subject_cat_found)
        hideCategoryList()
        hideProgress()
        hideErrorStates()
    }

    private fun hideNoData() {
        findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_no_data).visibility = View.GONE
    }

    private fun hideErrorStates() {
        findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_no_network).visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_error).visibility = View.GONE
    }

    /**
     * Connectivity is checked when the error arrives, to choose between the no-network view and
     * the generic error view. Both attach a retry that fetches the subjects again.
     */
    private fun showErrorState() {
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_no_network).visibility = View.VISIBLE
            findViewById<View>(com.dornerio.tbapp.base_question.R.id.retry).setOnClickListener {
                requestSimilarDoubts()
            }
        } else {
            findViewById<View>(com.dornerio.tbapp.doubt.R.id.empty_state_error).visibility = View.VISIBLE
            findViewById<View>(com.dornerio.tbapp.base_question.R.id.retry).setOnClickListener {
                requestSimilarDoubts()
            }
        }
        hideCategoryList()
        hideNoData()
        hideProgress()
    }

    /**
     * The "{number}" placeholder in the header string is replaced by the list size; three items
     * put "3" in its place. A null list leaves the placeholder text and similarCount unchanged. An
     * empty list shows the title instead of the footer.
     */
    private fun updateSimilarDoubtsUi(similarDoubtsList: List<Any?>?) {
        binding.listLayout.visibility = (View.GONE)
        var headerText = getString(R.string.we_have_found_similar_doubts)
        if (similarDoubtsList != null) {
            similarCount = similarDoubtsList.size
            if (similarDoubtsList.size > 0) {
                binding.footerLayout.visibility = (View.VISIBLE)
                headerText = headerText.replace("{number}", similarDoubtsList.size.toString())
                // Tapping the footer reopens the sheet even when it did not open by itself.
                setupSimilarDoubtsClick()
                if (showSuggestions) {
                    showSimilarDoubtsSheet()
                }
            } else {
                binding.titleText.visibility = (View.VISIBLE)
                binding.listLayout.visibility = (View.GONE)
            }
        }
        binding.headerText.text = headerText
    }

    private fun setupSimilarDoubtsClick() {
        binding.footerLayout.setOnClickListener {
            showSimilarDoubtsSheet()
        }
    }

    /**
     * The screen-view event is recorded first. The shared view model is then reset and given an
     * empty selection, so the sheet starts from a clean state.
     */
    private fun showSimilarDoubtsSheet() {
        trackScreenView()
        // The source is "Select" for premium, otherwise "Course". A goal overrides both with
        // "ZalteTia". The same precedence is used in trackDoubtPosted and trackScreenView.
        var source = if (premiumCourse) "Select" else "Course"
        if (goalBundle != null) {
            source = "ZalteTia"
        }
        similarDoubtViewModel.resetState()
        similarDoubtViewModel?.selectFragment(null,"")
        val similarDoubtBottomSheetFragment =
            SimilarDoubtBottomSheetFragment.newInstance(source)
        similarDoubtBottomSheetFragment.show(
            supportFragmentManager,
            "SimilarDoubtBottomSheetFragment"
        )
    }

    /**
     * The type follows the same precedence as the sheet source. hasImage is set only when there is
     * at least one attachment, and subject only when a category was chosen.
     */
    private fun trackDoubtPosted() {
        val attributes = DoubtsAttributes()
        attributes.doubtID = doubtId
        if (premiumCourse) {
            attributes.type = "Select"
        } else {
            attributes.type = "Course"
        }
        if (goalBundle != null) {
            attributes.type = "ZalteTia"
        }
        if (startExtras != null && startExtras!!.doubtAttachments.size > 0) {
            attributes.hasImage = true
        }
        if (subject.isNotEmpty()) {
            attributes.subject=subject
        }

        AnalyticsRouter.trackEvent(DoubtPostedEvent(attributes),applicationContext)
    }

    /**
     * Sends three counts: the list size held here, and the total and similar counts kept by the
     * shared view model.
     */
    private fun trackScreenView(){
        val similarQuestionCounts = SimilarQuestionCounts()
        similarQuestionCounts.totalSimilarCounts = similarCount.toString()
        similarQuestionCounts.similarQuestionCount =
            similarDoubtViewModel.totalCount.toString()
        similarQuestionCounts.solvedDoubtCounts =
            similarDoubtViewModel.similarCount.toString()
        if (premiumCourse)
            similarQuestionCounts.type="Select"
        else
            similarQuestionCounts.type="Course"

        if (goalBundle != null) {
            similarQuestionCounts.type="ZalteTia"
        }

        AnalyticsRouter.trackEvent(
            DoubtSimilarDoubtsOpenedEvent(similarQuestionCounts),
            applicationContext
        )
    }

    @Keep
    data class AddDoubtCategoryStartExtras(
        var entityId:String,
        var subjectId:String,
        var doubtText:String,
        var doubtAttachments: ArrayList<String>,
        var isPremiumCourse:Boolean = false,
        var isExamScreen:Boolean= false,
        var courseName:String = "",
        var similarDoubtResponse: ArrayList<UploadedImageData>?=null,
        var doubtGoalBundle: DoubtGoalBundle? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order that createFromParcel must read back exactly.
         * Booleans are stored as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(entityId)
            out.writeString(subjectId)
            out.writeString(doubtText)
            out.writeStringList(doubtAttachments)
            out.writeInt(if (isPremiumCourse) 1 else 0)
            out.writeInt(if (isExamScreen) 1 else 0)
            out.writeString(courseName)
            // A 0 or 1 flag comes before the list, so a null list and an empty list are told apart
            // after reading.
            if (similarDoubtResponse == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                val list = similarDoubtResponse
                out.writeInt(list!!.size)
                for(item in list) {
                    out.writeParcelable(item, flags)
                }
            }
            // The goal bundle is written as a nullable parcelable, so its absence survives the
            // round trip.
            out.writeParcelable(doubtGoalBundle, flags)
        }

        class ExtrasCreator : Parcelable.Creator<AddDoubtCategoryStartExtras> {
            /**
             * Reads the fields in the same order they were written. The non-null assertions rely
             * on writeToParcel having written non-null strings and lists. This class's loader is
             * used to build the nested parcelables.
             */
            override fun createFromParcel(parcel: Parcel): AddDoubtCategoryStartExtras {
                val entityId = parcel.readString()
                val subjectId = parcel.readString()
                val doubtText = parcel.readString()
                val attachments = parcel.createStringArrayList()
                val premiumCourse = parcel.readInt() != 0
                val isExamScreen = parcel.readInt() != 0
                val courseName = parcel.readString()
                var similarDoubtResponse: ArrayList<UploadedImageData>?=null
                // A flag of 0 restores a null list. Otherwise the size is read and then exactly
                // that many items.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    similarDoubtResponse = ArrayList(size)
                    for (i in 0 until size) {
                        similarDoubtResponse.add(
                            parcel.readParcelable(AddDoubtCategoryStartExtras::class.java.classLoader)
                        )
                    }
                }
                val doubtGoalBundle = parcel.readParcelable<DoubtGoalBundle>(AddDoubtCategoryStartExtras::class.java.classLoader)
                return AddDoubtCategoryStartExtras(
                    entityId!!,
                    subjectId!!,
                    doubtText!!,
                    attachments!!,
                    premiumCourse,
                    isExamScreen,
                    courseName!!,
                    similarDoubtResponse,
                    doubtGoalBundle
                )
            }
            /**
             * Used by Android to build typed arrays when unparceling lists of these extras.
             */
            override fun newArray(size: Int): Array<AddDoubtCategoryStartExtras?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddDoubtCategoryStartExtras> = ExtrasCreator()
        }
    }

    /**
     * launch stores the extras in a Bundle under the same key that readIntentExtras reads, so both
     * must go through getStartExtrasKey.
     */
    companion object{
        private const val startExtrasKey = "start_extras"

        fun getStartExtrasKey(): String {
            return startExtrasKey
        }
        fun launch(context: Context, extras: AddDoubtCategoryStartExtras){
            context.startActivity(Intent(context, AddDoubtCategoryActivity::class.java).also {
                it.putExtras(Bundle().also {
                    it.putParcelable(getStartExtrasKey(), extras)
                })
            })
        }
    }
}
