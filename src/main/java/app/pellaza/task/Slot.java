package app.pellaza.task;

public class Slot
{
    public int tick;
    public int side;
    public boolean active;

    public Slot(int tick, int side, boolean active)
    {
        this.tick = tick;
        this.side = side;
        this.active = active;
    }
    public void setTick(int tick)
    {
        this.tick = tick;
    }
    public void setSide(int side)
    {
        this.side = side;
    }
    public void setActive(boolean active)
    {
        this.active = active;
    }
    public int getTick()
    {
        return tick;
    }
    public int getSide()
    {
        return side;
    }
    public boolean isActive()
    {
        return active;
    }
}
