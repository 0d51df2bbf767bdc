package app.pellaza.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Toggling run", priority = Integer.MAX_VALUE)
public class ToggleRunTask extends Task {

    private final SquirePellaza plugin;
    private final SquirePellazaConfig config;

    @Inject
    ToggleRunTask(SquirePellaza plugin, SquirePellazaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (Movement.isRunEnabled() || Movement.getRunEnergy() < 10) {
            return false;
        }

        Movement.toggleRun();
        return true;
    }
}
