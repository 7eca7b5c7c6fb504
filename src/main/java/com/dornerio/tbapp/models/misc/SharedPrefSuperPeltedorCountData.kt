/*
 * Holds a mutable HashMap from String keys to Pairs of two Ints.
 */
package com.dornerio.tbapp.models.misc


import java.util.HashMap

data class SharedPrefSuperPeltedorCountData(
        var peltedorGoalCount : HashMap<String, Pair<Int, Int>>
)
