/*
 * Builds a repository that serves a day's news cards from the local database and refreshes them
 * from the network. getDailyNews hands a NetworkBoundResource four hooks: read the day's cards
 * from NewsCardDao, decide whether to fetch, call the news API, and save the converted result. The
 * network call uses the display-name form of the language, while the database query and the saved
 * cards use the language code as passed in. Bookmarks already held in the cache survive a refresh.
 */
package com.dornerio.tbapp.repo.repositories

import androidx.lifecycle.LiveData
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.models.currentAffair.dailyNews.DailyNews
import com.dornerio.tbapp.models.currentAffair.dailyNews.toNewsCard
import com.dornerio.tbapp.models.currentAffair.languages.CANotesLanguages
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.Resource
import app.api.CurrentAffairsApi3
import app.dao.NewsCardDao
import app.helper.LanguageNames

class DailyNewsRepo : BaseRepository() {

    private val newsCache: AppExecutors = AppExecutors()
    private val newsService: CurrentAffairsApi3 =
        retrofit.create(CurrentAffairsApi3::class.java)
    private var newsCardDao: NewsCardDao =
        AppDatabase.getInstance().replayDao()

    suspend fun countNewsCards(): Int {
        return newsCardDao.countNewsCards()
    }

    suspend fun fetchLanguages(): CANotesLanguages =
        newsService.getLanguages("caAppLanguage")

    fun getDailyNews(
        date: String,
        language: String,
        forceRefresh: Boolean
    ): LiveData<Resource<List<NewsCard>?>> {
        val apiLanguage = LanguageNames.toDisplayName(language)
        return object :
            NetworkBoundResource<DailyNews, List<NewsCard>?>(newsCache) {
            override fun saveCallResult(
                item: DailyNews
            ) {
                val newCards = arrayListOf<NewsCard>()
                // Index the cached cards by _id so the bookmark flag can be copied onto the fresh
                // cards that share an id.
                val existingIds = newsCardDao.getCachedNewsCards()
                "Ids = $existingIds"
                val existingIdsMap = hashMapOf<String, NewsCard>()
                existingIds.forEach {
                    existingIdsMap[it._id] = it
                }

                // A note whose languages list is null, or contains the API language, is converted
                // with true as the second argument.
                item.data?.notes?.forEach { note ->
                    val newCard =
                        note.toNewsCard(
                            language,
                            note.languages?.contains(apiLanguage) != false
                        )
                    newCard.isBookmarked = existingIdsMap[newCard._id]?.isBookmarked ?: false
                    newCards.add(newCard)
                }

                newsCardDao.insertNewsCards(
                    newCards
                )
            }

            override fun shouldFetch(
                data: List<NewsCard>?
            ): Boolean {
                // Fetch when a refresh is forced or the cached day is missing or short: 17 cached
                // cards triggers a fetch, while 18 or more are used as they are.
                return forceRefresh
                        || (data != null && data.size < 18)
                        || data == null
                        || data.isEmpty()
            }

            override fun loadFromNetwork() =
                newsService.getNewNotes(date, apiLanguage)

            // Slashes in the date become dashes for the database query; the network call gets the
            // date unchanged.
            override fun loadFromDb() =
                newsCardDao.getNewsCards(date.replace("/", "-"), language)
        }.asLiveData
    }

}
