/*
 * Feeds a ViewPager with one page for each entry of a mixed list of news cards, quiz cards and a
 * trailing no-internet card, inflating a different layout for each kind and sending its clicks to
 * the WordLookupCallbacks listener. News arrives through setNewItems, which sorts by creation
 * time, drops older copies with the same id and adds the rest. showInternetError and
 * removeErrorCard keep at most one error card at the end. Binding a news card makes each word of
 * its body clickable, builds a date line with the source domain, and wires share, bookmark,
 * read-more and text-to-speech controls, with speech requests posted as EventPlayNews on the
 * EventBus.
 */
package app.news.data

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.ca_module.R.id as ViewIds
import com.dornerio.tbapp.ca_module.R.layout as CardLayouts
import com.dornerio.tbapp.ca_module.model.CACommon
import com.dornerio.tbapp.ca_module.model.EventPlayNews
import com.dornerio.tbapp.ca_module.model.MyDateUtils
import com.dornerio.tbapp.ca_module.model.QuestionCard
import com.dornerio.tbapp.ca_module.model.QuizDetail
import com.dornerio.tbapp.ca_module.model.TTSEventsHandler
import com.dornerio.tbapp.ca_module.views.BookmarkViewActivity
import com.dornerio.tbapp.ca_module.views.CAActivity
import com.dornerio.tbapp.ca_module.views.CardOverlayTextHighlighterDialogFragment
import com.dornerio.tbapp.ca_module.views.NewsCardsFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.currentAffair.InternetErrorCard
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.resource_module.R
import app.analytics.ContactInfo
import app.analytics.events.CANotesLinkClickedEvent
import app.analytics.params.NewsEventData
import app.analytics.events.AnalyticsEventWrapper
import app.zaldazo.ClickableLinkSpan
import app.zaldazo.NewsCardGestureListener
import app.zaldazo.QuizDetailStore
import app.zaldazo.ViewFeedbackUtils
import com.dornerio.tbapp.ca_module.views.CANewsLanguageViewModel
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import de.greenrobot.event.EventBus
import java.text.BreakIterator
import java.util.Locale

/**
 * The context must be a FragmentActivity for the highlighter dialog. For text-to-speech it must be
 * a CAActivity when the listener is a NewsCardsFragment, or a BookmarkViewActivity otherwise.
 * canLoadMore decides whether reaching the last page asks the listener for more dates.
 */
