package app.decoration2

import kotlinx.coroutines.flow.FlowCollector

class PostUnEnrollCidErrorLambda {
  /**
   * A failed unenroll flow posts nothing to unEnrollResult.
   */
  suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    // Errors are ignored.
  }

}
