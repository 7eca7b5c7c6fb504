/*
 * Mutable leaderboard row; its text fields default to empty and myStats defaults to false.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

class ClassLeaderboardItemDetails {
    var myStats: Boolean = false
    var name: String = ""
    var imageUrl = ""
    var sid = ""
    var score = ""
    var rank = ""
}
