package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent

class AllProgramsFetch(private val repo: TestBookSelectRepo) : suspend () -> CourseCategoriesContent? {

    override suspend fun invoke(): CourseCategoriesContent? = kotlin.run{
        // Null when studentApi() is null, so no request is sent; the call uses a null first
        // argument, offset 0L, and the skill page flag.
        repo.studentApi()?.let { api2 ->
            api2.fetchAllPrograms(null,
                    repo.isLoggedIn(),
                    0L,
                    isSkillPage = true,
                    forceRefresh = true,
                    languageFilter = repo.getLanguageFilter())
        }
    }
}
