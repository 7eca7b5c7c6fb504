/*
 * When the countdown ends, relabels the button with the start-now text, attaches the stored click
 * listener and enables the button.
 */
package app.testcard;

import com.dornerio.tbapp.resource_module.R;

class FinishUpdater implements Runnable {
	final ExpiryCountdown countdown;

	FinishUpdater(ExpiryCountdown countdown) {
		this.countdown = countdown;
	}

	@Override
	public void run() {
		countdown.textView.setText(countdown.holder.itemView.getContext().getString(R.string.start_now));
		countdown.textView.setOnClickListener(countdown.clickListener);
		countdown.textView.setEnabled(true);
	}
}
