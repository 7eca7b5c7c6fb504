package app.testcard;

/**
 * Writes one tick's remaining time to the countdown's text view, using the holder's formatting.
 */
class TickUpdater implements Runnable {
	final ExpiryCountdown countdown;
	final long millis;

	TickUpdater(ExpiryCountdown countdown, long millis) {
		this.countdown = countdown;
		this.millis = millis;
	}

	@Override
	public void run() {
		countdown.textView.setText(countdown.holder.formatTimeToGo(millis));
	}
}
