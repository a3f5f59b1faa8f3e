/*
 * Creates the three mod items, gives each the shared creative tab and an unlocalized name, and
 * registers them with GameRegistry under the same names.
 */
package com.brirolor.items;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class PortalItems {

    public static void mainRegistry(){
    	// initItems must run first, because registerItems reads the static fields, which stay null
    	// until then.
    	initItems();
        registerItems();
    }
    public static Item ElectroAmulet;
    public static Item PortalAmulet;
    public static Item PortalDrill;

    public static void initItems(){
    	    	
    			ElectroAmulet = new ElectroAmulet().func_77637_a(brirolorTab).func_77655_b("ElectroAmulet");
    			PortalAmulet = new PortalAmulet().func_77637_a(brirolorTab).func_77655_b("PortalAmulet");
                PortalDrill = new PortalDrill().func_77637_a(brirolorTab).func_77655_b("PortalDrill");
    }
    
    /**
     * Created when the class initializes, before mainRegistry runs, so initItems can pass it to
     * each item.
     */
    public static CreativeTabs brirolorTab = new CreativeTabs("BriroLor"){
    	
    	@Override
    	public Item func_78016_d(){
    		// Looked up only when the tab asks for its icon, so it uses PortalAmulet once
    		// initItems has set it.
    		return Item.func_150899_d(Item.func_150891_b(PortalItems.PortalAmulet));
    	}
    	
    };
    public static void registerItems(){
        GameRegistry.registerItem(ElectroAmulet, "ElectroAmulet");
        GameRegistry.registerItem(PortalAmulet, "PortalAmulet");
        GameRegistry.registerItem(PortalDrill, "PortalDrill");
    }
    
}
