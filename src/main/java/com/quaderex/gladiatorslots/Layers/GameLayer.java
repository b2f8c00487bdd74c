/*
 * Builds the game screen's bottom bar: Store at 20% of the width, Menu at 80%, and Remove Ads at
 * 50% only while the activity reports that ads are not removed. Store flags that it came from the
 * game before pushing the coin view, Remove Ads starts the purchase on the UI thread, and Menu
 * pops back to the previous scene.
 */
package com.quaderex.gladiatorslots.Layers;

import com.quaderex.gladiatorslots.GladiatorSlotsActivity;
import com.quaderex.gladiatorslots.SessionManager;
import com.quaderex.gladiatorslots.common.Global;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * The game screen's bottom bar: Store, Remove Ads while ads are on, and Menu.
 */
public class GameLayer extends CCLayer
{
	CCMenu menu;
	CCMenuItemLabel btnRemoveAds;

	public GameLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float y = winSize.height*Global.BOTTOM_BAR_POS_Y;
		CCMenuItemLabel btnStore = CCMenuItemLabel.item("Store", this, "actionStore");
		btnStore.setPosition(winSize.width*0.2f, y);
		CCMenuItemLabel btnMenu = CCMenuItemLabel.item("Menu", this, "actionMenu");
		btnMenu.setPosition(winSize.width*0.8f, y);
		menu = CCMenu.menu(btnStore, btnMenu);
		if(!((GladiatorSlotsActivity)CCDirector.sharedDirector().getActivity()).isAdsRemoved)
		{
			btnRemoveAds = CCMenuItemLabel.item("Remove Ads", this, "actionRemoveAds");
			btnRemoveAds.setPosition(winSize.width*0.5f, y);
			menu.addChild(btnRemoveAds);
		}
		// The items already hold window coordinates, so the menu sits at the origin; otherwise
		// cocos2d places a menu at the screen centre and every item would shift.
		menu.setPosition(0.0f, 0.0f);
		addChild(menu);
	}
	public void actionStore(Object sender)
	{
		CoinsView.g_fFromGame = true;
		MainMenuLayer.pushLayer(new CoinsView());
	}
	public void actionRemoveAds(Object sender)
	{
		final GladiatorSlotsActivity activity = (GladiatorSlotsActivity)CCDirector.sharedDirector().getActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.actuallyBuyProduct("remove_ads.");
				SessionManager.setSKUToBePurchased("remove_ads.");
			}
		});
	}
	public void actionMenu(Object sender)
	{
		CCDirector.sharedDirector().popScene();
	}
	public void removeBtnRemoveAds()
	{
		// Leaves the menu untouched when the label was never added or is already gone.
		if(btnRemoveAds != null)
			menu.removeChild(btnRemoveAds, true);
		btnRemoveAds = null;
	}
}
