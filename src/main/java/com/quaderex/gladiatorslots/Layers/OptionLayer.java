/*
 * Shows an options screen with two toggles, one for background music and one for sound effects,
 * plus a back button. The constructor loads both settings from SharedPref, with true as the
 * default, and picks each toggle's sprite from them: "select1" for on, "select2" for off. A tap
 * flips the static flag, saves it, swaps the sprite and sets the matching SoundManager volume to
 * 0.5 or 0.
 */
package com.quaderex.gladiatorslots.Layers;

import com.quaderex.gladiatorslots.Controls.Button;
import com.quaderex.gladiatorslots.Controls.GrowButton;
import com.quaderex.gladiatorslots.common.Macros;
import com.quaderex.gladiatorslots.common.ResourceManager;
import com.quaderex.gladiatorslots.common.SharedPref;
import com.quaderex.gladiatorslots.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;

public class OptionLayer extends CCLayer
{
	/**
	 * Static, so the most recently created layer's buttons are the ones that the toggle handlers
	 * update.
	 */
	public static Button m_btnBGM;
	public static Button m_btnEffect;
	
	public static float fx;
	public static float fy;
	
	public static boolean m_bBGM;
	public static boolean m_bEffect;
	
	public OptionLayer()
	{
		// Read again each time the layer is built, so the toggles always match the saved
		// preferences.
		m_bBGM = SharedPref.getBooleanValue("BGM", true);
		m_bEffect = SharedPref.getBooleanValue("Effect", true);
		
		createBack();
		createButtons();
	}
	public void createBack()
	{
		CCSprite spBack = ResourceManager.sharedResourceManager().getSpriteWithName("options_background");
		
		Macros.LOCATE_NODE_CENTER(this, spBack);
	}
	public void createButtons()
	{
		String str;
		// On shows "select1" and off shows "select2"; the same sprite is used for both the normal
		// and the selected image.
		if(m_bBGM)
			str = "select1";
		else
			str = "select2";
		m_btnBGM = Button.buttonWithSprite(str, str, this, "actionBGM");
		addChild(m_btnBGM);
		
		if(m_bEffect)
			str = "select1";
		else
			str = "select2";
		m_btnEffect = Button.buttonWithSprite(str, str, this, "actionEffect");
		addChild(m_btnEffect);
		
		GrowButton btnBack =  GrowButton.button("back.png", "back.png", this, "actionBack");
		addChild(btnBack);
	}
	public void actionBGM(Object sender)
	{
		// The new value is saved before the sprite and volume change, so the setting persists even
		// if the screen is left right away.
		m_bBGM = m_bBGM ? false : true;
		SharedPref.putValue("BGM", m_bBGM);
		
		if(m_bBGM)
		{
			m_btnBGM.changeSpriteDefault("select1");
			// Turning music on restores a volume of 0.5 rather than any earlier level.
			SoundManager.sharedSoundManager().setSoundVolume(0.5f);
		}
		else
		{
			SoundManager.sharedSoundManager().setSoundVolume(0.0f);
			m_btnBGM.changeSpriteDefault("select2");
		}
	}
	public void actionEffect(Object sender)
	{
		m_bEffect = m_bEffect ? false : true;
		SharedPref.putValue("Effect", m_bEffect);
		
		if(m_bEffect)
		{
			SoundManager.sharedSoundManager().setEffectVolume(0.5f);
			m_btnEffect.changeSpriteDefault("select1");
		}
		else
		{
			SoundManager.sharedSoundManager().setEffectVolume(0.0f);
			m_btnEffect.changeSpriteDefault("select2");
		}
	}
	public void actionBack(Object sender)
	{
		// Popping the scene returns to whichever scene pushed the options screen.
		CCDirector.sharedDirector().popScene();
	}
}
