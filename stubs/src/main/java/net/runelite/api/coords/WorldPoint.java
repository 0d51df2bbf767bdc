// Stand-in for the game client (host): a tile of the world, with the client's coordinate arithmetic.
package net.runelite.api.coords;

import java.util.Objects;

import net.runelite.api.Client;

public final class WorldPoint
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getWorldX()
	{
		return x;
	}

	public int getWorldY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	/** Regions are 64 by 64 tiles. */
	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	/** Tiles apart in the larger of the two axes; on another plane, as far as can be. */
	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	/** The stand-in lays an instance at its template's own coordinates, so the scene tile maps straight back. */
	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		WorldPoint me = client.getLocalPlayer().getWorldLocation();
		return new WorldPoint(LocalPoint.sceneBase(me.x) + local.getSceneX(), LocalPoint.sceneBase(me.y) + local.getSceneY(), me.plane);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof WorldPoint))
		{
			return false;
		}
		WorldPoint p = (WorldPoint) o;
		return p.x == x && p.y == y && p.plane == plane;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(x, y, plane);
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
