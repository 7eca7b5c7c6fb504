/*
 * Declares an empty type with no properties, used by ModuleSummary's videoEvent field.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

class VideoEvent
