/*
 * Posts a module-completion update built from cytaNoId and moduleId through the shared view
 * model's repository, as a suspend function of a CoroutineScope that it does not use.
 */
package app.cytano.ui

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle

import kotlinx.coroutines.CoroutineScope

internal class PostProgressCoroutine(
    private val cytaNoId: String,
    private val moduleId: String,
    private val cytaNoSharedViewModel: CytaNoSharedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bundle = CytaNoBundle(
                classId = cytaNoId,
                moduleId = moduleId
            )
            cytaNoSharedViewModel.cytaNoRepo.postModuleCompletionSuspend(bundle,
                "incomplete")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
