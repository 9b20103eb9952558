// Stand-in for Play Core's Task: an already-completed result or failure of a Play Core call.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    private Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A completed, unsuccessful task. */
    public static <ResultT> Task<ResultT> forException(Exception exception) {
        return new Task<ResultT>(null, exception);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** @throws RuntimeException wrapping the failure when the task was unsuccessful */
    public ResultT getResult() {
        if (exception != null) {
            // Play Core throws its RuntimeExecutionException here. This stub throws a plain
            // RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** The task is already complete, so the listener is called straight away. */
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }
}
