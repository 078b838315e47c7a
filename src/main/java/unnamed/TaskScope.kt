/*
 * SuspendBlock runs with a TaskScope as receiver, so its body can read context directly.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Where tasks are launched: the context they inherit.
 */
interface TaskScope {
    val context: CoroutineContext
}

/** The body of a launched task, run with the task as its scope. */
typealias SuspendBlock = suspend TaskScope.() -> Unit
