/*
 * Declares four no-argument void methods that an implementer must supply.
 */
package muyo.ottomans;

public interface Speaker
{
    public abstract void sayOk();
    public abstract void sayReady();
    public abstract void sayAttack();
    public abstract void sayDie();
}
