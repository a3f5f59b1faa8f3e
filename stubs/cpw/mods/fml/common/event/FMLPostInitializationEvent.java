// Stand-in for FML's FMLPostInitializationEvent, handed to a mod's @Mod.EventHandler method.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
