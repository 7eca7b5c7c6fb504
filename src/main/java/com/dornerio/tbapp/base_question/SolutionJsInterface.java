/*
 * Declares the callbacks that solution-page JavaScript can call on the object bound to a WebView.
 * They cover scroll control, likes on solutions and expert replies, bookmarks, reports, image taps
 * and asking a friend. The nested AnswerJsInterface extends this for pages that also take answers.
 * It adds answer-outcome callbacks and setUserMarkedOptions, and declares all ten inherited
 * methods again unchanged.
 */
package com.dornerio.tbapp.base_question;

import android.webkit.JavascriptInterface;

public interface SolutionJsInterface {
    @JavascriptInterface
    void stopParentScroll();
    /**
     * The solution vote calls name the question by a String index, unlike the int index used by
     * bookmarks, reports and image taps.
     */
    @JavascriptInterface
    void onDislikeSolution(String index);
    @JavascriptInterface
    void onLikeSolution(String index);
    @JavascriptInterface
    void onInactiveLikeDislikeSolution(String index);
    @JavascriptInterface
    void setBookmark(final int index, boolean isBookamrked);
    @JavascriptInterface
    void reportQuestion(int index);
    @JavascriptInterface
    void onImageClicked(int index);
    @JavascriptInterface
    void askAFriend(final int index);
    /**
     * Votes on expert replies also carry the id of the reply's author.
     */
    @JavascriptInterface
    void onLikeExpertReply(String index, String authorId);
    @JavascriptInterface
    void onDislikeExpertReply(String index, String authorId);

    /**
     * Its onAnswered has the same signature as the one in QuestionJsInterface, so a single class
     * can implement both bridges with one method.
     */
    interface AnswerJsInterface extends SolutionJsInterface{
        @Override
        @JavascriptInterface
        void stopParentScroll();
        @JavascriptInterface
        void onAnsweredCorrect(int qpos, String answer);
        @JavascriptInterface
        void onAnsweredWrong(int qpos, String answer);
        /**
         * Only this callback and onAnswered receive answerArr. The correct and wrong outcomes get
         * just the single answer string.
         */
        @JavascriptInterface
        void onAnsweredPartiallyCorrect(final int qpos, String answer, String[] answerArr);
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
        void setBookmark(final int index, boolean isBookamrked);
        @Override
        @JavascriptInterface
        void reportQuestion(int index);
        @Override
        @JavascriptInterface
        void askAFriend(final int index);
        @Override
        @JavascriptInterface
        void onLikeExpertReply(String index, String authorId);
        @Override
        @JavascriptInterface
        void onDislikeExpertReply(String index, String authorId);
        /**
         * The marked options arrive as one String, not as an array.
         */
        @JavascriptInterface
        void setUserMarkedOptions(int questionIndex, String optionsList);
    }
}
