/*
 * Scales nodes from a 960x640 design to the window once INIT_SIZE_SCALE has run; before that both
 * factors are 1. A 480x320 window gives 0.5 for each, which LOCATE_NODE_CENTER applies before
 * centring and adding the node.
 */
package com.quaderex.gladiatorslots.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/**
 * Layout against the 960x640 design size.
 */
public class Macros {
	public static float m_fScaleX = 1.0f;
	public static float m_fScaleY = 1.0f;

	public static void INIT_SIZE_SCALE()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		m_fScaleX = size.width / 960.0f;
		m_fScaleY = size.height / 640.0f;
	}
	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node)
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		node.setScaleX(m_fScaleX);
		node.setScaleY(m_fScaleY);
		node.setPosition(size.width / 2, size.height / 2);
		parent.addChild(node);
	}
}
