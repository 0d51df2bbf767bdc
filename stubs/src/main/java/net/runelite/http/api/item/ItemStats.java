// Stand-in for the game client (host): an item's stats.
package net.runelite.http.api.item;

public class ItemStats
{
	private final ItemEquipmentStats equipment;

	public ItemStats(ItemEquipmentStats equipment)
	{
		this.equipment = equipment;
	}

	public ItemEquipmentStats getEquipment()
	{
		return equipment;
	}
}
