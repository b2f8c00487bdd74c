/*
 * Keeps one shared instance that forwards volume, pause and release calls to cocos2d's sound
 * engine. initialize reads the BGM and Effect switches, so the preferences must be set up first; a
 * missing switch counts as on, or 0.5.
 */
package com.quaderex.gladiatorslots.common;

import org.cocos2d.sound.SoundEngine;

/**
 * Music and effect volumes from the options' switches: on is 0.5 and off 0.0.
 */
public class SoundManager {
	private static SoundManager s_soundManager;

	public static synchronized SoundManager sharedSoundManager()
	{
		if(s_soundManager == null)
			s_soundManager = new SoundManager();
		return s_soundManager;
	}
	public void initialize()
	{
		setSoundVolume(SharedPref.getBooleanValue("BGM", true) ? 0.5f : 0.0f);
		setEffectVolume(SharedPref.getBooleanValue("Effect", true) ? 0.5f : 0.0f);
	}
	public void setSoundVolume(float volume)
	{
		SoundEngine.sharedEngine().setSoundVolume(volume);
	}
	public void setEffectVolume(float volume)
	{
		SoundEngine.sharedEngine().setEffectsVolume(volume);
	}
	public void pauseMusic()
	{
		SoundEngine.sharedEngine().pauseSound();
	}
	public void stopMusic()
	{
		// Releases every loaded sound rather than only stopping the music.
		SoundEngine.sharedEngine().realesAllSounds();
	}
}
