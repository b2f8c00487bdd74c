/*
 * Lays out the main menu's four labels and opens each screen as a new scene pushed over this one,
 * so that screen's own pop returns here. More Games goes to the activity instead.
 */
package com.quaderex.gladiatorslots.Layers;

import com.quaderex.gladiatorslots.GladiatorSlotsActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * The first scene. Each screen opens over the menu and pops back to it.
 */
public class MainMenuLayer extends CCLayer
{
	public MainMenuLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		String[][] items = { {"Play", "actionPlay"}, {"Store", "actionStore"},
				{"Options", "actionOptions"}, {"More Games", "actionMoreGames"} };
		CCMenu menu = CCMenu.menu();
		for(int i = 0; i < items.length; i++)
		{
			CCMenuItemLabel item = CCMenuItemLabel.item(items[i][0], this, items[i][1]);
			// The labels stack down from 70% of the height in steps of 15%: Play at 0.7, Store at
			// 0.55, Options at 0.4 and More Games at 0.25.
			item.setPosition(winSize.width*0.5f, winSize.height*(0.7f - 0.15f*i));
			menu.addChild(item);
		}
		menu.setPosition(0.0f, 0.0f);
		addChild(menu);
	}
	static void pushLayer(CCLayer layer)
	{
		// Each push wraps the layer in a fresh scene, and GameLayer also opens its store through
		// this method.
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		CCDirector.sharedDirector().pushScene(scene);
	}
	public void actionPlay(Object sender)
	{
		pushLayer(new GameLayer());
	}
	public void actionStore(Object sender)
	{
		pushLayer(new CoinsView());
	}
	public void actionOptions(Object sender)
	{
		pushLayer(new OptionLayer());
	}
	public void actionMoreGames(Object sender)
	{
		((GladiatorSlotsActivity)CCDirector.sharedDirector().getActivity()).moreGames();
	}
}
