/*
 * Captures the generic type of a string-to-LabelData map so Gson can parse it.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData

class LabelMapTypeToken: TypeToken<Map<String, LabelData?>?>()
