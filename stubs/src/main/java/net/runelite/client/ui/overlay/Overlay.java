// Stand-in for the game client (host): something the client draws over the game each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
	private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;
	private OverlayPosition position = OverlayPosition.DYNAMIC;

	public abstract Dimension render(Graphics2D graphics);

	public void setLayer(OverlayLayer layer)
	{
		this.layer = layer;
	}

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public OverlayPosition getPosition()
	{
		return position;
	}
}
