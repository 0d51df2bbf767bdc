package gg.normetro.pellaza;

import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.Selection;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@ConfigGroup("squirepellaza")
public interface SquirePellazaConfig {
	@ConfigItem(keyName = "bankOnStart", name = "Bank on start", description = "Go to the bank before the first fight")
	default boolean bankOnStart() {
		return false;
	}

	@ConfigItem(keyName = "earlyBank", name = "Early bank", description = "Bank once the food runs low, eating on the way")
	default boolean earlyBank() {
		return false;
	}

	@ConfigItem(keyName = "eatAt", name = "Eat at", description = "Eat at or below this health")
	default int eatAt() {
		return 50;
	}

	@ConfigItem(keyName = "drinkPrayerAt", name = "Drink prayer at", description = "Drink a prayer potion at or below these prayer points")
	default int drinkPrayerAt() {
		return 20;
	}

	@ConfigItem(keyName = "food", name = "Food", description = "Least food to start a fight with")
	default int food() {
		return 5;
	}

	@ConfigItem(keyName = "specHp", name = "Spec health", description = "Special attack while the boss's health in percent is at or below this")
	default int specHp() {
		return 100;
	}

	@ConfigItem(keyName = "bank", name = "Bank", description = "The bank to walk to")
	default BankLocation bank() {
		return BankLocation.CASTLE_WARS;
	}

	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The loadout to withdraw")
	default Selection bankLoadout() {
		return new Selection(null);
	}

	@ConfigItem(keyName = "specGear", name = "Spec gear", description = "The equipment setup to special attack with")
	default Selection specGear() {
		return new Selection(null);
	}
}
