/*
 * Builds a coin store overlay with six purchase buttons laid out in a 3×2 grid, each with an icon,
 * a coin count and a price label, plus a Close item. The constructor builds the whole UI at once
 * and registers the layer on the activity as its buyCoinLayer. A tap on a buy button disables
 * every buy button and hides the prices. It then maps the button's tag to a product string and
 * starts the purchase on the Android UI thread. A per-frame update closes the store once isBuying
 * turns true, and enableAllBuyButtons restores the buttons.
 */
package com.quaderex.gladiatorslots.Layers;

import android.os.Bundle;
import android.os.Message;

import com.quaderex.gladiatorslots.GladiatorSlotsActivity;
import com.quaderex.gladiatorslots.SessionManager;
import com.quaderex.gladiatorslots.common.Global;
import com.splunk.mint.Mint;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CoinsView extends CCLayer
{
	/**
	 * Static, so it is shared by every store instance; the only place it changes here is
	 * actionClose, which clears it when the store is dismissed.
	 */
	public static boolean g_fFromGame = false;
	
	CGSize winSize;
	/**
	 * Polled every frame by update once purchaseCoins has scheduled it; because the field is
	 * public, other code can set it to true to close the store.
	 */
	public boolean isBuying;
	
	CCColorLayer mainView;
	
	/**
	 * Each button's tag holds one of the Global.COIN_BUY constants, and purchaseCoins uses that
	 * tag to choose which product to buy.
	 */
	CCMenuItemImage button1;
	CCMenuItemImage button2;
	CCMenuItemImage button3;
	CCMenuItemImage button4;
	CCMenuItemImage button5;
	CCMenuItemImage button6;
	
	/**
	 * The price labels are kept as fields so that disableAllBuyButtons and enableAllBuyButtons can
	 * hide and show them together with the buttons.
	 */
	CCLabel cost1000;
	CCLabel cost3200;
	CCLabel cost8000;
	CCLabel cost20000;
	CCLabel cost80000;
	CCLabel cost200000;
	
	public CoinsView()
	{
		// Starts a Mint session with the running activity before any UI is built.
		GladiatorSlotsActivity activity = (GladiatorSlotsActivity)CCDirector.sharedDirector().getActivity();
        Mint.initAndStartSession(activity, "YOUR_MINT_API_KEY");
        
        // Registers this layer on the activity so the activity can reach it later, for example
        // through the public enableAllBuyButtons.
        activity.buyCoinLayer = this;
        
		creatUI();
	}
	
	void creatUI()
	{	
		creatMainView();
	}
	
	void creatMainView()
	{
		winSize = CCDirector.sharedDirector().winSize();
		// A full-screen color layer with alpha 0, so it only groups the children and draws nothing
		// of its own; the background sprite provides the visible backdrop.
		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height );

		CCSprite spBack = CCSprite.sprite("feature_overlay@2x.png");
		spBack.setPosition(winSize.width / 2, winSize.height / 2);
		mainView.addChild(spBack, 0);
		
		CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");
		// This sprite is loaded only to measure its height, which sets every vertical offset
		// below. For example, with fHeight 200 the icon sits 50 above the button centre, "Bag of"
		// 10 above, the coin count 20 below and the price 60 below.
		float fHeight = spTemp.getContentSize().height;

        ccColor3B coinColor = ccColor3B.ccMAGENTA;
        
		CCLabel lblCaption = CCLabel.makeLabel("STORE","Helvetica",30);
		// Z-order 2 places the caption above the menu (1) and the backdrop (0).
		lblCaption.setPosition(winSize.width*0.5f,winSize.height*0.9f);
		mainView.addChild(lblCaption,2);
		
		// Add Button 1
		button1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		// Buttons are placed at 20%, 50% and 80% of the width, with the top row at 70% of the
		// height and the bottom row at 35%. On a 960×640 screen this button sits at (192, 448).
		button1.setPosition(winSize.width*0.2f,winSize.height*0.7f);
		button1.setTag(Global.COIN_BUY1000);
		CCSprite sprBtn1 = CCSprite.sprite("coins_1_icon@2x.png");
		
		// The icon uses z 2 and the text labels use z 3, so both draw over the button images in
		// the menu at z 1.
		sprBtn1.setPosition(CGPoint.ccpAdd(
				button1.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.25f)));
		mainView.addChild(sprBtn1,2);
		
		CCLabel lblBtn1 = CCLabel.makeLabel("Bag of","Helvetica",20);
		lblBtn1.setPosition(CGPoint.ccpAdd(
				button1.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.05f)));
		mainView.addChild(lblBtn1,3);
		
		CCLabel lblCoinBtn1 = CCLabel.makeLabel("1,000 Coins","Helvetica",20);
		lblCoinBtn1.setPosition(CGPoint.ccpAdd(
				button1.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.1f)));
		mainView.addChild(lblCoinBtn1,3);
		
		// The price is a fixed string shown in magenta; the purchase flow does not read it.
		cost1000 = CCLabel.makeLabel("0.99","Helvetica",20);
		cost1000.setPosition(CGPoint.ccpAdd(
				button1.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.3f)));
		mainView.addChild(cost1000,3);
		cost1000.setColor(coinColor);

		// Add Button 2
		button2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button2.setPosition(winSize.width*0.5f,winSize.height*0.7f);
		button2.setTag(Global.COIN_BUY3200);
		CCSprite sprBtn2 = CCSprite.sprite("coins_2_icon@2x.png");
		
		sprBtn2.setPosition(CGPoint.ccpAdd(
				button2.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.25f)));
		mainView.addChild(sprBtn2,2);
		
		CCLabel lblBtn2 = CCLabel.makeLabel("Bag of","Helvetica",20);
		lblBtn2.setPosition(CGPoint.ccpAdd(
				button2.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.05f)));
		mainView.addChild(lblBtn2,3);
		
		CCLabel lblCoinBtn2 = CCLabel.makeLabel("3,200 Coins","Helvetica",20);
		lblCoinBtn2.setPosition(CGPoint.ccpAdd(
				button2.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.1f)));
		mainView.addChild(lblCoinBtn2,3);
		
		cost3200 = CCLabel.makeLabel("1.99","Helvetica",20);
		cost3200.setPosition(CGPoint.ccpAdd(
				button2.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.3f)));
		mainView.addChild(cost3200,3);
		cost3200.setColor(coinColor);
		
		// Add Button3
		button3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button3.setPosition(winSize.width*0.8f,winSize.height*0.7f);
		button3.setTag(Global.COIN_BUY8000);
		
		CCSprite sprBtn3 = CCSprite.sprite("coins_3_icon@2x.png");
		
		sprBtn3.setPosition(CGPoint.ccpAdd(
				button3.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.25f)));
		mainView.addChild(sprBtn3,2);
		
		CCLabel lblBtn3 = CCLabel.makeLabel("Bag of","Helvetica",20);
		lblBtn3.setPosition(CGPoint.ccpAdd(
				button3.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.05f)));
		mainView.addChild(lblBtn3,3);
		
		CCLabel lblCoinBtn3 = CCLabel.makeLabel("8,000 Coins","Helvetica",20);
		lblCoinBtn3.setPosition(CGPoint.ccpAdd(
				button3.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.1f)));
		mainView.addChild(lblCoinBtn3,3);
		
		cost8000 = CCLabel.makeLabel("2.99","Helvetica",20);
		cost8000.setPosition(CGPoint.ccpAdd(
				button3.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.3f)));
		mainView.addChild(cost8000,3);
		cost8000.setColor(coinColor);
		
		// Add Button4
		button4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button4.setPosition(winSize.width*0.2f,winSize.height*0.35f);
		button4.setTag(Global.COIN_BUY20000);
		CCSprite sprBtn4 = CCSprite.sprite("coins_4_icon@2x.png");
		
		sprBtn4.setPosition(CGPoint.ccpAdd(
				button4.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.25f)));
		mainView.addChild(sprBtn4,2);
		
		CCLabel lblBtn4 = CCLabel.makeLabel("Bag of","Helvetica",20);
		lblBtn4.setPosition(CGPoint.ccpAdd(
				button4.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.05f)));
		mainView.addChild(lblBtn4,3);
		
		CCLabel lblCoinBtn4 = CCLabel.makeLabel("20,000 Coins","Helvetica",20);
		lblCoinBtn4.setPosition(CGPoint.ccpAdd(
				button4.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.1f)));
		mainView.addChild(lblCoinBtn4,3);

		cost20000 = CCLabel.makeLabel("9.99","Helvetica",20);
		cost20000.setPosition(CGPoint.ccpAdd(
				button4.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.3f)));
		mainView.addChild(cost20000,3);
		cost20000.setColor(coinColor);
		
		// Add Button5
		button5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button5.setPosition(winSize.width*0.5f,winSize.height*0.35f);
		button5.setTag(Global.COIN_BUY80000);
		CCSprite sprBtn5 = CCSprite.sprite("coins_5_icon@2x.png");
		
		sprBtn5.setPosition(CGPoint.ccpAdd(
				button5.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.25f)));
		mainView.addChild(sprBtn5,2);
		
		CCLabel lblBtn5 = CCLabel.makeLabel("Bag of","Helvetica",20);
		lblBtn5.setPosition(CGPoint.ccpAdd(
				button5.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.05f)));
		mainView.addChild(lblBtn5,3);
		
		CCLabel lblCoinBtn5 = CCLabel.makeLabel("80,000 Coins","Helvetica",20);
		lblCoinBtn5.setPosition(CGPoint.ccpAdd(
				button5.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.1f)));
		mainView.addChild(lblCoinBtn5,3);
		
		cost80000 = CCLabel.makeLabel("19.99","Helvetica",20);
		cost80000.setPosition(CGPoint.ccpAdd(
				button5.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.3f)));
		mainView.addChild(cost80000,3);
		cost80000.setColor(coinColor);
		
		// Add Button6
		button6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button6.setPosition(winSize.width*0.8f,winSize.height*0.35f);
		button6.setTag(Global.COIN_BUY200000);
		
		CCSprite sprBtn6 = CCSprite.sprite("coins_6_icon@2x.png");
		
		sprBtn6.setPosition(CGPoint.ccpAdd(
				button6.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.25f)));
		mainView.addChild(sprBtn6,2);
		
		CCLabel lblBtn6 = CCLabel.makeLabel("Bag of","Helvetica",20);
		lblBtn6.setPosition(CGPoint.ccpAdd(
				button6.getPosition(), 
				CGPoint.ccp(0.0f, fHeight*0.05f)));
		mainView.addChild(lblBtn6,3);
		
		CCLabel lblCoinBtn6 = CCLabel.makeLabel("200,000 Coins","Helvetica",20);
		lblCoinBtn6.setPosition(CGPoint.ccpAdd(
				button6.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.1f)));
		mainView.addChild(lblCoinBtn6,3);
		
		cost200000 = CCLabel.makeLabel("29.99","Helvetica",20);
		cost200000.setPosition(CGPoint.ccpAdd(
				button6.getPosition(), 
				CGPoint.ccp(0.0f, -fHeight*0.3f)));
		mainView.addChild(cost200000,3);
		cost200000.setColor(coinColor);
		
		// Calls actionClose, which pops this scene.
		CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close", this, "actionClose");
		btnClose.setPosition(winSize.width*0.5f,winSize.height*0.1f);
		
		CCMenu menu = CCMenu.menu(button1, button2, button3, button4, button5, button6, btnClose);
		// Moving the menu to the origin makes the item positions set above absolute screen
		// coordinates, because a cocos2d menu is otherwise centred on the screen.
		menu.setPosition(0.0f,0.0f);
		
		mainView.addChild(menu, 1);
		mainView.setPosition(0.0f, 0.0f);
		addChild(mainView,0);
	}
	
	void creatLoadingView()
	{
		
	}
	
	void creatConnectView()
	{
		
	}
	
	/**
	 * Stops further taps on any buy button and hides all six prices while a purchase is pending.
	 */
	void disableAllBuyButtons()
	{
		button1.setIsEnabled(false);
		button2.setIsEnabled(false);
		button3.setIsEnabled(false);
		button4.setIsEnabled(false);
		button5.setIsEnabled(false);
		button6.setIsEnabled(false);
		
		cost1000.setVisible(false);
		cost3200.setVisible(false);
		cost8000.setVisible(false);
		cost20000.setVisible(false);
		cost80000.setVisible(false);
		cost200000.setVisible(false);
	}
	
	/**
	 * Reverses disableAllBuyButtons. This class never calls it itself; it is public so other code
	 * can restore the store.
	 */
	public void enableAllBuyButtons()
	{
		button1.setIsEnabled(true);
		button2.setIsEnabled(true);
		button3.setIsEnabled(true);
		button4.setIsEnabled(true);
		button5.setIsEnabled(true);
		button6.setIsEnabled(true);
		
		cost1000.setVisible(true);
		cost3200.setVisible(true);
		cost8000.setVisible(true);
		cost20000.setVisible(true);
		cost80000.setVisible(true);
		cost200000.setVisible(true);
	}
	
	public void purchaseCoins(Object sender)
	{
		// The buttons are disabled first, so a second tap cannot start another purchase while this
		// one is in progress.
		disableAllBuyButtons();
		
		final GladiatorSlotsActivity activity = (GladiatorSlotsActivity)CCDirector.sharedDirector().getActivity();
		final CCMenuItem button = (CCMenuItem)sender;
		
		Message msg = new Message();
    	Bundle bundle = new Bundle();
    	
    	// Resets the close flag and starts per-frame update calls, so the store closes itself once
    	// isBuying is set to true.
    	isBuying = false;
    	scheduleUpdate();
    	
    	bundle.putInt("BUYCOIN_KIND", button.getTag());
    	msg.setData(bundle);
    	    	
    	// The purchase runs on the Android UI thread through runOnUiThread, not on the thread that
    	// delivered the menu callback.
    	activity.runOnUiThread(new Runnable() {
    	    public void run() {
    	    	// Each tag selects one product string, which is passed to the activity's purchase
    	    	// call and then recorded in SessionManager. A tag matching no constant does
    	    	// nothing, and the buttons stay disabled.
    	    	int buttonTagValue = button.getTag();
    	    	if(buttonTagValue == Global.COIN_BUY1000)
    	    	{
    	    		activity.actuallyBuyProduct("1000_gladcoins.");
    	    		SessionManager.setSKUToBePurchased("1000_gladcoins.");
    	    		
    	    	}
    	    	else if (buttonTagValue == Global.COIN_BUY3200)
    	    	{
    	    		activity.actuallyBuyProduct("3200_gladcoins.");
    	    		SessionManager.setSKUToBePurchased("3200_gladcoins.");
    	    	}
    	    	else if(buttonTagValue == Global.COIN_BUY8000)
				{
    	    		activity.actuallyBuyProduct("8000_gladcoins.");
    	    		SessionManager.setSKUToBePurchased("8000_gladcoins.");
				}
    	    	else if(buttonTagValue == Global.COIN_BUY20000)
				{
    	    		activity.actuallyBuyProduct("20000_gladcoins.");
    	    		SessionManager.setSKUToBePurchased("20000_gladcoins.");
				}
    	    	else if(buttonTagValue == Global.COIN_BUY80000)
				{
    	    		activity.actuallyBuyProduct("80000_gladcoins.");
    	    		SessionManager.setSKUToBePurchased("80000_gladcoins.");
				}
    	    	else if(buttonTagValue == Global.COIN_BUY200000)
				{
    	    		activity.actuallyBuyProduct("200000_gladcoins.");
    	    		SessionManager.setSKUToBePurchased("200000_gladcoins.");
    	    	}
    	    }
    	});
	}
	
	public void actionClose(Object sender)
	{
		CCDirector.sharedDirector().popScene();
		// Clears the shared flag after the scene is popped, so the next time the store opens it
		// starts with the flag false.
		if(g_fFromGame)
			g_fFromGame = false;
	}
	/**
	 * Runs only after purchaseCoins has called scheduleUpdate, and closes the store as soon as
	 * isBuying becomes true.
	 */
	public void update(float dt)
	{
		if(isBuying)
			actionClose(null);
	}
}
