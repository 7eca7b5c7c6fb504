/*
 * Carries the generic map type that Gson needs to parse course labels keyed by id.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData

class LabelDataTypeToken : TypeToken<Map<String, LabelData?>>()
