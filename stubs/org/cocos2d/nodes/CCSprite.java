/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
    private final String file;

    private CCSprite(String file) {
        this.file = file;
    }

    /** Reads the image's size from the app's assets; a missing file fails here. */
    public static CCSprite sprite(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Can't open image " + file, e);
        }
        CCSprite sprite = new CCSprite(file);
        sprite.contentSize = CGSize.make(options.outWidth, options.outHeight);
        return sprite;
    }

    public String getFile() { return file; }
}
