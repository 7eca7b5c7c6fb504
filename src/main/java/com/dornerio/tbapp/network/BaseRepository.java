package com.dornerio.tbapp.network;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Retrofit;

/**
 * Base of the app's repositories: the shared Retrofit client and the dispatcher that network and
 * disk work runs on. Written in Java so that subclasses can read both as properties (retrofit,
 * ioDispatcher) and through their getters, as the repositories do.
 */
public class BaseRepository {

    private final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    public Retrofit getRetrofit() {
        return NetworkModule.INSTANCE.getRetrofit();
    }

    public CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
