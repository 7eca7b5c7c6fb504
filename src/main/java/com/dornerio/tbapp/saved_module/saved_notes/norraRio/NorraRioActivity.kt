/*
 * Hosts the saved-question screens in a single container, starting with either a question pager
 * built from the launch params or the subject fragment. `init` reads the intent, creates the
 * activity-scoped shared view model, watches for removal success, seeds the view model with any
 * passed question and only then adds the first fragment. Fragments call back to set the toolbar
 * title, the language icon and the search view, and `setSubjectId` wires search queries to the
 * view model. Back presses flush pending removals and then act on whichever fragment is in the
 * container. A successful removal finishes the activity, and `onDestroy` then posts a refresh
 * event.
 */
package com.dornerio.tbapp.saved_module.saved_notes.norraRio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding6.ToolbarContainerBinding
import app.savednotes.NorraRioSharedViewModel
import app.ui.components.DebouncingQueryTextListener
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.models.norraRio.SavedQuestionActivityParams
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.NorraRioSubjectFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionDetailsViewPagerFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionsListFragment
import com.dornerio.tbapp.ui.R.id as ViewIds
import de.greenrobot.event.EventBus

class NorraRioActivity : BaseActivity() {
    /**
     * Params travel under the "pageBundle" key, the same key `readIntentParams` reads back.
     */
    companion object Starter {
        fun start(context: Context, params: SavedQuestionActivityParams) {
            val bundle = Bundle()
            bundle.putParcelable("pageBundle", params)
            val intent = Intent(context, NorraRioActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    /**
     * Set in `onCreate`; `notesContainer` is the container for every fragment transaction and
     * lookup here.
     */
    lateinit var binding: ToolbarContainerBinding
    /**
     * Only the `removeSuccess` observer sets this, and only `onDestroy` reads it.
     */
    private var refreshOnDestroy = false
    private var openQuestionViewPager = false
    /**
     * Stays null when the intent carried no question; `pushSavedQuestion` then does nothing, and
     * the pager gets an empty subject list.
     */
    private var savedQuestionListData: SavedQuestionListData? = null
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel

    private var params = SavedQuestionActivityParams()
    /**
     * Empty until `setSubjectId` runs; backing out of the pager reuses it to re-arm search for the
     * list underneath.
     */
    private var currentSubjectId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_questions)
        init()
    }
    /**
     * Undoes an active search without leaving the list: it clears the chapter selection and the
     * query, drops the fragment's filter flag, and shrinks the search view back to wrap-content
     * from the 0 width set on expand. It ends with `fetchQuestions`, so the list reloads
     * unfiltered.
     */
    private fun collapseSearch(current: SavedSubjectQuestionsListFragment) {
        norraRioSharedViewModel.clearChapterSelection()
        norraRioSharedViewModel.searchedText.value = null
        norraRioSharedViewModel.reattemptFlag.value = true
        current.filtersApplied = false
        findViewById<SearchView>(ViewIds.action_search).onActionViewCollapsed()
        findViewById<TextView>(ViewIds.title_tv).visibility = View.VISIBLE
        norraRioSharedViewModel.searchedText.value = null
        norraRioSharedViewModel.refreshFlag.value = true
        val params = findViewById<SearchView>(ViewIds.action_search).layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(ViewIds.action_search).layoutParams = params
        clearSearchFocus()
        current.fetchQuestions()
    }

    /**
     * Runs only when the launch params carried a question; `removeOnServer` is set before the
     * question is handed to the view model.
     */
    private fun pushSavedQuestion() {
        savedQuestionListData?.let {
            norraRioSharedViewModel.removeOnServer.value = true
            norraRioSharedViewModel.addSavedQuestionToResults(it)
        }
    }

    /**
     * Puts the pending questions back into `savedQuestionList` as a Success result and restores
     * the default title before `super.onBackPressed` leaves the list.
     */
    private fun resetToNorraRio() {
        norraRioSharedViewModel.resetSearchState()
        hideSearchView()
        norraRioSharedViewModel.searchedText.value = null
        norraRioSharedViewModel.savedQuestionList.value = RequestResult.Success(norraRioSharedViewModel.pendingQuestions)
        findViewById<TextView>(ViewIds.title_tv).text = getString(com.dornerio.tbapp.resource_module.R.string.practice_saved_questions)
    }

    /**
     * Order matters: the intent flags decide which fragment `initFragment` adds, and the lateinit
     * view model must exist before the observer and `pushSavedQuestion` touch it.
     */
    private fun init() {
        readIntentParams()
        initViewModel()
        observeRemoveSuccess()
        pushSavedQuestion()
        initFragment()
        setupToolbar()
        setupLangIcon()
    }

    private fun initFragment() {
        // Pager case: subject ids come from `globalConcepts`, skipping entries whose subject or id
        // is null, and the pager is told to scroll to the passed `qid`, or to an empty id when
        // none was given.
        if (openQuestionViewPager) {
            val fragment: SavedSubjectQuestionDetailsViewPagerFragment
            val subjectIdList: ArrayList<String> = ArrayList()

            savedQuestionListData?.globalConcepts?.forEach {
                it.subject?.id?.let { it1 -> subjectIdList.add(it1) }
            }

            val bundle = Bundle().apply {
                putStringArrayList("subject_id_list", subjectIdList)
                putParcelable("question_data", savedQuestionListData)
                putString("subject_name", "")
                putString("scroll_to_question_id", savedQuestionListData?.qid.orEmpty())
            }
            fragment = SavedSubjectQuestionDetailsViewPagerFragment.newInstance(bundle)

            // The commit runs synchronously, so the fragment is attached before the toolbar setup
            // that follows. It is not added to the back stack.
            supportFragmentManager.beginTransaction()
                .add(binding.notesContainer.id, fragment, "QuestionsReAttemptFragment")
                .commitNowAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .add(binding.notesContainer.id, NorraRioSubjectFragment.createInstance(), "NorraRioSubjectFragment")
                .commitNowAllowingStateLoss()
        }
    }

    private fun initViewModel() {
        // Scoped to this activity, so it outlives configuration changes and is the instance the
        // shared state lives in.
        norraRioSharedViewModel = ViewModelProvider(this)[NorraRioSharedViewModel::class.java]
    }

    private fun setupLangIcon() {
        findViewById<ImageView>(ViewIds.lang_ic).setOnDebouncedClickListener {
            norraRioSharedViewModel.notifyDataChanged()
        }
    }

    private fun readIntentParams() {
        // With no extra, the early return keeps the defaults, so `openQuestionViewPager` stays
        // false and the subject fragment is shown.
        params = intent.getParcelableExtra("pageBundle") ?: return
        openQuestionViewPager = params.openQuestionViewPager
        savedQuestionListData = params.savedQuestionListData
    }

    private fun setupToolbar() {
        findViewById<TextView>(ViewIds.title_tv).text = getString(com.dornerio.tbapp.resource_module.R.string.practice_saved_questions)
        findViewById<ImageView>(ViewIds.back_arrow_iv).setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeRemoveSuccess() {
        // False emissions are ignored; a true one flags the refresh event and closes the screen.
        norraRioSharedViewModel.removeSuccess.observe(this) {
            if (it) {
                refreshOnDestroy = true
                finish()
            }
        }
    }

    /**
     * Pops synchronously; the Boolean result telling whether anything was popped is discarded.
     */
    fun popFragment() {
        supportFragmentManager.popBackStackImmediate()
    }

    /** The question pager is showing again: the list's search box gives way to the title. */
    fun onDetailsScreenResumed() {
        hideSearchView()
    }

    /** The question pager has no question left: back to the list, which shows its empty state. */
    fun showEmptyState() {
        popFragment()
    }

    fun setTitleText(title: String) {
        findViewById<TextView>(ViewIds.title_tv).text = title
    }

    fun setLangIconVisible(visible: Boolean) {
        if (visible) findViewById<ImageView>(ViewIds.lang_ic).visibility = View.VISIBLE
        else findViewById<ImageView>(ViewIds.lang_ic).visibility = View.GONE
    }

    /**
     * Resets the search view to collapsed, visible and wrap-content, then installs a debounced
     * listener bound to this subject. An empty query is stored in `searchedText`, but no search
     * request is made for it.
     */
    fun setSubjectId(subjectId:String) {
        currentSubjectId = subjectId
        findViewById<SearchView>(ViewIds.action_search).onActionViewCollapsed()
        val params = findViewById<SearchView>(ViewIds.action_search).layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<SearchView>(ViewIds.action_search).layoutParams = params
        findViewById<SearchView>(ViewIds.action_search).visibility = View.VISIBLE
        findViewById<SearchView>(ViewIds.action_search).setOnQueryTextListener(
            DebouncingQueryTextListener(
                this.lifecycle
            ) { newText ->
                newText?.let {
                    norraRioSharedViewModel.searchedText.value = it
                    if (it.isNotEmpty()) {
                        norraRioSharedViewModel.getSearchResult(it, subjectId)
                    }
                }
            }
        )
        // Expanded search takes the title's place in the toolbar
        findViewById<SearchView>(ViewIds.action_search).setOnSearchClickListener {
            findViewById<TextView>(ViewIds.title_tv).visibility = View.GONE
            // In a ConstraintLayout a width of 0 means match constraints, so the search view
            // stretches over the space the title gave up. The same `params` object is shared by
            // the open and close listeners.
            params.width = UiUtils.dpToPxStatic(0)
            findViewById<SearchView>(ViewIds.action_search).layoutParams = params
        }
        // Unlike `collapseSearch`, closing here keeps the chapter selection and triggers no fetch;
        // it only clears the query and raises `refreshFlag`.
        findViewById<SearchView>(ViewIds.action_search).setOnCloseListener {
            findViewById<TextView>(ViewIds.title_tv).visibility = View.VISIBLE
            norraRioSharedViewModel.searchedText.value = null
            norraRioSharedViewModel.refreshFlag.value = true
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<SearchView>(ViewIds.action_search).layoutParams = params

            // Let the SearchView run its default close handling
            false
        }
    }

    fun clearSearchFocus(){
        findViewById<SearchView>(ViewIds.action_search).clearFocus()
    }

    fun hideSearchView() {
        findViewById<SearchView>(ViewIds.action_search).visibility = View.GONE
        findViewById<TextView>(ViewIds.title_tv).visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // With exactly two fragments attached, for example the list above the subject fragment,
        // going back returns to the default title.
        if (supportFragmentManager.fragments.size == 2 )
            findViewById<TextView>(ViewIds.title_tv).text = getString(com.dornerio.tbapp.resource_module.R.string.practice_saved_questions)

        // Pending removals are sent on every back press, before any navigation below.
        if (!norraRioSharedViewModel.removedQids.isNullOrEmpty()){
            norraRioSharedViewModel.removeQuestionIdsListFromServer()
        }
        val current = supportFragmentManager.findFragmentById(binding.notesContainer.id)
        when (current) {
            is SavedSubjectQuestionsListFragment -> {
                // An active search is closed first instead of leaving the screen
                if (current.filtersApplied || !norraRioSharedViewModel.searchedText.value.isNullOrEmpty()) {
                    collapseSearch(current)
                    return
                }
                resetToNorraRio()
                super.onBackPressed()
            }
            is SavedSubjectQuestionDetailsViewPagerFragment -> {
                // Leaving the pager flags a selection change and rebuilds search for the last
                // subject the list used.
                norraRioSharedViewModel.selectionChanged.value = true
                setSubjectId(currentSubjectId)
                super.onBackPressed()
            }
            else -> {
                // For any other fragment the search view is collapsed, then the default handling
                // pops the back stack or finishes.
                findViewById<SearchView>(ViewIds.action_search).onActionViewCollapsed()
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        if (refreshOnDestroy) {
            // Sent only after a removal-triggered finish, tagged "savedQuestion" for subscribers
            // that reload their saved items.
            EventBus.getDefault().post(EventSavedSavedItem.OnBackPageRefresh("savedQuestion"))
        }
        super.onDestroy()
    }

}
