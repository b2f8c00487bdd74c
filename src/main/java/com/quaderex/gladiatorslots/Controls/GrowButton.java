/*
 * Builds Button's one-item menu from image file names passed as they are, without the .png that
 * the resource manager adds.
 */
package com.quaderex.gladiatorslots.Controls;

import org.cocos2d.menus.CCMenuItemImage;

/**
 * A Button made from image file names.
 */
public class GrowButton extends Button
{
	GrowButton(CCMenuItemImage item)
	{
		super(item);
	}
	public static GrowButton button(String normalFile, String selectedFile, Object target, String selector)
	{
		return new GrowButton(CCMenuItemImage.item(normalFile, selectedFile, target, selector));
	}
}
