/*
 * Keeps the subject and chapter filter state for the doubt filter screen, built from fetched
 * GlobalFilterResponse data and subjects saved through the database dao. getGlobalFilterResponse
 * merges a fetched response with the stored subjects into `subjects`, with stored entries first.
 * getSearchResults builds `results` from a search response and marks entries selected from the
 * stored ids and from `subjects`. The select and deselect methods rebuild `subjects` with cloned,
 * re-flagged entries, and addSubjects writes the selected ones back to the dao. Because `query` is
 * set only during the merge, getGlobalFilterResponse should run before searching or saving.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.ResourceViewModelFactory
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.dnd.ChapterOnly
import com.dornerio.tbapp.models.dnd.DoubtChapterItem
import com.dornerio.tbapp.models.dnd.DoubtEmptySearchItem
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem
import com.dornerio.tbapp.models.dnd.GlobalFilterResponse
import com.dornerio.tbapp.models.dnd.SubjectOnly
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DoubtFilterRepo : BaseRepository() {

    internal val api = getRetrofit().create(ResourceViewModelFactory::class.java)
    private val dao = AppDatabase.getInstance().newsDao
    /**
     * Grows across calls to getSearchResults and is reset only by a forceFetch; for example, pages
     * of 15 and then 7 tags give 22.
     */
    private var tagCount = 0
    /**
     * Typed as Any, but most methods cast each element to DoubtSubjectItem, so only subject items
     * may be placed here.
     */
    private var subjects = ArrayList<Any>()
    /**
     * Assigned only in filterSubjectItems, and used as the key for dao.getSubjectsByCourse.
     */
    private var query = ""
    private var pageSize = 15
    /**
     * Last search list, which clearSelection rebuilds.
     */
    private var results = ArrayList<Any>()
    /**
     * True when the latest search response carried no tags; exposed through isEmpty.
     */
    private var noTags = false

    suspend fun getGlobalFilterResponse(query: String): ArrayList<Any> {
        return withContext(ioDispatcher) {
            // The async is awaited at once, so the fetch completes inside the IO context before
            // the merge starts.
            val response = async(block = GlobalFilterItemFetch(this@DoubtFilterRepo, query)).await()
            filterSubjectItems(response, query)
        }
    }

    fun getPageSize(): Int {
        return pageSize
    }

    suspend fun getSearchResults(query: String, forceFetch: Boolean): ArrayList<Any> {
        // Resets the paging counters before the fetch, so updateTagCount starts counting again
        // from zero.
        if (forceFetch) {
            tagCount = 0
            noTags = false
        }
        return withContext(ioDispatcher) {
            // The `query` parameter here is the search keyword and shadows the field; the field
            // keeps the value set by the last merge.
            val response = async(block = SearchResultItemFetch(this@DoubtFilterRepo, query)).await()
            filterSearchItems(response, query)
        }
    }

    /**
     * Keys response subjects by Id in response order and fills childrenCount, using 0 when
     * children is null; a repeated Id replaces the earlier value but keeps its first position.
     */
    private fun indexSubjects(response: GlobalFilterResponse): LinkedHashMap<String, DoubtSubjectItem> {
        val map = LinkedHashMap<String, DoubtSubjectItem>()
        response.data?.tags?.forEach {
            it.childrenCount = it.children?.size ?: 0
            map[it.Id] = it
        }
        return map
    }

    /**
     * Every stored subject id is added whatever its flag, but chapter ids are added only when that
     * chapter is selected.
     */
    private fun collectSelectedIds(): HashSet<String> {
        val selectedItemIds = HashSet<String>()
        val selectedItems = dao.getSubjectsByCourse(query)
        selectedItems.forEach {
            selectedItemIds.add(it.Id)
            it.children?.forEach { chapter ->
                if (chapter.isSelected)
                    selectedItemIds.add(chapter.Id)
            }
        }
        return selectedItemIds
    }

    private fun indexDbSubjects(): LinkedHashMap<String, DoubtSubjectItem> {
        val map = LinkedHashMap<String, DoubtSubjectItem>()
        val allSubjects = dao.getSubjectsByCourse(query)
        allSubjects.forEach {
            map[it.Id] = it
        }
        return map
    }

    /**
     * filterIsInstance skips any entry in `subjects` that is not a DoubtSubjectItem.
     */
    private fun indexCurrentSubjects(): java.util.LinkedHashMap<String, DoubtSubjectItem> {
        val map = LinkedHashMap<String, DoubtSubjectItem>()
        subjects.filterIsInstance<DoubtSubjectItem>().forEach {
            map[it.Id] = it
        }
        return map
    }

    /**
     * Builds the search list in two passes: first by title match against the keyword and the
     * stored ids, then by copying selection flags from the in-memory `subjects`.
     */
    private fun filterSearchItems(response: GlobalFilterResponse, keyword: String): ArrayList<Any> {
        val filteredItems = ArrayList<Any>()
        updateTagCount(response)
        response.data?.tags?.let { tags ->

            val selectedItems = collectSelectedIds()

            tags.forEach {

                val title = it.title
                var isMatchFound = false
                var childItemMatched = 0
                // Case-insensitive substring match on the subject title; a null title never
                // matches.
                if (title != null && title.contains(keyword, true)) {
                    isMatchFound = true
                }

                // Holds the child count, not a count of matching children.
                it.children?.let { children ->
                    childItemMatched = children.size
                }

                // A matching subject without children is listed alone.
                if (isMatchFound && childItemMatched == 0) {
                    filteredItems.add(SubjectOnly(subjectItem = it))
                } else if (isMatchFound && childItemMatched > 0) {

                    // Stored subject ids are always in the set, so any stored subject that matches
                    // is marked selected here.
                    if (selectedItems.contains(it.Id)) {
                        it.isSelected = true
                    }

                    filteredItems.add(SubjectOnly(subjectItem = it))

                    // Under a matching subject, only chapters whose ids are stored as selected are
                    // listed.
                    it.children?.forEach { child ->
                        if (selectedItems.contains(child.Id)) {
                            filteredItems.add(ChapterOnly(subjectItem = it, chapterItem = child))
                        }
                    }
                } else if (!isMatchFound) {
                    // When the title does not match, every child is listed as its own chapter row,
                    // whether or not it is selected.
                    it.children?.forEach { child ->
                        val isSelected = selectedItems.contains(child.Id)

                        filteredItems.add(ChapterOnly(subjectItem = it, chapterItem = child))
                    }
                }
            }
        }

        val map = indexCurrentSubjects()

        filteredItems.forEach { item ->
            when (item) {
                is ChapterOnly -> {
                    val subjectId = item.subjectItem.Id
                    val chapterId = item.chapterItem.Id

                    // A chapter row is marked only if the in-memory subject with the same Id has
                    // that chapter selected; its subject is then marked as well.
                    if (map.containsKey(subjectId)) {
                        val selectedItemIds = HashSet<String>()
                        val tempSubject = map[subjectId]
                        tempSubject?.children?.forEach { child ->
                            if (child.isSelected)
                                selectedItemIds.add(child.Id)
                        }
                        if (selectedItemIds.contains(chapterId)) {
                            item.subjectItem.isSelected = true
                            item.chapterItem.isSelected = true
                        }
                    }
                }

                is SubjectOnly -> {
                    val id = item.subjectItem.Id
                    if (map.containsKey(id)) {
                        val temp = map[id]
                        if (temp?.isSelected == true) {
                            item.subjectItem.isSelected = true
                        }
                    }
                }
            }
        }

        // An empty result becomes a single placeholder carrying the keyword, so the returned list
        // is never empty.
        if (filteredItems.size == 0)
            filteredItems.add(DoubtEmptySearchItem(keyword))

        results = filteredItems
        return results
    }

    /**
     * Stored subjects come first in dao order, then the remaining response subjects in response
     * order; for example, stored [B] and response [A, B, C] give [B, A, C].
     */
    private fun filterSubjectItems(response: GlobalFilterResponse, query: String): ArrayList<Any> {
        this.query = query

        val filteredItems = ArrayList<Any>()

        val selectedItems = indexDbSubjects()
        val allSubjects = indexSubjects(response)

        // Both branches add the stored version, so for a shared Id the stored copy wins and the
        // response copy is only removed.
        selectedItems.keys.forEach { id ->
            if (allSubjects.containsKey(id)) {
                val newSelectedValue = selectedItems[id]
                newSelectedValue?.let { filteredItems.add(it) }
                allSubjects.remove(id)
            } else {
                val newSelectedValue = selectedItems[id]
                newSelectedValue?.let { filteredItems.add(it) }
            }
        }

        filteredItems.addAll(allSubjects.values)
        // Replaces `subjects` completely, so any selection held only in memory is dropped in
        // favour of the stored one.
        subjects = filteredItems

        return subjects
    }

    /**
     * For example, a page of 15 tags followed by an empty page leaves tagCount at 15 and sets
     * noTags to true.
     */
    private fun updateTagCount(response: GlobalFilterResponse) {
        val tags = response.data?.tags
        if (!tags.isNullOrEmpty()) {
            noTags = false
            tagCount += tags.size
        } else {
            noTags = true
        }
    }

    /**
     * Clears the flags on the existing objects before cloning them, so the old entries lose their
     * selection too; the DoubtEmptySearchItem placeholder matches neither branch and is dropped.
     */
    @Throws(CloneNotSupportedException::class)
    fun clearSelection(): ArrayList<Any> {

        val tempList = ArrayList<Any>()

        results.forEach {
            if (it is SubjectOnly) {
                it.subjectItem.isSelected = false
                tempList.add(it.clone())
            } else if (it is ChapterOnly) {
                val temp = it
                it.chapterItem.isSelected = false
                it.subjectItem.isSelected = false
                tempList.add(temp.clone())
            }
        }

        results = tempList

        return results
    }


    /**
     * Each selected subject is replaced by a clone with the subject and every chapter unselected,
     * while unselected subjects are kept as the same objects.
     */
    fun copySelectedSubjects(): ArrayList<Any> {
        val filteredItems = ArrayList<Any>()
        subjects.forEach { subject ->
            if ((subject as DoubtSubjectItem).isSelected) {

                val tempSubject = subject.clone() as DoubtSubjectItem
                tempSubject.isSelected = false

                // ArrayList.clone is shallow, so the chapters flagged below are the same instances
                // the clone's children list holds.
                val selectedItems = ArrayList<DoubtChapterItem>()
                (tempSubject.children?.clone() as ArrayList<DoubtChapterItem>?)?.forEach { chapter ->
                    chapter.isSelected = false
                    selectedItems.add(chapter)
                }

                tempSubject.children?.clear()
                tempSubject.children?.addAll(selectedItems)
                filteredItems.add(tempSubject)
            } else {
                filteredItems.add(subject)
            }
        }
        subjects = filteredItems
        return subjects
    }


    /**
     * Empties the stored subjects first; nothing is inserted again here, so the dao stays empty
     * until addSubjects runs.
     */
    fun selectSubject(subject: DoubtSubjectItem) {
        dao.clearSubjects()

        (subjects as ArrayList<DoubtSubjectItem>).forEach {
            if (subject.Id == it.Id) {
                selectSubjectWithChildren(it)
            }
        }
    }

    /**
     * Empties the dao, appends the given items to `subjects`, then stores each selected subject
     * with isExpanded cleared; items whose Id is already in `subjects` are appended again.
     */
    fun addSubjects(subjectList: ArrayList<Any>?) {
        dao.clearSubjects()
        subjectList?.let {
            subjects.addAll(it)
        }

        (subjects as ArrayList<DoubtSubjectItem>).forEach {
            if (it.isSelected) {
                it.isExpanded = false
                dao.insertSubject(it)
            }
        }
    }

    /**
     * Reflects only the most recent search response.
     */
    fun isEmpty() = noTags

    /**
     * Collects the ids of selected subjects plus the ids of selected chapters under every subject,
     * including subjects that are not themselves selected.
     */
    fun getSelectedIds(): ArrayList<String> {
        val selectedItems = ArrayList<String>()
        subjects.forEach { doubtSubjectItem ->
            if ((doubtSubjectItem as DoubtSubjectItem).isSelected) {
                selectedItems.add(doubtSubjectItem.Id)
            }
            doubtSubjectItem.children?.clone()?.let { chapterItems ->
                (chapterItems as ArrayList<DoubtChapterItem>).forEach {
                    if (it.isSelected)
                        selectedItems.add(it.Id)
                }
            }
        }
        return selectedItems
    }


    fun getTagCount() = tagCount

    /**
     * Looks only at the first stored subject: "other" when its type equals that value, otherwise
     * "subject", which is also the answer when nothing is stored.
     */
    fun getDoubtType(): String {
        val items = dao.getAllSubjects()
        if (items != null && items.isNotEmpty()) {
            val subject = items[0]
            if (subject.type == "other")
                return "other"
        }
        return "subject"
    }


    /********************************************
     * Chapter Selection functions begins here
     ********************************************/

    fun deselectChapter(chapter: DoubtChapterItem?, subjectItem: DoubtSubjectItem): ArrayList<Any> {
        // Rebuilds `subjects` using a clone of the caller's subjectItem, not the in-memory one.
        // For example, with chapters c1 and c2 selected, deselecting c1 keeps the subject selected
        // and then deselecting c2 clears it.
        val filteredItems = ArrayList<Any>()

        // Returns an empty list and leaves `subjects` unchanged.
        if (subjectItem.Id == null)
            return filteredItems

        (subjects as ArrayList<DoubtSubjectItem>).forEach { item ->
            if (subjectItem.Id == item.Id) {
                val temp = subjectItem.clone() as DoubtSubjectItem
                var isSelected = false

                val selectedItems = ArrayList<DoubtChapterItem>()
                (temp.children?.clone() as ArrayList<DoubtChapterItem>?)?.forEach { chapterItem ->
                    if (chapterItem.Id == chapter?.Id)
                        chapterItem.isSelected = false

                    // The subject stays selected while at least one of its chapters is still
                    // selected.
                    isSelected = isSelected || chapterItem.isSelected
                    selectedItems.add(chapterItem)
                }

                temp.isSelected = isSelected
                temp.children?.clear()
                temp.children?.addAll(selectedItems)
                filteredItems.add(temp)
            } else {
                filteredItems.add(item)
            }
        }

        subjects = filteredItems
        return subjects
    }

    /**
     * Clones the in-memory subject and marks it and the matching chapter selected; an unknown
     * subject is flagged in place and put at the front instead.
     */
    fun selectChapter(chapter: DoubtChapterItem?, subjectItem: DoubtSubjectItem): ArrayList<Any> {
        val filteredItems = ArrayList<Any>()

        if (subjectItem.Id == null)
            return filteredItems

        var isExistingSubject = false
        (subjects as ArrayList<DoubtSubjectItem>).forEach { item ->
            if (subjectItem.Id == item.Id) {
                val temp = item.clone() as DoubtSubjectItem
                temp.isSelected = true

                val selectedItems = ArrayList<DoubtChapterItem>()
                (temp.children?.clone() as ArrayList<DoubtChapterItem>?)?.forEach { chapterItem ->
                    if (chapterItem.Id == chapter?.Id) {
                        chapterItem.isSelected = true
                        temp.isSelected = true
                    }
                    selectedItems.add(chapterItem)
                }
                temp.children?.clear()
                temp.children?.addAll(selectedItems)
                filteredItems.add(temp)
                isExistingSubject = true
            } else {
                filteredItems.add(item)
            }
        }

        if (!isExistingSubject) {
            subjectItem.isSelected = true
            subjectItem.children?.forEach {
                if (chapter?.Id == it.Id) {
                    it.isSelected = true
                }
            }
            // Index 0 puts a newly selected subject ahead of all existing entries.
            filteredItems.add(0, subjectItem)
        }

        subjects = filteredItems
        return subjects
    }

    /********************************************
     * Chapter Selection functions ends here
     ********************************************/


    /********************************************
     * Subject Selection functions begins here
     ********************************************/

    fun selectSubjectWithChildren(subjectItem: DoubtSubjectItem?): ArrayList<Any> {
        // Marks the in-memory subject and every one of its chapters selected; an unknown subject
        // is appended at the end instead, without chapters.
        val filteredItems = ArrayList<Any>()

        if (subjectItem?.Id == null)
            return filteredItems

        var isExistingSubject = false
        (subjects as ArrayList<DoubtSubjectItem>).forEach { item ->
            if (subjectItem.Id == item.Id) {
                val temp = item.clone() as DoubtSubjectItem
                temp.isSelected = true

                val selectedItems = ArrayList<DoubtChapterItem>()
                (temp.children?.clone() as ArrayList<DoubtChapterItem>?)?.forEach { chapterItem ->
                    chapterItem.isSelected = true
                    selectedItems.add(chapterItem)
                }
                temp.children?.clear()
                temp.children?.addAll(selectedItems)
                filteredItems.add(temp)
                isExistingSubject = true
            } else {
                filteredItems.add(item)
            }
        }

        if (!isExistingSubject) {
            subjectItem.isSelected = true
            // The caller's object loses its children too, because they are cleared before the
            // clone is made.
            subjectItem.children?.clear()
            filteredItems.add(subjectItem.clone())
        }

        subjects = filteredItems
        return subjects
    }

    /**
     * Like deselectChapter, this clones the caller's subject rather than the in-memory one, and
     * unselects it and all of its chapters; a null subject or Id returns an empty list.
     */
    fun deselectSubject(subject: DoubtSubjectItem?): ArrayList<Any> {
        val filteredItems = ArrayList<Any>()

        if (subject?.Id == null)
            return filteredItems

        (subjects as ArrayList<DoubtSubjectItem>).forEach { item ->
            if (subject.Id == item.Id) {
                val temp = subject.clone() as DoubtSubjectItem
                temp.isSelected = false

                val selectedItems = ArrayList<DoubtChapterItem>()
                (temp.children?.clone() as ArrayList<DoubtChapterItem>?)?.forEach { chapterItem ->
                    chapterItem.isSelected = false
                    selectedItems.add(chapterItem)
                }
                temp.children?.clear()
                temp.children?.addAll(selectedItems)
                filteredItems.add(temp)
            } else {
                filteredItems.add(item)
            }
        }

        subjects = filteredItems
        return subjects
    }

    /********************************************
     * Subject Selection functions ends here
     ********************************************/
}
