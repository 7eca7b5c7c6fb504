/*
 * Carries the full Map<String, String> type for Gson deserialization.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken

class PlainMapTypeToken : TypeToken<Map<String, String>>()
