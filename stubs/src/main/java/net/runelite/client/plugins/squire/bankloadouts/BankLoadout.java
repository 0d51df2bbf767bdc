// Stand-in for the game client (host): a saved bank loadout, the inventory (item id to count) and the gear to take.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.client.Static;

public class BankLoadout
{
	public final Map<Integer, Integer> inventory = new LinkedHashMap<>();
	private final EquipmentSetup equipmentSetup;

	public BankLoadout(EquipmentSetup equipmentSetup)
	{
		this.equipmentSetup = equipmentSetup;
	}

	public EquipmentSetup getEquipmentSetup()
	{
		return equipmentSetup;
	}

	/** How many of each item the inventory still lacks; gear counts as held when worn or in the inventory. */
	public Map<Integer, Integer> missing()
	{
		ItemContainer held = Static.getClient().getItemContainer(InventoryID.INVENTORY);
		ItemContainer gear = Static.getClient().getItemContainer(InventoryID.EQUIPMENT);
		Map<Integer, Integer> missing = new LinkedHashMap<>();
		equipmentSetup.items.values().forEach(id ->
		{
			if (!gear.contains(id) && !held.contains(id))
			{
				missing.put(id, 1);
			}
		});
		inventory.forEach((id, count) ->
		{
			if (held.count(id) < count)
			{
				missing.put(id, count - held.count(id));
			}
		});
		return missing;
	}

	public boolean needsToBank()
	{
		return !missing().isEmpty();
	}
}
