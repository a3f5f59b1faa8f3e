// Stand-in for FML's EventPriority.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority
{
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
