/*
 * Gson TypeToken subclass that captures the QuickNavElements type for Gson.
 */
package com.dornerio.tbapp.repo.repositories

import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.courseResource.QuickNavElements

class QuickNavElementsTypeToken internal constructor() : TypeToken<QuickNavElements>()
