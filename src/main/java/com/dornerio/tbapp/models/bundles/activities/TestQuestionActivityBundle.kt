/*
 * Holds a test id with an optional current exam and origin, and declares top-level string keys
 * that any package can import.
 */
package com.dornerio.tbapp.models.bundles.activities

class TestQuestionActivityBundle @JvmOverloads constructor(
    val keyTestId: String,
    val keyCurrentExam: String? = null,
    val keyFrom: String? = null
)

const val KEY_EXAM = "exam"
const val KEY_SHOW_INSTRUCTIONS = "show_instructions"
const val KEY_TEST_IS_FREE = "is_free"
const val KEY_SHOW_TEST_DATA = "show_test_data"
const val KEY_CURRENT_EXAM = "test_activity_exam"
const val KEY_FROM = "from"
const val KEY_TEST_NAME = "test_name"
const val KEY_SPEC_EXAM = "test_activity_spec_exam"
const val KEY_ALL_SPEC_EXAM_NAMES = "test_activity_spec_exam_names"
const val KEY_TEST_BELONGS_TO_SPECIFIC_EXAM = "test_belongs_to_specific_exam"
const val KEY_IS_DEMO_MODULE = "is_demo_module"
