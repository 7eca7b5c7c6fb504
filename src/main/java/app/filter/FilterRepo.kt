package app.filter

import android.text.TextUtils

import com.example.filter_dialog.models.CategoryItem
import com.example.filter_dialog.models.FilterCategory
import com.example.filter_dialog.models.FilterItem
import com.example.filter_dialog.models.FilterResponse
import com.dornerio.tbapp.network.BaseRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Repo class that handles the filter related data in:
 * - apply selection
 * - cancel selection
 * - up and down propagation of filter selections
 * - searching filters
 */
internal class FilterRepo(private val type: String) : BaseRepository() {
    /**
     * Created in init from getRetrofit(), so it exists before any fetch.
     */
    private val api: FilterApi
    private var filterResponse: FilterResponse? = null
    /**
     * Rebuilt on every read of selectionParams; holds only categories that have at least one
     * selected item.
     */
    private var selectionMap: MutableMap<String, MutableList<String>>? = null
    private var categories: List<CategoryItem> =
        ArrayList<CategoryItem>()

    /**
     * Fetch filter response from server
     *
     * @param filterPos position of category to be selected
     * @return List of objects: List of categories and List of items
     */
    suspend fun fetchFilterResponse(filterPos: String): List<Any> {
        // The network call and the response handling both run on ioDispatcher; the async is
        // awaited at once, so the call is sequential.
        return withContext(ioDispatcher) {
            applyFilterResponse(
                async {
                    api.fetchFilterResponse(
                        type,
                        FilterResponse.Companion.queryFields
                    )
                }.await(), filterPos
            )
        }
    }

    /**
     * Apply filter response
     *
     * @param filterPos position of filter category to select
     * @return List of objects: List of categories and List of filters
     */
    fun applyFilterResponse(
        filterResponse: FilterResponse,
        filterPos: String
    ): List<Any> {
        // A missing or unparsable filterPos falls back to category 0.
        var filterPosInt = 0
        try {
            filterPosInt = filterPos.toInt()
        } catch (e: Exception) {
            // not a number: the first category is used
        }
        this.filterResponse = filterResponse
        // Copies each category's type onto its items so that an item alone tells which category it
        // belongs to.
        for (filter in filterResponse.filterData.filter.filters) {
            for (filterItem in filter.filterItems) {
                filterItem.type = filter.type
            }
        }
        // An out-of-range position also falls back to 0, e.g. "7" with 3 categories builds
        // category 0. A negative number passes this check and would fail on the index in
        // buildScreenData.
        return if (filterPosInt < filterResponse.filterData.filter.filters.size) buildScreenData(
            filterPosInt
        ) else buildScreenData(0)
    }

    /**
     * Known category keys get fixed display titles; any other type is shown as its raw key.
     */
    private fun getCategoryTitle(category: FilterCategory): String {
        return when (category.type) {
            SUBCATEGORY_KEY -> SUBCATEGORY_NAME
            CATEGORY_KEY_SG_VALUE -> CATEGORY_SG_NAME
            CATEGORY_KEY_VALUE -> CATEGORY_NAME
            else -> category.type
        }
    }

    /**
     * Returns the last category flagged isSelected, or 0 when none is flagged or nothing is
     * loaded.
     */
    private val selectedCategoryIndex: Int
        /**
         * get index of category that was selected the last time
         */
        private get() {
            // default category selected position
            var position = 0

            // if filter response is not empty
            if (filterResponse != null) {
                // iterate all categories
                for (i in filterResponse!!.filterData.filter.filters
                    .indices) {
                    // if particular category is selected
                    if (filterResponse!!.filterData.filter.filters[i].isSelected) {
                        // update the position where category was selected
                        position = i
                    }
                }
            }

            // return position of category that was last selected
            return position
        }

    /**
     * Building category list and category items list for screen
     *
     * @param categoryPosition category position to build the View objects for
     * @return list of objects: List of categories and list of items
     */
    fun buildScreenData(categoryPosition: Int): List<Any> {
        // Result holds two entries, categories then items, or nothing when no response is loaded.
        val filtersInfo: MutableList<Any> = ArrayList()

        // List of category items for the screen
        val screenCategoryItems: MutableList<CategoryItem> = ArrayList()
        if (filterResponse != null) {
            for (position in 0 until filterResponse!!.filterData.filter.filters.size) {
                val filter = filterResponse!!.filterData.filter.filters[position]
                // Exactly one category ends up selected; every other category's flag is cleared.
                val categorySelected = position == categoryPosition
                val categoryItem = CategoryItem(
                    position,
                    filter.type, categorySelected, getCategoryTitle(filter)
                )

                // mark the category as selected; selectedCategoryIndex reads this back later
                filter.isSelected = categorySelected

                // add category item to the list of category items for the screen
                screenCategoryItems.add(categoryItem)
            }

            // items of the chosen category, with search highlighting reset
            val filterList: List<FilterItem> =
                filterResponse!!.filterData.filter.filters[categoryPosition].filterItems.toList()
            // Clears the searchedText highlight left by an earlier search on these shared item
            // objects.
            for (i in filterList.indices) {
                filterList[i].searchedText = ""
            }

            // immutable lists
            categories = screenCategoryItems.toList()
            val immutableCategoryList = screenCategoryItems.toList()
            filtersInfo.add(immutableCategoryList)
            filtersInfo.add(filterList)
        }

        return filtersInfo
    }

