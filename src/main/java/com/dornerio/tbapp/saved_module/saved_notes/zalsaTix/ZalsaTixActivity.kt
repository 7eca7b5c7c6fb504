/*
 * Hosts the saved-lessons screen: a single container holds a subject fragment, and a search or
 * list fragment can be pushed on top of it. A toolbar with a title and a SearchView is driven by
 * the activity. Two activity-scoped shared view models carry search text, selection state and
 * lesson data between the activity and its fragments. Fragments call setupSearch, setTitle,
 * expandSearch and hideTitle to adapt the toolbar, and typed queries flow into the search view
 * model. Every back press, whether from the system or the toolbar arrow, goes through one handler
 * that sends pending removals and then either clears the active search or resets state and pops.
 */
package com.dornerio.tbapp.saved_module.saved_notes.zalsaTix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import com.dornerio.tbapp.ui.R
import app.databinding6.SavedNotesFragmentBinding
import de.greenrobot.event.EventBus
import app.zalsatix.ZalsaTixSharedViewModel
import app.savednotes.SavedItemsSharedViewModel
import app.ui.components.DebouncingQueryTextListener
import saved.items.viewholder.SavedViewModelFactory

class ZalsaTixActivity : BaseActivity() {
    /**
     * Starts the activity with no extras, so the subject is chosen later inside the fragments.
     */
    companion object Launcher {
        fun start(context: Context) {
            ContextCompat.startActivity(context, Intent(context, ZalsaTixActivity::class.java), null)
        }
    }
    /**
     * Assigned in onCreate before init runs, because init and the listeners read
     * binding.notesContainer.
     */
    lateinit var binding: SavedNotesFragmentBinding
    private lateinit var zalsaTixSharedViewModel: ZalsaTixSharedViewModel
    private lateinit var savedItemsSharedViewModel: SavedItemsSharedViewModel
    /**
     * Last subject id passed to setupSearch; it stays an empty string until a fragment calls that
     * method.
     */
    private var subjectId: String = ""

    /**
     * System back is routed to the same handler as the toolbar arrow, so both paths send removals
     * and collapse search in the same way.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                com.dornerio.tbapp.saved_module.R.layout.activity_saved_lessons
            )
        // The view models are created before the fragment is added with commitNow, which runs the
        // transaction at once, so they already exist in the activity's ViewModelStore while the
        // fragment attaches.
        init()
    }

    private fun init() {
        initViewModel()
        initFragment()
        setupToolbar()
    }

    private fun initFragment() {
        // After a configuration change the fragment manager restores the tagged fragment itself,
        // and returning here keeps a second copy from being stacked in the container.
        if (supportFragmentManager.findFragmentByTag("ZalsaTixSubjectFragment") != null) return
        supportFragmentManager.beginTransaction()
            .add(
                binding.notesContainer.id,
                ZalsaTixSubjectFragment.newInstance(),
                "ZalsaTixSubjectFragment"
            )
            .commitNow()
    }

    private fun initViewModel() {
        savedItemsSharedViewModel =
            ViewModelProvider(this)
                .get(SavedItemsSharedViewModel::class.java)

        val resources = resources
        // ZalsaTixSharedViewModel is built through a factory that takes resources, while
        // SavedItemsSharedViewModel uses the default factory; both are scoped to this activity.
        val viewModelFactory = SavedViewModelFactory(resources)

        zalsaTixSharedViewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(ZalsaTixSharedViewModel::class.java)
    }

    private fun setupToolbar() {
        findViewById<TextView>(R.id.title_tv).text = getString(com.dornerio.tbapp.resource_module.R.string.saved_lessons_title)
        findViewById<ImageView>(R.id.back_arrow_iv).setOnClickListener { onBackArrowClick(it) }
    }

    /**
     * Click listener on the back arrow.
     */
    private fun onBackArrowClick(view: View) {
        handleBackPress()
    }

