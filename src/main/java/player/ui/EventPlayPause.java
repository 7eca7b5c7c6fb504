package player.ui;

/** Posted on the event bus when playback starts ({@code start} true) or pauses. */
public class EventPlayPause {

    private final boolean start;

    public EventPlayPause(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
