/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static CCDirector s_director;
    private final List<CCScene> scenes = new ArrayList<CCScene>();
    private Activity activity;
    private CGSize screenSize;
    private boolean paused;

    public static synchronized CCDirector sharedDirector() {
        if (s_director == null)
            s_director = new CCDirector();
        return s_director;
    }

    public void attachInView(CCGLSurfaceView view) { activity = (Activity) view.getContext(); }
    public Activity getActivity() { return activity; }
    /**
     * Orientation, frame interval and FPS display are all ignored in this stub, unlike
     * cocos2d-android, which applies each of them.
     */
    public void setDeviceOrientation(int orientation) { }
    public void setScreenSize(float width, float height) { screenSize = CGSize.make(width, height); }
    public void setAnimationInterval(double interval) { }
    public void setDisplayFPS(boolean display) { }

    /** The view's display size until setScreenSize sets the design size. */
    public CGSize winSize() {
        if (screenSize != null)
            return CGSize.make(screenSize.width, screenSize.height);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * This stub only resets the scene stack and logs, whereas the engine also starts its drawing
     * loop.
     */
    public void runWithScene(CCScene scene) {
        scenes.clear();
        scenes.add(scene);
        Log.i("CCDirector", "running " + (scene.getChildren().isEmpty() ? scene : scene.getChildren().get(0)));
    }

    public CCScene getRunningScene() { return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1); }
    public void pushScene(CCScene scene) { scenes.add(scene); }
    public void popScene() { scenes.remove(scenes.size() - 1); }
    public void onPause() { paused = true; }
    public void onResume() { paused = false; }
    public boolean getIsPaused() { return paused; }

    /** Drops every scene and the activity, so that a new activity starts afresh. */
    public void end() {
        scenes.clear();
        activity = null;
        screenSize = null;
    }
}
