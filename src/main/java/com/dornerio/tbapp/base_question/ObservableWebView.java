/*
 * A WebView that runs the page's JavaScript checkAnswer function whenever Enter is released, and
 * passes each scroll change to one optional listener. Its input connection asks for a numeric
 * keyboard for the page's text input.
 */
package com.dornerio.tbapp.base_question;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    /**
     * There is one listener slot: both setters overwrite it, and a null value turns forwarding
     * off.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(final Context context) {
        super(context);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {

        // The WebView handles the key first, so the page sees Enter before checkAnswer runs, and
        // the caller gets the WebView's own result.
        boolean action = super.dispatchKeyEvent(event);
        if ( event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The check allows only ACTION_UP, so one press runs the script once rather than on
            // both down and up.
            this.loadUrl("javascript:checkAnswer()");
        }

        return action;
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection baseInputConnection = new BaseInputConnection(this, false);
        // The numeric class tells the input method to show a number keyboard.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return baseInputConnection;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener gets the new offsets (l, t) and the old ones (oldl, oldt), after the
        // WebView's own handling.
        if (mOnScrollChangedCallback != null)
            mOnScrollChangedCallback.onScrollChanged2(l, t, oldl, oldt);
    }

    public void setOnScrollChanged(OnScrollChangedCallback callback){
        mOnScrollChangedCallback = callback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedCallback {
        public void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
