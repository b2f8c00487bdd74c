package com.quaderex.gladiatorslots.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * The game's settings, in the activity's default preferences. Call initialize() once the director
 * holds the activity; each put is saved at once.
 */
public class SharedPref {
	private static SharedPreferences s_prefs;

	public static void initialize()
	{
		s_prefs = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}
	public static int getIntValue(String key, int defValue)
	{
		return s_prefs.getInt(key, defValue);
	}
	public static boolean getBooleanValue(String key, boolean defValue)
	{
		return s_prefs.getBoolean(key, defValue);
	}
	public static void putValue(String key, int value)
	{
		s_prefs.edit().putInt(key, value).commit();
	}
	public static void putValue(String key, boolean value)
	{
		s_prefs.edit().putBoolean(key, value).commit();
	}
}
