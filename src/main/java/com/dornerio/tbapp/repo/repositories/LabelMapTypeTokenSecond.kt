/*
 * Captures the type of a nullable map from strings to nullable LabelData for Gson.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData

class LabelMapTypeTokenSecond: TypeToken<Map<String, LabelData?>?>()
