/*
 * Supplies the fixed JSON query strings that GetNorveRaUseCase sends with its faculty and
 * target-to-goal requests.
 */
package qna.norvera

fun getFacultyQuery(): String {
    return buildFacultyQuery()
}

fun getPitchMapQuery(): String {
    return buildPitchMapQuery()
}

private fun buildFacultyQuery(): String {
    return "{\"faculties\":{\"_id\":1, \"properties\":{\"name\":1,\"photo\":1,\"shortBio\":1},\"marketingProperties\":{\"pitch\":1}}}"
}

private fun buildPitchMapQuery(): String {
    return "{\"pitchMap\":{\"targetGoalMap\":1}}"
}
