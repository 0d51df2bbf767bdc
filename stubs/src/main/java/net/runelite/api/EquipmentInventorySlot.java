// Stand-in for the game client (host): the gear slots the plug-in names, with their slot index.
package net.runelite.api;

public enum EquipmentInventorySlot
{
	WEAPON(3);

	private final int slotIdx;

	EquipmentInventorySlot(int slotIdx)
	{
		this.slotIdx = slotIdx;
	}

	public int getSlotIdx()
	{
		return slotIdx;
	}
}
