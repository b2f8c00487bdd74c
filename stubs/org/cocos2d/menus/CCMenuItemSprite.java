/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemSprite extends CCMenuItem {
    private CCNode normalImage;

    protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
        super(target, selector);
        setNormalImage(normal);
    }

    public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
        return new CCMenuItemSprite(normal, selected, target, selector);
    }

    public void setNormalImage(CCNode image) {
        normalImage = image;
        contentSize = image.getContentSize();
    }

    public CCNode getNormalImage() { return normalImage; }
}
