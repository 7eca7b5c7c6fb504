/*
 * Fetches a course overview for a goal, product type and class slug on the IO dispatcher, then
 * maps the first class of the response into a CourseDetailsModel. A failed request, a null
 * response, an empty class list or any exception while mapping all give null. The mapping gathers
 * feature counts keyed by type, takes one FAQ from each inner list, and builds banners from either
 * a single promoted video or every image media.
 */
package app.course

import app.faculty.pitch.FaqModel
import com.dornerio.tbapp.models.course.DalteViaOverviewResponse
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import daltevia.model.CourseDetailsModel
import daltevia.model.FacultyBannerList
import daltevia.model.FacultyPromotedMedia

class GetDalteViaOverviewUseCase(val productsRepo: ProductsRepo) {


    suspend operator fun invoke(
        goalId: String?,
        productType: String?,
        classSlug: String?
    ): CourseDetailsModel? {
        // Stays null when the request throws, so the let below yields null.
        var data: DalteViaOverviewResponse? = null
        try {
            data = withContext(Dispatchers.IO) {
                // Each nullable argument is sent as an empty string when it is null.
                productsRepo.getDalteViaOverview(
                    goalId.orEmpty(),
                    productType.orEmpty(),
                    classSlug.orEmpty()
                )
            }
        } catch (e: java.lang.Exception) {
            // a failed request leaves no overview to map
        }
        return data?.let { it ->
            try {
                // only the first class is considered; no classes means no model
                val classes = it.data?.classes
                // Because let is inline, this return leaves invoke itself with null.
                if (classes.isNullOrEmpty()) return null
                val course = classes.first()

                // Shared by the video banner and the returned model.
                val extractClassID = course?.promoEntityLessonId

                // Takes the first purchase entry typed "goalSubs", or null when none matches; it
                // becomes the model's courseId.
                val goalSubscriptionId = course?.purchaseInfo?.find { it.type == "goalSubs" }?.id

                val featureList = mutableMapOf<String, String>()
                course?.classInfo?.classFeature?.features?.forEach {
                    it?.let {
                        // Type "Video" is stored under the key "Videos", and a null type becomes
                        // an empty key; a later feature with the same key overwrites the earlier
                        // one, e.g. Video(3) and Quiz(5) give {"Videos":"3","Quiz":"5"}.
                        when (it.type) {
                            "Video" -> featureList["Videos"] = it.count.toString()
                            else -> featureList[it.type.orEmpty()] = it.count.toString()
                        }
                    }
                }

                val faqList = mutableListOf<FaqItem>()
                // pick the first one from each inner list
                course?.classInfo?.faqs?.forEach {
                    // An empty inner list is skipped rather than dropping the whole model through
                    // the outer catch.
                    val faqPair = it?.firstOrNull()
                    faqPair?.let {
                        // A missing question or answer becomes an empty string.
                        val faq = FaqItem(it.question.orEmpty(), it.answer.orEmpty(), false)
                        faqList.add(faq)
                    }
                }

                /*
                promoted media:
                    - a video with an item id is used on its own
                    - otherwise every media whose type contains "image" becomes a banner
                */
                val promotedVideo =
                    course?.classInfo?.promotedMedia?.find { it.type.equals("video", ignoreCase = true) && !it.itemId.isNullOrEmpty() }
                // The video match ignores case and needs a non-empty item id; this branch yields a
                // list with exactly one element, carrying the goal id as its courseId.
                val courseBanners = if (promotedVideo != null) {
                    arrayListOf(
                        FacultyPromotedMedia(
                            facultyId = promotedVideo.facultyId,
                            videoId = promotedVideo.itemId,
                            type = promotedVideo.type,
                            promoEntityLessonId = extractClassID,
                            courseId = goalId,
                        )
                    )
                } else {
                    // Unlike the video match, this contains check is case-sensitive, so a type
                    // "Image" is not kept; with no promoted media the banner list is null.
                    course?.classInfo?.promotedMedia?.filter { media ->
                        media.type?.contains("image") == true
                    }?.map { media ->
                        FacultyPromotedMedia(
                            facultyId = media.facultyId,
                            image = media.imageUrl,
                            type = media.type,
                        )
                    }?.toMutableList()
                }

                // courseLanguage is the title of the first language tag, or empty when there are
                // no tags; faqItemModel is null when no FAQ was collected.
                return CourseDetailsModel(
                    goalId = goalId,
                    courseName = course?.titles ?: "",
                    courseLanguage = if (!course?.classProperties?.languagesTags.isNullOrEmpty())
                        course?.classProperties?.languagesTags?.first()?.title ?: ""
                    else "",
                    materialLanguage = course?.classProperties?.materialLangInfo ?: "",
                    classFeatures = featureList,
                    curriculumPdf = course?.classProperties?.curriculum?.url,
                    facultyBannerList = FacultyBannerList(list = courseBanners),
                    courseId = goalSubscriptionId,
                    faqItemModel = if (faqList.isNotEmpty()) FaqModel(faqs = faqList) else null,
                    promoEntityLessonId = extractClassID,
                    coachingName = course?.coachingName
                )
            } catch (e: Exception) {
                // Any exception during mapping drops the whole model.
                null
            }
        }
    }

}