    /**
     * Clears search and filters but stays on the current screen. Selections are cleared,
     * hasSelectionChanged is set to true for observers, the SearchView is collapsed and shrunk,
     * the title is shown, hasDataState is set to true, and finally the fragment reloads without
     * filters.
     */
    private fun collapseSearch(fragment: Fragment) {
        savedItemsSharedViewModel.clearSelections()
        zalsaTixSharedViewModel.searchText.value = null

        savedItemsSharedViewModel.hasSelectionChanged.value = true

        findViewById<SearchView>(R.id.action_search).onActionViewCollapsed()

        // set toolbar visible
        findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
        zalsaTixSharedViewModel.searchText.value = null
        zalsaTixSharedViewModel.hasDataState.value = true

        // While expanded, the search view is 0dp wide (see expandSearch); setting WRAP_CONTENT
        // again gives the toolbar space back to the title.
        val newParams = findViewById<SearchView>(R.id.action_search).layoutParams as ConstraintLayout.LayoutParams
        newParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(R.id.action_search).layoutParams = newParams

        clearSearchFocus()

        if (fragment is ZalsaTixListFragment) {
            // for subject Lessons
            fragment.setFiltersApplied(false)
            fragment.loadLessons()
        } else if (fragment is SavedLessonSearchFragment) {
            // For global search
            fragment.setFiltersApplied(false)
            fragment.reloadResults()
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_tv).text = title
    }

    fun setupSearch(subjectId: String) {
        this.subjectId = subjectId

        // Reset the Search
        findViewById<SearchView>(R.id.action_search).onActionViewCollapsed()

        // This params object is captured by the search-click and close listeners below, so all
        // three code paths change the same LayoutParams instance.
        val params = findViewById<SearchView>(R.id.action_search).layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(R.id.action_search).layoutParams = params

        findViewById<SearchView>(R.id.action_search).visibility = View.VISIBLE
        findViewById<SearchView>(R.id.action_search).setOnQueryTextListener(
            DebouncingQueryTextListener(
                this.lifecycle
            ) { newText ->
                newText?.let {
                    // findFragmentById returns the fragment most recently added to the container,
                    // which is the one currently on top.
                    val fragment = supportFragmentManager.findFragmentById(binding.notesContainer.id)
                    zalsaTixSharedViewModel.searchText.value = it

                    if (fragment is SavedLessonSearchFragment) {
                        if (it.isNotEmpty()) {
                            zalsaTixSharedViewModel.getSearchResult(it, subjectId)
                        }
                    } else {
                        zalsaTixSharedViewModel.getSearchResult(it, subjectId)
                    }
                }
            }
        )

        // Expand search
        findViewById<SearchView>(R.id.action_search).setOnSearchClickListener {
            // From the subject fragment, tapping the icon pushes a global search fragment with an
            // empty Bundle. From any other fragment it only expands in place: a 0dp width under
            // ConstraintLayout means match constraints.
            val fragment = supportFragmentManager.findFragmentById(binding.notesContainer.id)
            if (fragment is ZalsaTixSubjectFragment) {
                hideTitle()

                findViewById<SearchView>(R.id.action_search).queryHint =
                    getString(com.dornerio.tbapp.resource_module.R.string.search)

                supportFragmentManager.beginTransaction()
                    .add(
                        binding.notesContainer.id,
                        SavedLessonSearchFragment.newInstance(Bundle())
                    )
                    .addToBackStack("SavedLessonSearchFragment")
                    .commit()
            } else {
                hideTitle()
                params.width = UiUtils.dpToPxStatic(0)
                findViewById<SearchView>(R.id.action_search).layoutParams = params
            }
        }

        // By clicking on the cross icon
        findViewById<SearchView>(R.id.action_search).setOnCloseListener {
            findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
            zalsaTixSharedViewModel.searchText.value = null
            zalsaTixSharedViewModel.hasDataState.value =
                true

            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            findViewById<SearchView>(R.id.action_search).layoutParams = params

            // In global search the title becomes the search label. In subject search an empty
            // query is sent with the captured subjectId.
            val searchFragment = supportFragmentManager.findFragmentById(binding.notesContainer.id)
            if (searchFragment is SavedLessonSearchFragment) {
                // For Global Search
                setTitle(getString(com.dornerio.tbapp.resource_module.R.string.search))
            } else {
                // For Subject Search
                zalsaTixSharedViewModel.getSearchResult("", subjectId)
            }

            // Returning false lets SearchView carry out its default close behaviour after these
            // steps.
            false
        }
    }

