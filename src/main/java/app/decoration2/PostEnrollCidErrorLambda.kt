package app.decoration2

import kotlinx.coroutines.flow.FlowCollector

class PostEnrollCidErrorLambda {
  /**
   * A failed enroll flow posts nothing to enrollResult.
   */
  suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    // Errors are ignored.
  }

}
