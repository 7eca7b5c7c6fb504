/*
 * Redraws the callback's page by passing the question, read fresh from the adapter, to
 * loadQuestionWebView, so the reports just added appear.
 */
package com.dornerio.tbapp.android.practise;

import com.dornerio.tbapp.base_question.ObservableWebView;

class RefreshWebViewRunnable implements Runnable {
    final CommentPostCallback callback;
    final ObservableWebView webView;

    RefreshWebViewRunnable(CommentPostCallback callback, ObservableWebView webView) {
        this.callback = callback;
        this.webView = webView;
    }

    @Override
    public void run() {
        CommentPostCallback slot = this.callback;
        slot.adapter.loadQuestionWebView(slot.adapter.getQuestion(slot.position), this.webView, slot.position);
    }
}
