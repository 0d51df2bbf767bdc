package app.pellaza.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.client.plugins.squire.Selection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class DeathTest
{
	private static final int FAIRY_RING_ITEM = 772;
	private static final int GRAVE = 9856;

	@Test
	void afterADeathFetchesTheItemWalksBackAndLootsTheGraveThenBanks() throws Exception
	{
		Arena arena = new Arena().start();
		arena.plugin.setReady(true);
		arena.player.location = BankLocation.FEROX_ENCLAVE.getLocation().dx(20);
		arena.give(InventoryID.BANK, new Item(FAIRY_RING_ITEM, "Staff"));
		arena.tick(1);
		assertEquals("walk to " + BankLocation.FEROX_ENCLAVE.getLocation(), arena.actions().get(0));
		assertEquals("Grabbing fairy ring item [DEATH]", arena.current());

		arena.player.location = BankLocation.FEROX_ENCLAVE.getLocation();
		arena.tick(3);
		assertEquals(List.of("open bank", "withdraw 1 x " + FAIRY_RING_ITEM, "walk to " + Arena.ENTRANCE), arena.actions().subList(1, 4));
		assertEquals("Walking to pellaza [DEATH]", arena.current());

		arena.player.location = Arena.ENTRANCE;
		arena.client.npcs.add(new NPC(GRAVE, "Grave", Arena.ENTRANCE.dy(2)));
		arena.tick(1);
		assertEquals("interact NPC " + GRAVE + ": " + Arena.hidden(GrabDeathItemsTask.class, "stringConstants", 0), arena.actions().get(4));
		assertEquals("Grabbing death items [DEATH]", arena.current());

		arena.client.npcs.clear();
		arena.tick(1);
		assertFalse(arena.plugin.isReady());
		assertTrue(arena.plugin.isBanking());
	}

	@Test
	void aFullInventoryAtTheGraveWearsTheLoadoutGear() throws Exception
	{
		Arena arena = new Arena().set("bankLoadout", new Selection("main", new BankLoadout(new EquipmentSetup().with(3, 400)))).start();
		arena.plugin.setReady(true);
		arena.client.npcs.add(new NPC(GRAVE, "Grave", Arena.ENTRANCE.dy(2)));
		arena.give(InventoryID.EQUIPMENT, new Item(FAIRY_RING_ITEM, "Staff"));
		// The item is worn, so it walks straight back
		arena.tick(1);
		assertEquals(List.of("walk to " + Arena.ENTRANCE), arena.actions());
		arena.actions().clear();
		arena.player.location = Arena.ENTRANCE;
		arena.give(InventoryID.INVENTORY, new Item(400, "Sword"));
		for (int i = 1; i < 28; i++)
		{
			arena.give(InventoryID.INVENTORY, new Item(10, "Rock"));
		}
		arena.tick(1);
		assertEquals(List.of("equip Sword"), arena.actions());
	}

	@Test
	void withoutADeathNothingOfItRuns() throws Exception
	{
		Arena arena = new Arena().start();
		arena.player.location = Arena.ENTRANCE;
		arena.client.npcs.add(new NPC(GRAVE, "Grave", Arena.ENTRANCE.dy(2)));
		arena.tick(1);
		assertTrue(arena.actions().stream().noneMatch(a -> a.startsWith("interact NPC")));
	}
}
