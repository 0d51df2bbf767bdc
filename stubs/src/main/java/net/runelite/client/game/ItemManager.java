// Stand-in for the game client (host): the item stats the example or a test lays out.
package net.runelite.client.game;

import java.util.HashMap;
import java.util.Map;

import net.runelite.http.api.item.ItemStats;

public class ItemManager
{
	public final Map<Integer, ItemStats> stats = new HashMap<>();

	public ItemStats getItemStats(int itemId, boolean allowNote)
	{
		return stats.get(itemId);
	}
}
