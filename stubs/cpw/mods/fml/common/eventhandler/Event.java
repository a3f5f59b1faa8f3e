// Stand-in for FML's event base class.
package cpw.mods.fml.common.eventhandler;

public class Event
{
    private boolean canceled = false;

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) { canceled = cancel; }
}