    /**
     * Clear selections: reset state of items in all categories to default value
     */
    fun clearSelections() {
        // Only item flags are cleared; selectionCount and category selection are left unchanged.
        if (filterResponse != null) {
            for (categoryPosition in filterResponse!!.filterData.filter.filters.indices) {
                for (itemPosition in filterResponse!!.filterData.filter.filters[categoryPosition].filterItems
                    .indices) {
                    filterResponse!!.filterData.filter.filters[categoryPosition].filterItems[itemPosition].isSelected =
                        false
                }
            }
        }
    }

    /**
     * Get selection params: comma separated ids of the selected items per category type
     */
    val selectionParams: Map<String, String>
        get() {
            // selected category ids
            val categoryContentMap: MutableMap<String, String> =
                LinkedHashMap<String, String>()
            // Lazily created, then cleared, so stale selections never survive between reads.
            if (selectionMap == null) {
                selectionMap = LinkedHashMap()
            }

            // if already initialised, clear it first
            if (selectionMap != null) {
                selectionMap!!.clear()
                // With no response loaded both maps are empty.
                if (filterResponse == null) {
                    return categoryContentMap
                }

                // iterate through all the categories
                for (category in filterResponse!!.filterData.filter.filters) {
                    // Every category key is present, with "" when nothing in it is selected.
                    categoryContentMap[category.type] = ""

                    // iterated over the items in each category
                    for (filterItem in category.filterItems) {
                        // add selection: selected items are being added if item is selected
                        if (filterItem.isSelected) {
                            // Creates the id list for a category the first time one of its items
                            // is selected.
                            if (!selectionMap!!.containsKey(category.type)) {
                                selectionMap!![category.type] = ArrayList()
                                val selectedIds = selectionMap!![category.type]
                                selectedIds?.add(filterItem._id)
                            } else {
                                selectionMap!![category.type]?.add(filterItem._id)
                            }
                        }
                    }
                }

                // iterate through category and comma separated ids of items in key-value pairs
                for ((key, selectedIds) in selectionMap!!) {
                    // Joins ids with commas, e.g. ["a","b"] becomes "a,b".
                    categoryContentMap[key] = selectedIds.joinToString(",") { it }
                }
            }
            return categoryContentMap
        }
    /**
     * Exposes the map built by the last selectionParams read; null until that getter runs once.
     */
    val selectionMapGet: Map<String, List<String>>?
        get() = selectionMap

    /**
     * Get the filter response loaded last
     *
     * @return filter response, or null if none was loaded
     */
    fun getFilterResponse(): FilterResponse? {
        return filterResponse
    }

    /**
     * Update selection: based on latest update
     *
     * @param filterItem filter item selected
     */
    fun updateSelection(filterItem: FilterItem) {
        // Does nothing until a response has been loaded.
        if (filterResponse != null) {
            val filters = filterResponse!!.filterData.filter.filters
            val selectedIndex = selectedCategoryIndex
            // Neighbours of the selected category; up may be -1 and down may equal the size, and
            // both helpers skip those.
            val positionUpPropagation = selectedIndex - 1
            var positionDownPropagation = selectedIndex + 1
            propagateUpSelection(filterItem, positionUpPropagation, filters)
            propagateDownSelection(filterItem, positionDownPropagation, filters)
            var upPosition = positionUpPropagation
            // Walks further up, pushing each category's items into the one above, down to index 1
            // into 0.
            while (upPosition > 0) {
                for (filterItemUp in filters[upPosition].filterItems) {
                    propagateUpSelection(filterItemUp, upPosition - 1, filters)
                }
                upPosition--
            }
            // The loop variable is unused; filterItem is passed with positionDownPropagation - 1
            // on each pass.
            while (positionDownPropagation < filters.size - 1) {
                for (filterItemUp in filters[positionDownPropagation].filterItems) {
                    propagateDownSelection(filterItem, positionDownPropagation - 1, filters)
                }
                positionDownPropagation++
            }
        }
    }

