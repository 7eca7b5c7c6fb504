/*
 * Fetches doubt tags from three API calls and turns each response into a flat list of alternating
 * heading and tag-group items. Each public suspend method switches to ioDispatcher, awaits one API
 * call, and passes the response to a private mapping extension. That extension builds
 * DoubtTagHeading and DoubtTags pairs from DoubtTag lists made by the get helpers, and every tag
 * gets a tagType string matching its group's type. Each mapper also stores its newest list in one
 * of three private fields, replacing the earlier list.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.ResourceViewModelFactory
import com.dornerio.tbapp.models.dnd.DoubtChapterResponse
import com.dornerio.tbapp.models.dnd.tag.DoubtTag
import com.dornerio.tbapp.models.dnd.tag.DoubtTagHeading
import com.dornerio.tbapp.models.dnd.tag.DoubtTagResponse
import com.dornerio.tbapp.models.dnd.tag.DoubtTagSearchResponse
import com.dornerio.tbapp.models.dnd.tag.DoubtTags
import com.dornerio.tbapp.models.dnd.tag.TagsItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DoubtTagRepo : BaseRepository() {

    /**
     * Retrofit builds this from the ResourceViewModelFactory interface using the retrofit instance
     * inherited from BaseRepository; all three public fetches go through it.
     */
    private val api: ResourceViewModelFactory = retrofit.create(ResourceViewModelFactory::class.java)

    private var doubtTags = ArrayList<Any>()
    private var relatedTags = ArrayList<Any>()
    private var searchResults = ArrayList<Any>()

    private fun getSubjectTag(tags: TagsItem): DoubtTag {
        // A subject match keeps its own type, takes its title as the name, and is marked SEARCH so
        // it sits in the same group as chapter matches.
        return DoubtTag(id = tags.Id, type = tags.type, name = tags.title, 0, tagType = "SEARCH")
    }

    /**
     * Example: a chapter "Optics" with parents "Physics" and "Science" gives two entries, "Physics
     * > Optics" and "Science > Optics", both with the chapter's id and each carrying its parent;
     * with null or empty parents it gives one entry named "Optics".
     */
    private fun getChapterTag(tag: TagsItem): ArrayList<DoubtTag> {
        val listOfTags = ArrayList<DoubtTag>()
        val parents = tag.parents
        val id = tag.Id
        if (!parents.isNullOrEmpty()) {
            for (parent in parents) {
                val newDoubtTag =
                    DoubtTag(id = id, type = "chapter", name = "${parent.title} > ${tag.title}", 0, tagType = "SEARCH", parentTag = parent, null)
                listOfTags.add(newDoubtTag)
            }
        } else {
            val newDoubtTag = DoubtTag(id = id, type = "chapter", name = tag.title, 0, tagType = "SEARCH")
            listOfTags.add(newDoubtTag)
        }

        return listOfTags
    }

    private fun getRelatedTags(response: DoubtChapterResponse): ArrayList<DoubtTag> {
        val relatedTags = ArrayList<DoubtTag>()

        response.data?.tags?.let { tags ->
            for (tag in tags) {
                val newDoubtTag = DoubtTag(id = tag.Id, type = tag.type, name = tag.title, 0, tagType = "RELATED")
                relatedTags.add(newDoubtTag)
            }
        }

        return relatedTags
    }

    private fun getOtherTags(tagResponse: DoubtTagResponse?): ArrayList<DoubtTag> {
        val listOfTags = ArrayList<DoubtTag>()
        // Returns the response's own DoubtTag objects after setting their tagType in place, so the
        // response itself is changed; the list is empty when the response, doubtData or otherTags
        // is null or empty.
        if (tagResponse?.doubtData?.otherTags != null && tagResponse.doubtData!!.otherTags!!.size > 0) {
            for (tag in tagResponse.doubtData!!.otherTags!!) {
                tag.tagType = "OTHER"
                listOfTags.add(tag)
            }
        }
        return listOfTags
    }

    private fun getSuggestedTags(tagResponse: DoubtTagResponse?): ArrayList<DoubtTag> {
        val listOfTags = ArrayList<DoubtTag>()
        // Works like getOtherTags but on subjectTags, marking each one SUGGESTION in place.
        if (tagResponse?.doubtData?.subjectTags != null && tagResponse.doubtData!!.subjectTags!!.size > 0) {
            for (tag in tagResponse.doubtData!!.subjectTags!!) {
                tag.tagType = "SUGGESTION"
                listOfTags.add(tag)
            }
        }
        return listOfTags
    }

    private fun getSearchTags(tagResponse: DoubtTagSearchResponse): ArrayList<DoubtTag> {
        val listOfTags = ArrayList<DoubtTag>()
        val tags = tagResponse.data?.tags
        tags?.let {
            for (tag in tags) {
                // Tags of any other type are left out of the search results
                if (tag.type == "subject") listOfTags.add(getSubjectTag(tag)) else if (tag.type == "chapter") listOfTags.addAll(getChapterTag(tag))
            }
        }

        return listOfTags
    }

    /**
     * Declared on a nullable receiver so a null response yields an empty list; the result holds 0,
     * 2 or 4 items, with suggestions always placed before other tags.
     */
    private fun DoubtTagResponse?.mapDoubtTagResponse(): ArrayList<Any> {
        val newList = ArrayList<Any>()

        if (this?.doubtData?.subjectTags != null && this.doubtData!!.subjectTags!!.size > 0) {
            val suggestedHeading =
                DoubtTagHeading(title = R.string.suggested_tag, type = "SUGGESTION")
            newList.add(suggestedHeading)

            val suggestedTagList = DoubtTags(tags = getSuggestedTags(this), type = "SUGGESTION")
            newList.add(suggestedTagList)
        }
        if (this?.doubtData?.otherTags != null && this.doubtData!!.otherTags!!.size > 0) {
            val otherHeading =
                DoubtTagHeading(title = R.string.other_tags, type = "OTHER")
            newList.add(otherHeading)

            val otherTagsList = DoubtTags(tags = getOtherTags(this), type = "OTHER")
            newList.add(otherTagsList)
        }

        // The field is assigned before the list is returned, so it always holds the latest result,
        // including an empty one.
        return newList.also { doubtTags = it }
    }

    private fun DoubtChapterResponse.mapChapterResponse(): ArrayList<Any> {
        val newList = ArrayList<Any>()

        // With no related tags the result is empty and has no heading.
        if (!this.data?.tags.isNullOrEmpty()) {
            val relatedHeading =
                DoubtTagHeading(title = R.string.related_tags, type = "RELATED")
            newList.add(relatedHeading)

            val relatedTagList = DoubtTags(tags = getRelatedTags(this), type = "RELATED")
            newList.add(relatedTagList)
        }

        return newList.also { relatedTags = it }
    }

    private fun DoubtTagSearchResponse.mapSearchResponse(): ArrayList<Any> {
        val newList = ArrayList<Any>()

        // Unlike the other mappers, the heading and group are always added, so zero matches still
        // give two items, the second holding an empty tag list.
        val heading = DoubtTagHeading(title = R.string.search_results, type = "SEARCH")
        newList.add(heading)

        val searchTagsList = DoubtTags(tags = getSearchTags(this), type = "SEARCH")
        newList.add(searchTagsList)

        return newList.also { searchResults = it }
    }

    suspend fun getDoubtTags(): ArrayList<Any> = withContext(ioDispatcher) {
        // async is awaited at once, so the call runs in order within withContext and adds no
        // parallelism.
        val response = async { api.getDoubtTagSuggestions() }.await()
        return@withContext response.mapDoubtTagResponse()
    }

    suspend fun getRelatedTags(chapterId: String): ArrayList<Any> =
        withContext(ioDispatcher) {
            // A chapterId the API rejects or doesn't know is not handled here; any exception
            // thrown by the call propagates to the caller.
            val response = async { api.getDoubtChapters(chapterId) }.await()
            return@withContext response.mapChapterResponse()
        }

    suspend fun getSearchTags(query: String): ArrayList<Any> =
        withContext(ioDispatcher) {
            // The query is passed to the API unchanged, with no trimming or length check.
            val response = async { api.searchDoubtTags(query) }.await()
            return@withContext response.mapSearchResponse()
        }
}
