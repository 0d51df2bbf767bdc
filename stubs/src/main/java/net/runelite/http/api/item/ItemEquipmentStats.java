// Stand-in for the game client (host): a wearable item's stats; aspeed is its attack speed in ticks.
package net.runelite.http.api.item;

public class ItemEquipmentStats
{
	private final int aspeed;

	public ItemEquipmentStats(int aspeed)
	{
		this.aspeed = aspeed;
	}

	public int getAspeed()
	{
		return aspeed;
	}
}
