package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.pellaza.SquirePellaza;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Iterator;
import java.util.List;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class PellazaTileOverlay extends Overlay {
    private final SquirePellaza plugin;

    @Override
    public Dimension render(Graphics2D graphics) {
        renderTiles(plugin.getTiles(), graphics, Color.CYAN);
        return null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public void renderTiles(List<WorldPoint> points, Graphics2D graphics, Color color) {
        Iterator<WorldPoint> iterator = points.iterator();
        while (PellazaTileOverlay.isNonZero(iterator.hasNext() ? 1 : 0)) {
            WorldPoint point = iterator.next();
            LocalPoint loc = LocalPoint.fromWorld(Static.getClient(), point);
            if (PellazaTileOverlay.isNull(loc)) {
                "".length();
                if (((0x25 ^ 0x14) & ~(0x99 ^ 0xA8)) <= 0) continue;
                return;
            }
            Polygon poly = Perspective.getCanvasTilePoly(Static.getClient(), loc);
            // The tile polygon is null when the tile is not on screen
            if (poly != null) {
                OverlayUtil.renderPolygon(graphics, poly, color);
            }
            "".length();
            if (-"  ".length() < 0) continue;
            return;
        }
    }

    @Inject
    public PellazaTileOverlay(SquirePellaza plugin) {
        this.plugin = plugin;
        this.setLayer(OverlayLayer.ABOVE_SCENE);
        this.setPosition(OverlayPosition.DYNAMIC);
    }
}
