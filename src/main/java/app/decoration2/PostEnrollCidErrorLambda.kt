/*
 * Has the shape of a flow catch action; it swallows the throwable and emits nothing.
 */
package app.decoration2

import kotlinx.coroutines.flow.FlowCollector

class PostEnrollCidErrorLambda : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    // Errors are ignored.
  }

}
