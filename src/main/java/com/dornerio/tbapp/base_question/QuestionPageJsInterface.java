/*
 * Adds reattempt and solution show or hide callbacks to the question bridge for a question page.
 * Every inherited method is declared again with the same signature and annotation, so nothing
 * about those calls changes.
 */
package com.dornerio.tbapp.base_question;

import android.webkit.JavascriptInterface;

public interface QuestionPageJsInterface extends QuestionJsInterface{
    /**
     * The three reattempt callbacks report whether a repeated attempt was correct, incorrect or
     * partly correct. They take no question index, so the implementation must track which question
     * is current.
     */
    @JavascriptInterface
    void reattemptCorrect();
    @JavascriptInterface
    void reattemptIncorrect();
    @JavascriptInterface
    void reattemptPartialCorrect();
    /**
     * These switch reattempt mode on or off, again with no arguments.
     */
    @JavascriptInterface
    void turnReattemptOn();
    @JavascriptInterface
    void turnReattemptOff();
    /**
     * viewSolutionClicked and hideSolutionClicked form a pair for showing and hiding the solution.
     */
    @JavascriptInterface
    void viewSolutionClicked();
    @JavascriptInterface
    void hideSolutionClicked();

    /**
     * From here to the end, each method repeats one from QuestionJsInterface unchanged, and all
     * fourteen of them are repeated.
     */
    @Override
    @JavascriptInterface
    void calculatorClicked();
    @Override
    @JavascriptInterface
    void stopParentScroll();

    @Override
    @JavascriptInterface
    void showDialogPopup(int index);

    @Override
    @JavascriptInterface
    void showDetailedTimeIndicatorDialog();

    @Override
    @JavascriptInterface
    void testingClick(int response, String isVisibleFromBotton);

    @Override
    @JavascriptInterface
    boolean shouldMarkOption(int optionIndex);

    @Override
    @JavascriptInterface
    void onAnswered(int qpos, String answer, String[] answerArr);

    @Override
    @JavascriptInterface
    void onImageClicked(int qpos);

    @Override
    @JavascriptInterface
    void onDislikeSolution(String index);

    @Override
    @JavascriptInterface
    void onLikeSolution(String index);

    @Override
    @JavascriptInterface
    void onInactiveLikeDislikeSolution(String index);

    @Override
    @JavascriptInterface
    void onTipsVideoClicked(String videoId, String heading, String description, String ytId, String clipUrl, String type);

    @Override
    @JavascriptInterface
    void setBookmark(final int index, boolean isBookamrked);

    @Override
    @JavascriptInterface
    void reportQuestion(int index);
}
