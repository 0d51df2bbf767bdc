package app.pellaza.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Prayer Flicking",
        priority = Integer.MAX_VALUE - 1
)
public class PrayerFlickTask extends Task {
    @Override
    public boolean run() {
        TileObject tail = TileObjects.getNearest(TextDecoder.tailCode, TextDecoder.endCode);
        NPC npc = NPCs.getNearest(strings[0]);

        if (npc == null || npc.getInteracting() == null || tail == null) {
            Prayers.disableAll();
            return false;
        }

        if (Prayers.getPoints() <= 0) {
            return false;
        }

        Prayers.flick(getPrayersToFlick());
        return false;
    }

    private List<Prayer> getPrayersToFlick() {
        List<Prayer> prayers = new ArrayList<>();

        if (Static.getClient().getVarbitValue(3909) != 8) {
            prayers.addAll(Arrays.asList(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN));
        } else {
            prayers.add(Prayer.PIETY);
        }

        Projectile projectile = Projectiles.getNearest(TextDecoder.projectileId);
        if (projectile != null && projectile.getRemainingCycles() < 60 && projectile.getRemainingCycles() > 0) {
            prayers.add(Prayer.PROTECT_FROM_MISSILES);
        } else {
            prayers.add(Prayer.PROTECT_FROM_MELEE);
        }

        return prayers;
    }

    private static String[] strings;

    static {
        loadStrings();
    }

    private static void loadStrings() {
        strings = new String[1];

        strings[0] = xorDecode("", "");
    }

    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyArr = key.toCharArray();
        int keyIndex = 0;

        // XOR each character with the repeating key
        for (char c : str.toCharArray()) {

            result.append((char) (c ^ keyArr[keyIndex++ % keyArr.length]));

        }
        return String.valueOf(result);
    }

}
