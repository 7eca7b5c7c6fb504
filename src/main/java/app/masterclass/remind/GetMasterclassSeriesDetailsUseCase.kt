/*
 * Fetches one masterclass series from the repository and maps it into a UI details model wrapped
 * in a RequestResult. A response without a true success flag becomes an Error. Any thrown
 * exception is printed and returned as an Error. A missing series gives Success with a null model.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.delay

class GetMasterclassSeriesDetailsUseCase(private val repository: MasterclassSeriesRepoImpl) {
    suspend fun fetchSeriesDetails(seriesId: String?): RequestResult<MasterclassUISeriesDetailsModel?> {
        try {
            val response = repository.getMasterclassSeriesDetailsById(seriesId)
            // A null success flag also counts as failure, so only an explicit true goes on to
            // mapping.
            if (response.success != true)
                return RequestResult.Error(Exception("Request Failure"))

            val masterclassSeries = response.data?.masterclassSeries
            val colorTheme = response.data?.masterclassSeries?.calcProperties?.colorTheme
            // Only the first instructor is used, so an empty or null list leaves both instructor
            // fields null.
            val instructor = response.data?.masterclassSeries?.properties?.instructors?.getOrNull(0)
            val uiModel = masterclassSeries?.run {
                // A null or empty image falls back to the photo field.
                val instructorPhotoUrl =
                    instructor?.image?.takeIf { it.isNotEmpty() } ?: instructor?.photo
                // Schedule start and end take precedence over the plain times, and days default to
                // an empty list. The name keeps only the text before the first '|', so "A|B"
                // becomes "A", while a name with no '|' stays whole.
                MasterclassUISeriesDetailsModel(
                    _id,
                    properties?.title,
                    properties?.uspArray,
                    properties?.schedule?.days ?: emptyList(),
                    isSeriesEnrolledByUser,
                    reminderFlag,
                    MasterclassUISeriesActivityTagProperties(
                        title = properties?.activityTags?.getOrNull(0)?.title,
                        darkTextColor = colorTheme?.darkTheme,
                        darkBgColor = colorTheme?.darkBgTheme,
                        lightTextColor = colorTheme?.lightTheme,
                        lightBgColor = colorTheme?.lightBgTheme),
                    properties?.schedule?.startsAt ?: properties?.startTime,
                    properties?.schedule?.endsAt ?: properties?.endTime,
                    instructorImage = instructorPhotoUrl,
                    instructorName = instructor?.name?.substringBefore('|'),
                    thumbImage = marketingDetails?.thumb)
            }

            // Waits 250 ms before the success result; the error paths return without waiting.
            delay(250)
            return RequestResult.Success(uiModel)
        } catch (e: Exception) {
            e.printStackTrace()
            return RequestResult.Error(e)
        }

    }


}
