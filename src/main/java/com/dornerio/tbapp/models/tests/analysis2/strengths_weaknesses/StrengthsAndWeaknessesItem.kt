/*
 * Mutable data class pairing a string-keyed map of untyped lists with three boolean flags.
 */
package com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses

import java.util.HashMap

data class StrengthsAndWeaknessesItem(
    var tagsHashMap: HashMap<String, List<Any>>,
    var doesContainsWeak: Boolean,
    var doesContainsStrong: Boolean,
    var doesContainsAvg: Boolean
)
