/*
 * Wraps one sprite menu item in a menu of its own so it can be placed like any node. The factory
 * loads both images by name through the shared resource manager, and changeSpriteDefault later
 * swaps only the normal image.
 */
package com.quaderex.gladiatorslots.Controls;

import com.quaderex.gladiatorslots.common.ResourceManager;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;

/**
 * A menu of one item, which calls the target's selector when tapped.
 */
public class Button extends CCMenu
{
	CCMenuItemSprite m_item;

	protected Button(CCMenuItemSprite item)
	{
		super(item);
		m_item = item;
	}
	public static Button buttonWithSprite(String normal, String selected, Object target, String selector)
	{
		ResourceManager manager = ResourceManager.sharedResourceManager();
		return new Button(CCMenuItemSprite.item(manager.getSpriteWithName(normal),
				manager.getSpriteWithName(selected), target, selector));
	}
	public void changeSpriteDefault(String name)
	{
		m_item.setNormalImage(ResourceManager.sharedResourceManager().getSpriteWithName(name));
	}
}
