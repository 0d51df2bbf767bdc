// Stand-in for the game client (host): a saved set of gear, item ids by gear slot index.
package net.runelite.client.plugins.squire.equipment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

public class EquipmentSetup
{
	public final Map<Integer, Integer> items = new LinkedHashMap<>();

	public EquipmentSetup with(int slotIdx, int itemId)
	{
		items.put(slotIdx, itemId);
		return this;
	}

	public int get(EquipmentInventorySlot slot)
	{
		return items.getOrDefault(slot.getSlotIdx(), -1);
	}

	public boolean isEquipped()
	{
		ItemContainer gear = Static.getClient().getItemContainer(InventoryID.EQUIPMENT);
		return items.entrySet().stream().allMatch(e -> gear.getItem(e.getKey()) != null && gear.getItem(e.getKey()).getId() == e.getValue());
	}

	/** Wears each item of the setup that the inventory holds; what it replaces goes to the inventory. */
	public void swap()
	{
		Client client = Static.getClient();
		ItemContainer gear = client.getItemContainer(InventoryID.EQUIPMENT);
		ItemContainer inventory = client.getItemContainer(InventoryID.INVENTORY);
		items.forEach((slot, id) ->
		{
			Item worn = gear.getItem(slot);
			if (worn != null && worn.getId() == id)
			{
				return;
			}
			Item item = inventory.take(id);
			if (item != null)
			{
				gear.setItem(slot, item);
				if (worn != null)
				{
					inventory.add(worn);
				}
				client.act("equip " + item.getName());
			}
		});
	}
}
