// Stand-in for the game client (host): a row with a text on the left and one on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	private LineComponent(String left, String right)
	{
		this.left = String.valueOf(left);
		this.right = String.valueOf(right);
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public int render(Graphics2D graphics, int x, int y, int width)
	{
		int baseline = y + graphics.getFontMetrics().getAscent();
		// Always white: this stub's builder has none of RuneLite's left and right colour settings.
		graphics.setColor(Color.WHITE);
		graphics.drawString(left, x, baseline);
		graphics.drawString(right, x + width - graphics.getFontMetrics().stringWidth(right), baseline);
		return graphics.getFontMetrics().getHeight();
	}

	public static class Builder
	{
		private String left;
		private String right;

		public Builder left(String left)
		{
			this.left = left;
			return this;
		}

		public Builder right(String right)
		{
			this.right = right;
			return this;
		}

		public LineComponent build()
		{
			return new LineComponent(left, right);
		}
	}
}
