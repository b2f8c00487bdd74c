/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.types;

public class CGSize {
    public float width, height;

    public static CGSize make(float w, float h) {
        CGSize size = new CGSize();
        size.width = w;
        size.height = h;
        return size;
    }
}
