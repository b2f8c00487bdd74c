/*
 * Drives the whole app under Robolectric. Each test launches the activity, settles the main
 * looper, then finds menu items by walking the running scene's node tree and activates them as a
 * tap would. Purchases are simulated by seeding the billing helper's owned-purchases file or by
 * calling onActivityResult with Play's extras. Results are read back from the default preferences,
 * the latest toast, the decor view's banner and Chartboost's visible view. Several tests launch a
 * second activity to check that what was saved carries over.
 */
package com.quaderex.gladiatorslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;
import com.chartboost.sdk.Chartboost;
import com.quaderex.gladiatorslots.Layers.CoinsView;
import com.quaderex.gladiatorslots.Layers.GameLayer;
import com.quaderex.gladiatorslots.Layers.MainMenuLayer;
import com.quaderex.gladiatorslots.Layers.OptionLayer;
import com.quaderex.gladiatorslots.util.IabHelper;
import com.torletor.Amazon.AmazonAd;
import com.torletor.ChartboostX.ChartboostXBridge;

import java.util.function.Predicate;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GladiatorSlotsTest {
    /**
     * These are the coin amounts of the six store packs; each pack's item is found by a tag equal
     * to its amount, and its product id is the amount followed by _gladcoins.
     */
    private static final int[] PACKS = {1000, 3200, 8000, 20000, 80000, 200000};

    private static ActivityController<GladiatorSlotsActivity> start() {
        ActivityController<GladiatorSlotsActivity> controller =
                Robolectric.buildActivity(GladiatorSlotsActivity.class).setup();
        // Idling runs what create, start and resume posted to the main looper, so the callbacks
        // they posted have run before the test looks.
        idle();
        return controller;
    }

    private static GladiatorSlotsActivity launch() {
        return start().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the calls on a separate thread, as the game's own thread would call the bridges, then
     * waits for it and idles so that whatever it posted to the main looper takes effect.
     */
    private static void onGameThread(Runnable calls) {
        Thread game = new Thread(calls);
        game.start();
        try {
            game.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static CCNode screen() {
        // Each scene built by MainMenuLayer.pushLayer holds only its layer, so the first child is
        // the current screen.
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    /**
     * Depth-first search that returns the first menu item the predicate accepts, testing the node
     * itself before its children, or null when none matches.
     */
    private static CCMenuItem find(CCNode node, Predicate<CCMenuItem> match) {
        if (node instanceof CCMenuItem && match.test((CCMenuItem) node))
            return (CCMenuItem) node;
        for (CCNode child : node.getChildren()) {
            CCMenuItem found = find(child, match);
            if (found != null)
                return found;
        }
        return null;
    }

    private static CCMenuItem item(String text) {
        // Returns null when no label has this text, which lets tests check that Remove Ads is
        // gone; tap on such a text throws a NullPointerException.
        return find(screen(), i -> i instanceof CCMenuItemLabel
                && ((CCMenuItemLabel) i).getLabel().getString().equals(text));
    }

    private static void tap(String text) {
        item(text).activate();
    }

    private static CCMenuItem pack(int coins) {
        return find(screen(), i -> i.getTag() == coins);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static int coins() {
        return prefs().getInt("coins", 0);
    }

    private static String purchase(String sku) {
        // Minimal purchase JSON with the product id and a token built from it, in the form the
        // billing helper keeps under each product id.
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}";
    }

    /** An owned, unconsumed purchase from before the launch. */
    private static void own(String sku) {
        // Writes straight into the billing helper's own preferences file, so the inventory query
        // at the next launch sees the product as owned and not consumed.
        RuntimeEnvironment.getApplication().getSharedPreferences(IabHelper.STORE, Context.MODE_PRIVATE)
                .edit().putString(sku, purchase(sku)).commit();
    }

    /** Play's result for a paid purchase. */
    private static void pay(GladiatorSlotsActivity activity, int requestCode, String sku) {
        // RESULT_OK with response code 0 takes the helper's success path, which stores the
        // purchase and hands it to the listener; idling then runs whatever the listener posted.
        activity.onActivityResult(requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase(sku)));
        idle();
    }

    private static boolean bannerIn(View view) {
        // The banner's view is an AdLayout, found anywhere in the view tree.
        if (view instanceof AdLayout)
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (bannerIn(((ViewGroup) view).getChildAt(i)))
                    return true;
        return false;
    }

    private static boolean banner(Activity activity) {
        return bannerIn(activity.getWindow().getDecorView());
    }

    private static boolean allPacksEnabled(boolean enabled) {
        // Returns false as soon as one of the six packs differs; pack() must find each of them, or
        // this throws.
        for (int coins : PACKS)
            if (pack(coins).getIsEnabled() != enabled)
                return false;
        return true;
    }

    @Test
    public void startRunsTheMainMenuWithAdsAndSound() {
        GladiatorSlotsActivity activity = launch();
        assertTrue(screen() instanceof MainMenuLayer);
        assertTrue(banner(activity));
        assertTrue(Chartboost.isAnyViewVisible());
        // Both volumes at 0.5 mean that each switch reads as on when no preference has been saved.
        assertEquals(0.5f, SoundEngine.sharedEngine().getSoundsVolume(), 0);
        assertEquals(0.5f, SoundEngine.sharedEngine().getEffectsVolume(), 0);
    }

    @Test
    public void mainMenuOpensEachScreenAndEachReturns() {
        launch();
        tap("Play");
        assertTrue(screen() instanceof GameLayer);
        tap("Menu");
        tap("Store");
        assertTrue(screen() instanceof CoinsView);
        tap("Close");
        tap("Options");
        assertTrue(screen() instanceof OptionLayer);
        // Options has no label to go back with, so its back sprite is found by the file of its
        // normal image.
        find(screen(), i -> i instanceof CCMenuItemSprite
                && ((CCSprite) ((CCMenuItemSprite) i).getNormalImage()).getFile().equals("back.png")).activate();
        assertTrue(screen() instanceof MainMenuLayer);

        // The ad shown at launch is closed first, because no new view is shown while one is
        // already up.
        assertTrue(Chartboost.onBackPressed());
        tap("More Games");
        assertTrue(Chartboost.isAnyViewVisible());
    }

    @Test
    public void unpaidPurchaseFailsAndBringsTheButtonsBack() {
        launch();
        tap("Store");
        pack(3200).activate();
        // The flow's cancelled answer is still queued on the main looper, so every pack stays
        // disabled until the idle below runs it.
        assertTrue(allPacksEnabled(false));
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertTrue(allPacksEnabled(true));
        assertEquals(0, coins());
    }

    @Test
    public void eachPaidPackCreditsItsOwnAmountOnce() {
        GladiatorSlotsActivity activity = launch();
        tap("Store");
        int total = 0;
        // Each pack is bought and paid in turn, so after 1000 and 3200 the total must be 4200; the
        // relaunch then checks that nothing already paid is credited again.
        for (int coins : PACKS) {
            pack(coins).activate();
            pay(activity, 10001, coins + "_gladcoins.");
            total += coins;
            assertEquals(total, coins());
            assertEquals(coins + " Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
            assertTrue(allPacksEnabled(true));
        }
        launch();
        assertEquals(total, coins());
    }

    @Test
    public void aBuyWhileBillingIsBusyAsksToRetry() {
        GladiatorSlotsActivity activity = launch();
        tap("Store");
        pack(1000).activate();
        // A second buy while the first flow is unanswered finds the billing helper busy, and the
        // activity reports this with a toast.
        activity.actuallyBuyProduct("8000_gladcoins.");
        assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultForAnotherRequestIsNotTaken() {
        GladiatorSlotsActivity activity = launch();
        tap("Store");
        pack(1000).activate();
        // The result carries 10002 rather than the flow's code, so the helper ignores it; the
        // flow's own cancelled answer then runs in the idle and re-enables the packs.
        pay(activity, 10002, "1000_gladcoins.");
        assertEquals(0, coins());
        assertTrue(allPacksEnabled(true));
    }

    @Test
    public void aPackLeftOverIsCreditedOnceAtLaunch() {
        // The seeded pack is found by the launch inventory query and credited with a toast; the
        // second launch must leave the count at 20000.
        own("20000_gladcoins.");
        launch();
        assertEquals(20000, coins());
        assertEquals("20000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
        launch();
        assertEquals(20000, coins());
    }

    @Test
    public void ownedRemoveAdsAtLaunchRemovesAds() {
        // The first launch saves the flag, and the second reads it and adds no banner.
        own("remove_ads.");
        launch();
        assertTrue(prefs().getBoolean("isAdRemoved", false));
        GladiatorSlotsActivity next = launch();
        assertTrue(next.isAdsRemoved);
        assertFalse(banner(next));
    }

    @Test
    public void gameScreenOpensTheStoreAndRemovesAdsWhenPaid() {
        GladiatorSlotsActivity activity = launch();
        tap("Play");
        tap("Store");
        // Opening the store from the game sets the flag, and Close clears it again, leaving the
        // game screen on top.
        assertTrue(CoinsView.g_fFromGame);
        tap("Close");
        assertFalse(CoinsView.g_fFromGame);
        assertTrue(screen() instanceof GameLayer);

        tap("Remove Ads");
        pay(activity, 10001, "remove_ads.");
        assertTrue(prefs().getBoolean("isAdRemoved", false));
        // The paid result takes the label off the running game screen, not only off the next
        // launch's.
        assertNull(item("Remove Ads"));
        assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());

        GladiatorSlotsActivity next = launch();
        assertFalse(banner(next));
        // With ads removed, no interstitial shows at launch either.
        assertFalse(Chartboost.isAnyViewVisible());
        tap("Play");
        assertNull(item("Remove Ads"));
        tap("Menu");
        assertTrue(screen() instanceof MainMenuLayer);
    }

    @Test
    public void optionsSwitchSavedAndAppliedWithTheirImages() {
        launch();
        tap("Options");
        // OptionLayer keeps its two switch buttons in static fields; each one is a menu whose only
        // child is the sprite item.
        CCMenuItemSprite music = (CCMenuItemSprite) OptionLayer.m_btnBGM.getChildren().get(0);
        CCMenuItemSprite effects = (CCMenuItemSprite) OptionLayer.m_btnEffect.getChildren().get(0);
        music.activate();
        effects.activate();
        assertFalse(prefs().getBoolean("BGM", true));
        assertFalse(prefs().getBoolean("Effect", true));
        assertEquals(0.0f, SoundEngine.sharedEngine().getSoundsVolume(), 0);
        assertEquals(0.0f, SoundEngine.sharedEngine().getEffectsVolume(), 0);
        // select2 is the off image and select1 the on image.
        assertEquals("select2.png", ((CCSprite) music.getNormalImage()).getFile());
        music.activate();
        assertTrue(prefs().getBoolean("BGM", false));
        assertEquals(0.5f, SoundEngine.sharedEngine().getSoundsVolume(), 0);
        assertEquals("select1.png", ((CCSprite) music.getNormalImage()).getFile());
    }

    @Test
    public void lifecycleReachesSoundAndDirectorAndDestroyEndsThem() {
        ActivityController<GladiatorSlotsActivity> controller = start();
        controller.pause();
        assertTrue(SoundEngine.sharedEngine().isPaused());
        assertTrue(CCDirector.sharedDirector().getIsPaused());
        controller.resume();
        assertFalse(SoundEngine.sharedEngine().isPaused());
        assertFalse(CCDirector.sharedDirector().getIsPaused());
        // Destroy ends the running scene and clears the activity's billing helper.
        controller.pause().stop().destroy();
        assertNull(CCDirector.sharedDirector().getRunningScene());
        assertNull(controller.get().mHelper);
    }

    @Test
    public void backClosesAShowingAdBeforeLeaving() {
        GladiatorSlotsActivity activity = launch();
        // The first back press only closes the launch ad; the second lets the activity finish.
        activity.onBackPressed();
        assertFalse(Chartboost.isAnyViewVisible());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgesWorkWhenTheGameCallsThem() {
        GladiatorSlotsActivity activity = launch();
        // The launch ad is up, so the bridge's back press closes it and returns true.
        assertTrue(ChartboostXBridge.onBackPressed());
        ChartboostXBridge.showInterstitial("Level");
        // Showing a location that was not cached shows nothing until cacheInterstitial stores it.
        assertFalse(Chartboost.isAnyViewVisible());
        ChartboostXBridge.cacheInterstitial("Level");
        ChartboostXBridge.showInterstitial("Level");
        assertTrue(Chartboost.isAnyViewVisible());
        assertTrue(ChartboostXBridge.onBackPressed());
        assertFalse(ChartboostXBridge.onBackPressed());

        AmazonAd.hideAd();
        idle();
        assertFalse(banner(activity));
        AmazonAd.showAd();
        idle();
        assertTrue(banner(activity));

        AmazonAd.hideAd();
        // Showing twice from another thread still leaves a banner, and a hide followed by a show
        // leaves it showing once both posts have run in order.
        onGameThread(() -> { AmazonAd.showAd(); AmazonAd.showAd(); });
        assertTrue(banner(activity));
        onGameThread(() -> { AmazonAd.hideAd(); AmazonAd.showAd(); });
        assertTrue(banner(activity));
        AmazonAd.destroy();
    }
}
