/*
 * Wraps SharedPreferences and sends the key of every change through a subject, so callers can
 * read, write, or watch an int as a LivePreference.
 */
package com.eldavel.util

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class LiveSharedPreferences @Inject constructor(private val preferences: SharedPreferences) {

    private val publisher = PublishSubject.create<String>()

    /**
     * Kept in a field because SharedPreferences holds its change listeners weakly.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> publisher.onNext(key!!) }

    /**
     * The listener is registered when a subscriber arrives and removed once the last subscriber is
     * gone, so no listener stays registered while nobody watches.
     */
    private val updates = publisher.doOnSubscribe { preferences.registerOnSharedPreferenceChangeListener(listener) }
        .doFinally { if (!publisher.hasObservers()) preferences.unregisterOnSharedPreferenceChangeListener(listener) }

    fun getInt(key: String, defValue: Int) = preferences.getInt(key, defValue)

    fun getLiveInt(key: String, defValue: Int) = LivePreference(updates, preferences, key, defValue)

    fun putInt(key: String, value: Int) = preferences.edit { putInt(key, value) }

}
