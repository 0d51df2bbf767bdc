// Stand-in for the game client (host): posted on the event bus every game tick.
package net.runelite.api.events;

public class GameTick
{
}
