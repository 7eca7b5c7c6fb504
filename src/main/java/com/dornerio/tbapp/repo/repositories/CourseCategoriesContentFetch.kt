/*
 * Wraps one course-category content request for a fixed group id and lastUpdated value as a
 * suspend function of a coroutine scope, which it ignores.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import kotlinx.coroutines.CoroutineScope

class CourseCategoriesContentFetch(private val repo: TestBookSelectRepo, private val groupId : String, val lastUpdated : Long) : suspend (CoroutineScope) -> CourseCategoriesContent? {

    override suspend fun invoke(scope: CoroutineScope): CourseCategoriesContent?{
        // Every invocation asks for a forced refresh.
        return repo.courseCategoryRepo().getCourseCategoriesContent("" , groupId, lastUpdated, forceRefresh = true)
    }
}
