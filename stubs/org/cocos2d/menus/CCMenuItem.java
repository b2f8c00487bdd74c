/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
    private final Object target;
    private final String selector;
    private boolean enabled = true;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
    }

    public void setIsEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getIsEnabled() { return enabled; }

    /** A tap: an enabled item calls its target's selector with itself as the argument. */
    public void activate() {
        if (!enabled)
            return;
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, this);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No method " + selector + "(Object) in " + target.getClass(), e);
        }
    }
}
