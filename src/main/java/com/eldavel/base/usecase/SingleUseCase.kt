package com.eldavel.base.usecase

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This interface represents an execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 *
 * By convention each UseCase implementation will return the result through the given callbacks,
 * executing its job in a background thread and posting the result in the UI thread.
 */
abstract class SingleUseCase<T, Param> protected constructor(
    private val threadExecutor: ThreadExecutor,
    protected val postExecutionThread: PostExecutionThread
) {

    /**
     * Every subscription started by execute(); starts empty, so dispose() before any execute()
     * does nothing.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Disposes every subscription started so far.
     */
    fun dispose() {
        subscriptions.clear()
    }

    /**
     * Executes the current use case.
     *
     */
    fun execute(params: Param?, onSuccess: Consumer<in T>, onError: Consumer<in Throwable>) {
        // single() is subscribed to on the threadExecutor pool. onSuccess and onError run on the
        // post-execution scheduler.
        val disposable = single(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe(onSuccess, onError)

        // Kept beside any earlier subscription, so dispose() cancels every execution.
        subscriptions.add(disposable)
    }

    abstract fun single(params: Param?): Single<T>
}
