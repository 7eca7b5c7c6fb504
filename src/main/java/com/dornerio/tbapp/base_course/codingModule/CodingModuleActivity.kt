/*
 * Starts the coding-module screen and hands it string extras, which the fragment turns into its
 * state. Each launcher builds an intent to this activity with some of the keys "moduleId",
 * "courseId", "entity_title", "course_name" and the lesson-id key. onCreate passes the intent's
 * extras unchanged to the fragment as its arguments. Whether a lesson id is included decides which
 * page the fragment's button later opens.
 */
package com.dornerio.tbapp.base_course.codingModule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress

class CodingModuleActivity : BaseActivity() {
    companion object Launcher {

         private val entityIdKey = "entity_id"
         private val lessonIdKey = "lesson_id"

         fun getEntityIdKey() = entityIdKey
         /**
          * The fragment reads the lesson id through getLessonIdKey, so the launchers and the
          * reader share one key string.
          */
         fun getLessonIdKey() = lessonIdKey

        /**
         * No lesson id is written, so the fragment keeps its empty default and its button opens
         * the module's code page. Null arguments are still stored, so the fragment sees the key as
         * present and sets its field to null.
         */
        fun openModule(
            context: Context,
            courseId: String?,
            moduleId: String?,
            entityTitle: String?,
            courseName: String?
        ) {
            val bundle = Bundle().apply {
                putString("courseId", courseId)
                putString("moduleId", moduleId)
                putString("entity_title", entityTitle)
                putString("course_name", courseName)
            }
            val intent = Intent(context, CodingModuleActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
        fun openLessonBundle(
            context: Context,
            courseId: String,
            moduleId: String,
            lessonId: String,
            entityTitle: String?,
            courseName: String?,
            locked: Boolean,
        ) {
            val bundle = Bundle().apply {
                putString("courseId", courseId)
                putString("moduleId", moduleId)
                putString(getLessonIdKey(), lessonId)
                putString("entity_title", entityTitle)
                putString("course_name", courseName)
            }
            val intent = Intent(context, CodingModuleActivity::class.java).apply {
                putExtras(bundle)
            }
            // Every extra the fragment reads is set here.
            context!!.startActivity(intent)
        }


        fun startCodingModuleForLesson(
            context: Context,
            courseId: String?,
            moduleId: String,
            lessonId: String
        ) {
            // The module id goes under "moduleId", which the fragment reads.
            val intent = Intent(context, CodingModuleActivity::class.java).apply {
                putExtra("moduleId", moduleId)
                putExtra("courseId", courseId)
                // Title and course name are passed as empty strings, so the fragment's toolbar
                // shows "Coding", because getToolbarTitle replaces an empty title with that word.
                putExtra("entity_title", "")
                putExtra("course_name", "")
                putExtra(getLessonIdKey(), lessonId)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        fun launchCodingModule(
            context: Context,
            entityId: String,
            entityTitle: String,
            courseName: String,
            shouldPlayInHaze: Boolean,
            isSelfPacedCode: Boolean,
            openFirstLesson: ClassProgress?,
            courseId: String?,
            isCompanionSupported: Boolean,
            moduleType: String?,
            batchId: String?,
            courseType: String?,
            metaDataType: String? = null,
            subTitle: String? = null,
            openByDefault: Boolean = false,
        ) {
            // Only the id, course id, title and course name reach the screen; all other parameters
            // are accepted but never put into the intent.
            val intent = Intent(context, CodingModuleActivity::class.java).apply {
                // entityId becomes the module id and no lesson id is set, so the fragment's button
                // opens the code page for this id.
                putExtra("moduleId", entityId)
                putExtra("courseId", courseId)
                putExtra("entity_title", entityTitle)
                putExtra("course_name", courseName)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coding_module)

        // When there are no extras, nothing is added to the container and no fragment reads
        // arguments.
        val bundle = intent.extras

        bundle?.let {
            // The whole extras bundle becomes the fragment's arguments, so every key a launcher
            // sets reaches readArguments unchanged.
            val fragment = CodingModuleFragment.createFromArguments(it)
            fragment?.let {
                FragmentHelper.addFragment(this, R.id.coding_module_fragment_container, it, "CodingModuleFragment")
            }
        }
    }
}
