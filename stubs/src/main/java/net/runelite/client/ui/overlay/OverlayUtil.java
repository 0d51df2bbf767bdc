// Stand-in for the game client (host): drawing helpers.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public final class OverlayUtil
{
	private OverlayUtil()
	{
	}

	public static void renderPolygon(Graphics2D graphics, Shape polygon, Color color)
	{
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 50));
		graphics.fill(polygon);
		graphics.setColor(color);
		graphics.setStroke(new BasicStroke(1));
		graphics.draw(polygon);
	}
}
