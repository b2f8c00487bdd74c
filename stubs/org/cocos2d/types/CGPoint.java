/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.types;

public class CGPoint {
    public float x, y;

    public static CGPoint ccp(float x, float y) {
        CGPoint point = new CGPoint();
        point.x = x;
        point.y = y;
        return point;
    }

    public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
        return ccp(a.x + b.x, a.y + b.y);
    }
}
