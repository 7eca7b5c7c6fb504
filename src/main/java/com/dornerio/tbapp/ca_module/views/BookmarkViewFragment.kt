/*
 * Shows bookmarked news cards in a vertical pager, one card per page. On activity creation it gets
 * a view model backed by the bookmarks repository, wires up the pager and back button, then
 * observes the bookmark list. Each emitted list is sorted by serve date and handed to the adapter,
 * and a start page read from the fragment arguments is applied once. The adapter calls back
 * through the word-lookup interface: favorite toggles go to the view model, report links open in a
 * custom tab, and dismissals slide the app bar in or out over 200 ms.
 */
package com.dornerio.tbapp.ca_module.views

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.ca_module.R
import com.dornerio.tbapp.ca_module.customViews.MyVerticalViewPager
import com.dornerio.tbapp.ca_module.model.MediaPlayerNotification
import com.dornerio.tbapp.ca_module.model.MyDateUtils
import com.dornerio.tbapp.ca_module.model.OnFragmentChangeListener
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import app.zaldazo.CustomTabsLauncher
import attributes.CardViewDetails
import events.NewsCardViewEvent
import app.news.data.NewsCardsAdapter
import app.news.data.WordLookupCallbacks
import app.prefs.AppPrefs
import app.paging.ViewModelFactory

class BookmarkViewFragment : Fragment(), WordLookupCallbacks, OnFragmentChangeListener {

    private lateinit var viewModel: NewsBookmarkViewModel
    lateinit var adapter: NewsCardsAdapter
    private lateinit var customTab: CustomTabsLauncher
    /**
     * Changes only when a show or hide animation ends, not when it starts.
     */
    private var appBarHidden = false
    /**
     * A value of -1 means no jump is pending. Null means the fragment had no arguments.
     */
    private var pendingPosition: Int? = -1
    companion object {
        fun newInstance() = BookmarkViewFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(NewsBookmarkViewModel::class) {
                NewsBookmarkViewModel(BookmarksRepository())
            }
        ).get(NewsBookmarkViewModel::class.java)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(NewsBookmarkViewModel::class) {
                NewsBookmarkViewModel(BookmarksRepository())
            }
        ).get(NewsBookmarkViewModel::class.java)

        // Bundle.getInt returns 0 when the key is missing. So arguments without "position" still
        // send the pager to page 0, while absent arguments give null and skip the jump.
        pendingPosition = arguments?.getInt("position")
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        // Assumes the host is a FragmentActivity. The cast throws otherwise.
        customTab = CustomTabsLauncher(context, (activity as FragmentActivity).supportFragmentManager)

        adapter = NewsCardsAdapter(this, false, context as Activity)
        requireView().findViewById<MyVerticalViewPager>(R.id.vertical_viewpager).adapter = adapter
        requireView().findViewById<MyVerticalViewPager>(R.id.vertical_viewpager).setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener{
                // Every scroll state change, including going idle, calls setSwap(true) on the host
                // activity's handler. The host must be a BookmarkViewActivity.
                override fun onPageScrollStateChanged(p0: Int) {
                    (context as BookmarkViewActivity).ttsHandler?.setSwap(true)
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                // Records the index on the adapter before asking it for that page's view, then
                // logs the view.
                override fun onPageSelected(index: Int) {
                    adapter.currentPosition = index
                    adapter.getViewAt(index)
                    trackCardOpened(index)
                }
            })

        requireView().findViewById<View>(R.id.back_button)?.setOnClickListener {
            (activity as BookmarkViewActivity).onBackPressed()
        }
    }


    private fun trackCardOpened(index: Int) {
        AppPrefs.courseFormPageVisited
        // Guards the adapter lookup for an empty list, such as before the first emission.
        if (adapter.items.isEmpty()){
            return
        }
        val card = adapter.getItem(index)
        // Only NewsCard items produce an analytics event. Other item types are skipped without
        // logging.
        if (card is NewsCard) {
            val builder = CardViewDetails().apply {
                section = "SavedNewsActivity"
                language = card.lang
                title = card.title
                date = card.servesOn
            }
            AnalyticsRouter.trackEvent(NewsCardViewEvent(builder), context)
        }
    }


    private fun observeViewModel() {
        viewModel.getBookmarks().observe(viewLifecycleOwner, {
            if (it!=null){
                // Sorts a mutable copy, so the list the LiveData emitted is left as it was.
                adapter.setNewItems(it.toMutableList().apply {
                    // The arguments are swapped (card1 before card), so the order is the reverse
                    // of what compareDate gives for (card, card1).
                    sortWith(Comparator { card, card1 ->
                        MyDateUtils.compareDate(card1.servesOn, card.servesOn)
                    })
                })
            }
            // Runs after the items are set, so the target page exists. It resets to -1 so later
            // emissions, such as after a favorite toggle, do not snap back to the start page.
            pendingPosition?.takeIf { it != -1 }?.let {
                // The observer is tied to viewLifecycleOwner, but this still checks for a view
                // before touching the pager.
                if (view!=null){
                    requireView().findViewById<MyVerticalViewPager>(R.id.vertical_viewpager).setCurrentItem(pendingPosition as Int,true,0)
                }
                pendingPosition = -1
            }
        })
    }

    override fun onOpenMeaning(date: String) {
        TODO("not implemented")
    }

    override fun onReportWord(url: String, noteId: String) {
        customTab.launch(url, noteId)
    }

    override fun onShareWord(date: String) {
        TODO("not implemented")
    }

    override fun onSpeakWord(nextDate: String, position: Int) {
    }

    override fun onSaveWord(date: String, format: String) {
        TODO("not implemented")
    }

    override fun retry() {
    }

    override fun onItemSelected(index: Int, nextDate: String) {
    }

    override fun onToggleFavorite(noteId: String, isFavorite: Boolean) {
        // Saving or removing the bookmark goes through the view model. Any new list it emits comes
        // back through the observer and is re-sorted.
        viewModel.updateBookmark(noteId,isFavorite)
    }

    override fun onError(date: String) {
        TODO("not implemented")
    }

    override fun onClose() {
    }

    override fun onDismiss() {
        // Each dismissal flips the bar. A hidden bar slides back in, and a visible one slides out.
        if (appBarHidden){
            showAppBar()
        } else {
            hideAppBar()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bookmark_view_fragment, container, false)
    }

    override fun onDestroy() {
        // Clears the media notification before the fragment is torn down.
        MediaPlayerNotification.removeNotifNow()
        super.onDestroy()
    }

    fun showAppBar() {
        (requireView().findViewById(R.id.app_bar_layout) as AppBarLayout?)?.animate()
            ?.translationY(0F)?.setDuration(200)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                appBarHidden = false
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })?.start()
    }

    /**
     * Moves the bar up by its own height. A bar 168 px tall ends at translationY -168, fully above
     * its resting place, and showAppBar returns it to 0.
     */
    fun hideAppBar() {
        (requireView().findViewById(R.id.app_bar_layout) as AppBarLayout).animate()
            .translationY(-(requireView().findViewById(R.id.app_bar_layout) as AppBarLayout).height.toFloat())
            .setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    appBarHidden = true
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    override fun onFragmentChanged() {

    }

    /**
     * Uses the one-argument setCurrentItem, unlike the three-argument call the observer makes for
     * the start page.
     */
    fun selectPage(pendingPosition: Int) {
        (requireView().findViewById(R.id.vertical_viewpager) as MyVerticalViewPager).setCurrentItem(
            pendingPosition
        )
    }
}
