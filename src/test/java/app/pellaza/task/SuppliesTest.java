package app.pellaza.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import org.junit.jupiter.api.Test;

class SuppliesTest
{
	private static SquirePellazaConfig config(Arena arena)
	{
		return arena.host.configManager.getConfig(SquirePellazaConfig.class);
	}

	@Test
	void lowHealthWithNoFoodLeftGoesBanking() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.fighting();
		arena.tick(1);
		assertFalse(arena.plugin.isBanking());
		arena.client.setSkill(Skill.HITPOINTS, 99, 50);
		arena.tick(1);
		assertTrue(arena.plugin.isBanking());
	}

	@Test
	void earlyBankingGoesOnceTheFoodIsNearlyGone() throws Exception
	{
		Arena arena = new Arena().set("earlyBank", true).start().inArena();
		arena.fighting();
		arena.tick(1);
		assertTrue(arena.plugin.isBanking());
	}

	@Test
	void lootsTheDropsAndBanksWhenNothingMakesRoom() throws Exception
	{
		Arena arena = new Arena().start();
		arena.client.instanced = true;
		String drop = TextDecoder.decodedStrings.stream().filter(name -> name != null).findFirst().orElseThrow();
		arena.client.groundItems.add(new TileItem(7, drop, arena.player.getWorldLocation().dx(1)));
		arena.tick(1);
		assertEquals("Looting", arena.current());
		assertTrue(arena.actions().get(0).startsWith("interact TileItem 7: "));
		arena.client.instanced = false;
		assertFalse(new LootTask(arena.plugin, config(arena)).run());
		arena.client.instanced = true;

		for (int i = 0; i < 28; i++)
		{
			arena.give(InventoryID.INVENTORY, new Item(10, "Bones", "Bury"));
		}
		arena.tick(1);
		assertTrue(arena.plugin.isBanking());

	}

	@Test
	void staminaNeedsAStaminaItem() throws Exception
	{
		// The stamina item's name is a hidden string, blank here: with no item the task leaves run alone
		Arena arena = new Arena().start();
		arena.client.runEnergy = 5;
		assertFalse(new StaminaTask(arena.plugin, config(arena)).run());
	}

	@Test
	void drinksABoostingPotionOnceTheBoostIsGone() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.fighting();
		arena.give(InventoryID.INVENTORY, new Item(20, "Super combat potion(4)", "Drink"));
		arena.client.setSkill(Skill.STRENGTH, 99, 118);
		arena.tick(1);
		assertTrue(arena.actions().stream().noneMatch(a -> a.startsWith("drink")));
		arena.client.setSkill(Skill.STRENGTH, 99, 99);
		arena.tick(1);
		assertTrue(arena.actions().contains("drink Super combat potion(4)"));
	}

	@Test
	void drinksPrayerOnlyAtOrBelowTheConfiguredPoints() throws Exception
	{
		Arena arena = new Arena().start();
		arena.give(InventoryID.INVENTORY, new Item(30, "Potion", "Drink"));
		arena.client.setSkill(Skill.PRAYER, 99, 21);
		assertFalse(new DrinkPrayerTask(arena.plugin, config(arena)).run());
	}

	@Test
	void turnsRunOnWithEnoughEnergy() throws Exception
	{
		Arena arena = new Arena().start();
		arena.client.runEnabled = false;
		arena.client.runEnergy = 9;
		ToggleRunTask task = new ToggleRunTask(arena.plugin, config(arena));
		assertFalse(task.run());
		arena.client.runEnergy = 10;
		assertTrue(task.run());
		assertTrue(arena.client.runEnabled);
		assertFalse(task.run());
	}
}
