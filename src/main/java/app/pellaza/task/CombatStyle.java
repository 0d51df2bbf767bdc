package app.pellaza.task;

public enum CombatStyle
{
	ACCURATE,
	AGGRESSIVE,
	CONTROLLED,
	DEFENSIVE,
	RANGING,
	LONGRANGE
}
