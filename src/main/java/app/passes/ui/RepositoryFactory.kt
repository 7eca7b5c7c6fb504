/*
 * Each invoke constructs a new PostPurchaseApi, which is imported here under the name
 * CombinedPassRepo.
 */
package app.passes.ui

import com.dornerio.tbapp.repo.repositories.PostPurchaseApi as CombinedPassRepo

internal object RepositoryFactory : kotlin.jvm.functions.Function0<CombinedPassRepo> {
    override fun invoke(): CombinedPassRepo {
        return CombinedPassRepo()
    }
}
