// Stand-in for the game client (host): projects the scene top-down, TILE pixels a tile, north up.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public final class Perspective
{
	public static final int TILE = 8;
	public static final int CANVAS = LocalPoint.SCENE_SIZE * TILE;

	private Perspective()
	{
	}

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = point.getSceneX() * TILE;
		int y = (LocalPoint.SCENE_SIZE - 1 - point.getSceneY()) * TILE;
		return new Polygon(new int[]{x, x + TILE, x + TILE, x}, new int[]{y, y, y + TILE, y + TILE}, 4);
	}
}
