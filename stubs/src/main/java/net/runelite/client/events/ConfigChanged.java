// Stand-in for the game client (host): posted when a setting changes.
package net.runelite.client.events;

public class ConfigChanged
{
}
