package app.pellaza.task;

import gg.normetro.client.PluginHost;
import gg.normetro.pellaza.SquirePellaza;

import java.lang.reflect.Field;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

/**
 * Starts the plug-in in the stand-in client as the example does, around a player who is well and has run on.
 */
class Arena
{
	static final WorldPoint OBJECT = new WorldPoint(1180, 3420, 0);
	static final WorldPoint BASE = OBJECT.dx(-3).dy(5);
	static final WorldPoint EAST = BASE.dx(1).dy(2);
	static final WorldPoint WEST = BASE.dx(1).dy(-2);
	static final int BOSS_ID = 1;
	/** Where the path to the boss ends, by the arena's entrance. */
	static final WorldPoint ENTRANCE = new WorldPoint(1117, 3428, 0);

	final PluginHost host = new PluginHost();
	final Client client = host.client;
	final Player player = new Player("Squire", new WorldPoint(3200, 3200, 0));
	SquirePellaza plugin;
	NPC boss;

	Arena()
	{
		client.localPlayer = player;
		client.runEnabled = true;
		client.setSkill(Skill.HITPOINTS, 99, 99);
		client.setSkill(Skill.PRAYER, 99, 99);
		client.setSkill(Skill.STRENGTH, 99, 99);
	}

	Arena set(String key, Object value)
	{
		host.configManager.setConfiguration("squirepellaza", key, value);
		return this;
	}

	Arena start() throws ReflectiveOperationException
	{
		plugin = host.start(SquirePellaza.class);
		return this;
	}

	/** The player on the base tile of the arena instance, the boss beside it, west. */
	Arena inArena() throws ReflectiveOperationException
	{
		client.instanced = true;
		client.mapRegions = new int[]{4661};
		client.objects.add(new TileObject(TextDecoder.objectId, "Arena", OBJECT));
		boss = new NPC(BOSS_ID, ((String[]) hidden(PellazaTask.class, "decryptedNames"))[0], BASE.dx(-1));
		client.npcs.add(boss);
		player.location = BASE;
		return this;
	}

	/** A fight object near: the fight is on. */
	void fighting()
	{
		client.objects.add(new TileObject(TextDecoder.tailCode, "Fight", BASE.dx(8)));
	}

	void give(InventoryID container, Item... items)
	{
		for (Item item : items)
		{
			client.getItemContainer(container).add(item);
		}
	}

	void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			host.tick();
		}
	}

	List<String> actions()
	{
		return client.actions;
	}

	String current()
	{
		return plugin.getManager().getCurrentTask();
	}

	/** A value the class decodes or holds itself, read at run time. */
	static Object hidden(Class<?> type, String name) throws ReflectiveOperationException
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	static String hidden(Class<?> type, String name, int index) throws ReflectiveOperationException
	{
		return ((String[]) hidden(type, name))[index];
	}
}
