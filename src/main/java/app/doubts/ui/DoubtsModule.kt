/*
 * Builds the doubt use cases by hand. RepoUseCase gets tag and doubts repositories, and
 * DoubtsUseCase gets a filter repository. Each provide call creates new repository instances, so
 * no two callers share one.
 */
package app.doubts.ui

import com.dornerio.tbapp.repo.repositories.DoubtFilterRepo
import com.dornerio.tbapp.repo.repositories.DoubtTagRepo
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import w40.RepoUseCase
import y40.DoubtsUseCase

object DoubtsModule {
    private fun provideDoubtFilterRepo(): DoubtFilterRepo {
        return DoubtFilterRepo()
    }

    private fun provideDoubtTagRepo(): DoubtTagRepo {
        return DoubtTagRepo()
    }

    private fun provideDoubtsRepo(): DoubtsRepo {
        return DoubtsRepo()
    }

    fun provideRepoUseCase(): RepoUseCase {
        return RepoUseCase(
            doubtTagRepo = provideDoubtTagRepo(),
            doubtsRepo = provideDoubtsRepo()
        )
    }

    fun provideDoubtsUseCase(): DoubtsUseCase {
        return DoubtsUseCase(provideDoubtFilterRepo())
    }
}
