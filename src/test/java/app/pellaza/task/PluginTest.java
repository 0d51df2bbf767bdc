package app.pellaza.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pellaza.overlay.SquirePellazaBox;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import org.junit.jupiter.api.Test;

class PluginTest
{
	@Test
	void startRegistersAndReadsTheConfigAndStopUndoesIt() throws Exception
	{
		Arena arena = new Arena().set("bankOnStart", true).start().inArena();
		assertTrue(arena.plugin.isBanking());
		assertEquals(2, arena.host.overlayManager.getOverlays().size());
		arena.host.spawn(new NPC(TextDecoder.axeNpcId, "Axe", Arena.OBJECT.dx(-4).dy(4)));
		assertEquals(1, arena.plugin.getFightContext().getOffsets().size());

		arena.host.stop();
		assertTrue(arena.host.overlayManager.getOverlays().isEmpty());
		arena.host.spawn(new NPC(TextDecoder.axeNpcId, "Axe", Arena.OBJECT.dx(-4).dy(4)));
		assertEquals(1, arena.plugin.getFightContext().getOffsets().size());

		arena.plugin.setKills(7);
		arena.plugin.startUp();
		assertEquals(0, arena.plugin.getKills());
		assertTrue(arena.plugin.getFightContext().getOffsets().isEmpty());
	}

	@Test
	void theLoopRunsByPriorityAndABlockingTaskEndsTheTick() throws Exception
	{
		Arena arena = new Arena().start();
		arena.client.runEnabled = false;
		arena.tick(1);
		// Toggling run (highest, not blocking) acts, then pathing to the boss (blocking) ends the tick:
		// it is listed twice in tasks() but walks once
		assertEquals(List.of("toggle run", "walk to " + Arena.ENTRANCE), arena.actions());
		assertEquals("Pathing to Boss", arena.current());
	}

	@Test
	void theInfoBoxIsHiddenWhilePaintIsOffAndRatesKillsPerHour() throws Exception
	{
		Arena arena = new Arena().start();
		SquirePellazaBox box = (SquirePellazaBox) arena.host.overlayManager.getOverlays().stream()
			.filter(o -> o instanceof SquirePellazaBox).findFirst().orElseThrow();
		arena.plugin.setPaintDisabled(true);
		assertNull(box.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()));
		Thread.sleep(5);
		// Less than an hour has run, so three kills make more than three an hour
		assertTrue(box.ratePerHourDouble(3) > 3);
		assertTrue(box.ratePerHour(3) > 3);
		assertEquals(0, box.ratePerHourDouble(0));
	}

	@Test
	void theTileOverlayDrawsTheTilesThePluginHolds() throws Exception
	{
		Arena arena = new Arena().start();
		WorldPoint here = arena.player.getWorldLocation();
		WorldArea area = new WorldArea(here, here.dx(1));
		arena.plugin.addArea(area);
		arena.plugin.addAreas(List.of(new WorldArea(here.dy(1), here.dy(1))));
		arena.plugin.addTiles(List.of(here.dy(2)));
		arena.plugin.removeTiles(List.of(here.dy(2)));
		arena.plugin.removeAreaTiles(new WorldArea(here.dx(1), here.dx(1)));
		assertEquals(List.of(here, here.dy(1)), arena.plugin.getTiles());
		assertNotEquals(0, drawnAt(arena, here));
		assertEquals(0, drawnAt(arena, here.dx(1)));

		arena.plugin.replaceAreas(List.of(area));
		assertEquals(List.of(here, here.dx(1)), arena.plugin.getTiles());
		arena.plugin.clearTiles();
		assertEquals(0, drawnAt(arena, here));
	}

	/** The colour drawn at the centre of that tile by the tile overlay. */
	private static int drawnAt(Arena arena, WorldPoint tile)
	{
		Overlay overlay = arena.host.overlayManager.getOverlays().stream()
			.filter(o -> o instanceof PellazaTileOverlay).findFirst().orElseThrow();
		BufferedImage image = new BufferedImage(Perspective.CANVAS, Perspective.CANVAS, BufferedImage.TYPE_INT_ARGB);
		overlay.render(image.createGraphics());
		Rectangle bounds = Perspective.getCanvasTilePoly(arena.client, LocalPoint.fromWorld(arena.client, tile)).getBounds();
		return image.getRGB(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
	}
}
