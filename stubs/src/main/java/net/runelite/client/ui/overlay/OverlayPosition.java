// Stand-in for the game client (host): where an overlay is placed: over the scene itself, or in a corner.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	DYNAMIC,
	BOTTOM_LEFT
}
