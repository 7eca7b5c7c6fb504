/*
 * Builds a new TestBookSelectRepo from the application's resources each time it is invoked.
 */
package app.evmevio

import app.core.AppContextHolder
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo

internal object ResourcesRepoProvider: () -> TestBookSelectRepo {
    override fun invoke(): TestBookSelectRepo {
        return TestBookSelectRepo(AppContextHolder.application.resources)
    }
}
