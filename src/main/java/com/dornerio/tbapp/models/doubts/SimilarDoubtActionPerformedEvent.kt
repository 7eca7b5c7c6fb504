/*
 * Event noting an action on a doubt, with flags for whether it came from a question or from
 * similar doubts.
 */
package com.dornerio.tbapp.models.doubts

class SimilarDoubtActionPerformedEvent(
    var fromQuestion: Boolean = false,
    var type: String = "",
    var fromSimilarDoubts: Boolean = false,
) {
    /**
     * Action names for type; the default empty type matches none of them.
     */
    companion object {
        const val UpvoteDoubt = "upvote_doubt"
        const val DownVoteDoubt = "downVote_doubt"
        const val AddToMyDoubts = "add_to_my_doubts"
        const val RemoveFromMyDoubts = "remove_from_my_doubts"
    }
}
