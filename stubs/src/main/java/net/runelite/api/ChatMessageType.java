// Stand-in for the game client (host): the kinds of chat message.
package net.runelite.api;

public enum ChatMessageType
{
	GAMEMESSAGE,
	SPAM
}
