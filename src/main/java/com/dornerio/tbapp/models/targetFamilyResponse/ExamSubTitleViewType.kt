/*
 * Empty class with no state; only its type distinguishes instances.
 */
package com.dornerio.tbapp.models.targetFamilyResponse

class ExamSubTitleViewType
