package gg.normetro.pellaza;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.pellaza.overlay.SquirePellazaBox;

import app.pellaza.task.AttackBossTask;
import app.pellaza.task.AttackSpeedTracker;
import app.pellaza.task.ClickSporesTask;
import app.pellaza.task.DodgeAxeTask;
import app.pellaza.task.DrinkBoostTask;
import app.pellaza.task.DrinkPrayerTask;
import app.pellaza.task.EatFoodTask;
import app.pellaza.task.FairyRingItemTask;
import app.pellaza.task.GrabDeathItemsTask;
import app.pellaza.task.LootTask;
import app.pellaza.task.PathToBossTask;
import app.pellaza.task.PrayerFlickTask;
import app.pellaza.task.SpecGearTask;
import app.pellaza.task.PellazaContext;
import app.pellaza.task.StartFightTask;
import app.pellaza.task.StaminaTask;
import app.pellaza.task.ToggleRunTask;
import app.pellaza.task.UseThrallTask;
import app.pellaza.task.PellazaTileOverlay;
import app.pellaza.task.WalkToBankTask;
import app.pellaza.task.WalkToPellazaTask;
import app.pellaza.task.WithdrawItemsTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Pellaza", description = "Squire Pellaza", enabledByDefault = false, tags = {"pellaza", "dt2", "desert", "treasure"})
public class SquirePellaza extends SquirePlugin {
	@Inject
	private AttackSpeedTracker tracker;
	@Inject
	private OverlayManager overlayManager;

	@Inject
	private SquirePellazaBox pellazaOverlay;

	boolean triggered;

	@Inject
	private PellazaTileOverlay tileOverlay;
	@Inject
	private PellazaContext fightContext;
	int kills;
	@Inject
	private EventBus eventBus;
	@Inject
	private SquirePellazaConfig config;

	boolean ready;
	boolean banking;
	boolean active = true;

	public void setKills(int kills) {
		this.kills = kills;
	}

	public void setTriggered(boolean triggered) {
		this.triggered = triggered;
	}

	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[]{
				WalkToBankTask.class,
				PathToBossTask.class,
				WithdrawItemsTask.class,
				PathToBossTask.class,
				SpecGearTask.class,
				ClickSporesTask.class,
				DodgeAxeTask.class,
				AttackBossTask.class,
				UseThrallTask.class,
				StartFightTask.class,
				PrayerFlickTask.class,
				EatFoodTask.class,
				LootTask.class,
				StaminaTask.class,
				DrinkBoostTask.class,
				DrinkPrayerTask.class,
				ToggleRunTask.class,
				GrabDeathItemsTask.class,
				FairyRingItemTask.class,
				WalkToPellazaTask.class
		};
	}

	public AttackSpeedTracker getTracker() {
		return tracker;
	}

	public boolean isTriggered() {
		return triggered;
	}

	public void removeTiles(List<WorldPoint> tiles) {
		tiles.forEach((tile) -> {
						  if (this.tiles.contains(tile)) {
							  this.tiles.remove(tile);
						  }
					  }

		);
	}

	public boolean isBanking() {
		return banking;
	}

	public void setBanking(boolean banking) {
		this.banking = banking;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public SquirePellaza() {
		tiles = new ArrayList<>();
		banking = false;
		ready = false;
	}

	public void replaceAreas(List<WorldArea> areas) {
		tiles.clear();
		for (WorldArea area : areas) {
			tiles.addAll(area.toWorldPointList());
		}
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event) {
	}

	public void removeAreaTiles(WorldArea area) {
		area.toWorldPointList().forEach((tile) -> {
						  if (tiles.contains(tile)) {
							  tiles.remove(tile);
						  }
					  }

		);
	}

	public void addAreas(List<WorldArea> areas) {
		for (WorldArea area : areas) {
			tiles.addAll(area.toWorldPointList());
		}
	}

	public void addArea(WorldArea areaOfEffect) {
		tiles.addAll(areaOfEffect.toWorldPointList());
	}

	private final HashSet<Prayer> prayers = new HashSet<>();
	List<WorldPoint> tiles;

	@Subscribe
	public void onChatMessage(ChatMessage chatMessage) {
		if (chatMessage.getMessage().contains(decodedStrings[0])) {
			setReady(true);
			fightContext.reset();
		}
	}

	public int getKills() {
		return kills;
	}

	public void incrementKills() {
		this.kills += 1;
	}

	@Override
	protected void onStart() {
		eventBus.register(fightContext);
		fightContext.reset();
		eventBus.register(tracker);
		tracker.clearRemaining();
		overlayManager.add(pellazaOverlay);
		overlayManager.add(tileOverlay);
		this.kills = 0;
		banking = config.bankOnStart();
		this.ready = false;
	}


	protected void onStop() {
		eventBus.unregister(fightContext);
		eventBus.unregister(tracker);
		overlayManager.remove(pellazaOverlay);
		overlayManager.remove(tileOverlay);
	}

	public PellazaContext getFightContext() {
		return fightContext;
	}

	public HashSet<Prayer> getPrayers() {
		return prayers;
	}

	public List<WorldPoint> getTiles() {
		return tiles;
	}

	public void addTiles(List<WorldPoint> tiles) {
		this.tiles.addAll(tiles);
	}

	public void clearTiles() {
		tiles.clear();
	}

	@Provides
	SquirePellazaConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquirePellazaConfig.class);
	}

	private static String[] decodedStrings;

	// Blowfish decryption of a Base64 string, keyed with the digest of the given key
	private static String decryptBlowfish(String base64, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest
															  .getInstance("")
															  .digest(key.getBytes(StandardCharsets.UTF_8)),
													  "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64
													 .getDecoder()
													 .decode(base64.getBytes(StandardCharsets.UTF_8))),
							  StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static {
		decodedStrings = new String[1];
		decodedStrings[0] = decryptBlowfish("", "");
	}

}
