package com.eldavel.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The value stored under [key] (or [defaultValue] when there is none), updated whenever
 * [updates] names that key, while observed.
 */
class LivePreference<T : Any>(
    private val updates: Observable<String>,
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : LiveData<T>() {

    private var disposable: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    private fun read(): T = preferences.all[key] as T? ?: defaultValue

    override fun onActive() {
        value = read()
        disposable = updates.filter { it == key }.subscribe { value = read() }
    }

    override fun onInactive() {
        disposable?.dispose()
    }
}
