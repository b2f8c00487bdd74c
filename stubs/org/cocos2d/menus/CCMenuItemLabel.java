/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
    private final CCLabel label;

    private CCMenuItemLabel(String text, Object target, String selector) {
        super(target, selector);
        label = CCLabel.makeLabel(text, "Helvetica", 30);
    }

    public static CCMenuItemLabel item(String text, Object target, String selector) {
        return new CCMenuItemLabel(text, target, selector);
    }

    public CCLabel getLabel() { return label; }
}
