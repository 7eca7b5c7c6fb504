/*
 * Serves a day's quiz questions in one of two configured languages through a NetworkBoundResource.
 * Cached rows are read by date, and a fetch is triggered when the cache is empty or any cached row
 * lacks text in the requested language. Fetched questions are written back to the database. Each
 * fetched question fills only the requested language's Translation and leaves the other one blank.
 * When the insert conflicts with existing rows, each row is updated for that language instead, so
 * a question can end up holding both languages. Callers receive the results as LiveData of
 * Resource.
 */
package com.dornerio.tbapp.repo.repositories

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.database.QuestionData
import com.dornerio.tbapp.models.currentAffair.Question
import com.dornerio.tbapp.network.ApiResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.Resource
import app.exam.ExamConfig
import com.dornerio.tbapp.database.Translation
import app.api.CurrentAffairsApi

class QuizRepository : BaseRepository() {

    private val appExecutors = AppExecutors()
    private val quizService = retrofit.create(CurrentAffairsApi::class.java)
    private var questionDao = AppDatabase.getInstance().summaryDao()

    /**
     * Each call creates a new resource with its own load-and-fetch cycle; note that the
     * constructor takes the language first and the date second.
     */
    fun loadQuestions(date: String, language: String): LiveData<Resource<List<QuestionData>>> {
        return QuestionsNetworkBoundResource(language, date).asLiveData
    }

    inner class QuestionsNetworkBoundResource(
        private val languageToFetch: String,
        private val date: String
    ) : NetworkBoundResource<List<Question>, List<QuestionData>>(appExecutors) {
        /**
         * Turns API questions into rows. A language matching neither configured code adds no rows,
         * and an exception while building one question is reported to Crashlytics so that only
         * that question is skipped.
         */
        override fun saveCallResult(item: List<Question>) {

            val questionDatas = ArrayList<QuestionData>()
            for (question in item) {
                try {
                    if (languageToFetch == ExamConfig.languageCode) {
                        // For the primary language the secondary Translation is filled with empty
                        // strings, which shouldFetch later treats as missing text when that
                        // language is requested.
                        questionDatas.add(
                            QuestionData(
                                question._id,
                                question.en.let {
                                    // The solution is the value of the first sol entry, or empty
                                    // when sol is null; an empty sol list throws, and the catch
                                    // below skips that question.
                                    Translation(
                                        it.co,
                                        it.value,
                                        question.getOptionsString(ExamConfig.languageCode),
                                        if (question.en.sol != null) question.en.sol[0].value else ""
                                    )
                                },
                                Translation("", "", "", ""),
                                question.servesOn
                            )
                        )
                    } else if (languageToFetch == ExamConfig.secondaryLanguageCode) {
                        questionDatas.add(
                            QuestionData(
                                question._id,
                                Translation("", "", "", ""),
                                question.hn.let {
                                    Translation(
                                        it.co,
                                        it.value,
                                        question.getOptionsString(ExamConfig.secondaryLanguageCode),
                                        if (question.hn.sol != null) question.hn.sol[0].value else ""
                                    )
                                },
                                question.servesOn
                            )
                        )
                    }
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
            // The whole list goes in one insert. On a constraint conflict, the fallback updates
            // each row using only the requested language's fields, so the text already stored for
            // the other language is kept.
            try {
                questionDao.insertQuestions(questionDatas)
            } catch (e: SQLiteConstraintException) {
                updateTranslations(questionDatas)
            }
        }

        private fun updateTranslations(questionDatas: ArrayList<QuestionData>) {
            for (questionData in questionDatas) {
                if (languageToFetch == ExamConfig.secondaryLanguageCode) {
                    questionDao.updateQuestion(
                        questionData._id,
                        questionData.hn.co,
                        questionData.hn.value,
                        questionData.hn.options,
                        questionData.hn.solution
                    )
                } else if (languageToFetch == ExamConfig.languageCode) {
                    questionDao.updateEnQuestion(
                        questionData._id,
                        questionData.en.co,
                        questionData.en.value,
                        questionData.en.options,
                        questionData.en.solution
                    )
                }
            }
        }

        override fun shouldFetch(data: List<QuestionData>?): Boolean {
            // A null or empty cache always leads to a fetch.
            if (data.isNullOrEmpty()) {
                return true
            } else {
                // Any cached question missing the requested language decides the result
                var shouldFetch = false
                for (questionData in data) {
                    // Once set, the flag stays set: with three cached questions where only the
                    // first lacks text in the requested language, a fetch still happens.
                    shouldFetch = shouldFetch || (languageToFetch == ExamConfig.languageCode && questionData.en.value == "") || (languageToFetch == ExamConfig.secondaryLanguageCode && questionData.hn.value == "")
                }
                return shouldFetch
            }
        }

        override fun loadFromNetwork(): LiveData<ApiResponse<List<Question>>> {
            return quizService.getQuestions(date, languageToFetch)
        }

        override fun loadFromDb(): LiveData<List<QuestionData>> {
            // Slashes in the date become dashes for the database lookup, so a/b/c is queried as
            // a-b-c, while the network request receives the date unchanged.
            val trimmedDate = date.replace("/", "-")
            return questionDao.getQuestions(trimmedDate)
        }
    }
}
