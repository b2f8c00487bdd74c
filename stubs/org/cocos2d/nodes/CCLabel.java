/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private final String text;

    private CCLabel(String text) {
        this.text = text;
    }

    public static CCLabel makeLabel(String text, String fontName, float fontSize) {
        return new CCLabel(text);
    }

    public String getString() { return text; }
    public void setColor(ccColor3B color) { }
}
