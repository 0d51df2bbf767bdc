package app.pellaza.task;

/**
 * The attack styles of a weapon type (varbit 357), in the order varp 43 indexes them.
 */
public enum CombatStyleLookup
{
	MELEE(CombatStyle.ACCURATE, CombatStyle.AGGRESSIVE, CombatStyle.CONTROLLED, CombatStyle.DEFENSIVE),
	// Bows, chinchompas, crossbows and thrown weapons: the rapid style stands second
	RANGED(CombatStyle.ACCURATE, CombatStyle.RANGING, CombatStyle.LONGRANGE);

	private static final int BOW = 3;
	private static final int CROSSBOW = 5;
	private static final int CHINCHOMPA = 7;
	private static final int THROWN = 19;

	private final CombatStyle[] styles;

	CombatStyleLookup(CombatStyle... styles)
	{
		this.styles = styles;
	}

	public static CombatStyleLookup forWeaponType(int weaponType)
	{
		switch (weaponType)
		{
			case BOW:
			case CROSSBOW:
			case CHINCHOMPA:
			case THROWN:
				return RANGED;
			default:
				return MELEE;
		}
	}

	public CombatStyle[] getStyles()
	{
		return styles;
	}
}
