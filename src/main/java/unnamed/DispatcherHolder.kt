/*
 * Builds one shared coroutine interceptor that moves every resumption of a continuation onto a
 * fixed thread pool.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The default dispatcher of launched tasks: resumes them on the CommonPool worker threads.
 */
object DispatcherHolder {
    /**
     * The pool has one thread fewer than the cores but at least one: 8 cores give 7 threads, 1
     * core gives 1.
     */
    val defaultDispatcher: ContinuationInterceptor = PoolDispatcher(
        Executors.newFixedThreadPool(
            maxOf(1, Runtime.getRuntime().availableProcessors() - 1),
            CommonPoolThreadFactory(AtomicInteger())
        )
    )

    /**
     * Keyed as ContinuationInterceptor, so adding it to a context replaces any other interceptor
     * there.
     */
    class PoolDispatcher(val executor: Executor) : AbstractCoroutineContextElement(ContinuationInterceptor),
        ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
            object : Continuation<T> {
                // The wrapper keeps the original context, so the coroutine sees no change.
                override val context: CoroutineContext = continuation.context

                override fun resumeWith(result: Result<T>) {
                    // Every resume is posted to the executor, even one made on a pool thread, so
                    // code after a suspension always runs on a pool thread.
                    executor.execute { continuation.resumeWith(result) }
                }
            }
    }
}
