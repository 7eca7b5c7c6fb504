/*
 * Shows one day's current-affairs news as swipeable cards in a ViewPager, with quiz cards inserted
 * between them, and lets the user move between days, pick a date, switch the page language and
 * bookmark or open cards. `setupViews` builds the view model, header buttons, pager and
 * swipe-refresh, then starts the first fetch. Each fetch is followed by `observeNewsResults`,
 * which fills the adapter, restores the pager position and inserts quiz cards. The selected date
 * lives in `calendar` and the language in `pageLanguage`, and flags such as `pendingScroll`,
 * `pendingTracking`, `refreshPending` and `emptyResultShown` carry intent from one load to the
 * next result. Analytics events are sent through `AnalyticsRouter` on page selection, date
 * changes, language changes and `onStop`.
 */
package com.dornerio.tbapp.ca_module.views

import android.animation.Animator
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.analytics.AddressHolder
import attributes.CardViewDetails
import app.analytics.LifecycleEvent
import attributes.NewsDateEventDetails
import app.analytics.PaymentResult
import app.analytics.TransactionDetails
import app.zaldazo.ZaldaZo
import app.zaldazo.CustomTabsLauncher
import app.zaldazo.NewsActionListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.ca_module.SavedNewsActivity
import com.dornerio.tbapp.ca_module.customViews.ToastHelper
import com.dornerio.tbapp.ca_module.model.MyDateUtils
import com.dornerio.tbapp.ca_module.model.OnFragmentChangeListener
import com.dornerio.tbapp.ca_module.model.QuestionCard
import com.dornerio.tbapp.network.Resource.Status
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.CABundle
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import app.ca.databinding.CaHomeBindingBase
import app.analytics.params.NewsEventData
import events.LeaderboardRepo
import events.NewsCardOpenEvent
import events.NewsCardViewEvent
import events.TestPassSeriesRepository
import app.paging.ViewModelFactory
import app.analytics.events.AnalyticsEventWrapper
import app.helper.LanguageNames
import app.news.data.NewsCardsAdapter
import app.news.data.WordLookupCallbacks
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import java.util.Calendar
import java.util.Date

class NewsCardsFragment : Fragment(), WordLookupCallbacks, SwipeRefreshLayout.OnRefreshListener, OnFragmentChangeListener {

    /**
     * Inflated in `onCreateView`, so it must not be touched before that callback.
     */
    lateinit var binding: CaHomeBindingBase
    private lateinit var customTab: CustomTabsLauncher
    /**
     * Read once, from remote config, when the fragment is constructed. It is the gap between quiz
     * cards used by `insertQuestionCards`.
     */
    private var pageSize: Int = AppRemoteConfig.getInstance().showQuizCardAfterXNumber.toInt()

    lateinit var adapter: NewsCardsAdapter
    private var presenter: NewsActionListener? = null
    /**
     * Pager index of the selected card. It is updated by `onPageSelected` and after each result,
     * and the analytics helpers read it.
     */
    private var currentPosition = 0
    /**
     * Holds the selected day. Loads replace it with a parsed calendar, while the previous/next-day
     * buttons change it in place before loading.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private lateinit var viewModel: CANewsLanguageViewModel
    /**
     * Set when a successful but empty day made the fragment step back a day. The next non-empty
     * success uses it to hide the next-day button, then clears it.
     */
    private var emptyResultShown: Boolean = false
    private var articleId: String? = null
    /**
     * Language in use before the last `onLanguageChanged`, reported by `trackCardOpened`.
     */
    private var previousLanguage: String = ""

    /**
     * Assigned in `onCreate` through `initLanguage`. It must be set before `setupViews` runs.
     */
    private lateinit var pageLanguage: String
    private var dateString: String? = null
    private var pendingDateRefresh: Boolean = false
    /**
     * Becomes true only when the app bar's hide animation finishes, and false when the show
     * animation finishes. `onDismiss` uses it to toggle between the two.
     */
    private var controlsHidden: Boolean = false
    private var currentDate = ""

    /**
     * Set by `loadDate`. The next tap on `shareImage` consumes it and calls `presenter?.onRetry()`
     * instead of scrolling back to the first card.
     */
    private var refreshPending: Boolean = false
    /**
     * Keeps the "translation not available" toast to once per language; `onLanguageChanged` resets
     * it.
     */
    private var translationWarningShown = false

    /**
     * `_id` of the last selected NewsCard, used to find the same article again after the list is
     * reloaded.
     */
    private var currentArticleId = ""
    private var awaitingResults = true
    /**
     * Ensures the deep-linked article is scrolled to only on the first successful result.
     */
    private var articleFocused = false
    private var deeplinkHandled = false
    /**
     * Adapter index where the next quiz card goes. The value 1 means no quiz card has been placed
     * yet, and the value persists across loads.
     */
    private var nextInsertIndex = 1
    /**
     * Lets the "news viewed" and first card-view events fire only for the first successful load.
     */
    private var firstLoad = true

    private var lastEventPosition = 0

