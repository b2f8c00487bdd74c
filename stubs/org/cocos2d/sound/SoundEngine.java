/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.sound;

/** Keeps the volumes and the paused state; there is no audio device and no sound is loaded. */
public class SoundEngine {
    private static SoundEngine s_engine;
    private float soundsVolume = 1.0f, effectsVolume = 1.0f;
    private boolean paused;

    public static synchronized SoundEngine sharedEngine() {
        if (s_engine == null)
            s_engine = new SoundEngine();
        return s_engine;
    }

    public void pauseSound() { paused = true; }
    public void resumeSound() { paused = false; }
    public boolean isPaused() { return paused; }
    public void setSoundVolume(Float volume) { soundsVolume = volume; }
    public Float getSoundsVolume() { return soundsVolume; }
    public void setEffectsVolume(Float volume) { effectsVolume = volume; }
    public Float getEffectsVolume() { return effectsVolume; }

    /** The engine's own spelling. Nothing is loaded, so there is nothing to free. */
    public void realesAllSounds() {
    }
}
