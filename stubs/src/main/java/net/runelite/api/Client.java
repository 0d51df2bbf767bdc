// Stand-in for the game client (host): holds the world state that the example or a test lays out,
// and logs every action the plug-in sends.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.vars.AccountType;
import net.runelite.api.widgets.Widget;

public class Client
{
	public int tickCount;
	public boolean instanced;
	public int[] mapRegions = new int[0];
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, Integer> varps = new HashMap<>();
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
	public int runEnergy = 100;
	public boolean runEnabled;
	public boolean staminaBoosted;
	public Player localPlayer;
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<Projectile> projectiles = new ArrayList<>();
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final Map<Integer, EnumComposition> enums = new HashMap<>();
	public final Map<InventoryID, ItemContainer> containers = new EnumMap<>(InventoryID.class);
	/** The options of the open dialog, null while none is open. */
	public List<String> dialogOptions;
	public AccountType accountType = AccountType.NORMAL;
	public boolean bankOpen;
	public int thrallReadyTick;
	public final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	/** Every action the plug-in sent, one line each. */
	public final List<String> actions = new ArrayList<>();

	public Client()
	{
		containers.put(InventoryID.INVENTORY, new ItemContainer(28));
		containers.put(InventoryID.EQUIPMENT, new ItemContainer(14));
		containers.put(InventoryID.BANK, new ItemContainer(800));
	}

	public void act(String action)
	{
		actions.add(action);
	}

	public void setSkill(Skill skill, int real, int boosted)
	{
		realLevels.put(skill, real);
		boostedLevels.put(skill, boosted);
	}

	/**
	 * A skill never set here reads as level 1, while the RuneLite client reports the account's
	 * real level.
	 */
	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, 1);
	}

	public int getRealSkillLevel(Skill skill)
	{
		return realLevels.getOrDefault(skill, 1);
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public int getVarpValue(int varp)
	{
		return varps.getOrDefault(varp, 0);
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	/**
	 * Returns the three containers made in the constructor even while bankOpen is false, unlike
	 * RuneLite, which gives null for a container the client has not loaded.
	 */
	public ItemContainer getItemContainer(InventoryID id)
	{
		return containers.get(id);
	}

	public Widget getWidget(int packedId)
	{
		return widgets.get(packedId);
	}

	public EnumComposition getEnum(int id)
	{
		return enums.get(id);
	}

	public AccountType getAccountType()
	{
		return accountType;
	}
}
