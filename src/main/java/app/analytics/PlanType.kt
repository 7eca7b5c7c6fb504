package app.analytics

/**
 * Subscription plan types.
 */
enum class PlanType {
    /**
     * Order gives ordinal values Skill 0, Pass 1, Super 2; reordering changes ordinals.
     */
    Skill,
    Pass,
    Super
}
