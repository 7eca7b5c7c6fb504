/*
 * Declares the callbacks that a question page's JavaScript can call on the Java object bound to a
 * WebView. Only methods marked @JavascriptInterface can be reached from the script. Most of them
 * report a user action by question or option index. shouldMarkOption is the only one that returns
 * a value to the script.
 */
package com.dornerio.tbapp.base_question;

import android.webkit.JavascriptInterface;

public interface QuestionJsInterface {
    @JavascriptInterface
    void stopParentScroll();

    @JavascriptInterface
    void showDialogPopup(int index);

    @JavascriptInterface
    void showDetailedTimeIndicatorDialog();

    @JavascriptInterface
    void testingClick(int response, String isVisibleFromBotton);

    @JavascriptInterface
    boolean shouldMarkOption(int optionIndex);

    @JavascriptInterface
    void onAnswered(int qpos, String answer, String[] answerArr);

    @JavascriptInterface
    void onImageClicked(int qpos);

    @JavascriptInterface
    void onDislikeSolution(String index);

    @JavascriptInterface
    void onLikeSolution(String index);

    @JavascriptInterface
    void onInactiveLikeDislikeSolution(String index);

    @JavascriptInterface
    void onTipsVideoClicked(String videoId, String heading, String description, String ytId, String clipUrl, String type);

    @JavascriptInterface
    void setBookmark(final int index, boolean isBookamrked);

    @JavascriptInterface
    void reportQuestion(int index);
    @JavascriptInterface
    void calculatorClicked();

}
