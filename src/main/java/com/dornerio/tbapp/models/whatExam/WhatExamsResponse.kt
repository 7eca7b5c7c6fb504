/*
 * Pairs a SuggestedTargetsResponse with a suggestedList of Any elements, so callers must cast each
 * element.
 */
package com.dornerio.tbapp.models.whatExam

import com.dornerio.tbapp.models.suggestedTargets.SuggestedTargetsResponse

data class WhatExamsResponse(
    val targets: SuggestedTargetsResponse,
    val suggestedList: ArrayList<Any>
)
