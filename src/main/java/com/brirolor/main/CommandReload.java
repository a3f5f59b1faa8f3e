/*
 * Reloads the mod's options from config/BriroLor2.cfg when a player runs the command, replacing
 * the option objects held in static fields of BriroLorMod that other code reads. The reload flag
 * checked first is itself one of the reloaded options, so its value from the last load decides
 * whether this run may go ahead.
 */
package com.brirolor.main;

import java.io.File;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.config.Configuration;

public class CommandReload extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "pg2reload";
	}

	@Override
	public String func_71518_a(ICommandSender commandSender)
	{
		return "Reload the Portal Gates 2 config file.";
	}

	@Override
	public void func_71515_b(ICommandSender commandSender, String[] args)
	{
		// Senders that are not players fall through with no reload and no reply.
		if(commandSender instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)commandSender;
			
			if(BriroLorMod.cmdReload.getBoolean())
			{
				Configuration config = new Configuration(new File("config/BriroLor2.cfg"));
				
				config.load();
				
				// Each get returns the stored entry, or adds it with the given default when the
				// key is absent, so a missing file or entry is recreated with these defaults when
				// saved below.
				BriroLorMod.consumeFuel = 	config.get("General", "Consume Xp on teleport", true);
				BriroLorMod.consumeFuel.comment = "If true, the teleport consume Xp every use";
				BriroLorMod.consumeByDist = 	config.get("General", "Consume Xp by distance", false);
				BriroLorMod.consumeByDist.comment = "If true, the teleport consume Xp regarding the distance";
				BriroLorMod.consumeHealth = 	config.get("General", "Consume Health", 3);
				BriroLorMod.consumeHealth.comment = "Number of hearts deducted if Xp not enough";
				BriroLorMod.animTeleport =	config.get("General", "Teleport Animation", true);
				BriroLorMod.animTeleport.comment = "If true, the teleport is animated";
				BriroLorMod.waterProof =		config.get("General", "Electro Amulet water proof", false);
				BriroLorMod.waterProof.comment = "If true, the Electro Amulet work even in water";
				BriroLorMod.realBore = 		config.get("General", "Portal Drill real bore", true);
				BriroLorMod.realBore.comment = "If true, the Portal Drill bore is more realistic";
				
				// Replacing cmdReload here means that editing the file to set it false blocks
				// later runs.
				BriroLorMod.cmdReload = config.get("Commands", "pg2reload", true);
				BriroLorMod.cmdReload.comment = "Run the in-game cmd '/pg2reload' to refresh all configs";
				
				config.save();
				player.func_145747_a( new ChatComponentText(EnumChatFormatting.DARK_AQUA + "Portal Gates 2 config file reloaded"));
			}
			else
			{
				player.func_145747_a( new ChatComponentText(EnumChatFormatting.RED + "Command 'pg2reload' not enabled"));
			}
		}
	}
}
