// Stand-in for Minecraft's CreativeTabs.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
    private final String label;

    public CreativeTabs(String label)
    {
        // Unlike Minecraft, the tab is not added to the tab list.
        this.label = label;
    }

    public abstract Item func_78016_d();
}
