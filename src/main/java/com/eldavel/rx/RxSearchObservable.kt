/*
 * Turns a SearchView's typing into an Observable of query strings: each text change is pushed
 * through a PublishSubject, and submitting a query completes the stream.
 */
package com.eldavel.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import androidx.appcompat.widget.SearchView

abstract class RxSearchObservable {
  companion object {
    fun fromView(searchView: SearchView): Observable<String> {
      val publishSubject = PublishSubject.create<String>()

      searchView.setOnQueryTextListener(
          object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
              publishSubject.onNext(newText)
              return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
              // Once completed, the subject ignores further text changes from this view.
              publishSubject.onComplete()
              return true
            }
          })

      return publishSubject
    }
  }
}
