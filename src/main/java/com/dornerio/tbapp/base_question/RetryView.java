/*
 * Presenter contract that adds a retry action to BasePresenter. QuestionView uses it as the bound
 * for its presenter type.
 */
package com.dornerio.tbapp.base_question;

import com.dornerio.tbapp.base.BasePresenter;

public interface RetryView extends BasePresenter {

    void retry();

}
