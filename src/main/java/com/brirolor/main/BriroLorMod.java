/*
 * Entry class that FML drives through @Mod, with event handlers that run in load order. PreInit
 * builds the items and runs the item, block, recipe, tile entity and packet registries, then the
 * proxy's event and renderer setup. Init loads the config into the public static Property fields
 * and adds English names. PostInit records whether another mod id is loaded, and serverStart
 * registers CommandReload. The static fields are shared state read elsewhere, such as
 * FMLEventHandler reading animTeleport and the version flags. The static experience helpers
 * rebuild and lower a player's total using the level cost table in getExpAtLevel.
 */
package com.brirolor.main;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.ElectroAmulet;
import com.brirolor.items.PortalDrill;
import com.brirolor.items.PortalItems;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.proxy.IProxy;
import com.brirolor.tile_entity.PortalTileEntities;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.File;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

@Mod (modid = Properties.modid, name = Properties.name, version = Properties.version)  

public class BriroLorMod{

	// FML fills proxy with a ClientProxy on the client and a ServerProxy on a dedicated server, so
	// each proxy call below runs side-specific code.
	@SidedProxy (clientSide= "com.brirolor.proxy.ClientProxy", serverSide="com.brirolor.proxy.ServerProxy")

	public static IProxy proxy;

	@Mod.Metadata
	public static ModMetadata meta;

	@Mod.Instance(Properties.modid)
	public static BriroLorMod modInstance;
	
	public static VersionChecker versionChecker;
	// Set by FMLEventHandler once the update notice has been shown, so the notice only appears the
	// first time.
	public static boolean haveWarnedVersionOutOfDate = false;
	// Set by VersionChecker when the version file can't be fetched or read; while it is true,
	// FMLEventHandler shows no update notice.
	public static boolean unrecognisedSite = false;
	// Set true by VersionChecker or FMLEventHandler when the user's name is in the fetched list;
	// only VersionChecker sets it back to false, on a failed list fetch.
	public static boolean myPatron = false;
	public static boolean unrecognisedPatron = false;

	public static PortalDrill itemPortalDrill;
	public static ElectroAmulet itemElectroAmulet;

	// These are filled in Init, so they are null before that event; FMLEventHandler calls
	// animTeleport.getBoolean() on each server-side player tick.
	public static Property consumeFuel;
	public static Property consumeByDist;
	public static Property consumeHealth;
	public static Property animTeleport;
	public static Property waterProof;
	public static Property realBore;
	public static Property cmdReload;
	
	/* True when Extra Utilities is loaded */
	public static boolean ExtraUtilsMod = false;

	@Mod.EventHandler 
	public void PreInit (FMLPreInitializationEvent PreEvent){

		itemPortalDrill = PortalDrill.create();
		itemElectroAmulet = ElectroAmulet.create();
		
		PortalItems.mainRegistry();
		PortalBlocks.mainRegistry();
		CraftingRecipes.mainRegistry();
		PortalTileEntities.mainRegistry();
		
		//Packet Setup
		PacketDispatcher.registerPackets();
		
		//Event Register
		proxy.registerEvents();
		proxy.registerItemRenderers();

	}


	@Mod.EventHandler 
	public void Init (FMLInitializationEvent event){
		
		// The path is relative to the game's working directory; load reads any stored values, and
		// each get below returns the stored value or adds the given default when the key is
		// missing.
		Configuration config = new Configuration(new File("config/BriroLor2.cfg"));
        config.load();

        consumeFuel = config.get("General", "Consume Xp on teleport", true);
        // Comments are set before the save call below, so they are written into the file with the
        // values.
        consumeFuel.comment = "If true, the teleport consume Xp every use";
        
        consumeByDist = config.get("General", "Consume Xp by distance", false);
        consumeByDist.comment = "If true, the teleport consume Xp regarding the distance";
        
        consumeHealth = config.get("General", "Consume Health", 3);
        consumeHealth.comment = "Number of hearts deducted if Xp not enough";
        
        animTeleport = config.get("General", "Teleport Animation", true);
        animTeleport.comment = "If true, the teleport is animated";
        
        waterProof = config.get("General", "Electro Amulet water proof", false);
        waterProof.comment = "If true, the Electro Amulet work even in water";
        
        realBore = config.get("General", "Portal Drill real bore", true);
        realBore.comment = "If true, the Portal Drill bore is more realistic";
        
        cmdReload = config.get("Commands", "pg2reload", true);
        cmdReload.comment = "Run the in-game cmd '/pg2reload' to refresh all configs";
        
        config.save();
        
        /*Render Setup*/
		proxy.registerRenders();
		
        //Name Register
        LanguageRegistry.addName(PortalItems.ElectroAmulet, "Electro Amulet");
        LanguageRegistry.addName(PortalItems.PortalAmulet, "Portal Amulet");
        LanguageRegistry.addName(PortalItems.PortalDrill, "Portal Drill");

        // Block names use the tile.<name>.name keys, and only en_US strings are registered.
        LanguageRegistry.instance().addStringLocalization("tile.PortalGate.name", "en_US", "Portal Gate");
		LanguageRegistry.instance().addStringLocalization("tile.PortalPlate.name", "en_US", "Portal Plate");
		LanguageRegistry.instance().addStringLocalization("tile.PortalGateSticky.name", "en_US", "Sticky Portal Plate");
		LanguageRegistry.instance().addStringLocalization("tile.PortalGateStickyActive.name", "en_US", "Sticky Portal Gate");
		LanguageRegistry.instance().addStringLocalization("tile.PortalChest.name", "en_US", "Portal Chest");
		LanguageRegistry.instance().addStringLocalization("tile.PortalCube.name", "en_US", "Portal Cube");

		LanguageRegistry.instance().addStringLocalization("brirolor.msg_title","en_US", "Portal Cube Message");
		LanguageRegistry.instance().addStringLocalization("brirolor.msg_descr","en_US", "Insert the message to display:");
		LanguageRegistry.instance().addStringLocalization("brirolor.msg_type","en_US", "Choose the message's type");

        // itemGroup.BriroLor is the label key for the creative tab named BriroLor.
        LanguageRegistry.instance().addStringLocalization("itemGroup.BriroLor", "en_US", "Portal Gates 2");
        
	}

