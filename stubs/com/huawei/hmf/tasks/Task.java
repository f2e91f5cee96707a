// Stand-in for the AppGallery Connect task type (com.huawei.hmf.tasks): a task that is already
// complete when it is handed out, so a listener runs at once on the thread that adds it.
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;

public class Task<TResult> {
    private TResult result;
    private Exception exception;

    /**
     * Runs the work now; its result or exception is what the listeners get.
     */
    public Task(Callable<TResult> work) {
        try {
            result = work.call();
        } catch (Exception e) {
            exception = e;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
