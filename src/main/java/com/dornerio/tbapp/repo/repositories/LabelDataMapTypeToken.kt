/*
 * Captures the generic type Map<String, LabelData> so Gson can deserialize JSON objects into it.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData

class LabelDataMapTypeToken : TypeToken<Map<String, LabelData>>()
