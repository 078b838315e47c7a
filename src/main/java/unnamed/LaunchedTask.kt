/*
 * Acts both as the scope a launched block runs in and as the continuation that receives its end. A
 * successful result is ignored. A failure is handed to the current thread's uncaught-exception
 * handler, and is dropped without a trace if that handler is null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A launched task: the scope its block runs in and the continuation its result reaches. A failure
 * goes to the current thread's uncaught-exception handler.
 */
class LaunchedTask(override val context: CoroutineContext) : TaskScope, Continuation<Unit> {
    override fun resumeWith(result: Result<Unit>) {
        val exception = result.exceptionOrNull() ?: return
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
