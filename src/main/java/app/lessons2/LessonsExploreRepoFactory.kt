package app.lessons2

import app.explore.LessonsExploreRepo

/**
 * Each call returns a new repo; no instance is shared.
 */
internal object LessonsExploreRepoFactory : Function0<LessonsExploreRepo> {
    override fun invoke(): LessonsExploreRepo = LessonsExploreRepo()
}
