// Stand-in for the game client (host): finds items lying on the ground.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public final class TileItems
{
	private TileItems()
	{
	}

	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return Nearest.of(Static.getClient().groundItems, filter);
	}
}
