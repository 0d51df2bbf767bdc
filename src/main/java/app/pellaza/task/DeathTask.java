package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * The tasks that recover the items after a death; they run only while the plug-in's ready flag is set.
 */
public abstract class DeathTask extends Task {
    private static final int FAIRY_RING_ITEM = 772;

    @Inject
    protected SquirePellaza plugin;

    // The entrance area of the arena, where the grave appears
    protected WorldArea area = new WorldArea(new WorldPoint(1113, 3427, 0), new WorldPoint(1120, 3435, 0));

    protected boolean hasFairyRingItem() {
        Client client = Static.getClient();
        return client.getItemContainer(InventoryID.INVENTORY).contains(FAIRY_RING_ITEM)
                || client.getItemContainer(InventoryID.EQUIPMENT).contains(FAIRY_RING_ITEM);
    }

    public abstract boolean execute();

    @Override
    public boolean run() {
        if (!plugin.isReady()) return false;
        return execute();
    }
}
