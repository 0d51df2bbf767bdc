// Stand-in for the game client (host): a setting that picks one of the client's saved bank loadouts or equipment setups by name.
package net.runelite.client.plugins.squire;

import java.util.Arrays;

public class Selection
{
	private final String selected;
	private final Object[] saved;

	/** @param saved what the client saved under that name: a bank loadout, an equipment setup or both */
	public Selection(String selected, Object... saved)
	{
		this.selected = selected;
		this.saved = saved;
	}

	public String getSelected()
	{
		return selected;
	}

	public <T> T selected(Class<T> type)
	{
		return Arrays.stream(saved).filter(type::isInstance).map(type::cast).findFirst().orElse(null);
	}
}
