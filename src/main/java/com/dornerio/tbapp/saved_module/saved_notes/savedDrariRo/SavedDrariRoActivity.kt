/*
 * Hosts a saved-notes screen that inflates its layout, obtains two activity-scoped view models,
 * adds the list fragment and wires the toolbar title and back arrow. Search is set up later, when
 * setupSearch receives a subject id; debounced query text is then written into
 * SavedNotesViewModel's searchText and passed to searchNotes, with a scope that depends on whether
 * the notes container holds SavedDrariRoSearchFragment. Both the toolbar arrow and the system back
 * key go through handleBack, which sends pending note removals and resets state based on the
 * current fragment. Between onStart and onStop the activity is registered on EventBus, so
 * delete-click events open a removal dialog.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import app.ui.components.DebouncingQueryTextListener
import app.databinding6.DrariRoFragmentBinding
import de.greenrobot.event.EventBus
import app.paging.FragmentHelper
import saveditems.adapters.SavedItemsViewModelFactory
import app.savednotes.SavedItemsSharedViewModel
import app.savednotes.SavedNotesViewModel

class SavedDrariRoActivity : BaseActivity() {
    lateinit var binding: DrariRoFragmentBinding
    private lateinit var savedNotesSharedViewModel: SavedNotesViewModel
    private lateinit var savedItemsSharedViewModel: SavedItemsSharedViewModel
    /**
     * Empty until setupSearch stores the subject id the search should be limited to.
     */
    private var subjectId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@SavedDrariRoActivity,
            com.dornerio.tbapp.saved_module.R.layout.activity_saved_study_notes
        )
        // The view models are assigned first because the lateinit fields are read by the toolbar,
        // search and back callbacks that follow.
        initViewModel()
        initFragment()
        setupToolbar()
    }


    private fun initViewModel() {
        // The resources-based factory is used only for SavedNotesViewModel;
        // SavedItemsSharedViewModel uses the default factory. Both are scoped to this activity, so
        // they survive configuration changes.
        val factory = SavedItemsViewModelFactory(resources)
        savedNotesSharedViewModel =
            ViewModelProvider(this, factory).get(SavedNotesViewModel::class.java)
        savedItemsSharedViewModel = ViewModelProvider(this).get(
            SavedItemsSharedViewModel::class.java
        )
    }

    fun initFragment() {
        FragmentHelper.addFragment(
            this@SavedDrariRoActivity,
            com.dornerio.tbapp.saved_module.R.id.saved_study_notes_fragment_container,
            SavedDrariRoFragment.newInstance(),
            "SavedDrariRoFragment"
        )
    }

    fun setupToolbar() {
        // A fixed placeholder title; handleBack and resetViewState later replace it with the
        // saved_notes string resource.
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).text = "Saved Notes"
        findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.back_arrow_iv)
            .setOnClickListener { onBackArrowClick() }
    }
    private fun onBackArrowClick() {
        handleBack()
    }

    /**
     * Makes the search view visible as a collapsed icon with wrap-content width and attaches its
     * query, open and close listeners, which all use the stored subject id.
     */
    fun setupSearch(subjectId: String) {
        this@SavedDrariRoActivity.subjectId = subjectId
        findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).apply {
            onActionViewCollapsed()
            val mParams = (layoutParams as ConstraintLayout.LayoutParams)
            mParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            setLayoutParams(mParams)
            visibility = View.VISIBLE
            // Null queries are ignored. Inside the search fragment an empty query updates
            // searchText but starts no search, and a non-empty one searches all subjects. For
            // example, typing "cell" there calls searchNotes("cell", ""). Elsewhere every query,
            // including "", is searched within subjectId.
            setOnQueryTextListener(DebouncingQueryTextListener(this@SavedDrariRoActivity.lifecycle) { query ->
                query?.let {
                    val currentFragment = supportFragmentManager
                        .findFragmentById(binding.notesContainer.id)
                    savedNotesSharedViewModel.apply {
                        searchText.value = it
                        if (currentFragment is SavedDrariRoSearchFragment) {
                            if (query.isNotEmpty()) {
                                searchNotes(it, "")
                            }
                        } else {
                            searchNotes(it, subjectId)
                        }
                    }
                }
            })
            setOnSearchClickListener {
                onSearchClick(mParams)
            }
            setOnCloseListener {
                onSearchClose(mParams, subjectId)
            }
        }

    }

    /**
     * Returning false lets SearchView run its default close behaviour, which clears the text and
     * iconifies the view after this reset.
     */
    private fun onSearchClose(mParams: ConstraintLayout.LayoutParams, subjectId: String): Boolean {
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).visibility = View.VISIBLE
        savedNotesSharedViewModel.searchText.value = null
        savedNotesSharedViewModel.progressState.value = true
        mParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).setLayoutParams(mParams)
        val currentFragment =
            supportFragmentManager.findFragmentById(binding.notesContainer.id)
        // The search fragment keeps its own title; any other screen reloads the unfiltered notes
        // for the subject.
        if (currentFragment is SavedDrariRoSearchFragment) {
            showTitle(getString(com.dornerio.tbapp.resource_module.R.string.search))
        } else {
            savedNotesSharedViewModel.searchNotes("", subjectId)
        }
        return false
    }

    private fun onSearchClick(mParams: ConstraintLayout.LayoutParams) {
        val currentFragment = supportFragmentManager.findFragmentById(binding.notesContainer.id)
        // From the main fragment, search opens as a new fragment added to the back stack, so back
        // removes it. On any other screen the toolbar search field is only resized in place.
        if (currentFragment is SavedDrariRoFragment) {
            hideTitle()
            setSearchQueryHint(getString(com.dornerio.tbapp.resource_module.R.string.search))
            supportFragmentManager.beginTransaction()
                .add(binding.notesContainer.id, SavedDrariRoSearchFragment.newInstance(Bundle()))
                .addToBackStack("SavedDrariRoSearchFragment")
                .commit()
        } else {
            hideTitle()
            mParams.width = UiUtils.dpToPx(0)
            findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).setLayoutParams(mParams)
        }
    }

    private fun handleBack() {
        // This runs when the manager holds exactly two fragments. The count includes every
        // fragment attached to the activity, not only the ones in the notes container.
        if (supportFragmentManager.fragments.size == 2)
            findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).text =
                this@SavedDrariRoActivity.getString(com.dornerio.tbapp.resource_module.R.string.saved_notes)
        // Removals gathered during the session are sent to the server on every back press, before
        // navigation is decided.
        if (!savedNotesSharedViewModel.removedNotesIds.isNullOrEmpty()) {
            savedNotesSharedViewModel.removeNotesIdsListFromServer()
        }
        val currentFragment = supportFragmentManager.findFragmentById(binding.notesContainer.id)

        when (currentFragment) {
            is SavedNotesListFragment -> {
                // Back leaves the list only when no refresh is pending and no search text is
                // active. Otherwise the first press clears the search and reloads the list, and a
                // later press leaves.
                if (!currentFragment.refreshPending && savedNotesSharedViewModel.searchText.value.isNullOrEmpty()) {
                    resetViewState()
                    findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).onActionViewCollapsed()
                    findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).isIconified = true
                    clearSearchFocus()
                    super.onBackPressed()
                    return
                }
                this@SavedDrariRoActivity.resetSearchForFragment(currentFragment)
            }

            is SavedDrariRoSearchFragment -> {
                // Leaving the search fragment clears the shared state, restores the wrap-content
                // width and collapses the search view before the back stack is popped.
                resetViewState()
                val mParams = (findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search)
                    .layoutParams as ConstraintLayout.LayoutParams)
                mParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).setLayoutParams(mParams)
                findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).onActionViewCollapsed()
                findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).isIconified = true
                clearSearchFocus()
                showTitle(getString(com.dornerio.tbapp.resource_module.R.string.saved_notes))
                super.onBackPressed()
            }

            else -> {
                // For any other fragment, the search view is collapsed and default back handling
                // runs.
                findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).onActionViewCollapsed()
                super.onBackPressed()
            }
        }
    }

    /**
     * The system back key goes through the same path as the toolbar arrow.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Clears item selections and marks them as changed, restores the toolbar, and then reloads the
     * given fragment after clearing its pending-refresh flag.
     */
    private fun resetSearchForFragment(fragment: Fragment) {
        savedItemsSharedViewModel.clearSelections()
        savedNotesSharedViewModel.searchText.value = null
        savedItemsSharedViewModel.hasSelectionChanged.value = true
        findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).onActionViewCollapsed()
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).visibility = View.VISIBLE
        savedNotesSharedViewModel.searchText.value = null
        savedNotesSharedViewModel.progressState.value = true
        val params = (findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search)
            .layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).setLayoutParams(params)
        clearSearchFocus()
        if (fragment is SavedNotesListFragment) {
            fragment.refreshPending = false
            fragment.loadNotes()
        } else if (fragment is SavedDrariRoSearchFragment) {
            fragment.setSearchRefreshPending(false)
            fragment.refreshSearchResults()
        }
    }

    /**
     * Resets both view models, then republishes the cached savedNotes as a Success result so
     * observers can redraw without a new request.
     */
    private fun resetViewState() {
        savedNotesSharedViewModel.resetState()
        savedItemsSharedViewModel.reset()
        savedNotesSharedViewModel.searchText.value = null
        savedNotesSharedViewModel.questionsState.value =
            RequestResult.Success(savedNotesSharedViewModel.savedNotes)
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).apply {
            visibility = View.VISIBLE
            text = this@SavedDrariRoActivity.getString(com.dornerio.tbapp.resource_module.R.string.saved_notes)
        }
    }

    fun hideTitle() {
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).visibility = View.GONE
    }

    fun showTitle(title: String) {
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).visibility = View.VISIBLE
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).text = title

    }

    private fun setSearchQueryHint(hint: String) {
        findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).apply {
            queryHint = hint
        }
    }

    fun clearSearchFocus() {
        findViewById<SearchView>(com.dornerio.tbapp.ui.R.id.action_search).clearFocus()
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread. The deleted
     * item's id and subject ids are passed to the dialog with the "saved_notes" tag.
     */
    fun onEventMainThread(event: EventSavedSavedItem.OnDeleteClick) {
        event.data.run {
            RemoveSavedItemDialogFragment.newInstance(
                this.id, this.subjectIdsList, "saved_notes"
            ).show(supportFragmentManager, "RemoveSavedItemDialogFragment")
        }
    }

    override fun onStart() {
        // Registration happens before super.onStart and unregistration after super.onStop, so
        // events are only delivered while the activity is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
