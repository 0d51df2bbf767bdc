package app.pellaza.task;

public class Slot
{
    public int position;
    public int size;
    public boolean active;

    public Slot(int pos, int size, boolean active)
    {
        this.position = pos;
        this.size = size;
        this.active = active;
    }
    public void setPosition(int position)
    {
        this.position = position;
    }
    public void setSize(int size)
    {
        this.size = size;
    }
    public void setActive(boolean active)
    {
        this.active = active;
    }
    public int getPosition()
    {
        return position;
    }
    public int getSize()
    {
        return size;
    }
    public boolean isActive()
    {
        return active;
    }
}
