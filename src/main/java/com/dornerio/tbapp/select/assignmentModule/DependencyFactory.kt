/*
 * Builds a fresh AssignmentModuleViewModel on every call, giving six use cases repository
 * instances and adding a download use case that takes none. The object itself is a singleton, yet
 * each invocation returns a new view model, so any reuse is left to the caller.
 */
package com.dornerio.tbapp.select.assignmentModule

import assignment.repo.AssignmentModuleRepoImpl as AssignmentRepository
import app.assignment.usecase.AssignmentProgressUseCase
import app.assignment.usecase.AssignmentSubmissionTabUseCase
import app.assignment.usecase.AssignmentSummaryUseCase
import app.assignment.usecase.AssignmentTabUseCase
import app.assignment.usecase.DownloadFileUseCase
import app.assignment.usecase.SendFileToTbServerUseCase as SendFileToServerUseCase
import app.assignment.usecase.UploadFileToGoogleUseCase
import assignment.viewmodel.AssignmentModuleViewModel

internal object DependencyFactory : () -> AssignmentModuleViewModel {
    override fun invoke(): AssignmentModuleViewModel {
        // Each use case gets its own AssignmentRepository, so they share no repository instance;
        // the arguments are positional and must follow the constructor's parameter order.
        return AssignmentModuleViewModel(
            AssignmentSubmissionTabUseCase(AssignmentRepository()),
            AssignmentTabUseCase(AssignmentRepository()),
            AssignmentSummaryUseCase(AssignmentRepository()),
            AssignmentProgressUseCase(AssignmentRepository()),
            UploadFileToGoogleUseCase(AssignmentRepository()),
            SendFileToServerUseCase(AssignmentRepository()),
            DownloadFileUseCase()
        )
    }
}
