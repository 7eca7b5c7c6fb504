/*
 * newInstance stores the screen type in the arguments. Once the view exists, the fragment gets the
 * activity-scoped search view model; the factory builds it with that screen type only if the
 * activity has none yet. It then puts a SearchesCategoryFragment into its own frame with the last
 * query, the all_result category, the screen type and the saved target id.
 */
package com.dornerio.tbapp.search.tabLayout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.search.tabLayout.searchTab.SearchesCategoryBundle
import com.dornerio.tbapp.search.tabLayout.searchTab.SearchesCategoryFragment
import search.SearchViewModel
import search.SearchViewModelFactory

/**
 * The "all" tab of the search results: the results of every type for the query the tabs were loaded
 * for (the shared view model's last query), shown as the "all_result" category list.
 */
class AllSearchResultFragment : Fragment() {

    companion object {
        private const val SEARCH_SCREEN_TYPE = "search_screen_type"
        private const val ALL_RESULT = "all_result"

        fun newInstance(searchScreenType: String?): AllSearchResultFragment {
            val fragment = AllSearchResultFragment()
            fragment.arguments = Bundle().apply { putString(SEARCH_SCREEN_TYPE, searchScreenType) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = android.R.id.widget_frame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On re-creation the child fragment manager restores the category fragment, so it is added
        // only the first time.
        if (savedInstanceState != null) return
        val screenType = arguments?.getString(SEARCH_SCREEN_TYPE)
        val searchViewModel = ViewModelProvider(requireActivity(), SearchViewModelFactory(screenType, resources))
            .get(SearchViewModel::class.java)
        // The current value of lastQuery is captured into the bundle; it is null if the LiveData
        // holds no value yet.
        val bundle = SearchesCategoryBundle(searchViewModel.lastQuery.value, ALL_RESULT, screenType, searchViewModel.savedTargetId)
        childFragmentManager.beginTransaction()
            .replace(view.id, SearchesCategoryFragment.newInstance(bundle))
            .commit()
    }
}
