// Stand-in for the game client (host): a rectangle of tiles on one plane.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

public class WorldArea
{
	private final WorldPoint southWest;
	private final WorldPoint northEast;

	public WorldArea(WorldPoint a, WorldPoint b)
	{
		southWest = new WorldPoint(Math.min(a.getWorldX(), b.getWorldX()), Math.min(a.getWorldY(), b.getWorldY()), a.getPlane());
		northEast = new WorldPoint(Math.max(a.getWorldX(), b.getWorldX()), Math.max(a.getWorldY(), b.getWorldY()), a.getPlane());
	}

	public boolean contains(WorldPoint p)
	{
		return p.getPlane() == southWest.getPlane()
			&& p.getWorldX() >= southWest.getWorldX() && p.getWorldX() <= northEast.getWorldX()
			&& p.getWorldY() >= southWest.getWorldY() && p.getWorldY() <= northEast.getWorldY();
	}

	public boolean contains(Locatable locatable)
	{
		return contains(locatable.getWorldLocation());
	}

	public WorldPoint getCenter()
	{
		return new WorldPoint((southWest.getWorldX() + northEast.getWorldX()) / 2, (southWest.getWorldY() + northEast.getWorldY()) / 2, southWest.getPlane());
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> points = new ArrayList<>();
		for (int x = southWest.getWorldX(); x <= northEast.getWorldX(); x++)
		{
			for (int y = southWest.getWorldY(); y <= northEast.getWorldY(); y++)
			{
				points.add(new WorldPoint(x, y, southWest.getPlane()));
			}
		}
		return points;
	}

	/** The tiles a melee attack reaches the area from: next to one of its sides, corners left out. */
	public List<WorldPoint> getMeleeTiles(Client client)
	{
		List<WorldPoint> tiles = new ArrayList<>();
		for (int x = southWest.getWorldX(); x <= northEast.getWorldX(); x++)
		{
			tiles.add(new WorldPoint(x, southWest.getWorldY() - 1, southWest.getPlane()));
			tiles.add(new WorldPoint(x, northEast.getWorldY() + 1, southWest.getPlane()));
		}
		for (int y = southWest.getWorldY(); y <= northEast.getWorldY(); y++)
		{
			tiles.add(new WorldPoint(southWest.getWorldX() - 1, y, southWest.getPlane()));
			tiles.add(new WorldPoint(northEast.getWorldX() + 1, y, southWest.getPlane()));
		}
		return tiles;
	}
}
