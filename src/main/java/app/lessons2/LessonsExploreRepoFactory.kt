/*
 * Function object that builds a new LessonsExploreRepo from application resources on each invoke.
 */
package app.lessons2

import app.lead.AppContext
import com.dornerio.tbapp.repo.repositories.LessonsExploreRepo

internal object LessonsExploreRepoFactory : Function0<LessonsExploreRepo> {
    override fun invoke(): LessonsExploreRepo = LessonsExploreRepo(AppContext.context.resources)
}