    /**
     * Set by `onLanguageChanged` so that the next result moves the pager back to
     * `currentArticleId`.
     */
    private var pendingScroll: Boolean = false
    /**
     * Set by `onLanguageChanged` so that the next successful result logs a card-open event.
     */
    private var pendingTracking: Boolean = false

    /**
     * Compared case-sensitively with "Deeplink" to decide whether deep-link date and article
     * handling applies.
     */
    private var openedFrom: String? = null

    companion object {
        /**
         * The arguments bundle is empty, so `arguments` is non-null but has no keys.
         * `readArguments` therefore stores empty strings, and `setupPager` shows today's header.
         */
        fun newInstance(): NewsCardsFragment {
            val fragment = NewsCardsFragment()
            val args: Bundle = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }


    /**
     * Reports the page language, and when cards exist the first card's title and date, as a
     * `TestPassSeriesRepository` event. The values travel in `AddressHolder` fields:
     * `city`=language, `zip`=title, `street`=date, `country`=section. With a null or empty list,
     * only the language and section are sent.
     */
    private fun trackNewsViewed(videos: List<NewsCard>?) {
        val address =
            AddressHolder().apply { city = pageLanguage }
        if (videos != null && videos.isNotEmpty()) {
            address.zip = videos[0].title
            address.street = videos[0].servesOn
        }
        address.country = "Current Affairs"
        AnalyticsRouter.trackEvent(TestPassSeriesRepository(address), context)
    }

    /**
     * Built fresh on each read. Only year, month and day are set, so the time of day comes from
     * the moment of the call. It is the lower bound for the date picker and for
     * `updateDateHeader`.
     */
    private val minDate: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, 2015)
            calendar.set(Calendar.MONTH, Calendar.DECEMBER)
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            return calendar.time
        }

    private fun initLanguage() {
        // Falls back to the app language when no page-specific language has been saved.
        pageLanguage = AppPrefs.getPageLanguage() ?: AppPrefs.getLanguage()
    }

    /**
     * Hides the card list behind the progress indicator while a load runs; `hideLoadingViews`
     * reverses each of these three settings.
     */
    private fun showRefreshing() {
        binding.loadingProgress.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Returns the index of `currentArticleId` in the new list, or 0 when the list is null or the
     * article is absent. A reload therefore lands on the first card rather than failing.
     */
    private fun indexOfCurrentId(data: List<NewsCard?>?): Int {
        if (data != null) {
            var i: Int = data.indexOfFirst { it?._id == currentArticleId }
            return if (i != -1) {
                i
            } else {
                0
            }
        }
        return 0
    }

    /**
     * Same lookup for an explicit id. It returns 0 when the id is not found, so a deep link to a
     * missing article opens the first card.
     */
    private fun indexOfArticle(data: List<NewsCard?>?, targetId: String): Int {
        if (data != null) {
            val i: Int = data.indexOfFirst { it?._id == targetId }
            return if (i != -1) {
                i
            } else {
                0
            }
        }
        return 0
    }

    /**
     * Called with a new language. It stops speech, saves the language and passes it to the view
     * model. It then clears the adapter and reattaches it so the pager resets, and reloads the
     * date held in `calendar`. `pendingScroll` and `pendingTracking` make the next result return
     * to the same article and log an open event.
     */
    fun onLanguageChanged(updatedLanguage: String) {
        previousLanguage = pageLanguage
        pageLanguage = updatedLanguage
        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)

        AppPrefs.setPageLanguage(pageLanguage)
        viewModel.setLanguage(pageLanguage)

        setLoading(true)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val date = MyDateUtils.getDateInUrlFormat(year, month, day)
        val dashDate = date
        adapter.clearItems()
        binding.viewPager.adapter = adapter
        pendingScroll = true
        translationWarningShown = false
        pendingTracking = true
        loadNewsForDate(dashDate, MyDateUtils.dateFormatSlash)
    }


    private fun setLoading(loading: Boolean) {
        if (loading) {
            showRefreshing()
        } else {
            hideLoadingViews()
        }
    }

    private fun hideLoadingViews() {
        binding.loadingProgress.visibility = View.GONE
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * `initLanguage` must run here, before `onViewCreated`, because `setupViews` reads the
     * lateinit `pageLanguage`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
        initLanguage();
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Last saved date from preferences. Quiz cards are stamped with it, and `onItemSelected`
        // advances it.
        currentDate = AppPrefs.getWebEventSentDate()
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.ca_module.R.layout.fragment_news_card,
            container,
            false
        )
        // Must run before `onViewCreated`, because `updateDeeplinkDate` in `setupPager` reads
        // `dateString` and `openedFrom`.
        readArguments()
        return binding.root
    }


    private fun readArguments() {
        arguments?.let { args ->
            dateString = args.getString("date_string", "")
            articleId = args.getString("article_id", "")
            openedFrom= args.getString("opened_from", "")
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onFragmentChanged() {
        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true);
    }

    override fun onStop() {
        super.onStop()
        // Logs an exit event for the card on screen, with its place within its day as the
        // position.
        trackDateEvent(currentPosition, LifecycleEvent.exit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    /**
     * Order matters: the adapter built in `setupPager` needs the view model, and `loadInitialNews`
     * starts an observer that writes into that adapter.
     */
    private fun setupViews(view: View) {
        initViewModel()
        setupCalendarButton()
        initCustomTab()
        setupPager(view)
        setupSwipeRefresh()
        loadInitialNews()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment; the factory lambda supplies a new instance
        // only when none exists yet for that scope.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(CANewsLanguageViewModel::class) {
                CANewsLanguageViewModel()
            }
        )[CANewsLanguageViewModel::class.java]
    }

    /**
     * Despite the name, this sets the language-switch icon on `notificationIcon` and opens the
     * language sheet for the selected date when it is tapped.
     */
    private fun setupCalendarButton() {
        binding.notificationIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                ImageUtils.getLanguageSwitchIcon(), null
            )
        )
        binding.notificationIcon.setOnClickListener {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val date = MyDateUtils.getDateInUrlFormat(year, month, day)
            showLanguageChangeSheet(date)
        }
    }

    /**
     * Converts the date from slash to dash format. It then shows the language sheet in the child
     * fragment manager, passing it the current language and that date.
     */
    private fun showLanguageChangeSheet(date: String) {
        val dashDate = MyDateUtils.dateFormatChange(
            date,
            MyDateUtils.dateFormatSlash,
            MyDateUtils.dateFormatDash
        )
        val bundle = Bundle()
        bundle.putString("language", pageLanguage)
        bundle.putString("date", dashDate)
        val sheet: DialogFragment = CANewsLanguageChangeBottomSheetFragment.newInstance(bundle)
        sheet.show(childFragmentManager, "CALanguageChangeFragment")
    }

    private fun initCustomTab() {
        // Requires the fragment to be attached, since the activity is cast to FragmentActivity.
        customTab = CustomTabsLauncher(context, (activity as FragmentActivity).supportFragmentManager)
    }

    /**
     * `setupPager` runs earlier and may already have moved `calendar` to `linkedNoteDate`, so this
     * fetch is for that date or for today. It starts with the dashed date and the third argument
     * true, while date changes use `loadNewsForDate` with false.
     */
    private fun loadInitialNews() {
        val date = MyDateUtils.getDateInDashedFormat(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        viewModel.fetchNews(date, pageLanguage, true)
        observeNewsResults()
        // Warn once when the selected language has no translation
        viewModel.getTranslationUnavailable().observe(viewLifecycleOwner) { unavailable ->
            if (unavailable == true && !translationWarningShown) {
                val languageName = LanguageNames.toDisplayName(pageLanguage)
                ToastHelper().showToast(requireContext(), "$languageName translation not available")
                translationWarningShown = true
            }
        }
    }

    private fun setupPager(view: View) {
        // The fragment passes itself as the callbacks receiver, so card actions come back through
        // the `WordLookupCallbacks` overrides below.
        adapter = NewsCardsAdapter(this, true, activity as Context, viewModel)
        binding.viewPager.adapter = adapter
        // A `linkedNoteDate` argument (dash format) selects that day and its header; without it
        // the header shows today.
        if (arguments != null) {
            val linkedNoteDate: String? = arguments?.getString("linkedNoteDate")
            if (linkedNoteDate != null) {
                calendar = MyDateUtils.convertStringToCalendar(
                    linkedNoteDate,
                    MyDateUtils.dateFormatDash
                )
                updateDateHeader(linkedNoteDate)
            }
        }
        if (arguments?.getString("linkedNoteDate") == null) bindDateHeaderToday()

        (activity as CAActivity?)?.ttsHandler?.let {
            adapter.playTtsFrom(it.getCurrentNoteNum())
        }
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var isScrolling = false
            private val threshold = 0.5f
            private var scrollStarted: Boolean = false
            private var isVideoSelected = false

            // `isScrolling` turns true only on the first DRAGGING state, and any other state
            // resets it. `scrollStarted` marks the drag so that `onPageScrolled` acts once. Every
            // state change also calls `setSwap(true)` on the speech handler.
            override fun onPageScrollStateChanged(state: Int) {
                if (!isScrolling && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                    scrollStarted = true
                } else {
                    isScrolling = false
                }
                (activity as CAActivity?)?.ttsHandler?.setSwap(true);
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on the first scroll callback after a drag begins, hiding the app bar,
                // content container and hint, then clears the mark so later callbacks of the same
                // drag do nothing.
                if (scrollStarted) {
                    if (positionOffset >= threshold) {
                        hideControls()
                    } else {
                        hideControls()
                    }
                    scrollStarted = false
                }
            }

            // Keeps the fragment and adapter positions in step and restarts speech at the new
            // card. It logs the view, remembers the article id for later reloads, stops audio on
            // quiz cards and refreshes the date header.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                adapter.currentPosition = position
                adapter.playTtsFrom(position)

                if (isVideoSelected) {
                    isVideoSelected = false
                }

                trackCardView(position)

                if (adapter.getItem(position) is NewsCard) {
                    currentArticleId = (adapter.getItem(position) as NewsCard)._id
                }

                if (adapter.getItem(position) is NewsCard) {
                    val selectedVideo = adapter.getItem(position) as NewsCard
                    if (selectedVideo.isVideoItem()) {
                        isVideoSelected = true
                    }
                }
                // Quiz cards stop speech and hide the content container and the hint button.
                if (adapter.getItem(position) is QuestionCard
                    && activity != null) {
                    (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)

                    hideProgressBar()
                    hideHint()
                }
                handlePageChange(position)
            }

            // Starts empty, so the first selected card always sets the header. After that the
            // header changes only when the date changes.
            private var lastDate = ""

            // Redraws the header only when crossing a date boundary. For example, paging from a
            // card dated on one day to a card dated the day before updates it once, while paging
            // within one day does nothing. A quiz card carries `currentDate`, and reaching a new
            // date through one also stops speech.
            private fun handlePageChange(position: Int) {
                val item = adapter.getItem(position)
                if (item is NewsCard) {
                    val newDate = item.servesOn
                    if (newDate != lastDate) {
                        updateDateHeader(newDate)
                        lastDate = newDate
                    }

                } else if (item is QuestionCard) {
                    val newDate = item.date
                    if (newDate != lastDate) {
                        updateDateHeader(newDate)
                        lastDate = newDate
                        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)
                    }
                }
            }
        })

        // Hidden at first; this button either retries after a date load or jumps back to the first
        // card.
        binding.shareImage.visibility = View.GONE
        // With `refreshPending` set, the tap only triggers a retry. Otherwise, when cards exist,
        // it resets `calendar` to now, sets the header from the first item and scrolls to index 0.
        // It hides the controls 1.5 s later and then hides itself.
        binding.shareImage.setOnClickListener {
            if (refreshPending) {
                refreshPending = false
                presenter?.onRetry()
            } else {
                val count = adapter.count
                if (count != 0) {
                    calendar = Calendar.getInstance()
                    val item = adapter.getItem(0)
                    when (item) {
                        is NewsCard -> {
                            updateDateHeader(item.servesOn)
                        }
                        is QuestionCard -> {
                            updateDateHeader(item.date)
                        }
                    }

                    binding.viewPager.setCurrentItem(0, true, 0)
                    // Hide Controls after a delay
                    Handler().postDelayed({ hideControls() }, 1500)
                    binding.shareImage.visibility = View.GONE
                }
            }
        }

        // Logs "attemptQuiz" with the title text, then opens the CA channel through `onShareWord`
        // with an empty date.
        binding.titleText.setOnClickListener {
            trackCardAction(
                "attemptQuiz",
                binding.titleText.text.toString()
            )
            onShareWord("")
        }

        binding.emptyStateText.setOnClickListener {
            trackCardAction(
                "savedNewsOpened",
                binding.emptyStateText.text.toString()
            )
            openSavedNews()
        }

        // `profileIcon` steps one day back and `bannerImage` one day forward; the
        // `bindDateHeader*` methods dim and disable them at the ends of the date range.
        binding.profileIcon.setOnClickListener {
            goToPreviousDay()
        }
        binding.subtitleText.setOnClickListener {
            (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)
            showDatePicker()
        }
        binding.bannerImage.setOnClickListener {
            goToNextDay()
        }

        binding.backIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Runs after the adapter is attached, so a deep-link date can clear it and load straight
        // away.
        updateDeeplinkDate()
    }

    /**
     * Only for `openedFrom` exactly "Deeplink", and only until a date has been handled.
     * `dateString` is parsed as ddMMyyyy, so "05032021" is 5 March 2021. A null, unparsable or
     * future date returns early without setting `deeplinkHandled`, and a thrown exception is
     * printed and swallowed.
     */
    private fun updateDeeplinkDate() {
        if ("Deeplink".equals(openedFrom, false)
            && !deeplinkHandled
        ) {
            try {
                val parsedDate = dateString?.let { MyDateUtils.convertStringToDate(it, "ddMMyyyy") }
                if (parsedDate == null || parsedDate.after(Date())) {
                    return
                }
                val cal = Calendar.getInstance().apply {
                    time = parsedDate
                }
                loadDate(
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                )
                deeplinkHandled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openSavedNews() {
        val intent = Intent(requireContext(), SavedNewsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Wraps an event name, the tapped text and a section (default "Current Affairs") in
     * `NewsEventData` and sends it.
     */
    private fun trackCardAction(
        eventName: String,
        cardTitle: String,
        displaySection: String = "Current Affairs"
    ) {
        val eventData = NewsEventData(eventName, cardTitle, displaySection)
        val event = AnalyticsEventWrapper(eventData)
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * Does nothing while the adapter is empty. Only NewsCard items are logged, with section,
     * language, title and `servesOn` date; quiz cards send nothing.
     */
    private fun trackCardView(position: Int) {
        if (adapter.items.isEmpty()) {
            return
        }
        val data = adapter.getItem(position)
        if (data is NewsCard) {
            val newsCard = data
            val cardViewDetails = CardViewDetails()
            cardViewDetails.section = "Current Affairs"
            cardViewDetails.language = pageLanguage
            cardViewDetails.title = newsCard.title
            cardViewDetails.date = newsCard.servesOn
            val cardViewEvent = NewsCardViewEvent(cardViewDetails)
            AnalyticsRouter.trackEvent(cardViewEvent, context)
        }
    }

    /**
     * Card-open event carried in `TransactionDetails` fields: `currency`=section,
     * `amount`=previous language, `orderNumber`=title, `paymentId`=date, `message`=new language.
     * `status` is Failed when the card has no translation and Success otherwise.
     */
    private fun trackCardOpened(position: Int) {
        if (adapter.items.isEmpty()) {
            return
        }
        val data = adapter.getItem(position)
        if (data is NewsCard) {
            val newsCard = data
            val transactionDetails = TransactionDetails()
            transactionDetails.currency = "Current Affairs"
            transactionDetails.amount = previousLanguage
            transactionDetails.orderNumber = newsCard.title
            transactionDetails.paymentId = newsCard.servesOn
            transactionDetails.message = pageLanguage
            transactionDetails.status = if (!newsCard.translationAvailable) PaymentResult.Failed else PaymentResult.Success
            val cardViewEvent = NewsCardOpenEvent(transactionDetails)
            AnalyticsRouter.trackEvent(cardViewEvent, context)
        }

    }

    /**
     * `position` defaults to index+1. For `batchComplete` it becomes the number of cards the
     * adapter counts for that card's date. For `exit` it is the card's offset within its day plus
     * one, while `dateChanged` keeps index+1. A quiz card sends only its date, and if reading the
     * item throws, no event is sent.
     */
    private fun trackDateEvent(currentPosition: Int, lifecycleEvent: LifecycleEvent) {
        val newsDateEventDetails = NewsDateEventDetails()
        try {
            val data = adapter.getItem(currentPosition)
            if (data is NewsCard) {
                val newsCard = data
                newsDateEventDetails.date = newsCard.servesOn
                newsDateEventDetails.title = newsCard.title
                var position = currentPosition + 1
                if (lifecycleEvent == LifecycleEvent.batchComplete) {
                    position = adapter.countNewsForDate(newsCard.servesOn)
                } else if (lifecycleEvent == LifecycleEvent.exit) {
                    position = computeDayOffset() + 1
                }
                newsDateEventDetails.position = position.toString()
            } else if (data is QuestionCard) {
                newsDateEventDetails.date = data.date
            }
        } catch (exception: Exception) {
            return
        }
        newsDateEventDetails.section = "Current Affairs"
        lastEventPosition = currentPosition
        newsDateEventDetails.language = pageLanguage
        newsDateEventDetails.event = lifecycleEvent
        val event = LeaderboardRepo(newsDateEventDetails)
        val context = context
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * Offset of the selected card within its day. For example, with `currentPosition` 7 and
     * `indexOfNewsForDate` returning 4, it returns 3. Non-news items give 0.
     */
    private fun computeDayOffset(): Int {
        val lastItem = adapter.getItem(currentPosition)
        if (lastItem is NewsCard) {
            val currentItem = lastItem
            return currentPosition - adapter.indexOfNewsForDate(
                currentItem.servesOn
            )
        }
        return 0
    }


    /**
     * The picker opens on the date in `calendar`, and a chosen date goes through `changeDate` like
     * the arrow buttons. Button styling follows `show()`, because an AlertDialog creates its
     * buttons only when it is shown.
     */
    private fun showDatePicker() {
        activity?.let { activity ->
            val dpd = DatePickerDialog(activity as Context, R.style.datepicker,
                { view: DatePicker, yr: Int, mth: Int, day: Int ->
                    changeDate(yr, mth, day, "click Date Select")
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            )
            val now = Calendar.getInstance()
            dpd.datePicker.maxDate = now.time.time // Set max date to today
            dpd.datePicker.minDate = minDate.time // Set min date to 1st Dec 2015
            dpd.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dpd.show()

            // Resolves the theme's borderless ripple so both dialog buttons use it as background.
            val outValue = TypedValue()
            context?.theme?.resolveAttribute(
                androidx.appcompat.R.attr.selectableItemBackgroundBorderless,
                outValue, true
            )
            val positiveButton = dpd.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setBackgroundResource(outValue.resourceId)

            val colorAccent = R.attr.color_accent
            positiveButton.setTextColor(ThemeUtils.resolveAttributeValue(getActivity(), colorAccent))

            val negativeButton = dpd.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setBackgroundResource(outValue.resourceId)
            negativeButton.setTextColor(ThemeUtils.resolveAttributeValue(getActivity(), colorAccent))
        }
    }

    /**
     * `calendar` is shifted in place before loading, and `Calendar.add` rolls over months and
     * years: 1 January minus one day is 31 December of the previous year.
     */
    private fun goToPreviousDay() {
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)
        changeDate(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), " Left"
        )
        binding.shareImage.visibility = View.GONE
    }

    /**
     * Mirror of `goToPreviousDay`, one day forward; the next-day button is disabled on today's
     * header.
     */
    private fun goToNextDay() {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)
        changeDate(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), " Right"
        )
        binding.shareImage.visibility = View.GONE
    }

    /**
     * Clears the adapter and reattaches it so the pager starts empty at index 0. It sets
     * `refreshPending` and the header, then loads. `loadNewsForDate` then reassigns `calendar` by
     * parsing this date with the slash format.
     */
    private fun loadDate(year: Int, month: Int, day: Int) {
        val date = MyDateUtils.getDateInUrlFormat(year, month, day)
        val dashDate = date
        refreshPending = true
        adapter.clearItems()
        binding.viewPager.adapter = adapter
        updateDateHeader(date)
        loadNewsForDate(dashDate, MyDateUtils.dateFormatSlash)
    }

    /**
     * The event must be sent before `loadDate`, because `loadDate` clears the adapter whose
     * current item the event reads.
     */
    private fun changeDate(year: Int, month: Int, day: Int, from: String) {
        trackDateEvent(currentPosition, LifecycleEvent.dateChanged)
        loadDate(year, month, day)
    }


    /**
     * Header for dates at or before `minDate`: the previous-day button is dimmed and disabled, the
     * next-day button enabled. Dates containing "/" are read as yy/MM/dd, others as yy-MM-dd.
     */
    private fun bindDateHeaderBefore(date: String) {
        val formattedDate = if (date.contains("/")) {
            MyDateUtils.dateFormatChange(date, "yy/MM/dd", "dd MMM',' yy")
        } else {
            MyDateUtils.dateFormatChange(
                date,
                "yy-MM-dd",
                "dd MMM',' yy"
            )
        }
        binding.subtitleText.text = formattedDate
        binding.profileIcon.alpha = .2f
        binding.profileIcon.isEnabled = false
        binding.bannerImage.alpha = 1f
        binding.bannerImage.isEnabled = true
    }

    /**
     * Header for dates after today: only the next-day button is dimmed and disabled; the
     * previous-day button keeps its state.
     */
    private fun bindDateHeaderAfter(date: String) {
        val formattedDate = if (date.contains("/")) {
            MyDateUtils.dateFormatChange(date, "yy/MM/dd", "dd MMM',' yy")
        } else {
            MyDateUtils.dateFormatChange(
                date,
                "yy-MM-dd",
                "dd MMM',' yy"
            )
        }
        binding.subtitleText.text = formattedDate
        binding.bannerImage.alpha = .2f
        binding.bannerImage.isEnabled = false
    }

    /**
     * Header for a date between `minDate` and today: both arrows are fully visible and enabled.
     */
    private fun bindDateHeaderMiddle(date: String) {
        val formattedDate = if (date.contains("/")) {
            MyDateUtils.dateFormatChange(date, "yy/MM/dd", "dd MMM',' yy")
        } else {
            MyDateUtils.dateFormatChange(
                date,
                "yy-MM-dd",
                "dd MMM',' yy"
            )
        }
        binding.subtitleText.text = formattedDate
        binding.bannerImage.alpha = 1f
        binding.bannerImage.isEnabled = true
        binding.profileIcon.alpha = 1f
        binding.profileIcon.isEnabled = true
    }

    /**
     * Header for today: shows the localized "today" string (empty without a context), disables the
     * next-day button and enables the previous-day one.
     */
    private fun bindDateHeaderToday() {
        binding.subtitleText.text = context?.getString(R.string.today) ?: ""
        binding.bannerImage.alpha = .2f
        binding.bannerImage.isEnabled = false
        binding.profileIcon.alpha = 1f
        binding.profileIcon.isEnabled = true
    }

    fun setCurrentPage(i: Int) {
        binding.viewPager.setCurrentItem(i)
    }

    /**
     * Swipe-to-refresh handler. It stops speech and shows then hides the loading views in the same
     * call. The "News updated" toast is posted one second later, and only if the fragment still
     * has an activity then.
     */
    override fun onRefresh() {
        setLoading(true)
        Handler().postDelayed({
            activity?.let {
                ToastUtils.showToast(
                    it, "News updated"
                )
            }
        }, 1000)
        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true)
        hideLoadingViews()
    }

    /**
     * `position` advances only for NewsCard entries and the loop stops at the first matching
     * `_id`. An empty or null id, or no match, leaves the pager where it is.
     */
    private fun scrollToNoteCard(cards: List<Any?>, linkedNoteId: String?) {
        var position = 0
        if (!TextUtils.isEmpty(linkedNoteId)) {
            cards.forEach { newsCard ->
                if (newsCard is NewsCard) {
                    if (newsCard._id == linkedNoteId) {
                        binding.viewPager.setCurrentItem(position)
                        return
                    }
                    position++
                }
            }
        }
    }

    // Inserts a quiz card after every pageSize items
    private fun insertQuestionCards() {
        // The sentinel 1 is replaced by `pageSize` on the first call. With `pageSize` 5 and 12
        // items, cards go in at 5 (13 items) and 10 (14 items), and the index stops at 15. Later
        // calls continue from 15, and the counted positions include earlier quiz cards.
        if (nextInsertIndex == 1) {
            nextInsertIndex = pageSize
        }
        while (nextInsertIndex < adapter.items.size) {
            adapter.items.add(nextInsertIndex, QuestionCard(currentDate))
            nextInsertIndex += pageSize
        }
        // The list was changed directly, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged()
    }

    /**
     * Observes the fetch result; each load calls this again because a successful non-empty result
     * removes the observer. A LOADING state with data fills the pager but keeps observing. ERROR
     * either asks for the next date or reports the failure, and an empty SUCCESS steps back one
     * day.
     */
    private fun observeNewsResults() {
        viewModel.getNewsResults().observe(viewLifecycleOwner) { newsCards ->
            if (view == null) return@observe
            if (newsCards.status == Status.SUCCESS && !newsCards.data.isNullOrEmpty()) {
                awaitingResults = false
                setLoading(false)
                adapter.setNewItems(newsCards.data as MutableList<NewsCard>)
                // Position is computed on the list before quiz cards are inserted, so it indexes
                // the news cards as received.
                currentPosition = indexOfCurrentId(newsCards.data as List<NewsCard>)
                var anchorIndex = -1

                // A deep-linked article wins over the `pendingScroll` restore. `anchorIndex` stays
                // -1 when no deep link applies, which lets the restore run.
                if ("Deeplink".equals(openedFrom, false)
                    && !articleFocused && !articleId.isNullOrEmpty()
                ) {
                    anchorIndex = indexOfArticle(newsCards.data, articleId ?: "")
                    articleFocused = true
                    binding.viewPager.setCurrentItem(anchorIndex)
                }

                if (pendingScroll && anchorIndex == -1) {
                    binding.viewPager.setCurrentItem(currentPosition)
                    pendingScroll = false
                }
                insertQuestionCards()

                binding.swipeRefresh.isRefreshing = false
                if (firstLoad) {
                    // The first successful load sends the list-level event and a view event for
                    // the card shown.
                    trackNewsViewed(newsCards.data!!)
                    trackCardView(currentPosition)
                    firstLoad = false
                }
                if (pendingTracking) {
                    trackCardOpened(currentPosition)
                    pendingTracking = false
                }
                // Stops this observer so later emissions don't overwrite the pager; the next fetch
                // registers a new one.
                viewModel.getNewsResults().removeObservers(viewLifecycleOwner)
                // After an empty day caused a step back, the next-day button is hidden for this
                // result; the flag is then cleared.
                if (emptyResultShown) {
                    binding.bannerImage.visibility = View.INVISIBLE
                } else {
                    binding.bannerImage.visibility = View.VISIBLE
                }
                emptyResultShown = false
            } else if (newsCards.status == Status.LOADING && !newsCards.data.isNullOrEmpty()) {
                awaitingResults = false
                setLoading(false)
                adapter.setNewItems(newsCards.data as MutableList<NewsCard>)
                currentPosition = indexOfCurrentId(newsCards.data as List<NewsCard>)
                if (pendingScroll) {
                    binding.viewPager.setCurrentItem(currentPosition)
                    pendingScroll = false
                }
                binding.swipeRefresh.isRefreshing = false
                // Cached data may also carry a `linkedNoteId` to scroll to.
                if (arguments != null) {
                    val linkedNoteId: String? = arguments?.getString("linkedNoteId")
                    scrollToNoteCard(adapter.items, linkedNoteId)
                }
            } else if (newsCards.status == Status.ERROR
                && MyDateUtils.compareDate(calendar.time, Calendar.getInstance().time)
            ) {
                // When `MyDateUtils.compareDate` holds for the selected date against now, the date
                // after the selected one is requested instead, and the next-day button is shown.
                val nextDate = MyDateUtils.getNextUrlDate(
                    MyDateUtils.javaToServerDate(calendar.time)
                )
                viewModel.fetchNews(nextDate, pageLanguage, true)
                binding.bannerImage.visibility = View.VISIBLE
            }
            else if (newsCards.status == Status.ERROR && !adapter.showingInternetError) {
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    adapter.showInternetError()
                } else {
                    setLoading(false)
                    activity?.let { ToastUtils.showToast(it, "Something went wrong") }
                }
            } else if (newsCards.status == Status.SUCCESS && newsCards.data.isNullOrEmpty()) {
                // An empty day triggers `goToPreviousDay`, which clears the adapter and loads the
                // day before. This repeats for each empty day.
                emptyResultShown = true
                goToPreviousDay()
                binding.bannerImage.visibility = View.INVISIBLE
            }
        }
    }


    private fun showHint() {
        binding.shareImage.visibility = View.VISIBLE
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    private fun showProgressBar() {
        binding.contentContainer.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.contentContainer.visibility = View.GONE
    }

    /**
     * Slides the app bar up by its own height over 200 ms. `controlsHidden` is set only when the
     * animation ends, and the content container and hint are hidden at once.
     */
    private fun hideControls() {
        binding.appBar.animate().translationY(-binding.appBar.height.toFloat())
            .setDuration(200L).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    controlsHidden = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).start()
        hideProgressBar()
        hideHint()
    }

    private fun hideHint() {
        binding.shareImage.visibility = View.GONE
    }

    /**
     * Parses `date` with `format` into `calendar`, but converts it from the slash format to the
     * dash format for the fetch. It re-registers the result observer, since a success removes it.
     */
    fun loadNewsForDate(date: String, format: String) {
        calendar = MyDateUtils.convertStringToCalendar(date, format)
        val dashDate = MyDateUtils.dateFormatChange(
            date,
            MyDateUtils.dateFormatSlash,
            MyDateUtils.dateFormatDash
        )
        viewModel.fetchNews(dashDate, pageLanguage, false)
        observeNewsResults()
    }

    /**
     * Records the newest date the user has reached, only for positions ≥1. An empty `currentDate`
     * takes the first such date; after that, only later dates replace it, and each replacement is
     * saved to preferences.
     */
    override fun onItemSelected(pos: Int, nextDate: String) {
        if (currentDate == "" && pos >= 1) {
            AppPrefs.saveCurrentDate(nextDate)
            currentDate = nextDate
        }
        if (isDateBefore(currentDate, nextDate) && pos >= 1) {
            AppPrefs.saveCurrentDate(nextDate)
            currentDate = nextDate
            pendingDateRefresh = false
        }
    }

    /**
     * Compares dates by removing dashes and reading them as integers: "2021-03-05" vs "2021-03-06"
     * gives 20210305 < 20210306, so true. An empty first date gives false, and text that is not
     * numeric once dashes are removed makes `toInt` throw.
     */
    private fun isDateBefore(date1: String, date2: String): Boolean {
        if ("" == date1) {
            return false
        } else {
            val date1Number = date1.replace("-", "").toInt()
            val date2Number = date2.replace("-", "").toInt()
            return date1Number < date2Number
        }
    }

    /**
     * The callback's position is logged as a `batchComplete` event, so its position field is the
     * number of cards for that date.
     */
    override fun onSpeakWord(nextDate: String, position: Int) {
        trackDateEvent(position, LifecycleEvent.batchComplete)
    }

    override fun onOpenMeaning(date: String) {
    }

    override fun onClose() {
        presenter?.onSwipeNext()
    }

    /**
     * Toggles the controls. When hidden, the app bar slides back over 200 ms and the content
     * container is shown, with the hint too unless the first card is selected. Otherwise the
     * controls are hidden.
     */
    override fun onDismiss() {
        if (controlsHidden) {
            if (binding.viewPager.currentItem != 0) {
                binding.shareImage.visibility = View.VISIBLE
            }
            showProgressBar()
            if (binding.viewPager.currentItem != 0) showHint()
            binding.appBar.animate()
                .translationY(0f)
                .setDuration(200L).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        controlsHidden = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }).start()
        } else {
            hideControls()
        }
    }

    override fun onError(date: String) {
    }

    /**
     * Same load as `loadNewsForDate`: `calendar` is parsed with `format`, the date is converted
     * from slash to dash for the fetch, and the observer is re-registered.
     */
    override fun onSaveWord(date: String, format: String) {
        calendar = MyDateUtils.convertStringToCalendar(date, format)
        val dashDate = MyDateUtils.dateFormatChange(
            date,
            MyDateUtils.dateFormatSlash,
            MyDateUtils.dateFormatDash
        )
        viewModel.fetchNews(dashDate, pageLanguage, false)
        observeNewsResults()
    }

    /**
     * Passes the context and a `CABundle` for the date as a Pair to `ZaldaZo.initCAChannel`; the
     * title tap calls this with an empty date.
     */
    override fun onShareWord(date: String) {
        val shareBundle = CABundle(date)
        val navBundle = Pair(requireContext(), shareBundle)
        ZaldaZo.initCAChannel(navBundle)
    }

    override fun retry() {
    }

    /**
     * Parses the date with dashes turned into slashes and compares it with today's date. If either
     * date fails to parse, the header is left unchanged. The checks run in order: equal to today,
     * then at or before `minDate` (compareTo < 1), then before today, otherwise after today.
     */
    fun updateDateHeader(date: String) {
        val currentDate = DateUtils2.parseShortDate(date.replace("-", "/"))
        val todayDate = DateUtils2.parseShortDate(MyDateUtils.getCurrentDate())
        if (currentDate != null && todayDate != null) {
            if (currentDate.compareTo(todayDate) == 0) {
                bindDateHeaderToday()
            } else if (currentDate.compareTo(minDate) < 1) {
                bindDateHeaderBefore(date)
            } else if (currentDate.compareTo(todayDate) < 0) {
                bindDateHeaderMiddle(date)
            } else {
                bindDateHeaderAfter(date)
            }
        }
    }

    /**
     * Opens the card's URL in a custom tab with its note id, then stops speech.
     */
    override fun onReportWord(url: String, noteId: String) {
        customTab.launch(url, noteId)
        (activity as CAActivity?)?.ttsHandler?.stopMediaPlayingCompletely(true);
    }

    /**
     * The view model updates the bookmark and the adapter redraws all cards so the saved state
     * shows.
     */
    override fun onToggleFavorite(noteId: String, save: Boolean) {
        viewModel.updateBookmark(noteId, save)
        adapter.notifyDataSetChanged()
    }

}
