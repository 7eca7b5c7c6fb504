/*
 * Topic-keyed publish/subscribe bus: post pushes to a lazily created PublishSubject per string
 * name, and subscribers receive on the main thread. Subscriptions are grouped under a
 * caller-chosen lifecycle key so unsubscribe can dispose them all together.
 */
package com.dornerio.tbapp.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

object RxEventBus {

    private val subjects = HashMap<String, PublishSubject<Any>>()
    private val lifecycleDisposables = HashMap<Any, CompositeDisposable>()

    private fun getSubject(subject: String): PublishSubject<Any> {
        // A subject is created on first post or subscribe for its name and then kept for later
        // callers.
        if (subjects[subject] == null) {
            val publishSubject = PublishSubject.create<Any>()
            publishSubject.observeOn(AndroidSchedulers.mainThread())
            subjects[subject] = publishSubject
        }

        return subjects[subject]!!
    }

    private fun getDisposablesFor(lifecycle: Any): CompositeDisposable {
        // Creates the CompositeDisposable for a lifecycle key only if none exists yet.
        lifecycleDisposables[lifecycle] ?: lifecycleDisposables.put(lifecycle, CompositeDisposable())

        return lifecycleDisposables[lifecycle]!!
    }

    fun post(subject: String, message: Any) {
        // A PublishSubject only reaches current subscribers, so messages posted before anyone
        // subscribes are lost.
        getSubject(subject).onNext(message)
    }

    fun subscribe(subject: String, lifecycle: Any, action: Consumer<Any>) {
        val disposable = getSubject(subject).observeOn(AndroidSchedulers.mainThread()).subscribe(action)
        getDisposablesFor(lifecycle).add(disposable)
    }

    fun unsubscribe(lifecycle: Any) {
        // Disposes every subscription under the key and forgets it; an unknown key does nothing.
        lifecycleDisposables.remove(lifecycle)?.dispose()
    }
}