    /**
     * Lets fragments open search programmatically: the title is hidden, the view stretches to 0dp
     * (match constraints), and the keyboard is shown for it.
     */
    fun expandSearch() {
        val params = findViewById<SearchView>(R.id.action_search).layoutParams as ConstraintLayout.LayoutParams
        hideTitle()
        params.width = UiUtils.dpToPxStatic(0)
        findViewById<SearchView>(R.id.action_search).layoutParams = params
        KeyboardUtils.showKeyboard(this, findViewById<SearchView>(R.id.action_search))
    }

    fun hideTitle() {
        findViewById<TextView>(R.id.title_tv).visibility = View.GONE
    }

    fun clearSearchFocus() {
        findViewById<SearchView>(R.id.action_search).clearFocus()
    }

    /**
     * Both view models are reset first, and only then is lessonItems republished as a Success
     * state. Observers of lessonListState therefore see the stored lesson items instead of a
     * leftover search result.
     */
    private fun resetToDefault() {
        zalsaTixSharedViewModel.resetState()
        savedItemsSharedViewModel.reset()

        zalsaTixSharedViewModel.searchText.value = null
        zalsaTixSharedViewModel.lessonListState.value =
            RequestResult.Success(zalsaTixSharedViewModel.lessonItems)

        findViewById<TextView>(R.id.title_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_tv).text =
            getString(com.dornerio.tbapp.resource_module.R.string.saved_lessons_title)
    }

    /**
     * EventBus delivers events to methods with this name on the main thread, and only while the
     * activity is registered between onStart and onStop. The handler opens the removal dialog with
     * the clicked item's id, its subject ids and the "saved_lesson" type string.
     */
    fun onEventMainThread(event: EventSavedSavedItem.OnDeleteClick) {
        val removeSavedItemDialogFragment =
            RemoveSavedItemDialogFragment
                .newInstance(
                    event.data.id,
                    event.data.subjectIdsList,
                    "saved_lesson"
                )

        removeSavedItemDialogFragment.show(supportFragmentManager, "RemoveSavedItemDialogFragment")
    }

    override fun onStart() {
        // Registration comes before super.onStart and unregistration after super.onStop, so events
        // arrive only while the activity is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun handleBackPress() {
        // With exactly two fragments in the manager, the title is set back to the saved-lessons
        // title before navigation continues.
        if (supportFragmentManager.fragments.size == 2) {
            findViewById<TextView>(R.id.title_tv).text =
                getString(com.dornerio.tbapp.resource_module.R.string.saved_lessons_title)
        }
        // Pending removals collected in lessonIdsToRemove are sent on each back press before the
        // screen state changes.
        if (zalsaTixSharedViewModel.lessonIdsToRemove.isNotEmpty()) {
            (zalsaTixSharedViewModel).removeLessonIdsListFromServer()
        }

        val currentFragment = supportFragmentManager.findFragmentById(binding.notesContainer.id)
        // On the list fragment, an applied filter or non-empty search text makes back only clear
        // the search and stay. For example, with "math" typed, the first back clears it and
        // reloads, and a second back resets and pops.
        if (currentFragment is ZalsaTixListFragment) {
            if (currentFragment.isFiltersApplied() || !zalsaTixSharedViewModel.searchText.value.isNullOrEmpty()) {
                collapseSearch(currentFragment)
            } else {
                resetToDefault()
                findViewById<SearchView>(R.id.action_search).onActionViewCollapsed()
                findViewById<SearchView>(R.id.action_search).isIconified = true
                clearSearchFocus()
                super.onBackPressed()
            }
        } else if (currentFragment is SavedLessonSearchFragment) {
            // Leaving global search always resets both view models, shrinks and iconifies the
            // search view, and restores the title before popping.
            resetToDefault()
            val params = findViewById<SearchView>(R.id.action_search).layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            findViewById<SearchView>(R.id.action_search).layoutParams = params
            "backClickOperation: ${findViewById<SearchView>(
                R.id.action_search
            ).isIconified}"
            findViewById<SearchView>(R.id.action_search).onActionViewCollapsed()
            findViewById<SearchView>(R.id.action_search).isIconified = true
            clearSearchFocus()

            // toolbar title change
            setTitle(getString(com.dornerio.tbapp.resource_module.R.string.saved_lessons_title))

            super.onBackPressed()
        } else {
            // Any other fragment only collapses the search view; super.onBackPressed then pops the
            // back stack or, when it is empty, finishes the activity.
            findViewById<SearchView>(R.id.action_search).onActionViewCollapsed()
            super.onBackPressed()
        }
    }
}
