/*
 * Adapts a Callable to a Runnable for an executor. The outcome goes into the shared
 * ResultCompletion, so whoever waits on that completion sees either the value or the failure.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the task with its result or its exception.
 */
public final class CallableTask implements Runnable {
    public final ResultCompletion completion;
    public final Callable callable;

    public CallableTask(ResultCompletion completion, Callable callable) {
        this.completion = completion;
        this.callable = callable;
    }

    @Override
    public void run() {
        // Any Exception, checked or unchecked, is passed to setException instead of escaping run;
        // an Error is not caught and still propagates out of run.
        try {
            completion.setResult(callable.call());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
