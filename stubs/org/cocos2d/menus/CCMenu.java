/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
    /** Centred on the window, as the engine places a new menu. */
    protected CCMenu(CCMenuItem... items) {
        CGSize size = CCDirector.sharedDirector().winSize();
        setPosition(size.width / 2, size.height / 2);
        for (CCMenuItem item : items)
            addChild(item);
    }

    public static CCMenu menu(CCMenuItem... items) {
        return new CCMenu(items);
    }
}
