/*
 * Shows the user's saved news cards as a list sorted by their servesOn date, or a "nothing saved"
 * placeholder when there are none. onViewCreated builds the view model and calls observeBookmarks,
 * which subscribes to the view model's bookmark LiveData. Each emission stops the refresh spinner
 * and rebuilds the list. Pull-to-refresh runs observeBookmarks again, which first detaches the
 * previous LiveData. Card callbacks forward bookmark toggles to the view model and open
 * BookmarkViewActivity at the clicked position. The host must implement NewsActionListener, or
 * onAttach throws, and it must be a SavedNewsActivity for the adapter cast to succeed.
 */
package com.dornerio.tbapp.ca_module.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.zaldazo.NewsActionListener
import app.news.data.NewsCardListener
import app.news.data.SavedNewsAdapter
import com.dornerio.tbapp.ca_module.R
import com.dornerio.tbapp.ca_module.SavedNewsActivity
import com.dornerio.tbapp.ca_module.model.MyDateUtils
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import app.paging.ViewModelFactory

/**
 * A simple [Fragment] subclass.
 *
 */
class NewsBookmarkFragment : Fragment(), NewsCardListener {


    companion object {
        fun newInstance(): NewsBookmarkFragment {
            return NewsBookmarkFragment()
        }
    }

    private var listener: NewsActionListener? = null
    lateinit var adapter: SavedNewsAdapter
    private lateinit var viewModel: NewsBookmarkViewModel

    private fun showBookmarks(bookmarks: List<NewsCard>? = null) {
        // The check is true only for a non-null, non-empty list, so both null and an empty list
        // take the placeholder branch.
        if (bookmarks?.isEmpty() == false) {
            val newsWithDates = requireView().findViewById<RecyclerView>(R.id.news_recycler_view)
            newsWithDates.layoutManager = LinearLayoutManager(context)
            // The list is copied before sorting, so the caller's list keeps its order. The
            // comparator passes o2 before o1, which reverses the order that compareDate defines;
            // the intent is newest first.
            val sortedList = ArrayList(bookmarks)

            // sorted the bookmarks by date
            sortedList.sortWith { o1: NewsCard, o2: NewsCard ->
                MyDateUtils.compareDate(
                    o2.servesOn,
                    o1.servesOn
                )
            }

            // A new adapter is built on every emission. Casting context to SavedNewsActivity
            // throws ClassCastException under any other host.
            adapter = SavedNewsAdapter(
                sortedList,
                context as SavedNewsActivity,
                this
            )
            newsWithDates.adapter = adapter
            newsWithDates.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.nothing_saved).visibility = View.GONE
        } else {
            // The list and the placeholder are toggled as a pair, so exactly one of them is
            // visible.
            requireView().findViewById<RecyclerView>(R.id.news_recycler_view).visibility = View.GONE
            requireView().findViewById<View>(R.id.nothing_saved).visibility = View.VISIBLE
        }
    }


    /**
     * This holds the LiveData currently being observed, so the next observeBookmarks call can
     * detach it.
     */
    private var observedBookmarks: LiveData<*>? = null

    private fun observeBookmarks() {
        // Removing the old observers first stops refreshes from stacking several observers. On the
        // first call the field is null, so nothing is removed.
        observedBookmarks?.removeObservers(viewLifecycleOwner)
        val bookmarks = viewModel.getBookmarks()
        observedBookmarks = bookmarks
        bookmarks.observe(viewLifecycleOwner, { news ->
            val swipeLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            // The spinner stops on every emission, including null ones that leave the list
            // unchanged.
            swipeLayout.isRefreshing = false
            if (news != null) {
                showBookmarks(news)
            }
        })
    }

    /**
     * Only the id and the new state reach the view model; position is ignored.
     */
    override fun onBookmarkChanged(noteId: String, bookmarked: Boolean, position: Int) {
        viewModel.updateBookmark(noteId, bookmarked)
    }

    /**
     * Only the position is passed to the viewer; noteId is ignored.
     */
    override fun onCardClicked(noteId: String, position: Int) {
        activity?.let {
            BookmarkViewActivity.launch(
                it,
                position
            )
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept until onDetach clears it.
        if (context is NewsActionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.news_bookmark_fragment, container, false)
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializing view model
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                kclass = NewsBookmarkViewModel::class,
                initializer = {
                    NewsBookmarkViewModel(
                        bookmarksRepository = BookmarksRepository()
                    )
                }
            )
        ).get(NewsBookmarkViewModel::class.java)

        // Start observing bookmarks
        observeBookmarks()

        // Add refresh listener to observe bookmarks again
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener {
            // Each refresh removes the previous observer before registering a new one.
            observeBookmarks()
        }
    }

}
