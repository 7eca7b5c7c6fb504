/*
 * Builds the ordered list of display items for a course start screen: a course title entry, up to
 * three content counts, a premium banner and three fixed feature entries. Each count is rounded
 * down to a multiple of five and shown with a "+" suffix, and zero counts are skipped. The rounded
 * counts are also written into instance fields, which keep their values across calls.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.coursescreenanimation.CourseContent
import com.dornerio.tbapp.models.coursescreenanimation.CourseFeature
import com.dornerio.tbapp.models.coursescreenanimation.CourseName
import com.dornerio.tbapp.models.coursescreenanimation.PremiumFeatureForFree
import com.dornerio.tbapp.resource_module.R

class CourseContentBuilder {
    private var videoCount = 0
    private var pdfCount = 0
    private var quizCount = 0

    /**
     * Counts of five or more drop to the nearest lower multiple of five, e.g. 23 becomes 20 and 5
     * stays 5; smaller values come back unchanged, so 3 shows as "3+".
     */
    private fun roundDownToFive(number: Int): Int {
        return if (number >=5)
            (number / 5) * 5
        else
            number
    }

    /**
     * The returned List<Any> always runs in the same order: the name, then videos, quizzes and
     * PDFs, then the premium and feature entries, so callers tell the items apart by their type.
     */
    fun buildCourseFeatures(courseName: String, videoCnt: Int, pdfCnt: Int, quizCnt: Int): List<Any> {
        val features = mutableListOf<Any>()
        features.add(
            CourseName(
                title = courseName,
                purchaseSuccess = "Congratulations on starting New Course"
            )
        )
        // A zero count adds no entry, so the list holds five to eight items.
        if (videoCnt != 0) {
            videoCount = roundDownToFive(videoCnt)
            features.add(
                CourseContent(
                    content = "$videoCount+ Videos",
                    img = R.drawable.ic_video_course_green
                )
            )
        }

        if (quizCnt != 0) {
            quizCount = roundDownToFive(quizCnt)
            features.add(
                CourseContent(
                    content = "$quizCount+ Quizzes",
                    img = R.drawable.ic_quiz_course_green
                )
            )
        }

        if (pdfCnt != 0) {
            pdfCount = roundDownToFive(pdfCnt)
            features.add(
                CourseContent(
                    content = "$pdfCount+ PDFs",
                    img = R.drawable.ic_pdf_course_green
                )
            )
        }

        features.add(
            PremiumFeatureForFree(
                img = R.drawable.ic_premium_features_free_course
            )
        )

        features.add(
            CourseFeature(
                img = R.drawable.ic_download_videos_free_course,
                shortDesc = "Download Videos",
                longDesc = "Save video lectures to watch offline and save big on mobile data"
            )
        )

        features.add(
            CourseFeature(
                img = R.drawable.ic_personal_notes_free_course,
                shortDesc = "Personal Notes",
                longDesc = "Create and save your personal notes in class for quick revision"
            )
        )

        features.add(
            CourseFeature(
                img = R.drawable.ic_resolve_doubts_free_course,
                shortDesc = "Resolve Doubts",
                longDesc = "Ask doubts and get them solved by experts and fellow students"
            )
        )

        return features
    }
}
