package com.quaderex.gladiatorslots.common;

import org.cocos2d.nodes.CCSprite;

/**
 * Sprites by name: each name stands for the image file name.png in the assets.
 */
public class ResourceManager {
	private static ResourceManager s_resourceManager;

	public static synchronized ResourceManager sharedResourceManager()
	{
		if(s_resourceManager == null)
			s_resourceManager = new ResourceManager();
		return s_resourceManager;
	}
	public CCSprite getSpriteWithName(String name)
	{
		return CCSprite.sprite(name + ".png");
	}
}