class NewsCardsAdapter(
    val listener: WordLookupCallbacks,
    private val canLoadMore: Boolean,
    private val context: Context,
    private val translationCallback: CANewsLanguageViewModel? = null
) : PagerAdapter() {
    /**
     * Marks quiz views so getItemPosition can pick them out and have the pager rebuild them.
     */
    private val quizCardTag = "quiz_card"
    /**
     * Holds NewsCard, QuestionCard and InternetErrorCard objects, and a page position is an index
     * into this list. Only this class changes it.
     */
    var items = ArrayList<Any>()
        private set
    /**
     * Read again from the host activity each time speech is started from a card or from
     * playTtsFrom; setupShare uses whatever value was stored last, which may be null.
     */
    private var ttsHandler: TTSEventsHandler? = null
    /**
     * Set from outside; bindNewsText compares it with the page being bound to decide whether to
     * report a missing translation.
     */
    var currentPosition = 0
    /**
     * Holds the last container passed to instantiateItem.
     */
    private var container: ViewGroup? = null
    /**
     * News card views keyed by page position, filled in instantiateItem. destroyItem does not
     * remove entries, so the map keeps the last view built for each position.
     */
    private val viewsByPosition = mutableMapOf<Int, View>()
    /**
     * Assigned every time a word is tapped in showHighlighterDialog; reading it before the first
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var highlighterDialogFragment: CardOverlayTextHighlighterDialogFragment

    var showingInternetError = false
        private set
    private val pendingCards = ArrayList<NewsCard>()

    /**
     * The object the pager hands back is the View that instantiateItem returned, so it can be
     * removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    /*
     * Used with notifyDataSetChanged()
     */
    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager destroy and rebuild quiz pages on notifyDataSetChanged, so
        // a quiz that has since been submitted switches to the result layout. Every other page
        // keeps its current view.
        return if ((obj as View).tag == quizCardTag) return POSITION_NONE else POSITION_UNCHANGED
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each branch inflates a layout for the item's type and binds it; the view is then added
        // to the container and returned as the page key.
        val item = items[position]
        this.container = container

        val view: View
        if (item is NewsCard) {
            view = View.inflate(container.context, CardLayouts.card_daily_news, null)
            viewsByPosition[position] = view
            // The listener is told about every news page as it is built, not only the page on
            // screen.
            listener.onItemSelected(position, item.servesOn)
            // A card with a non-empty video string is bound without any image; a null or empty
            // video shows the image or the save-data placeholder.
            if (item.video != null && item.video != "")
                bindTextOnlyCard(view, item, position)
            else
                bindNewsCard(view, item, position)
            // When the last page of a list with more than one item is built and loading more is
            // allowed, the listener gets this card's date and the previous date in dash format.
            if (canLoadMore && count > 1 && position == count - 1) {
                listener.onSpeakWord(item.servesOn, position)
                listener.onSaveWord(
                    MyDateUtils.getPreviousDate(item.servesOn, MyDateUtils.dateFormatDash),
                    MyDateUtils.dateFormatDash
                )
            }
        } else if (item is QuestionCard) {
            // Quiz state is stored per quiz date. A submitted quiz shows its result card.
            // Otherwise the daily quiz card is shown, and its detail may be null.
            val quizDetailStore = QuizDetailStore(container.context)
            val quizDetail = quizDetailStore.getQuizDetail(item.date)
            if (quizDetail != null && quizDetail.submitted) { // show result card
                view = View.inflate(container.context, CardLayouts.card_quiz_result, null)
                bindQuizResultCard(view, item, quizDetail)
            } else { // show daily quiz card
                view = View.inflate(container.context, CardLayouts.card_daily_quiz, null)
                bindDailyQuiz(view, item, quizDetail)
            }
            // Set after binding so getItemPosition returns POSITION_NONE for both quiz layouts.
            view.tag = quizCardTag
        } else if (item is InternetErrorCard) {
            view = View.inflate(container.context, CardLayouts.card_no_internet, null)
            val retry = view.findViewById<TextView>(ViewIds.retry_button)
            // The retry button only notifies the listener; the error card stays until
            // removeErrorCard runs.
            retry.setOnClickListener {
                listener.retry()

            }
        } else {
            // Any other item type gets the daily quiz layout with nothing bound.
            view = View.inflate(container.context, CardLayouts.card_daily_quiz, null)
        }

        container.addView(view)
        // Every page, including quiz and error pages, passes touches to a gesture detector built
        // around NewsCardGestureListener. When the detector returns false, the view's normal touch
        // handling still runs.
        view.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector: GestureDetector = GestureDetector(
                context,
                NewsCardGestureListener(
                    this@NewsCardsAdapter,
                    view, item, position, listener
                )
            )

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity check, valid because instantiateItem returns the view itself as the key.
        return view == obj
    }

    /**
     * Passes the tapped word, the plain and styled text, the text view's measured size and its
     * position in the window to the highlighter dialog through a Bundle. The dialog is shown only
     * when the context is an Activity that is not finishing, and that Activity is cast to
     * FragmentActivity.
     */
    private fun showHighlighterDialog(
        textView: TextView,
        clickedWord: String,
        text: String,
        spannedText: Spanned,
        noteId: String,
        publishDate: String
    ) {
        val location = IntArray(2)
        textView.getLocationInWindow(location)
        val x = location[0]
        // The top is taken relative to the area below the status bar; for example, a window y of
        // 300 with a 60 px status bar gives 240.
        val y = location[1] - CACommon.getStatusBarHeight(context)

        val data = Bundle()
        data.putString("clickedWord", clickedWord)
        data.putString("normalText", text)
        data.putCharSequence("spannedText", spannedText)
        data.putInt("textViewHeight", textView.measuredHeight)
        data.putInt("textViewWidth", textView.measuredWidth)
        data.putInt("left", x)
        data.putInt("top", y)
        data.putString("publishDate", publishDate)
        data.putString("noteId", noteId)
        highlighterDialogFragment = CardOverlayTextHighlighterDialogFragment.newInstance(data)
        if (context is Activity && !(context as Activity).isFinishing) {
            highlighterDialogFragment.show(
                (context as FragmentActivity).supportFragmentManager,
                CardOverlayTextHighlighterDialogFragment.TAG
            )
        }
    }

    /**
     * Returns the first index holding a NewsCard for that date. When there is none it returns 0,
     * which is the same value as a match at the first position.
     */
    fun indexOfNewsForDate(servesOn: String): Int {
        items.forEachIndexed { index, item ->
            if (item is NewsCard && item.servesOn == servesOn) {
                return index
            }
        }
        return 0
    }

    fun countNewsForDate(servesOn: String): Int {
        // Counts only NewsCard entries; quiz and error cards never match.
        return items.filterIsInstance(NewsCard::class.java).count {
            it.servesOn == servesOn
        }
    }

    fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * May return null for positions that have not been built yet or that hold non-news cards.
     */
    fun getViewAt(position: Int): View? {
        return viewsByPosition[position]
    }

    /**
     * Orders cards by parsed createdOn time. If either timestamp is null or empty the two cards
     * count as equal, and a parse failure returns -1 whatever the order, so setNewItems catches
     * any exception the sort throws.
     */
    private fun compareByDate(card1: NewsCard, card2: NewsCard): Int {
        val date1 = card1.createdOn
        val date2 = card2.createdOn

        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return 0
        }

        return try {
            val time1 = MyDateUtils.getTimeFromTimeStamp(date1!!)
            val time2 = MyDateUtils.getTimeFromTimeStamp(date2!!)
            time1.compareTo(time2)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Shows the text and splits it at word boundaries with BreakIterator using US rules, putting a
     * click span on each segment that starts with a letter or digit. For "Hi, all" the segments
     * are "Hi", ",", " " and "all", so spans cover 0–2 and 4–7 and the punctuation and space get
     * none.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindSpannableText(
        view: View,
        textView: TextView,
        spannedText: Spanned,
        noteId: String,
        servesOn: String,
        item: NewsCard,
        position: Int
    ) {
        if (!TextUtils.isEmpty(spannedText)) {
            val sText = spannedText.toString()
            // The SPANNABLE buffer type lets textView.text be cast to Spannable below, so spans
            // can be added after the text is set.
            textView.setText(spannedText, TextView.BufferType.SPANNABLE)
            val gestureDetector = GestureDetector(
                context, NewsCardGestureListener(
                    this, view, item, position, listener
                )
            )
            // The body text view gets its own detector so card gestures still work over the text.
            // When the detector does not consume an event, the TextView's own handling runs and
            // can deliver span clicks.
            textView.setOnTouchListener(View.OnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
            })
            val s = textView.text as Spannable
            val iterator = BreakIterator.getWordInstance(Locale.US)
            iterator.setText(sText)
            var start = iterator.first()
            var end = iterator.next()

            // start and end always bound the current segment. next() returns DONE after the last
            // boundary, which ends the loop, and empty text never reaches it.
            while (end != BreakIterator.DONE) {
                val word = sText.substring(start, end)
                // Segments between two boundaries are never empty, so word[0] exists.
                if (Character.isLetterOrDigit(word[0])) {
                    val clickSpan = object : ClickableLinkSpan() {

                        // Each span captures its own word. The dialog opens only when the page
                        // language preference is "en"; otherwise the tap does nothing here.
                        override fun onLinkClick(view: View) {
                            if (AppPrefs.pageLanguage == "en")
                                showHighlighterDialog(
                                    textView, word, sText, spannedText, noteId, servesOn
                                )
                        }

                        override fun onClick(widget: View) {
                            listener.onDismiss()
                        }

                        // Secondary text colour and no underline make the clickable words look
                        // like ordinary body text.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ThemeUtils.resolveAttributeValue(
                                this@NewsCardsAdapter.context,
                                R.attr.color_secondaryText
                            )
                            ds.isUnderlineText = false
                        }
                    }
                    // Exclusive on both ends, so text inserted at a word's edges does not join
                    // that word's span.
                    s.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = end
                end = iterator.next()
            }
        }
    }

    /**
     * Sorts the new cards by creation time. For each new card it scans the current list from the
     * start, removes NewsCards with the same _id, and stops at the first NewsCard whose date
     * differs from the new card's. That card is still checked for a matching id before the scan
     * stops. Example: with [A(d1), B(d1), C(d2)] and a new B for d1, A is kept, B is removed and
     * the scan stops at C.
     */
    fun setNewItems(newItems: MutableList<NewsCard>) {
        try {
            newItems.sortWith { first, second -> compareByDate(first, second) }
        } catch (ex: Exception) {
            // Sorting is best-effort; the items are added either way
        }

        for (newItem in newItems) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is NewsCard && newItem._id == item._id)
                    iterator.remove()
                if (item is NewsCard && newItem.servesOn != item.servesOn)
                    break
            }
        }
        removeErrorCard()
        // A list left with exactly one entry, for example a lone quiz card, gets the new cards
        // placed before it. Longer lists get them appended after the error card has been removed.
        if (items.size == 1)
            items.addAll(0, newItems)
        else
            items.addAll(newItems)
        this.notifyDataSetChanged()
    }

    /**
     * Only the last entry is checked, matching where showInternetError puts the card. The flag is
     * cleared even when the list is empty.
     */
    private fun removeErrorCard() {
        showingInternetError = false
        if (items.size == 0)
            return
        if (items[items.size - 1] is InternetErrorCard)
            items.removeAt(items.size - 1)
    }

    /**
     * Adds an error card only if the last entry is not one already, so repeated calls leave
     * exactly one at the end.
     */
    fun showInternetError() {
        showingInternetError = true
        if (items.size == 0) {
            items.add(InternetErrorCard())
        } else if (items[items.size - 1] !is InternetErrorCard) {
            items.add(InternetErrorCard())
        }
        this.notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        this.notifyDataSetChanged()
    }

    /**
     * On API 24 and above the platform parser with compact mode is used; older versions go through
     * HtmlCompat in legacy mode, which spaces block elements differently.
     */
    private fun toSpanned(text: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_COMPACT
            )
        else
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Acts only when both the passed card and the stored item at that position are NewsCards. It
     * flips the stored item's flag and updates the icon, label and toast. The listener gets the
     * passed card's id with the new state, and only saving is sent to analytics.
     */
    fun toggleBookmark(view: View, card: Any, position: Int, widgetClick: Boolean) {
        if (card is NewsCard && items[position] is NewsCard) {
            val mBookmarkImg: ImageView = view.findViewById(ViewIds.news_bookmark_img)
            val mBookmarkedText: TextView = view.findViewById(ViewIds.saved_text)
            val sItem = items[position] as NewsCard

            // The bounce runs before the state change, on every toggle.
            ViewFeedbackUtils.bounceIn(this.context, mBookmarkImg, null)

            if (sItem.isBookmarked) {
                sItem.isBookmarked = false
                ToastUtils.showToast(view.context, view.context.getString(R.string.news_removed))
                mBookmarkImg.setImageResource(R.drawable.ic_save_item)
                mBookmarkedText.text = view.context.getString(R.string.save)
                listener.onToggleFavorite(card._id, false)
            } else {
                sItem.isBookmarked = true
                ToastUtils.showToast(view.context, view.context.getString(R.string.news_saved))
                mBookmarkImg.setImageResource(R.drawable.ic_saved_item)
                mBookmarkedText.text = view.context.getString(R.string.saved)
                listener.onToggleFavorite(card._id, true)

                trackEvent("Saved", card.title, "Current Affairs")
            }
            sItem.isBookmarked
        }
    }

    /**
     * Used for cards that carry a video. Text is bound as for a normal card, then both image views
     * and the save-data placeholder are hidden. Unlike bindNewsCard, it does not set the view's
     * tag.
     */
    private fun bindTextOnlyCard(view: View, item: NewsCard, position: Int) {
        val mTitle: TextView = view.findViewById(ViewIds.news_card_title)
        val mContent: TextView = view.findViewById(ViewIds.news_card_text)
        val mVideoMask: ImageView = view.findViewById(ViewIds.news_card_image)
        val mImage: ImageView = view.findViewById(ViewIds.news_card_background_image)
        val mDate: TextView = view.findViewById(ViewIds.news_card_date)
        val mDefaultImage: LinearLayout = view.findViewById(ViewIds.save_data_layout)

        bindContent(view, position, mContent, item)
        bindNewsText(mTitle, mContent, mDate, view, item, position)

        mVideoMask.visibility = View.GONE
        mImage.visibility = View.GONE
        mDefaultImage.visibility = View.GONE
    }

    /**
     * The tag is set to the position here. The image shows only when data saving is off, with its
     * URL built from the item's image and the mask view's current width; with data saving on, the
     * placeholder layout is shown instead.
     */
    private fun bindNewsCard(view: View, item: NewsCard, position: Int) {
        view.tag = position
        val mTitle: TextView = view.findViewById(ViewIds.news_card_title)
        val mContent: TextView = view.findViewById(ViewIds.news_card_text)
        val mVideoMask: ImageView = view.findViewById(ViewIds.news_card_image)
        val mImage: ImageView = view.findViewById(ViewIds.news_card_background_image)
        val mDate: TextView = view.findViewById(ViewIds.news_card_date)
        val mDefaultImage: LinearLayout = view.findViewById(ViewIds.save_data_layout)

        bindContent(view, position, mContent, item)
        bindNewsText(mTitle, mContent, mDate, view, item, position)

        if (!AppPrefs.isSaveDataEnabled) {
            mDefaultImage.visibility = View.GONE

            mVideoMask.visibility = View.VISIBLE
            mImage.visibility = View.VISIBLE

            ImageUtils.loadImageWithOptions(
                context,
                mImage,
                CACommon.getUrlForImage(item.image, mVideoMask.width)
            )

        } else {
            mDefaultImage.visibility = View.VISIBLE
            mVideoMask.visibility = View.GONE
            mImage.visibility = View.GONE
        }
    }

    /**
     * The HTML value is parsed once to get plain text, which is trimmed and run through
     * CACommon.formattedHtml, then parsed again to get the styled text. Wrapping it in
     * SpannedString gives bindSpannableText its own copy.
     */
    private fun bindContent(view: View, position: Int, mContent: TextView, item: NewsCard) {
        val formattedValue: String =
            CACommon.formattedHtml(toSpanned(item.value).toString().trim())
        val spannableString = toSpanned(formattedValue)
        bindSpannableText(
            view,
            mContent,
            SpannedString(spannableString),
            item._id,
            item.servesOn,
            item,
            position
        )
    }

    /**
     * Sends the id, title and language of the card in the name, email and phone fields of
     * ContactInfo for the link-clicked event.
     */
    private fun trackNewsOpened(item: NewsCard) {
        val contactInfo: ContactInfo = ContactInfo()

        contactInfo.name = item._id
        contactInfo.email = item.title
        contactInfo.phone = item.lang
        AnalyticsRouter.trackEvent(CANotesLinkClickedEvent(contactInfo, false), context)
    }

    private fun bindNewsText(
        mTitle: TextView, mContent: TextView, mDate: TextView, view: View,
        item: NewsCard,
        position: Int
    ) {

        mTitle.text = item.title
        // Tapping the title tracks the open and passes the source link and id to the listener.
        mTitle.setOnClickListener {
            trackEvent("NewsAndArticlesOpened", item.title, "Current Affairs")
            listener.onReportWord(item.backLink, item._id)
        }

        //Extracting domain name to display it in the news feed
        var domain: CharSequence = ""
        var afterScheme: CharSequence = ""
        var firstIndex = item.backLink.indexOf("://")
        if (firstIndex >= 0 && firstIndex < item.backLink.length) {
            afterScheme = item.backLink.subSequence(firstIndex + 3, item.backLink.length)
        }

        firstIndex = afterScheme.indexOf("/")
        if (firstIndex >= 0 && firstIndex < afterScheme.length) {
            domain = afterScheme.subSequence(0, firstIndex)
        }

        var cardDate: CharSequence
        if (domain.isNotEmpty()) {
            domain = domain.removePrefix("www.")
            cardDate = MyDateUtils.getCardDisplayDate(item.servesOn) +
                    " | " + mDate.context.getString(R.string.read_full_news) + " at " + domain

            // The underline starts three characters after the first "at " in the built line and
            // runs to the end. If the date or the read_full_news text already contains "at ", it
            // starts earlier than the domain.
            firstIndex = cardDate.indexOf("at ")
            val spannableDate = SpannableString(cardDate)
            if (firstIndex >= 0 && firstIndex < spannableDate.length)
                spannableDate.setSpan(
                    UnderlineSpan(),
                    firstIndex + 3,
                    spannableDate.length,
                    0
                )

            cardDate = spannableDate
        } else {
            cardDate = MyDateUtils.getCardDisplayDate(item.servesOn) + " | " +
                    mDate.context.getString(R.string.read_full_news)

            // Without a domain the underline starts at the first "Read". If the localized string
            // does not contain it, indexOf returns -1 and nothing is underlined.
            firstIndex = cardDate.indexOf("Read")
            val spannableDate = SpannableString(cardDate)
            if (firstIndex >= 0 && firstIndex < spannableDate.length)
                spannableDate.setSpan(
                    UnderlineSpan(),
                    firstIndex,
                    spannableDate.length,
                    0
                )

            cardDate = spannableDate
        }

        mDate.text = cardDate
        // The whole date line is clickable, not just the underlined part, and tracks through
        // trackNewsOpened rather than trackEvent.
        mDate.setOnClickListener {
            listener.onReportWord(item.backLink, item._id)
            trackNewsOpened(item)
        }
        // Checks the stored item at this position, and only the page at currentPosition triggers
        // the callback.
        if (!(items[position] as NewsCard).translationAvailable && position == currentPosition)
            translationCallback?.onTranslationUnavailable()

        setupShare(view, item)
        bindBookmark(view, item, position)
        setupReadMore(view)
        setupTtsButton(view, position)
    }

    /**
     * On tap, when the speech engine package is installed, the handler is taken from the host
     * activity and an action is chosen. No handler, or one with no player that is not loading,
     * gives PLAY. A playing player gives STOP. A handler that is loading gives STOP_WHILE_LOADING.
     * A player that exists but is neither playing nor loading also gives STOP_WHILE_LOADING. When
     * the package is missing, a dialog offers to open its store page.
     */
    private fun setupTtsButton(view: View, position: Int) {
        view.findViewById<RelativeLayout>(ViewIds.tts_rl).setOnClickListener {
            ViewFeedbackUtils.bounceIn(
                context,
                view.findViewById(ViewIds.tts_rl),
                null
            )

            if (CACommon.isPackageInstalled(
                    context.packageManager,
                    "com.google.android.tts"
                )
            ) {
                // The host activity type is chosen by the listener type; a context of any other
                // type makes this cast throw.
                if (listener is NewsCardsFragment)
                    ttsHandler = (context as CAActivity).ttsHandler
                else
                    ttsHandler = (context as BookmarkViewActivity).ttsHandler

                if (ttsHandler == null) {
                    EventBus.getDefault().post(
                        EventPlayNews(
                            items,
                            position,
                            view,
                            EventPlayNews.Action.PLAY,
                            this,
                            listener
                        )
                    )
                } else {

                    // The handler is non-null in this branch, so the !! calls do not throw.
                    if (ttsHandler!!.mediaPlayer == null && !ttsHandler!!.isMediaLoading()) {
                        EventBus.getDefault().post(
                            EventPlayNews(
                                items,
                                position,
                                view,
                                EventPlayNews.Action.PLAY,
                                this,
                                listener
                            )
                        )
                    } else if (ttsHandler!!.mediaPlayer != null && ttsHandler!!.mediaPlayer!!.isPlaying) {
                        EventBus.getDefault().post(
                            EventPlayNews(
                                items,
                                position,
                                view,
                                EventPlayNews.Action.STOP,
                                this,
                                listener
                            )
                        )
                    } else if (ttsHandler!!.isMediaLoading()) {
                        EventBus.getDefault().post(
                            EventPlayNews(
                                items,
                                position,
                                view,
                                EventPlayNews.Action.STOP_WHILE_LOADING,
                                this,
                                listener
                            )
                        )

                    } else {
                        EventBus.getDefault().post(
                            EventPlayNews(
                                items,
                                position,
                                view,
                                EventPlayNews.Action.STOP_WHILE_LOADING,
                                this,
                                listener
                            )
                        )
                    }
                }
            } else if (!CACommon.isPackageInstalled(
                    context.packageManager,
                    "com.google.android.tts"
                )
            ) {
                object : ChoiceDialog(
                    context,
                    context.getString(R.string.tts_install_prompt),
                    "Cancel",
                    "Update"
                ) {
                    /**
                     * Choice 0 only closes the dialog, and choice 1 opens the store page for the
                     * speech engine before closing it.
                     */
                    override fun onChoice(choice: Int) {
                        when (choice) {
                            0 -> {
                                dismiss()
                            }
                            1 -> {
                                CACommon.openPlayStore(
                                    context,
                                    context.resources.getString(R.string.tts_app_location)
                                )
                                dismiss()
                            }
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Moves speech to the given page. Nothing happens without a handler, and a position past the
     * end stops playback completely. Otherwise it acts only while the handler reports a swap. A
     * playing player gets a PLAY post with no view, and posting errors are logged. A loading or
     * uninitialised engine plays the note directly. The swap flag is cleared in every case, even
     * when none of these apply.
     */
    fun playTtsFrom(position: Int) {
        if (listener is NewsCardsFragment)
            ttsHandler = (context as CAActivity).ttsHandler
        else
            ttsHandler = (context as BookmarkViewActivity).ttsHandler

        if (ttsHandler == null)
            return

        if (position >= this.items.size) {
            ttsHandler!!.stopMediaPlayingCompletely(false)
            return
        }

        if (ttsHandler!!.listenForSwap()) {
            if (ttsHandler!!.mediaPlayer?.isPlaying == true) {
                try {
                    EventBus.getDefault().post(
                        EventPlayNews(
                            items,
                            position,
                            null,
                            EventPlayNews.Action.PLAY,
                            this,
                            listener
                        )
                    )
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                }

            } else if (ttsHandler!!.isMediaLoading()) {
                ttsHandler!!.playANote(position)
            } else if (!ttsHandler!!.isTtsInit()) {
                ttsHandler!!.playANote(position)
            }

            ttsHandler!!.setSwap(false)
        }
    }

    /**
     * Shows the icon and label from the item's current flag and sends taps to toggleBookmark,
     * which reads the stored item at this position.
     */
    private fun bindBookmark(view: View, item: NewsCard, position: Int) {
        val mBookmarkImg: ImageView = view.findViewById(ViewIds.news_bookmark_img)
        val bookmarkContainer: RelativeLayout =
            view.findViewById(ViewIds.bookmark_button_container)
        val savedTextView: TextView = view.findViewById(ViewIds.saved_text)

        mBookmarkImg.isSelected = item.isBookmarked
        if (item.isBookmarked) {
            mBookmarkImg.setImageResource(R.drawable.ic_saved_item)
            savedTextView.text = view.context.getString(R.string.saved)
        } else {
            mBookmarkImg.setImageResource(R.drawable.ic_save_item)
            savedTextView.text = view.context.getString(R.string.save)
        }

        bookmarkContainer.setOnClickListener {
            toggleBookmark(view, item, position, false)
        }
    }

    /**
     * The start button reads as a fresh start when there is no stored detail or it is empty, and
     * as a resume otherwise. Either way the tap passes the quiz date to the listener.
     */
    private fun bindDailyQuiz(view: View, item: QuestionCard, quizDetail: QuizDetail?) {
        val quizDateText = view.findViewById<TextView>(ViewIds.quiz_date_text)
        val startQuizButton = view.findViewById<TextView>(ViewIds.start_quiz_button)

        if (quizDetail == null || quizDetail.isEmpty()) {
            startQuizButton.text = context.getString(R.string.daily_quiz_card_action_title)
        } else {
            startQuizButton.text = "Resume Quiz"
        }

        quizDateText.text = item.readableDate
        startQuizButton.setOnClickListener {
            listener.onShareWord(item.date)
        }
    }

    /**
     * Fills the correct, incorrect and skipped counts from the stored detail and greets the user
     * by saved name. The review and reattempt buttons each pass the quiz date to a different
     * listener method.
     */
    private fun bindQuizResultCard(view: View, item: QuestionCard, quizDetail: QuizDetail) {
        val timeText = view.findViewById<TextView>(ViewIds.quiz_time_text)
        val dateText = view.findViewById<TextView>(ViewIds.quiz_date_text)
        val correctText = view.findViewById<TextView>(ViewIds.correct_count)
        val wrongText = view.findViewById<TextView>(ViewIds.incorrect_count)
        val skippedText = view.findViewById<TextView>(ViewIds.skipped_count)
        val reviewButton = view.findViewById<TextView>(ViewIds.review_quiz_button)
        val reattemptButton = view.findViewById<TextView>(ViewIds.reattempt_quiz_button)

        dateText.text = item.readableDate
        timeText.text = "Well done ${AppPrefs.name}!"
        correctText.text = quizDetail.correct.toString()
        wrongText.text = quizDetail.incorrect.toString()
        skippedText.text = quizDetail.skipped.toString()
        reviewButton.setOnClickListener {
            listener.onError(item.date)
        }
        reattemptButton.setOnClickListener {
            listener.onOpenMeaning(item.date)
        }
    }

    /**
     * On tap this tracks the share, bounces the switch view and shares the card layout through
     * CACommon.shareImage. The message is the title and the share text, with the {deeplink}
     * placeholder replaced by a fixed link. Playback is then stopped through the cached handler,
     * which is null until speech has been used through this adapter.
     */
    private fun setupShare(view: View, item: NewsCard) {

        val mShareWrapper: ImageView = view.findViewById(ViewIds.news_share_image)
        mShareWrapper.setOnClickListener {
            trackEvent("Shared", item.title, "Current Affairs")
            ViewFeedbackUtils.bounceIn(
                context,
                view.findViewById(ViewIds.news_share_switch),
                null
            )

            val mShareLl: LinearLayout =
                view.findViewById(ViewIds.daily_news_layout)

            // The placeholder is built in first and replaced in the call below, so only that one
            // token changes.
            val s = item.title + ". \n" + view.context.getString(R.string.share_news_to_friend_text) + " - \n{deeplink}"
            CACommon.shareImage(
                view.context, mShareLl, s.replace(
                    "{deeplink}",
                    "https://links.newscards.example/share"
                )
            )
            ttsHandler?.stopMediaPlayingCompletely(true)
        }
    }

    /**
     * A global layout listener adds the measured heights of the title, content, date pane and
     * action pane and shows read-more only when the total reaches the card height. Example:
     * 120+500+40+60 = 720 against a 640 card shows it.
     */
    private fun setupReadMore(view: View) {
        val cardLayout = view.findViewById<ConstraintLayout>(ViewIds.news_container)
        val title = view.findViewById<TextView>(ViewIds.news_card_title)
        val content = view.findViewById<TextView>(ViewIds.news_card_text)
        val datePane = view.findViewById<RelativeLayout>(ViewIds.date_container)
        val actionPane = view.findViewById<RelativeLayout>(ViewIds.action_container)
        val readMore = view.findViewById<LinearLayout>(ViewIds.news_card_read_more)

        // Written by the layout listener and read by the click handler, so a click uses the total
        // from the latest layout pass.
        var expandedContentHeight = 0

        // Shows "read more" only when the card content does not fit the card
        var onGlobalLayout: ViewTreeObserver.OnGlobalLayoutListener? = null
        onGlobalLayout = ViewTreeObserver.OnGlobalLayoutListener {
            val currentHeight = cardLayout.measuredHeight
            expandedContentHeight = title.measuredHeight + content.measuredHeight +
                    datePane.measuredHeight + actionPane.measuredHeight
            if (expandedContentHeight < currentHeight) {
                readMore.visibility = View.GONE
            } else {
                readMore.visibility = View.VISIBLE
            }
        }.also {
            cardLayout.viewTreeObserver
                .addOnGlobalLayoutListener(it)
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Removes the layout listener when the page leaves the window.
                v.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayout)
            }
        })

        readMore.setOnClickListener {
            // Example: a 640 card with 720 of content animates from 1066 to 1200 over 100 ms.
            val anim: ValueAnimator = ValueAnimator.ofInt(
                cardLayout.measuredHeight * 5 / 3,
                expandedContentHeight * 5 / 3
            )
            anim.addUpdateListener { valueAnimator -> setLayoutHeight(cardLayout, readMore, valueAnimator) }
            anim.duration = 100
            anim.start()
            // Removed after expansion so later layout passes do not show read-more again.
            content.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayout)
        }
    }

    /**
     * Each frame writes the animated height into the layout params and sets them again so the card
     * relays out; read-more is hidden on every frame.
     */
    private fun setLayoutHeight(cardLayout: ConstraintLayout, readMore: LinearLayout, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams = cardLayout.layoutParams
        layoutParams.height = animatedValue
        cardLayout.setLayoutParams(layoutParams)
        readMore.visibility = View.GONE
    }

    /**
     * Wraps the event name, label and category in NewsEventData and sends them through
     * AnalyticsRouter with the adapter's context.
     */
    private fun trackEvent(event: String, label: String, category: String) {
        AnalyticsRouter.trackEvent(
            AnalyticsEventWrapper(
                NewsEventData(
                    event,
                    label,
                    category
                )
            ), context
        )
    }
}