	@Mod.EventHandler 
	public void PostInit (FMLPostInitializationEvent PostEvent){
		// Checked in PostInit, after every mod has passed the earlier phases, so the result does
		// not depend on mod load order.
		ExtraUtilsMod = Loader.isModLoaded("ExtraUtilities");
	}
	
	// This event fires each time a server starts, so CommandReload is registered with that
	// server's command manager every time.
	@Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        ICommandManager command = server.func_71187_D();
        ServerCommandManager manager = (ServerCommandManager)command;
        manager.func_71560_a(new CommandReload());
    }
	
	// Takes drain points one at a time from field_71106_cc, spending a level and refilling the bar
	// to 1.0 each time it empties. Returns false and takes nothing when drain exceeds the total
	// and allResidual is false; otherwise it returns true. With allResidual set, drain is first
	// cut down to the total, so everything the player holds is taken.
	public static boolean removeXP(EntityPlayer player, int drain, boolean allResidual){
        int taken = 0;
        
        // A total of 0 is treated as unset and rebuilt from level and progress, so a player with
        // real zero experience is recalculated each call; so is a total above what they hold (spent
        // levels leave it as it was), or the loop below would run past level 0.
        if (player.field_71067_cb == 0 || player.field_71067_cb > calculatedExperienceTotalFromLevel(player)) {
            player.field_71067_cb = calculatedExperienceTotalFromLevel(player);
        }

        // expLvl is the starting level; the outer loop allows one level step per pass, from expLvl
        // down to 0.
        int expLvl = player.field_71068_ca;
		
        if(allResidual) {
            if(drain > player.field_71067_cb) drain = player.field_71067_cb;
        }
        
        if(drain <= player.field_71067_cb){
			for(int f = expLvl; f >= 0; f--){
				while (taken < drain) {
					// Each point lowers the bar by 1 / func_71050_bK(). For example, with that
					// value at 10, a bar of 0.1 and a drain of 3: one point brings the bar to 0, a
					// level drop refills it to 1.0, and two more points leave it near 0.8.
					if (player.field_71106_cc > 0.0F){
			            player.field_71067_cb--;
		            	taken++;
		            	player.field_71106_cc -= 1.0F / player.func_71050_bK();
		                // Clamped at 0 so float rounding can't leave a negative bar.
		                if (player.field_71106_cc < 0.0F)
		                {
		                    player.field_71106_cc = 0.0F;
		                }
		                if(taken == drain) return true;
		        	} else {
						// An empty bar spends a level and refills it; break then moves on to the
						// next pass of the outer loop.
						player.field_71068_ca--;
		                player.field_71106_cc = 1.0F;
		                break;
		        	}
	            }
	        }
			// Also reached when drain is 0, since the while loop then never runs.
			return true;
        }
		return false;
	}
	
	public static void addXP(EntityPlayer player, int value){
		player.func_71023_q(value);
	}
	
	// True when the total, rebuilt the same way when 0 or above what the level and bar hold, covers
	// drain; the player is not changed otherwise.
	public static boolean enoughXP(EntityPlayer player, int drain){
        if (player.field_71067_cb == 0 || player.field_71067_cb > calculatedExperienceTotalFromLevel(player)) {
            player.field_71067_cb = calculatedExperienceTotalFromLevel(player);
        }
        
        if(drain <= player.field_71067_cb) return true;
		return false;
	}
	
	private static int calculatedExperienceTotalFromLevel(EntityPlayer player)
    {
        // Adds the cost of every level below the current one to the current level's cost times
        // field_71106_cc. For example, level 2 with 0.5 gives round(8.5) = 9, plus 17 for level 1
        // and 17 for level 0, so 43.
        int exp = Math.round(getExpAtLevel(player.field_71068_ca) * player.field_71106_cc);
        int currentLevel = player.field_71068_ca;

        while (currentLevel > 0)
        {
            currentLevel--;
            exp += getExpAtLevel(currentLevel);
        }
        // A sum that wraps past the int range turns negative and is then capped at
        // Integer.MAX_VALUE.
        if (exp < 0)
        {
            exp = Integer.MAX_VALUE;
        }
        return exp;
    }

    // Points needed to pass a level: 17 up to level 15, then 3 more per level (level 20 costs 32),
    // then from level 30 a base of 62 plus 7 per level (level 35 costs 97).
    private static int getExpAtLevel(int level)
    {
        if (level > 29)
        {
            return 62 + (level - 30) * 7;
        }
        if (level > 15)
        {
            return 17 + (level - 15) * 3;
        }
        return 17;
    }
}
