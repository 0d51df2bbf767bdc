// Stand-in for the game client (host): a game enum, keys mapped to int values.
package net.runelite.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnumComposition
{
	public final Map<Integer, Integer> values = new LinkedHashMap<>();

	public int[] getKeys()
	{
		return values.keySet().stream().mapToInt(Integer::intValue).toArray();
	}

	public int getIntValue(int key)
	{
		return values.getOrDefault(key, -1);
	}
}
