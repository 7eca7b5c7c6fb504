package app.ui3

/** The one-shot LiveData event, [Event2], under the name its callers use. */
typealias Event<T> = Event2<T>
