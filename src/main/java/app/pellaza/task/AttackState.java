package app.pellaza.task;

public enum AttackState
{
	NOT_ATTACKING,
	DELAYED
}
