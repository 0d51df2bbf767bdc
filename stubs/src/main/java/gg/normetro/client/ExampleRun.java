// Stand-in for the game client (host): the example run. It loads the plug-in as the client does, lays out a
// small arena, posts a few game ticks, prints what the plug-in did and renders its overlays to a PNG.
package gg.normetro.client;

import app.pellaza.task.ClickSporesTask;
import app.pellaza.task.PellazaTask;
import app.pellaza.task.TextDecoder;

import gg.normetro.pellaza.SquirePellaza;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.http.api.item.ItemEquipmentStats;
import net.runelite.http.api.item.ItemStats;

public final class ExampleRun
{
	private ExampleRun()
	{
	}

	/** A value the plug-in's class holds, read at run time (the boss's name is hidden in the code). */
	private static Object hidden(Class<?> type, String name) throws ReflectiveOperationException
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	public static void main(String[] args) throws Exception
	{
		PluginHost host = new PluginHost();
		Client client = host.client;
		SquirePellaza plugin = host.start(SquirePellaza.class);

		// The arena: an instance, its marker object, a fight object, the boss beside the player's base tile
		WorldPoint arenaObject = new WorldPoint(1180, 3420, 0);
		WorldPoint base = arenaObject.dx(-3).dy(5);
		WorldPoint east = base.dx(1).dy(2);
		client.instanced = true;
		client.mapRegions = new int[]{base.getRegionID()};
		client.objects.add(new TileObject(TextDecoder.objectId, "Arena", arenaObject));
		client.objects.add(new TileObject(TextDecoder.tailCode, "Fight", base.dx(8)));
		String boss = ((String[]) hidden(PellazaTask.class, "decryptedNames"))[0];
		client.npcs.add(new NPC(1, boss, base.dx(-1)));
		Player player = new Player("Squire", base);
		client.localPlayer = player;
		client.setSkill(Skill.HITPOINTS, 99, 90);
		client.setSkill(Skill.PRAYER, 70, 70);
		client.runEnergy = 80;
		client.getItemContainer(InventoryID.EQUIPMENT).setItem(EquipmentInventorySlot.WEAPON.getSlotIdx(), new Item(1001, "Sword"));
		host.itemManager.stats.put(1001, new ItemStats(new ItemEquipmentStats(4)));
		player.animation = 390;
		plugin.addTiles(List.of(base, east, base.dx(1).dy(-2)));

		int shown = 0;
		for (int tick = 1; tick <= 6; tick++)
		{
			if (tick == 2)
			{
				// An axe spawns one tile south of the dodge line: the predictor expects it on the next tick
				host.spawn(new NPC(TextDecoder.axeNpcId, "Axe", arenaObject.dx(-4).dy(4)));
			}
			if (tick == 4)
			{
				// The server walked the player to the dodge tile, and two spores show
				player.location = east;
				int spores = (Integer) hidden(ClickSporesTask.class, "sporeWidgetId");
				client.widgets.put(spores, new Widget(spores));
				client.widgets.put(spores - 1, new Widget(spores - 1));
			}
			if (tick == 5)
			{
				client.widgets.clear();
			}
			host.tick();
			System.out.println("tick " + client.getTickCount() + ": task " + plugin.getManager().getCurrentTask()
				+ ", attack ticks left " + plugin.getTracker().getRemainingTicks());
			for (; shown < client.actions.size(); shown++)
			{
				System.out.println("    " + client.actions.get(shown));
			}
		}

		BufferedImage image = new BufferedImage(Perspective.CANVAS, Perspective.CANVAS, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, Perspective.CANVAS, Perspective.CANVAS);
		host.overlayManager.renderAll(graphics, Perspective.CANVAS);
		graphics.dispose();
		File png = new File("target/pellaza-overlays.png");
		png.getParentFile().mkdirs();
		ImageIO.write(image, "png", png);
		System.out.println("overlays drawn to " + png.getAbsolutePath());
		host.stop();
	}
}
