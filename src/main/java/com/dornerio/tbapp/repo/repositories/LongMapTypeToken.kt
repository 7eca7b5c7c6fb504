/*
 * Gson type token capturing Map<String, Long>, a generic type that a plain class literal cannot
 * express.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken

class LongMapTypeToken : TypeToken<Map<String, Long>>()
