package query

class StudentCurrentGoalQuery {
    // This requests only the student's current goal.
    val value: String = "{\"currentGoal\":1}"

    companion object {
        val instance = StudentCurrentGoalQuery()
    }
}
