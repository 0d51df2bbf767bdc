package app.pellaza.task;

public final class AnimationUtil
{
	private static final int IDLE = -1;

	private AnimationUtil()
	{
	}

	/**
	 * The animation while the player animates, null while it stands idle.
	 */
	public static Integer isIdle(int animation)
	{
		return animation == IDLE ? null : animation;
	}
}
