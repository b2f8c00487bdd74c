/* Stand-in for the cocos2d-android engine: it keeps the node tree and the state the game sets, and draws nothing. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
