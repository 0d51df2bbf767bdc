// Stand-in for the game client (host): the overlays the plug-ins added, drawn onto one canvas;
// an overlay that fails is logged and the others still draw.
package net.runelite.client.ui.overlay;

import gg.normetro.client.util.Log;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class OverlayManager
{
	private static final int MARGIN = 10;

	private final List<Overlay> overlays = new ArrayList<>();

	public void add(Overlay overlay)
	{
		overlays.add(overlay);
	}

	public void remove(Overlay overlay)
	{
		overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/** Draws every overlay: scene overlays at the canvas origin, a bottom-left one in that corner. */
	public void renderAll(Graphics2D graphics, int height)
	{
		for (Overlay overlay : overlays)
		{
			Graphics2D g = (Graphics2D) graphics.create();
			try
			{
				if (overlay.getPosition() == OverlayPosition.BOTTOM_LEFT)
				{
					Dimension size = overlay.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
					g.translate(MARGIN, height - MARGIN - (size == null ? 0 : size.height));
				}
				overlay.render(g);
			}
			catch (RuntimeException e)
			{
				Log.error(overlay.getClass().getSimpleName() + " failed to render: " + e);
			}
			finally
			{
				g.dispose();
			}
		}
	}
}
