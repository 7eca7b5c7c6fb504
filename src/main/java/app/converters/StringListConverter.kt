/*
 * Turns a list of strings into JSON and back; a null list is written as "null", and a null string
 * reads back as an empty list.
 */
package app.converters

import com.google.gson.reflect.TypeToken
import json.GsonHolder

class StringListConverter {
    fun toJson(list: List<String>?): String? {
        return GsonHolder.getInstance().toJson(list)
    }

    fun fromJson(json: String?): List<String>? {
        if (json == null) {
            return emptyList()
        }
        val token = object : TypeToken<List<String>>() {}.type
        return GsonHolder.getInstance().fromJson(json, token)
    }
}
