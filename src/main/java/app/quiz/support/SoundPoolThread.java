/*
 * Runs a SoundPool on its own background thread. Callers queue load, play and stop commands, and
 * the run loop takes them one at a time in FIFO order. A load maps a resource id to the pool's
 * sound id in loadedSounds, a play looks that id up, and a stop ends the loop, after which the map
 * is cleared and the pool released. The thread must be started before play requests are accepted,
 * while loads queued earlier simply wait in the queue.
 */
package app.quiz.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@SuppressLint("UseSparseArrays")
public class SoundPoolThread extends Thread {

    private final SoundPool soundPool;
    private final Context appContext;
    /**
     * Maps the resource ids from callers to the sound ids returned by SoundPool.load; every access
     * synchronizes on the map itself.
     */
    private final Map<Integer, Integer> loadedSounds;

    private final BlockingQueue<SoundCommand> commandQueue = new LinkedBlockingQueue<>();
    /**
     * Set by the run loop when it takes a stop command; volatile so other threads see the value.
     */
    private volatile boolean stopped;

    public SoundPoolThread(Context context, int maxStreams) {
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC,
                0);
        appContext = context.getApplicationContext();
        loadedSounds = new HashMap<>();
    }

    /**
     * The stop command is queued behind any pending commands, so loads and plays already queued
     * still run before the pool is released.
     */
    public void quit() {
        try {
            commandQueue.put(SoundCommand.stopCommand());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Unlike play, a load is queued even if the thread has not started, so sounds can be requested
     * before start().
     */
    public void loadSound(int soundId) {
        try {
            commandQueue.put(SoundCommand.loadCommand(soundId));
        } catch (InterruptedException ignored) {
        }
    }

    public void playSound(int soundId) {
        playSoundWithVolume(soundId, 1);
    }

    public void playSoundWithVolume(int soundId, float volume) {
        playSoundWithLoop(soundId, volume, 0);
    }

    /**
     * The volume is used for both channels; SoundPool treats loop 0 as play once and -1 as repeat
     * forever.
     */
    public void playSoundWithLoop(int soundId, float volume, int loop) {
        // Play requests are dropped while the thread is not running, whether before start or after
        // the loop has finished.
        if (!isAlive()) {
            return;
        }
        try {
            commandQueue.put(SoundCommand.playCommand(soundId, volume, loop));
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void run() {
        // Background priority keeps sound work from competing with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            while (!stopped) {
                SoundCommand command = commandQueue.take();
                if (command.isStop()) {
                    stopped = true;
                    break;
                }
                Integer loadedSoundId;
                synchronized (loadedSounds) {
                    loadedSoundId = loadedSounds.get(command.getSoundId());
                }
                if (command.isLoad()) {
                    // A repeated load for the same resource id is skipped, so each resource is
                    // loaded into the pool at most once.
                    if (loadedSoundId == null) {
                        int newSoundId = soundPool.load(appContext, command.getSoundId(), 1);
                        synchronized (loadedSounds) {
                            loadedSounds.put(command.getSoundId(), newSoundId);
                        }
                    }
                } else if (command.isPlay()) {
                    // A play for a resource whose load command has not yet been processed is
                    // ignored.
                    if (loadedSoundId != null) {
                        soundPool.play(loadedSoundId, command.getVolume(), command.getVolume(), 0,
                                command.getLoop(), 1);
                    }
                } else if (command.isUnload()) {
                    if (loadedSoundId != null) {
                        soundPool.unload(loadedSoundId);
                        synchronized (loadedSounds) {
                            loadedSounds.remove(command.getSoundId());
                        }
                    }
                }
            }
        } catch (InterruptedException ignored) {
        }

        // This cleanup runs after either a stop command or an interrupt, so the pool is released
        // in both cases.
        if (loadedSounds != null) {
            synchronized (loadedSounds) {
                loadedSounds.clear();
            }
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * An immutable command passed through the queue; soundId, volume and loop matter only to the
     * command types that use them.
     */
    private static class SoundCommand {
        // Stop (we are done here).
        private static final int STOP = 4;
        // Load the sound specified by id.
        private static final int LOAD = 1;
        // Play the sound specified by id.
        private static final int PLAY = 2;
        // Unload the sound specified by id.
        private static final int UNLOAD = 3;

        private final int soundId;
        private final float volume;
        private final int loop;

        private final int command;

        private SoundCommand(int soundId, float volume, int loop, int command) {
            this.soundId = soundId;
            this.volume = volume;
            this.loop = loop;
            this.command = command;
        }

        /**
         * The stop command carries no sound id, and the loop checks for it before any map lookup.
         */
        public static SoundCommand stopCommand() {
            return new SoundCommand(0, 0, 0, STOP);
        }

        public static SoundCommand loadCommand(int soundId) {
            return new SoundCommand(soundId, 0, 0, LOAD);
        }

        public static SoundCommand playCommand(int soundId, float volume, int loop) {
            return new SoundCommand(soundId, volume, loop, PLAY);
        }

        public int getLoop() {
            return loop;
        }

        public int getSoundId() {
            return soundId;
        }

        public float getVolume() {
            return volume;
        }

        public boolean isStop() {
            return command == STOP;
        }

        public boolean isLoad() {
            return command == LOAD;
        }

        public boolean isPlay() {
            return command == PLAY;
        }

        public boolean isUnload() {
            return command == UNLOAD;
        }
    }
}
