/*
 * Counts down to a test's start, posting a TickUpdater on each tick and a FinishUpdater at the end
 * through the button's post, so label changes run on the UI thread using the holder, button and
 * listener kept here.
 */
package app.testcard;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class ExpiryCountdown extends CountDownTimer {
	final TestCardViewHolder holder;
	final TextView textView;
	final View.OnClickListener clickListener;

	ExpiryCountdown(TestCardViewHolder holder, long millisInFuture, long countDownInterval, TextView textView, View.OnClickListener clickListener) {
		super(millisInFuture, countDownInterval);
		this.holder = holder;
		this.textView = textView;
		this.clickListener = clickListener;
	}

	@Override
	public void onFinish() {
		textView.post(new FinishUpdater(this));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		textView.post(new TickUpdater(this, millisUntilFinished));
	}
}
