package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class BaseTask extends Task {
    @Inject
    protected Client client;

    @Inject
    protected SquirePellaza plugin;

    @Inject
    protected SquirePellazaConfig config;

    protected BankLoadout getBankLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }

    public int getRegionId() {
        WorldPoint worldLocation = client.getLocalPlayer().getWorldLocation();
        LocalPoint localLocation = client.getLocalPlayer().getLocalLocation();

        if (!client.isInInstancedRegion()) {
            return worldLocation.getRegionID();
        } else {
            return WorldPoint.fromLocalInstance(client, localLocation).getRegionID();
        }
    }

    public boolean isInRegion(int regionId) {
        return getRegionId() == regionId;
    }

    protected boolean isInBank() {
        return isInRegion(config.bank().regionId());
    }

    protected abstract boolean execute();

    @Override
    public boolean run() {
        if (!plugin.isBanking()) return false;
        return execute();
    }
}
