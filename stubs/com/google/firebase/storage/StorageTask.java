// Replacement for Firebase Storage's StorageTask (files kept in the app): a Task whose outcome comes
// from a TaskCompletionSource, plus progress listeners and cancel(). The listener methods return
// the StorageTask itself so that chains can end with addOnProgressListener.
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class StorageTask<ResultT> extends Task<ResultT> {
    StorageTask() {}

    /** The Task that carries this task's outcome. */
    abstract Task<ResultT> outcome();

    @NonNull
    public abstract StorageTask<ResultT> addOnProgressListener(@NonNull OnProgressListener<? super ResultT> listener);

    /** Stops the transfer; its listeners then see a failure. False when it had already finished. */
    public abstract boolean cancel();

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) {
        outcome().addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super ResultT> listener) {
        outcome().addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super ResultT> listener) {
        outcome().addOnSuccessListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) {
        outcome().addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        outcome().addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        outcome().addOnFailureListener(executor, listener);
        return this;
    }

    @Nullable
    @Override
    public Exception getException() {
        return outcome().getException();
    }

    @Override
    public ResultT getResult() {
        return outcome().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(@NonNull Class<X> exceptionType) throws X {
        return outcome().getResult(exceptionType);
    }

    @Override
    public boolean isComplete() {
        return outcome().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return outcome().isSuccessful();
    }
}
