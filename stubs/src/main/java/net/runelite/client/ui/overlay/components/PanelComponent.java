// Stand-in for the game client (host): a box of rows on a dark background.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	/**
	 * Starts with no border, unlike RuneLite, whose panels default to a small padding on each
	 * side.
	 */
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension(129, 0);

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public Dimension render(Graphics2D graphics)
	{
		int lineHeight = graphics.getFontMetrics().getHeight();
		int width = preferredSize.width;
		int height = border.y + border.height + children.size() * lineHeight;
		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, width, height);
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			y += child.render(graphics, border.x, y, width - border.x - border.width);
		}
		return new Dimension(width, height);
	}
}
