/*
 * Runs a saved-videos screen with a subject grid, a per-subject list and a search mode. onCreate
 * puts the grid fragment into the frame, and a grid click arriving over EventBus adds a list
 * fragment on the back stack and sets up the toolbar search view. The search view's open and close
 * callbacks switch between stacking a search fragment and resizing the collapsed toolbar. A custom
 * back handler either clears an active query or filter in place, or pops the stack. Two
 * activity-scoped view models carry shared state, and toastMessage holds the latest query text
 * that both search and back handling read.
 */
package com.dornerio.tbapp.android.navdrawer.vault.videos

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding3.FrameBaseBinding
import app.ui.components.DebouncingQueryTextListener
import de.greenrobot.event.EventBus
import app.savednotes.SavedItemsSharedViewModel
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.models.events.vault.EventSubjectGridItemClick
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import cyrolia.ResourcesViewModelFactory
import cyrolia.CyroLiaSharedViewModel
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR

class CyroLiaActivity : BaseActivity() {
    companion object {
        /**
         * If the grid is the fragment in the frame, this hides the title, sets the hint and adds a
         * SavedVideoSearchFragment on the back stack, so back returns to the grid. Otherwise it
         * only hides the title and sets the search view's width from UiUtils.dpToPx(0).
         */
        private fun onSearchOpened(
            activity: CyroLiaActivity,
            searchLayout: ConstraintLayout.LayoutParams,
            view: View
        ) {
            if (activity.supportFragmentManager.findFragmentById(activity.binding.frameLayout.id) is CyroLiaSubjectFragment) {
                activity.supportFragmentManager.beginTransaction().let {
                    activity.hideTitle()
                    // The outer lookup uses the id of the view the inner lookup found, so both
                    // calls resolve to the same action_search view.
                    activity.findViewById<SearchView>(activity.findViewById<SearchView>(UiR.id.action_search).id)
                        .apply {
                            queryHint =
                                activity.getString(ResourceR.string.search)
                        }

                    // The transaction begun above is reused here; the back-stack entry is what
                    // lets handleBackPress pop this fragment later.
                    SavedVideoSearchFragment.newInstance(
                        Bundle()
                    ).let { it1 ->
                        it.add(activity.binding.frameLayout.id, it1).addToBackStack("SavedVideoSearchFragment").commit()
                    }
                }
            } else {
                activity.hideTitle()
                searchLayout.width = UiUtils.dpToPx(0)
                activity.findViewById<SearchView>(activity.findViewById<SearchView>(UiR.id.action_search).id)
                    .layoutParams = searchLayout
            }
        }

        /**
         * Returns false, so SearchView still runs its own close behaviour after this, such as
         * clearing and iconifying itself.
         */
        private fun onSearchClosed(
            activity: CyroLiaActivity,
            searchLayout: ConstraintLayout.LayoutParams,
            subjectId:String
        ): Boolean {
            activity.findViewById<TextView>(activity.findViewById<TextView>(UiR.id.title_tv).id)
                .visibility = View.VISIBLE
            // The stored query is cleared before reloading; otherwise handleBackPress would still
            // see a non-empty query and treat the screen as filtered.
            activity.cyroLiaSharedViewModel.toastMessage.value = null
            // Loading is raised before the request below so observers can show progress until a
            // result arrives.
            activity.cyroLiaSharedViewModel.loading.value = true
            searchLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.findViewById<SearchView>(activity.findViewById<SearchView>(UiR.id.action_search).id)
                .layoutParams = searchLayout

            if (activity.supportFragmentManager.findFragmentById(activity.binding.frameLayout.id) is SavedVideoSearchFragment) {
                activity.setTitle(activity.getString(ResourceR.string.search))
            } else {
                // An empty query asks the view model for the unfiltered results of the subject
                // captured when openSearch wired this callback.
                activity.cyroLiaSharedViewModel.getSearchResult(
                    "", subjectId
                )
            }
            return false
        }

        /**
         * Used by the toolbar arrow so that it and any other caller go through the same
         * handleBackPress logic.
         */
        private fun onBackArrowClick(
            activity: CyroLiaActivity,
            view: View
        ) {
            activity.handleBackPress()
        }
    }
    /**
     * Stays empty until openSearch stores a subject from a grid click.
     */
    private var subjectId : String = ""
    /**
     * Public because the companion helpers read frameLayout through the activity instance;
     * assigned in onCreate before init runs.
     */
    lateinit var binding: FrameBaseBinding
    private lateinit var savedItemsSharedViewModel: SavedItemsSharedViewModel
    private lateinit var cyroLiaSharedViewModel: CyroLiaSharedViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before init, because initFragment reads binding.frameLayout
        // and initToolbar looks up toolbar views.
        binding = DataBindingUtil.setContentView(
            this, R.layout
                .activity_saved_videos
        )
        init()
    }

    override fun onStart() {
        // Registration runs only from onStart to onStop, so the onEventMainThread handlers receive
        // events only while the activity is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    /**
     * The view models are created before commitNow attaches the grid fragment synchronously, so
     * they already exist when it starts.
     */
    private fun init() {
        initViewModel()
        initFragment()
        initToolbar()
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction().add(
            binding.frameLayout.id,
            CyroLiaSubjectFragment.newInstance(), "CyroLiaSubjectFragment"
        ).commitNow()
    }

    /**
     * Both models are scoped to this activity, so a fragment that requests them from the
     * activity's ViewModelStore gets these same instances.
     */
    private fun initViewModel() {
        savedItemsSharedViewModel = ViewModelProvider(this).get(
            SavedItemsSharedViewModel::class.java
        )
        val factory = ResourcesViewModelFactory(
            this.resources
        )
        cyroLiaSharedViewModel = ViewModelProvider(this, factory).get(
            CyroLiaSharedViewModel::class.java
        )
    }

    private fun initToolbar() {
        findViewById<TextView>(UiR.id.title_tv).text = getString(ResourceR.string.saved_videos_title)
        findViewById<ImageView>(UiR.id.back_arrow_iv).setOnClickListener {
            onBackArrowClick(
                this,
                it
            )
        }
    }

    /**
     * With exactly two fragments attached, for example the grid plus one stacked screen, the base
     * title is restored before the top one is popped.
     */
    private fun handleBackPress() {
        if (supportFragmentManager.fragments.size == 2) {
            findViewById<TextView>(UiR.id.title_tv).text = getString(ResourceR.string.saved_videos_title)
        }
        // Any pending question ids are sent for removal on every back press, whichever fragment is
        // showing.
        if (!cyroLiaSharedViewModel.questionIds.isNullOrEmpty()) {
            cyroLiaSharedViewModel.removeVideoIdsListFromServer()
        }
        val fragment = supportFragmentManager.findFragmentById(binding.frameLayout.id)

        // In the list, back first undoes an applied filter or a non-empty query and stays put;
        // only a second back with neither one set pops the list.
        if (fragment is CyroLiaListFragment) {
            if (fragment.filtersApplied || !cyroLiaSharedViewModel.toastMessage.value.isNullOrEmpty()) {
                resetSearchFragment(fragment)
            } else {
                resetVideoList()
                findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id).onActionViewCollapsed()
                findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id).isIconified =
                    true
                clearSearchFocus()
                // Pops the top back-stack entry, or finishes the activity when the stack is empty.
                super.onBackPressed()
            }
        } else if (fragment is SavedVideoSearchFragment) {
            resetVideoList()
            val searchLayout =
                findViewById<SearchView>(UiR.id.action_search).layoutParams as ConstraintLayout.LayoutParams
            searchLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id).layoutParams =
                searchLayout
            // Debug text only; it is built but never written anywhere
            "backClickOperation: ${findViewById<SearchView>(UiR.id.action_search).isIconified}"
            findViewById<SearchView>(UiR.id.action_search).onActionViewCollapsed()
            findViewById<SearchView>(UiR.id.action_search).isIconified = true
            clearSearchFocus()
            setTitle(getString(ResourceR.string.saved_videos_title))
            super.onBackPressed()
        } else{
            // Any other fragment, such as the grid, only collapses the search view and then uses
            // default back handling.
            findViewById<SearchView>(UiR.id.action_search).onActionViewCollapsed()
            super.onBackPressed()
        }
    }

    /**
     * Republishes the view model's items as a Success result so observers show the full,
     * unfiltered list again.
     */
    private fun resetVideoList() {
        cyroLiaSharedViewModel.resetState()
        savedItemsSharedViewModel.reset()
        cyroLiaSharedViewModel.toastMessage.value = null
        cyroLiaSharedViewModel.questionsResult.value =
            RequestResult.Success(cyroLiaSharedViewModel.items)
        findViewById<TextView>(UiR.id.title_tv).visibility = View.VISIBLE
        findViewById<TextView>(UiR.id.title_tv).text = getString(ResourceR.string.saved_videos_title)
    }

    /**
     * Clears selections and the query, sets loading, restores the collapsed search view, then
     * resets the fragment's filter flag and reloads its videos.
     */
    private fun resetSearchFragment(fragment: Fragment) {
        savedItemsSharedViewModel.apply {
            clearSelections()
            cyroLiaSharedViewModel.toastMessage.value = null
            // Setting the flag to true notifies observers that the selection was cleared.
            hasSelectionChanged.value = true
        }
        findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id).onActionViewCollapsed()
        findViewById<TextView>(UiR.id.title_tv).visibility = View.VISIBLE
        cyroLiaSharedViewModel.toastMessage.value = null
        cyroLiaSharedViewModel.loading.value = true
        val searchLayout =
            findViewById<SearchView>(UiR.id.action_search).layoutParams as ConstraintLayout.LayoutParams
        searchLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id).layoutParams =
            searchLayout
        clearSearchFocus()
        if (fragment is CyroLiaListFragment) {
            fragment.filtersApplied = false
            fragment.loadVideos()
        } else if (fragment is SavedVideoSearchFragment) {
            fragment.filtersApplied = false
            fragment.loadVideos()
        }
    }

    /**
     * Makes the title visible as well, because hideTitle may have set it to GONE when search
     * opened.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(UiR.id.title_tv).visibility = View.VISIBLE
        findViewById<TextView>(UiR.id.title_tv).text = title
    }

    /**
     * The one searchLayout instance is captured by both callbacks below, so open and close change
     * the same layout params object.
     */
    fun openSearch(subjectId: String) {
        this.subjectId = subjectId
        findViewById<SearchView>(UiR.id.action_search).onActionViewCollapsed()
        val searchLayout =
            findViewById<SearchView>(UiR.id.action_search).layoutParams as ConstraintLayout.LayoutParams
        searchLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(UiR.id.action_search).layoutParams = searchLayout
        findViewById<SearchView>(UiR.id.action_search).visibility = View.VISIBLE
        findViewById<SearchView>(UiR.id.action_search).setOnQueryTextListener(
            DebouncingQueryTextListener(
                this.lifecycle
            ) { newText ->
                newText?.let {
                    val fragment = supportFragmentManager.findFragmentById(binding.frameLayout.id)
                    cyroLiaSharedViewModel.toastMessage.value = newText
                    // In the search fragment an empty query sends no request. In the list,
                    // clearing "ab" to "" calls getSearchResult("", subjectId), which reloads the
                    // whole subject.
                    if (fragment is SavedVideoSearchFragment)
                    {
                        cyroLiaSharedViewModel.let {it1 ->
                            if (it.isNotEmpty())it1.getSearchResult(
                                it,
                                subjectId
                            )
                        }
                    }else { cyroLiaSharedViewModel.getSearchResult(newText,subjectId) }
                }
            }
        )
        // Tapping the search icon runs onSearchOpened; the close button runs onSearchClosed.
        findViewById<SearchView>(
            findViewById<SearchView>(UiR.id.action_search).id
        ).setOnSearchClickListener {
            onSearchOpened(this, searchLayout, it)
        }
        findViewById<SearchView>(
            findViewById<SearchView>(UiR.id.action_search).id
        ).setOnCloseListener {
            onSearchClosed(this, searchLayout,subjectId)
        }
    }

    fun clearSearchFocus() {
        findViewById<SearchView>(UiR.id.action_search).clearFocus()
    }

    /**
     * Hides the title, applies the dpToPx(0) width and shows the keyboard for the search view.
     */
    fun expandSearch()
    {
        val searchLayout = findViewById<SearchView>(UiR.id.action_search).layoutParams as ConstraintLayout.LayoutParams
        hideTitle()
        searchLayout.width = UiUtils.dpToPx(0)
        findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id).layoutParams = searchLayout
        LoaderUtils.showKeyboard(this, findViewById<SearchView>(findViewById<SearchView>(UiR.id.action_search).id))
    }
    /**
     * GONE rather than INVISIBLE, so the title no longer takes up layout space in the toolbar.
     */
    fun hideTitle() {
        findViewById<TextView>(findViewById<TextView>(UiR.id.title_tv).id).visibility = View.GONE
    }

    /**
     * A delete click opens the removal dialog with the item's id, its subject ids and the type
     * "saved_video".
     */
    fun onEventMainThread(event: EventSavedSavedItem.OnDeleteClick) {
        event.data.let {
            RemoveSavedItemDialogFragment.newInstance(
                it.id, it.subjectIdsList,
                "saved_video"
            )
        }.show(
            this.supportFragmentManager,
            "RemoveSavedItemDialogFragment"
        )
    }

    /**
     * openSearch runs only for a non-null id. The list fragment is still added, with the id and
     * title as its arguments.
     */
    fun onEventMainThread(event: EventSubjectGridItemClick) {
        event.item.apply {
            id?.let { openSearch(it) }
            val savedNotesFragment = CyroLiaListFragment()
            val args = Bundle().apply {
                putString("subject_id", id)
                putString("subject_name", title)
            }
            savedNotesFragment.arguments = args
            // The list goes into saved_notes_fragment_container under back-stack name
            // "CyroLiaListFragment", so a back press can pop it.
            supportFragmentManager.beginTransaction().add(
                R.id.saved_notes_fragment_container, savedNotesFragment).addToBackStack(

                "CyroLiaListFragment"
            ).commit()
        }
    }
}
