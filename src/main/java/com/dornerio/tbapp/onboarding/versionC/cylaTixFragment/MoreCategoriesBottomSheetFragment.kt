/*
 * Shows a bottom sheet for picking a sub-category from the extra ("more") categories of a super
 * group, with a debounced search box. The opening event is read from the arguments and fills the
 * header logo, name and background gradient. The category list comes from the parent fragment's
 * CylaTixViewModel, so the sheet and its host share selection state. Typed queries rank name
 * matches and replace the adapter list, and an empty query restores the full list. Cancelling the
 * sheet can reset the shared selection to the first category.
 */
package com.dornerio.tbapp.onboarding.versionC.cylaTixFragment

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.onboarding.binding.GroupListBaseBinding
import app.onboarding.ui.CylaTixViewModel
import app.onboarding.ui.TargetCategoryAdapter
import app.onboarding.ui.TargetCategoryItemDecoration
import app.onboarding2.OnboardingSharedViewModel
import app.prefs.AppPrefs
import app.ui.components.DebouncingQueryTextListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.onboarding.R

import app.paging.ViewModelFactory

import onboarding.models.RequestNewExamItem as NoExamFoundItem

class MoreCategoriesBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set only by readArguments; stays null if no event was passed, in which case the header shows
     * the default logo and no name.
     */
    private var selectedEvent: OnboardingCategoryClickedEvent? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var resultsViewModel: OnboardingSharedViewModel
    private lateinit var viewModel: CylaTixViewModel
    private lateinit var adapter: TargetCategoryAdapter
    lateinit var binding: GroupListBaseBinding
    private var isSearching = false
    private var searchQuery = ""
    /**
     * Holds the list most recently given to the adapter by submitItems.
     */
    private lateinit var items: MutableList<Any>

    companion object Factory {
        // Stores the event under the "page_bundle" key, the same key that readArguments reads
        // back. A null event is allowed.
        fun newInstance(event: OnboardingCategoryClickedEvent?): MoreCategoriesBottomSheetFragment {
            return MoreCategoriesBottomSheetFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("page_bundle", event)
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.more_categories_layout,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
        init()
    }

    /**
     * The order matters: readArguments must run before initViews, because bindHeader and
     * applyBackgroundGradient read selectedEvent. initViewModel must also run before initViews,
     * because initAdapter reads the category list from viewModel.
     */
    fun init() {
        styleSearchView()
        setupSearchListener()
        readArguments()
        initViewModel()
        setupListeners()
        setupExpandListener()
        initViews()
    }


    private fun setupListeners() {

    }

    private fun styleSearchView() {
        // Access the EditText within the SearchView using the ID "search_src_text"
        val searchView: View = binding.examCategorySearchSv
        // search_src_text is the id of AppCompat SearchView's internal text field, which is the
        // only way to restyle its text and hint here.
        val editText =
            searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText

        // Theme value 0 gets black text, and every other value gets white text.
        if (AppPrefs.getTheme() == 0) {
            editText.setTextColor(resources.getColor(R.color.black))
        } else {
            editText.setTextColor(resources.getColor(R.color.white))
        }
        editText.setHintTextColor(resources.getColor(R.color.blue_grey))
        editText.hint = getString(R.string.search_sub_categories)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleDismiss()
    }

    private fun handleDismiss() {
        // When the shared selection is still the "more_categories" entry and the sheet is
        // cancelled, the selection falls back to the first category. This keeps the host from
        // being left on the placeholder entry.
        if ((viewModel.selectedCategoryItem.value as TargetCategoryItem?)?.type == "more_categories") {
            viewModel.selectFirstCategory()
        }
    }

    private fun setBottomSheetState(expand: Boolean) {
        // Setting iconified to false opens the search field as well as expanding the sheet.
        binding.examCategorySearchSv.setIconified(false)
        val dialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material frame that holds the dialog content. Its
        // BottomSheetBehavior controls whether the sheet is expanded or collapsed.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        if (expand)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        else
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            bundle.getParcelable<OnboardingCategoryClickedEvent>("page_bundle")?.let {
                selectedEvent = it
            }
        }
    }

    private fun initViewModel() {
        // This one is scoped to the activity, so it is shared with other onboarding screens.
        resultsViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(OnboardingSharedViewModel::class) {
                OnboardingSharedViewModel(resources)
            })[OnboardingSharedViewModel::class.java]

        // This one is scoped to the parent fragment, so selections made through the adapter reach
        // the fragment that opened this sheet.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ViewModelFactory(CylaTixViewModel::class) {
                CylaTixViewModel(resources)
            }
        )[CylaTixViewModel::class.java]

    }

    private fun setupExpandListener() {
        // Opening the search box also expands the sheet to full height.
        binding.examCategorySearchSv.setOnExpandedListener {
            setBottomSheetState(true)
        }
    }


    private fun initViews() {
        setRecyclerMinHeight()
        bindHeader()
        applyBackgroundGradient()
        setupRecycler()
        initAdapter()
    }

    private fun bindHeader() {
        val image = binding.imageView3
        if (selectedEvent?.superGroupLogo != null) {
            ImageUtils.loadImageWithTransformations(
                requireContext(),
                image,
                selectedEvent?.superGroupLogo!!
            )
        } else {
            image.setImageResource(R.drawable.default_logo_exam)
        }

        binding.categoryName.text = selectedEvent?.superGroupName
    }

    private fun setRecyclerMinHeight() {
        val nestedScrollView = binding.moreGroupsList
        val screenHeight = screenHeight
        // Integer arithmetic is used here. For example, a 2400 px display gives a minimum height
        // of 1600.
        nestedScrollView.minimumHeight = screenHeight * 2 / 3
    }

    private val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    private fun applyBackgroundGradient() {
        val nestedScrollView = binding.nestedScrollView
        // This assumes the scroll view's background is a LayerDrawable whose first layer is a
        // GradientDrawable. Otherwise the casts throw.
        val layerDrawable =
            nestedScrollView.background as LayerDrawable
        val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
        // 155 out of 255 makes the gradient partly transparent.
        gradientDrawable.alpha = 155
        // Theme 1 and all other themes differ only in the first gradient color. The second color
        // always comes from the event's startColor, which must be a color string that
        // Color.parseColor accepts.
        if (AppPrefs.getTheme() == 1) {
            val gradientColors = intArrayOf(
                Color.parseColor("#60070809"),
                Color.parseColor(selectedEvent?.startColor)
            )
            gradientDrawable.colors = gradientColors
        } else {
            val gradientColors = intArrayOf(
                Color.parseColor("#60FFFFFF"),
                Color.parseColor(selectedEvent?.startColor)
            )
            gradientDrawable.colors = gradientColors
        }
    }


    fun setupRecycler() {
        linearLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.moreGroupsList.layoutManager = linearLayoutManager
            // Each call adds another decoration, so this method is meant to run once per view.
            binding.moreGroupsList.addItemDecoration(
                TargetCategoryItemDecoration(requireContext())
            )
    }

    private fun initAdapter() {
        // The adapter gets the shared viewModel, so item clicks are handled through it rather than
        // in this fragment.
        adapter = TargetCategoryAdapter(requireContext(), viewModel, "vertical")
        binding.moreGroupsList.adapter = adapter
        binding.moreGroupsList.layoutManager = linearLayoutManager
        binding.moreGroupsList.adapter = adapter
        adapter.submitList(viewModel.targetGroupItems.moreCategory as List<Any>?)
    }

    private fun setupSearchListener() {
        binding.examCategorySearchSv.setOnQueryTextListener(
            DebouncingQueryTextListener(lifecycle) { newQuery ->
                newQuery?.let {
                    if (newQuery.isEmpty()) {
                        loadAllCategories()
                        viewModel.selectFirstCategory();
                    } else {
                        isSearching = true
                        searchQuery = newQuery
                        showSearchResults(newQuery)
                    }
                }
            }
        )
    }

    private fun showSearchResults(query: String) {
        val filtered = buildFilteredItems(query)

        // buildSearchResults always begins with one section title, so a size of 1 means no
        // category matched. In that case the no-results title is followed by the request-new-exam
        // item. When there is one match, the size is 2 and nothing is added.
        if(filtered?.size == 1){
            filtered.add(
                NoExamFoundItem("No Exam Found")
            )
        }
        val newItems = mutableListOf<Any>()
        newItems.addAll(filtered)

        // The list is emptied before the filtered results are submitted.
        submitItems(mutableListOf())
        submitItems(filtered)
    }

    private fun loadAllCategories() {
        val newItems = mutableListOf<Any>()
        newItems.addAll(viewModel.targetGroupItems.moreCategory)
        submitItems(newItems)
    }

    private fun buildFilteredItems(query: String): ArrayList<Any> {
        val result = ArrayList<Any>()
        val searchResults = buildSearchResults(query)
        result.addAll(searchResults)
        return result
    }

    private fun buildSearchResults(query: String): ArrayList<Any> {
        val resultsList = ArrayList<Any>()
        // The returned list has a title row followed by the matches. With no matches, it has just
        // the no-results title.
        val filteredList = filterCategories(query)
        addEmptySpacer(resultsList)
        if (filteredList.size > 0) {
            resultsList.add(
                SectionTitleViewType2(
                    null,
                    R.string.search_results,
                    R.style.CaptionSecondaryLeft,
                    "source_app_strings"
                )
            )
            resultsList.addAll(filteredList)
        } else {
            resultsList.add(
                SectionTitleViewType2(
                    null, R.string.no_search_results, R.style.CaptionSecondaryLeft,
                    "source_app_strings", null, null, ""
                )
            )
        }
        return resultsList
    }

    /**
     * Matching ignores case and keeps two tiers: names that start with the query, then names that
     * only contain it. Each item lands in at most one tier, because the when stops at the first
     * true branch. For example, "bio" over Biology, Microbiology and Chemistry gives Biology, then
     * Microbiology, and drops Chemistry. Order within each tier follows moreCategory.
     */
    private fun filterCategories(query: String): ArrayList<TargetCategoryItem> {
        val result = ArrayList<TargetCategoryItem>()
        val startsWithList = mutableListOf<TargetCategoryItem>()
        val containsList = mutableListOf<TargetCategoryItem>()
        for (item in viewModel.targetGroupItems.moreCategory) {
            val nameLower = item.name.lowercase()
            val queryLower = query.lowercase()
            when {
                nameLower.startsWith(queryLower) -> startsWithList.add(
                    item
                )
                nameLower.contains(queryLower) -> containsList.add(
                    item
                )
            }
        }
        result.addAll(startsWithList)
        result.addAll(containsList)
        return result
    }

    private fun addEmptySpacer(list: ArrayList<Any>) {
    }

    /**
     * notifyDataSetChanged after submitList forces every row to rebind, even where list diffing
     * would see no change.
     */
    private fun submitItems(newItems: MutableList<Any>) {
        items = newItems
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

}
