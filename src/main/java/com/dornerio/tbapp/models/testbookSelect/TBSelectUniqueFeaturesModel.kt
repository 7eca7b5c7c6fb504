/*
 * Builds the feature cards shown on product screens from fixed, parallel lists of string and
 * drawable resource IDs kept in a companion object. Each group is a title list, a description list
 * and an image list, paired by index into one card. The top-level sections are driven by imgs, and
 * the sections at indices 0, 1 and 2 are each filled with detail rows from one of three private
 * builders. One public entry returns the sections as a flat list, another wraps either those
 * sections or the skill cards into a single data holder, and the coach rows are exposed on their
 * own. Every call builds new objects, and the shown code never modifies the resource lists
 * themselves.
 */
package com.dornerio.tbapp.models.testbookSelect

import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.FeatureDetails
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSkillUniqueFeatures
import com.dornerio.tbapp.resource_module.R

/**
 * Holds no instance state; all data and builders live in the companion object and are reached
 * through the class name.
 */
class TBSelectUniqueFeaturesModel {
    companion object {

        /**
         * Titles of the top-level sections, where entry i pairs with desc[i] and imgs[i]. The
         * loops iterate over imgs, so this list and desc need at least as many entries as imgs or
         * indexing throws IndexOutOfBoundsException; any extra entries are ignored.
         */
        private val title = arrayListOf(
            R.string.interactive_class,
            R.string.learning,
            R.string.your_doubts
        )

        private val desc = arrayListOf(
            R.string.interactive_class_heading,
            R.string.learning_heading,
            R.string.your_doubts_heading
        )

        private val imgs = arrayListOf(
            com.dornerio.tbapp.models.R.drawable.tb_select_uniquefeatures_1,
            com.dornerio.tbapp.models.R.drawable.tb_select_uniquefeatures_3,
            com.dornerio.tbapp.models.R.drawable.tb_select_uniquefeatures_4
        )

        /**
         * Skill cards, paired by position with descSkill and imgsSkill. The second entry's title
         * and description use differently named resources, so only list order keeps them together;
         * reordering one list without the other mismatches the cards.
         */
        private val titleSkill = arrayListOf(
            com.dornerio.tbapp.models.R.string.skill_feature_3_title,
            com.dornerio.tbapp.models.R.string.placement_support,
            com.dornerio.tbapp.models.R.string.skill_feature_7_title,
            com.dornerio.tbapp.models.R.string.skill_feature_4_title
        )

        private val descSkill = arrayListOf(
            com.dornerio.tbapp.models.R.string.skill_feature_3_description,
            com.dornerio.tbapp.models.R.string.skill_feature_2_description,
            com.dornerio.tbapp.models.R.string.skill_feature_7_description,
            com.dornerio.tbapp.models.R.string.skill_feature_4_description
        )

        private val imgsSkill = arrayListOf(
            com.dornerio.tbapp.models.R.drawable.tb_skill_uniquefeatures_3,
            com.dornerio.tbapp.models.R.drawable.tb_skill_uniquefeatures_2,
            com.dornerio.tbapp.models.R.drawable.tb_skill_uniquefeatures_1,
            com.dornerio.tbapp.models.R.drawable.tb_skill_uniquefeatures_4
        )

        /**
         * Detail rows for section 0. The builder iterates over this title list, so the description
         * and image lists must have at least three entries as well.
         */
        private val tbSelectInterActiveClassFeatureTitle = arrayListOf(
            R.string.live_chat,
            R.string.screenshots_notes,
            R.string.important_concepts
        )
        private val tbSelectInterActiveClassFeatureDesc = arrayListOf(
            R.string.live_chat_desc,
            R.string.screen_shots_desc,
            R.string.important_concepts_desc
        )
        private val tbSelectInterActiveClassFeatureImgs = arrayListOf(
            com.dornerio.tbapp.models.R.drawable.ic_live_chat,
            com.dornerio.tbapp.models.R.drawable.ic_screenshots___notes,
            com.dornerio.tbapp.models.R.drawable.ic_important_concepts___expected_questions
        )

        /**
         * Coach rows, used only by getTBCoachFeatureList and never attached to a section.
         */
        private val tbCoachFeatureTitles = arrayListOf(
            R.string.talk_chat,
            R.string.daily_goals,
            R.string.personal_guidance,
            R.string.live_sessions
        )
        private val tbCoachFeatureDesc = arrayListOf(
            R.string.coach_call,
            R.string.complete_syllabus,
            R.string.call,
            R.string.performance
        )
        private val tbCoachFeatureImgs = arrayListOf(
            com.dornerio.tbapp.models.R.drawable.ic_talk___chat_with_coach,
            com.dornerio.tbapp.models.R.drawable.ic_daily_plan___weekly_goals,
            com.dornerio.tbapp.models.R.drawable.ic_personal_guidance,
            com.dornerio.tbapp.models.R.drawable.ic_live_strategy_sessions
        )

        // 360 degree learning
        private val tb360LearningFeatureTitles = arrayListOf(
            R.string.practice_questions,
            R.string.pdf_study,
            R.string.regular_assesment,
            R.string.live_doubt_class_title
        )
        private val tb360LearningFeatureDesc = arrayListOf(
            R.string.practice_qstn_desc,
            R.string.pdf_study_desc,
            R.string.regular_assesment_desc,
            R.string.live_doubt_class_desc
        )
        private val tb360LearningFeatureImgs = arrayListOf(
            com.dornerio.tbapp.models.R.drawable.ic_practice_questions,
            com.dornerio.tbapp.models.R.drawable.ic_pdf_study_material,
            com.dornerio.tbapp.models.R.drawable.ic_regular_assessment_tests,
            com.dornerio.tbapp.models.R.drawable.ic_live_doubt_classes
        )

        // doubt class
        private val tbDoubtFirstFeatureTitles = arrayListOf(
            R.string.doubt_at_click,
            R.string.soln_priority,
            R.string.learn_together_title
        )
        private val tbDoubtFirstFeatureDesc = arrayListOf(
            R.string.doubt_at_click_dec,
            R.string.soln_priority_desc,
            R.string.learn_together_title_desc
        )
        private val tbDoubtFirstFeatureImgs = arrayListOf(
            com.dornerio.tbapp.models.R.drawable.ic_doubts_at_a_click,
            com.dornerio.tbapp.models.R.drawable.ic_solutions_on_priority,
            com.dornerio.tbapp.models.R.drawable.ic_learn_together
        )

        /**
         * Returns one TBSelectUniqueFeatures per imgs entry, in order. With the three images
         * shown, section 0 gets 3 interactive-class rows, section 1 gets 4 learning rows and
         * section 2 gets 3 doubt rows. A fourth image would produce a section with no details,
         * because the when has no else branch. toList returns a copy, so callers cannot add to the
         * builder list.
         */
        fun getUniqueFeaturesSections(): List<Any> {
            val listOfTbUniqueFeatures = mutableListOf<Any>()
            imgs.forEachIndexed { index, id ->
                val title = title[index]
                val desc = desc[index]
                // details is filled in place on this object, so no reassignment is needed despite
                // the var.
                var tbSelectUniqueFeatures = TBSelectUniqueFeatures(title, desc, id)
                when (index) {
                    0 -> {
                        tbSelectUniqueFeatures.details.addAll(getTbSelectFeatureDetailsList())
                    }
                    1 -> {
                        tbSelectUniqueFeatures.details.addAll(getTB360LearningFeatureList())
                    }
                    2 -> {
                        tbSelectUniqueFeatures.details.addAll(getYourDoubtFeatureList())
                    }
                }
                listOfTbUniqueFeatures.add(tbSelectUniqueFeatures)
            }
            return listOfTbUniqueFeatures.toList()
        }

        /**
         * Always returns a list with exactly one TBSelectUniqueFeaturesData. The flag selects
         * which of its two collections is filled, and the other is left as the constructor made
         * it. For example, true gives skillData with 4 skill cards at positions 1 to 4, and false
         * gives data with the same 3 sections that getUniqueFeaturesSections builds.
         */
        fun getUniqueFeaturesSectionInSingleObject(isSkillBoosterPage: Boolean = false): List<Any> {
            val listOfTbUniqueFeatures = mutableListOf<Any>()

            val tbSelectUniqueFeaturesData = TBSelectUniqueFeaturesData()

            val listOfTbUniqueFeaturesList = mutableListOf<TBSelectUniqueFeatures>()
            val listOfTbUniqueSkillFeaturesList = mutableListOf<TBSkillUniqueFeatures>()

            val tempList = mutableListOf<TBSelectUniqueFeatures>()

            if (isSkillBoosterPage) {
                imgsSkill.forEachIndexed { index, id ->
                    val title = titleSkill[index]
                    val desc = descSkill[index]
                    // position is the one-based position of the card, so the first skill feature gets 1
                    // and the fourth gets 4; it follows list order, not the drawable name.
                    val tbSkillUniqueFeatures = TBSkillUniqueFeatures(title, desc, id, position = index + 1)
                    listOfTbUniqueSkillFeaturesList.add(tbSkillUniqueFeatures)
                }

            } else {
                // This repeats the index-to-details mapping from getUniqueFeaturesSections, so a
                // change to one must be made in both places to keep the two outputs consistent.
                imgs.forEachIndexed { index, id ->
                    val title = title[index]
                    val desc = desc[index]
                    val tbSelectUniqueFeatures = TBSelectUniqueFeatures(title, desc, id)
                    when (index) {
                        0 -> {
                            tbSelectUniqueFeatures.details.addAll(getTbSelectFeatureDetailsList())
                        }
                        1 -> {
                            tbSelectUniqueFeatures.details.addAll(getTB360LearningFeatureList())
                        }
                        2 -> {
                            tbSelectUniqueFeatures.details.addAll(getYourDoubtFeatureList())
                        }
                    }
                    tempList.add(tbSelectUniqueFeatures)
                    listOfTbUniqueFeaturesList.add(tbSelectUniqueFeatures)
                }
            }

            // The flag is checked a second time here to route whichever list was built into the
            // matching collection of the holder.
            if (isSkillBoosterPage) {
                tbSelectUniqueFeaturesData.skillData.addAll(listOfTbUniqueSkillFeaturesList)
            } else {
                tbSelectUniqueFeaturesData.data.addAll(listOfTbUniqueFeaturesList)
            }

            listOfTbUniqueFeatures.add(tbSelectUniqueFeaturesData)

            return listOfTbUniqueFeatures.toList()
        }

        /**
         * Pairs the interactive-class titles, descriptions and images by index into
         * FeatureDetails. A new list is built on every call, so the details of one section object
         * never share a list with another.
         */
        private fun getTbSelectFeatureDetailsList(): List<FeatureDetails> {
            val list: MutableList<FeatureDetails> = mutableListOf()
            this.tbSelectInterActiveClassFeatureTitle.forEachIndexed { index, _ ->
                val featureTitle = tbSelectInterActiveClassFeatureTitle[index]
                val featureDesc = tbSelectInterActiveClassFeatureDesc[index]
                val featureImg = tbSelectInterActiveClassFeatureImgs[index]
                list.add(FeatureDetails(featureTitle, featureDesc, featureImg))
            }
            return list
        }

        /**
         * Builds the same kind of index-paired rows from the 360-learning lists and yields 4 rows,
         * with the title list setting the count.
         */
        private fun getTB360LearningFeatureList(): List<FeatureDetails> {
            val list: MutableList<FeatureDetails> = mutableListOf()
            this.tb360LearningFeatureTitles.forEachIndexed { index, _ ->
                val featureTitle = tb360LearningFeatureTitles[index]
                val featureDesc = tb360LearningFeatureDesc[index]
                val featureImg = tb360LearningFeatureImgs[index]
                list.add(FeatureDetails(featureTitle, featureDesc, featureImg))
            }
            return list
        }

        /**
         * Builds the 3 doubt rows in the same way, so the description and image lists must have at
         * least as many entries as the titles.
         */
        private fun getYourDoubtFeatureList(): List<FeatureDetails> {
            val list: MutableList<FeatureDetails> = mutableListOf()
            this.tbDoubtFirstFeatureTitles.forEachIndexed { index, _ ->
                val featureTitle = tbDoubtFirstFeatureTitles[index]
                val featureDesc = tbDoubtFirstFeatureDesc[index]
                val featureImg = tbDoubtFirstFeatureImgs[index]
                list.add(FeatureDetails(featureTitle, featureDesc, featureImg))
            }
            return list
        }

        /**
         * This is the only public builder that returns bare detail rows. Its 4 coach rows are not
         * placed inside any section object, and the caller receives a new list on each call.
         */
        fun getTBCoachFeatureList(): List<FeatureDetails> {
            val list: MutableList<FeatureDetails> = mutableListOf()
            this.tbCoachFeatureTitles.forEachIndexed { index, _ ->
                val featureTitle = tbCoachFeatureTitles[index]
                val featureDesc = tbCoachFeatureDesc[index]
                val featureImg = tbCoachFeatureImgs[index]
                list.add(FeatureDetails(featureTitle, featureDesc, featureImg))
            }
            return list
        }
    }
}
