/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

/** A plain view: there is no GL surface here. */
public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }
}
