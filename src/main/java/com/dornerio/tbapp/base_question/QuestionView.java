/*
 * Screen contract for question UIs. It adds progress, loading and error display to BaseView, and
 * its presenter type must be a RetryView.
 */
package com.dornerio.tbapp.base_question;

import com.dornerio.tbapp.base.BaseView;

public interface QuestionView<T extends RetryView> extends BaseView<T> {

    void showProgress();

    void showError(String type);

    void setLoadingVisible(boolean visible);

    void hideError();

}
