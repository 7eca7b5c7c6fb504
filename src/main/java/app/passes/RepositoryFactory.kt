package app.passes

import com.dornerio.tbapp.repo.repositories.TalneVikRepository

/**
 * Each call constructs a new TalneVikRepository rather than reusing one.
 */
object RepositoryFactory : () -> TalneVikRepository {
    override fun invoke()= TalneVikRepository()
}
