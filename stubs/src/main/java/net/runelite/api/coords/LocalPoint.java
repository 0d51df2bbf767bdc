// Stand-in for the game client (host): a point of the loaded scene, 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;

public final class LocalPoint
{
	public static final int SCENE_SIZE = 104;

	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/** The scene starts six 8-tile chunks before the local player's chunk. */
	static int sceneBase(int coordinate)
	{
		return ((coordinate >> 3) - 6) << 3;
	}

	/** Null when the point lies outside the scene around the local player. */
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		WorldPoint me = client.getLocalPlayer().getWorldLocation();
		int sceneX = point.getWorldX() - sceneBase(me.getWorldX());
		int sceneY = point.getWorldY() - sceneBase(me.getWorldY());
		if (point.getPlane() != me.getPlane() || sceneX < 0 || sceneY < 0 || sceneX >= SCENE_SIZE || sceneY >= SCENE_SIZE)
		{
			return null;
		}
		return new LocalPoint(sceneX * 128 + 64, sceneY * 128 + 64);
	}

	public int getSceneX()
	{
		return x >> 7;
	}

	public int getSceneY()
	{
		return y >> 7;
	}
}
