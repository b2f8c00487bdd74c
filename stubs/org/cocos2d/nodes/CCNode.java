/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CGPoint position = CGPoint.ccp(0, 0);
    protected CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1, scaleY = 1;
    private boolean visible = true;
    private int tag;

    /** In the order added; the z order only matters for drawing. */
    public List<CCNode> getChildren() { return children; }
    public void addChild(CCNode child) { children.add(child); }
    public void addChild(CCNode child, int z) { children.add(child); }
    public void removeChild(CCNode child, boolean cleanup) { children.remove(child); }
    public void setPosition(float x, float y) { position = CGPoint.ccp(x, y); }
    public void setPosition(CGPoint point) { setPosition(point.x, point.y); }
    public CGPoint getPosition() { return position; }
    public CGSize getContentSize() { return contentSize; }
    public void setScaleX(float scale) { scaleX = scale; }
    public void setScaleY(float scale) { scaleY = scale; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean getVisible() { return visible; }
    public void setTag(int tag) { this.tag = tag; }
    public int getTag() { return tag; }

    /** There is no frame loop, so update(float) is never called. */
    public void scheduleUpdate() {
    }
}
