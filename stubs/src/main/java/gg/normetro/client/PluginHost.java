// Stand-in for the game client (host): loads a plug-in the way the client does and drives its game ticks.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.plugins.SquirePlugin;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class PluginHost
{
	public final Client client = new Client();
	public final EventBus eventBus = new EventBus();
	public final ConfigManager configManager = new ConfigManager();
	public final OverlayManager overlayManager = new OverlayManager();
	public final ItemManager itemManager = new ItemManager();
	private SquirePlugin plugin;

	public PluginHost()
	{
		Static.setClient(client);
	}

	/** Creates the plug-in (bound to itself, installed as a module), registers it on the event bus and starts it. */
	public <T extends SquirePlugin> T start(Class<T> type) throws ReflectiveOperationException
	{
		Injector parent = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ItemManager.class).toInstance(itemManager);
		});
		T created = type.getDeclaredConstructor().newInstance();
		parent.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(created);
			binder.install(created);
		});
		eventBus.register(created);
		created.startUp();
		plugin = created;
		return created;
	}

	/** One game tick: the tick event, then the plug-in's tasks. */
	public void tick()
	{
		client.tickCount++;
		eventBus.post(new GameTick());
		plugin.getManager().runTasks();
	}

	public void spawn(NPC npc)
	{
		client.npcs.add(npc);
		eventBus.post(new NpcSpawned(npc));
	}

	public void stop()
	{
		plugin.shutDown();
		eventBus.unregister(plugin);
	}
}
