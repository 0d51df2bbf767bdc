package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.game.Combat;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Handling Spec and Gear",
        priority = 100000
)
public class SpecGearTask extends PellazaTask {

    @Inject
    protected SpecGearTask(SquirePellaza pellaza, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client) {
        super(pellaza, config, fightContext, tracker, client);
    }

    @Override
    public boolean execute() {
        String type = config.specGear().getSelected();
        if (type == null || type.equals(strings[0])) {
            return false;
        }

        if (CombatOptions.getSpecialAttackEnergy() >= getSpecCost() && tracker.getHealth() <= config.specHp() && !(tracker.getHealth() < 40)) {
            int weapon = getEquipmentSetup().get(EquipmentInventorySlot.WEAPON);
            boolean hasSpec = Arrays.stream(Static.getClient().getEnum(906).getKeys()).anyMatch(k -> {
                return k == weapon;
            });

            if (!hasSpec) {
                Log.warn(strings[1]);
                return false;
            }

            if (!getEquipmentSetup().isEquipped()) {
                getEquipmentSetup().swap();
            }

            if (CombatOptions.isSpecialAttackActivated()) {
                return false;
            }

            Combat.toggleSpec();
            return true;
        }

        equipBankLoadout();

        return false;
    }

    private int getSpecCost() {
        int weapon = getEquipmentSetup().get(EquipmentInventorySlot.WEAPON);
        return (Static.getClient().getEnum(906).getIntValue(weapon) / 10);
    }

    private void equipBankLoadout() {
        BankLoadout loadout = config.bankLoadout().selected(BankLoadout.class);
        EquipmentSetup setup = loadout.getEquipmentSetup();

        if (!setup.isEquipped()) {
            setup.swap();
        }
    }

    private EquipmentSetup getEquipmentSetup() {
        return config.specGear().selected(EquipmentSetup.class);
    }

    private static String[] strings;

    static {
        loadStrings();
    }

    private static void loadStrings() {
        strings = new String[2];
        strings[0] = decryptBlowfish("", "UPTWA");
        strings[1] = decryptBlowfish("", "");
    }

    private static String decryptBlowfish(String str, String key) {
        try {
            byte[] hashBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(hashBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainBytes = cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
