/*
 * Builds a map of section pitch image URLs for a goal, keyed by section and by light or dark
 * theme. fetchPitchImages first asks the repository for the goal response, then seeds every key,
 * then walks the goal's pitches and overwrites the keys for recognised pitch types and themes. A
 * failed request returns null, and so does any exception while the map is being built, so callers
 * never get a partial model. Callers look up entries with the companion constants, whose values
 * match the seeded keys.
 */
package app.goal.usecases

import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import goal.sectionpitch.models.GoalSectionPitchImagesModel

class GetGoalSectionPitchImageUseCase(private val goalSubscriptionPageRepo: GoalSubscriptionPageRepo) {
    companion object {
        // Keys of the section pitch image map, one per product section and theme
        const val TEST_SERIES_DARK = "test_series_dark"
        const val TEST_SERIES_LIGHT = "test_series_light"
        const val LIVE_SERIES_DARK = "live_series_dark"
        const val LIVE_SERIES_LIGHT = "live_series_light"
        const val STUDY_NOTES_DARK = "study_notes_dark"
        const val STUDY_NOTES_LIGHT = "study_notes_light"
        const val COURSES_DARK = "courses_dark"
        const val COURSES_LIGHT = "courses_light"
        const val PRACTICE_DARK = "practice_dark"
        const val PRACTICE_LIGHT = "practice_light"
    }

    /**
     * Suspends on the repository call. A null response is not treated as an error and returns the
     * seeded model unchanged.
     */
    suspend fun fetchPitchImages(goalId: String): GoalSectionPitchImagesModel? {
        val res: GoalResponse?

        try {
            res = goalSubscriptionPageRepo.getGoalSectionPitchImages(goalId)
        } catch (e: Exception) {
            // Any exception thrown by the repository call is swallowed and reported as null.
            return null
        }

        try {
            val pitchImagesModel = GoalSectionPitchImagesModel()

            // Seeds all ten keys with the same literals as the companion constants, so every
            // section and theme exists in the map even when the response has no image for it.
            pitchImagesModel.sectionPitchImagesModel.run {
                put("test_series_dark", "")
                put("test_series_light", "")
                put("live_series_dark", "")
                put("live_series_light", "")
                put("study_notes_dark", "")
                put("study_notes_light", "")
                put("courses_dark", "")
                put("courses_light", "")
                put("practice_dark", "")
                put("practice_light", "")
            }

            // A null anywhere in the data, goal, properties or pitches chain skips parsing
            // entirely. Pitch types other than the five handled here are ignored.
            res?.data?.goal?.goalProperties?.pitches?.let { pitches ->
                for (pitch in pitches) {
                    when (pitch.type) {
                        "live_series" -> {
                            // A null image list becomes an empty loop through orEmpty. Images
                            // whose theme is neither dark nor light are skipped, and when several
                            // images share a theme the last one wins.
                            pitch.images?.asSequence().let {
                                for (image in it.orEmpty()) {
                                    when (image.theme) {
                                        "dark" -> pitchImagesModel.sectionPitchImagesModel[LIVE_SERIES_DARK] =
                                            image.url
                                        "light" -> pitchImagesModel.sectionPitchImagesModel[LIVE_SERIES_LIGHT] =
                                            image.url
                                    }
                                }
                            }
                        }
                        "test_series" -> {
                            pitch.images?.asSequence().let {
                                for (image in it.orEmpty()) {
                                    when (image.theme) {
                                        "dark" -> pitchImagesModel.sectionPitchImagesModel[TEST_SERIES_DARK] =
                                            image.url
                                        "light" -> pitchImagesModel.sectionPitchImagesModel[TEST_SERIES_LIGHT] =
                                            image.url
                                    }
                                }
                            }
                        }
                        "study" -> {
                            // The study pitch type fills the study notes keys, and only images
                            // with a non-null URL replace the seeded value.
                            pitch.images?.asSequence().let {
                                for (image in it.orEmpty()) {
                                    if (image.url != null) {
                                        when (image.theme) {
                                            "dark" -> pitchImagesModel.sectionPitchImagesModel[STUDY_NOTES_DARK] =
                                                image.url
                                            "light" -> pitchImagesModel.sectionPitchImagesModel[STUDY_NOTES_LIGHT] =
                                                image.url
                                        }
                                    }
                                }
                            }
                        }
                        "courses" -> {
                            pitch.images?.asSequence().let {
                                for (image in it.orEmpty()) {
                                    when (image.theme) {
                                        "dark" -> pitchImagesModel.sectionPitchImagesModel[COURSES_DARK] =
                                            image.url
                                        "light" -> pitchImagesModel.sectionPitchImagesModel[COURSES_LIGHT] =
                                            image.url
                                    }
                                }
                            }
                        }
                        "practice" -> {
                            pitch.images?.asSequence().let {
                                for (image in it.orEmpty()) {
                                    // As with study, a practice image without a URL leaves the
                                    // previous value in place.
                                    if (image.url != null) {
                                        when (image.theme) {
                                            "dark" -> pitchImagesModel.sectionPitchImagesModel[PRACTICE_DARK] =
                                                image.url
                                            "light" -> pitchImagesModel.sectionPitchImagesModel[PRACTICE_LIGHT] =
                                                image.url
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return pitchImagesModel
        } catch (e: Exception) {
            // Any exception during parsing discards the whole model instead of returning the keys
            // filled so far.
            return null
        }
    }
}
