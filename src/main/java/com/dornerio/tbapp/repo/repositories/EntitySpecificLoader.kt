/*
 * Builds detail data for one course entity: the module response and the user's pass details load
 * concurrently, then the module's call-to-action label is picked from availability, access and,
 * for quizzes and tests, the test state. The test state sits in a caller-supplied AtomicReference,
 * so it outlives this call.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.testSeries.testState.TestStateResponse
import com.dornerio.tbapp.resource_module.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.helper.ClassProgressHelper

class EntitySpecificLoader(private val testStateResult: AtomicReference<TestStateResponse?>, private val repo: CourseRepo, private val courseId: String, private val entityId: String, private val userId: String, private val productId: String) : suspend (CoroutineScope) -> CourseModuleDetailsData {
    override suspend fun invoke(scope: CoroutineScope): CourseModuleDetailsData = with(scope) {
            // A throwing entity lookup falls back once to the product lookup; an exception from
            // that one propagates.
            val moduleDeferred = async {
                try {
                    repo.courseListRepo.getCourseEntitySpecificResponse(courseId, entityId, userId, productId)
                } catch (e: Exception) {
                    // fall back to the product-based lookup
                    repo.courseListRepo.getCourseEntitySpecificResponseByProduct(courseId, entityId, userId, productId)
                }
            }
            val studentPassDeferred = async {
                repo.globalPassRepo.getUserPassDetails()
            }

            val module = moduleDeferred.await()
            val entityData = module.data.entity

            // Unavailable at the response's current time: the label comes from whatever test state
            // the reference already holds, possibly null.
            if (!ClassProgressHelper.isAvailable(
                    module.curTime,
                    entityData.availableFrom
                )
            ) {
                // not available
                module.data.module_cta =
                    repo.resolveButtonLabel(
                        entityData.type,
                        testStateResult.get()
                    )
            } else {
                // Without access, or for other entity types, module_cta keeps the value from the
                // lookup.
                if (entityData.hasAccess) {
                    // access present
                    if (entityData.type == "Quiz" || entityData.type == "Test") {
                        // Awaited immediately, so the state is stored before the check below reads
                        // it.
                        testStateResult.set(async {
                            repo.classRepo.testSeriesService.getTestState(entityId)
                        }.await())
                        // A null state or empty currentQuestion means no attempt is in progress,
                        // so results are offered.
                        if (!testStateResult.get()?.data?.currentQuestion.isNullOrEmpty()) {
                            module.data.module_cta =
                                    repo.resolveButtonLabel(
                                            entityData.type,
                                            testStateResult.get()
                                    )
                        }else{
                            module.data.module_cta = R.string.view_results

                        }
                    }

                }
            }
            // Pass details are awaited only here, letting them load during the label work.
            repo.buildModuleDetails(
                module,
                testStateResult.get(),
                studentPassDeferred.await()
            )
        }
}
