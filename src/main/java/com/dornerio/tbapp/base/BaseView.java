package com.dornerio.tbapp.base;

/**
 * A screen's view, handed the presenter that controls it.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
