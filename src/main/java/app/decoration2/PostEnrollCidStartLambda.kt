package app.decoration2

import kotlinx.coroutines.flow.FlowCollector

class PostEnrollCidStartLambda : suspend (FlowCollector<Boolean>) -> Unit {
  /**
   * Starting the enroll flow emits nothing and changes no state.
   */
  override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
    // Nothing to do when the flow starts.
  }

}
