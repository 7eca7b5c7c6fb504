/*
 * Event carrying what is needed to play or stop reading a news item: the note list, the selected
 * position, the view and pager adapter, a word-lookup callback and the requested action.
 */
package com.dornerio.tbapp.ca_module.model;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.news.data.WordLookupCallbacks;

public class EventPlayNews {

    public enum Action {PLAY, STOP, STOP_WHILE_LOADING}

    public List<Object> notes;
    public int pos;
    public Action action;
    public View view;
    public PagerAdapter adapter;
    public WordLookupCallbacks listener;

    public EventPlayNews(List<Object> notes, int pos, View view, Action action, PagerAdapter adapter, WordLookupCallbacks mListener) {
        this.notes = notes;
        this.pos = pos;
        this.action = action;
        this.adapter = adapter;
        this.view = view;
        this.listener = mListener;
    }
}