    /**
     * When one of the item is propagated upward in order to be shown in categories above
     *
     * @param filterItem       filter item
     * @param upPosition       the position to which selection is to be propagated
     * @param filterCategories filter categories for which param is to be applied
     */
    private fun propagateUpSelection(
        filterItem: FilterItem,
        upPosition: Int,
        filterCategories: List<FilterCategory>
    ) {
        // Each call adjusts this item's own selectionCount, never taking it below 0.
        if (filterItem.isSelected) {
            filterItem.selectionCount++
        } else {
            if (filterItem.selectionCount > 0) {
                filterItem.selectionCount--
            }
        }
        // -1 means there is no category above, so only the count is adjusted.
        if (upPosition > -1) {
            val listFilterItemParentCategory = filterCategories[upPosition].filterItems
            for (filterItemParent in listFilterItemParentCategory) {
                if (filterItemParent.parId != null) {
                    // A parent whose parId holds this item's _id copies its selected state, and
                    // the item's count changes once per match.
                    for (parId in filterItemParent.parId!!) {
                        if (filterItem._id == parId) {
                            filterItemParent.isSelected = filterItem.isSelected
                            if (filterItem.isSelected) {
                                filterItem.selectionCount++
                            } else {
                                if (filterItem.selectionCount > 0) {
                                    filterItem.selectionCount--
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When one of the item is propagated downward in order to be shown in categories below
     *
     * @param filterItem         filter item
     * @param downwardPosition   the position to which selection is to be propagated
     * @param filterCategoryList The list of categories to be manipulated in model
     */
    private fun propagateDownSelection(
        filterItem: FilterItem,
        downwardPosition: Int,
        filterCategoryList: List<FilterCategory>
    ) {
        // A position past the last category is skipped; a negative position is not checked here.
        if (downwardPosition < filterCategoryList.size) {
            val categoryList = filterCategoryList[downwardPosition].filterItems
            for (categoryItem in categoryList) {
                if (filterItem.parId != null) {
                    for (parId in filterItem.parId!!) {
                        if (parId == categoryItem._id) {
                            // the item referenced by parId counts how many selected items point to it
                            if (filterItem.isSelected) {
                                // The first selection jumps the count from 0 to 2, and deselecting
                                // at 2 drops it back to 0, e.g. 0→2→3 on two selections, 3→2→0 on
                                // two deselections.
                                if (categoryItem.selectionCount == 0) {
                                    categoryItem.selectionCount = 2
                                } else {
                                    categoryItem.selectionCount++
                                }
                            } else {
                                if (categoryItem.selectionCount == 2) {
                                    categoryItem.selectionCount = 0
                                } else {
                                    // With no 0 floor here, a deselect at count 0 or 1 leaves a
                                    // count at or below 0.
                                    categoryItem.selectionCount--
                                }
                            }
                            // The referenced item stays selected while any count remains above 0.
                            categoryItem.isSelected = categoryItem.selectionCount > 0
                        }
                    }
                }
            }
        }
    }

    /**
     * PerformSearch => searching filter items
     *
     * @param searchedText searched text
     */
    fun searchItems(searchedText: String): List<Any> {
        // Returns the cached categories plus the matching items of the selected category; with no
        // response loaded only the categories are returned.
        val filterCategoriesInfo: MutableList<Any> = ArrayList()
        val list: MutableList<FilterItem> = ArrayList()
        filterCategoriesInfo.add(categories.toList())
        if (filterResponse != null) {
            // Empty text restores the full list of the selected category and clears its
            // highlights.
            if (TextUtils.isEmpty(searchedText)) {
                for (filterItem in filterResponse!!.filterData.filter.filters[selectedCategoryIndex].filterItems) {
                    filterItem.searchedText = ""
                }
                filterCategoriesInfo.add(
                    filterResponse!!.filterData.filter.filters[selectedCategoryIndex]
                        .filterItems
                )
            } else {
                for (filterItem in filterResponse!!.filterData.filter.filters[selectedCategoryIndex].filterItems) {
                    // Case-insensitive substring match, so "mat" finds "Maths".
                    if (filterItem.name.contains(searchedText, ignoreCase = true)) {
                        // Items that do not match keep any searchedText left from an earlier
                        // search.
                        filterItem.searchedText = searchedText
                        list.add(filterItem)
                    }
                }
                filterCategoriesInfo.add(list)
            }
        }
        return filterCategoriesInfo
    }

    companion object {
        private const val CATEGORY_NAME = "Exams"
        private const val CATEGORY_SG_NAME = "Exam Categories"
        private const val CATEGORY_KEY_VALUE = "targets"
        private const val CATEGORY_KEY_SG_VALUE = "targetsSGs"
        private const val SUBCATEGORY_NAME = "Subjects"
        private const val SUBCATEGORY_KEY = "subjects"
    }

    init {
        api = getRetrofit().create(FilterApi::class.java)
    }
}
