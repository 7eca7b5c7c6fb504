package app.decoration2

import kotlinx.coroutines.flow.FlowCollector

class PostEnrollCidStartLambda {
  /**
   * Starting the enroll flow emits nothing and changes no state.
   */
  suspend operator fun invoke(collector: FlowCollector<Boolean>) {
    // Nothing to do when the flow starts.
  }

}
