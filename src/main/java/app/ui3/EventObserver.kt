package app.ui3

/** An observer that hands on an [Event2]'s content once: [UnhandledContentObserver]. */
typealias EventObserver<T> = UnhandledContentObserver<T>
