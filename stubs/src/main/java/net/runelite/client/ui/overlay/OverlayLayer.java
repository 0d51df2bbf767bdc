// Stand-in for the game client (host): where an overlay is drawn in the stack.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE
}
