/*
 * Implements an energy-holding drill item whose behaviour is driven by integers kept in each
 * stack's NBT tag: "mode" (0 to 5), "silk" (0 or 1) and "scan" (0 to 3), plus "broken",
 * "GrabbedEntityID", "Energy" and per-block counters. Ctrl, Alt and sneak clicks cycle those
 * settings, gated by the player's skill points from ExtendedPlayer in bands of 1000. Each change
 * is written to the tag and also sent through PacketPlayerStats, followed by a summary text and a
 * sound packet. A plain click on a block whose lowercased name passes a name filter checks power,
 * reads or resets the settings and starts the use action, while the entity handlers grab a living
 * entity, keep it floating in front of the player and throw it with a strength chosen by mode. The
 * four int fields live on the item object rather than the stack, so every stack handled through it
 * shares them, and the methods reload them from the tag before relying on them.
 */
package com.brirolor.items;

import cofh.api.energy.ItemEnergyContainer;
import cofh.api.energy.PowerDisplayUtil;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.BriroLorMod;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPlayerStats;
import com.brirolor.packets.PacketSoundEffects;
import com.brirolor.packets.SyncPlayerPropsMessage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityDragonPart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

/** 
 *  Portal Drill is an item for destroy non liquid blocks (not minerals). 
 *  
 */

public class PortalDrill extends ItemEnergyContainer {
	/**
	 * Cached "mode" value: 0 HARVESTER, 1 CONDENSER, 2 TRANSMUTER, 3 CRYOGENEER, 4 TELEPORTER, 5
	 * INCINERATOR, advanced in that order by the sneak click.
	 */
	int drillMode = 0;
	/**
	 * Cached "silk" value: 0 means off and 1 means on; the Alt click turns any non-zero value into
	 * 0.
	 */
	int silkMode = 0;
	/**
	 * Cached "scan" value: 0 OFF, 1 ALL, 2 METAL, 3 SHINY, advanced in that order by the Ctrl
	 * click and wrapping from 3 back to 0.
	 */
	int scanMode = 0;
	int grabCount = 0;
	
	public static PortalDrill create() {
		return new PortalDrill();
	}

	protected PortalDrill() {
		// Capacity 100000 RF, receive limit 50 and extract limit 1000 per call, in the CoFH
		// ItemEnergyContainer constructor order; setFull uses the same 100000 and writes it
		// without going through either limit.
		super(100000, 50, 1000);
		func_77656_e(100);
		func_77625_d(1);
	}

	/**
	 * Reads the energy through the item held in BriroLorMod.itemPortalDrill rather than through
	 * this, so it can be static; any stored amount of 1 RF or more counts as powered.
	 */
	public static boolean hasPower(ItemStack itemStack) {
		return BriroLorMod.itemPortalDrill.getEnergyStored(itemStack) > 0;
	}
	
	/**
	 * Goes through the overridden extractEnergy with simulate false, so the damage bar is
	 * refreshed whenever energy actually leaves; a request above the 1000 extract limit is capped
	 * by the container.
	 */
	public static void drainPerSecondPower(ItemStack itemStack, int amount) {
		BriroLorMod.itemPortalDrill.extractEnergy(itemStack, amount, false);
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister reg) {
		field_77791_bV = reg.func_94245_a("brirolor:portal_drill");
	}
	
	/**
	 * Fills list in one of three views chosen by the keys held: Shift shows the mode list, Ctrl
	 * without Shift shows the silk and scan details, and otherwise the plain view shows the click
	 * controls and the current settings read from the tag. Each view starts with the skill rank
	 * and the energy line, with its wear or Broken suffix, is always added last. The plain view
	 * also copies the tag settings into the shared fields as a side effect.
	 */
	@SideOnly(value=Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		super.func_77624_a(itemStack, player, list, advanced);
		// Starts as "stored/max RF"; the wear percentage or the Broken marker worked out below is
		// appended to this same string.
		String strEnergyRF = PowerDisplayUtil.formatPower(getEnergyStored(itemStack)) + "/" + PowerDisplayUtil.formatPower(getMaxEnergyStored(itemStack)) + " RF";
		
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // A single space, so the plain view still has a blank-looking line in this slot when the
        // drill is not broken.
        String strBroken = " ";
        String SkillLevelTxt = "";
		int skillLevel = props.getSkillPoints();
		// Ranks run in bands of 1000 points: 0-999 is I, 1000-1999 is II and so on up to
		// 12000-12999 for XIII, with 13000 and above XIV. For example 4500 lands in 4000-4999 and
		// shows rank V; negative points fall in the first branch and show rank I.
		if (skillLevel < 1000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.DARK_RED+"Principiant"+EnumChatFormatting.GRAY+" (I)";
		}
		else 
		if (skillLevel > 999 && skillLevel < 2000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.GOLD+"Seeker"+EnumChatFormatting.GRAY+" (II)";
		}
		else 
		if (skillLevel > 1999 && skillLevel < 3000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.WHITE+"Apprentice"+EnumChatFormatting.GRAY+" (III)";
		}
		else 
		if (skillLevel > 2999 && skillLevel < 4000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.YELLOW+"Silktoucher"+EnumChatFormatting.GRAY+" (IV)";
		}
		else 
		if (skillLevel > 3999 && skillLevel < 5000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.DARK_GREEN+"Sharpener"+EnumChatFormatting.GRAY+" (V)";
		}
		else 
		if (skillLevel > 4999 && skillLevel < 6000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.DARK_AQUA+"Compressor"+EnumChatFormatting.GRAY+" (VI)";
		}
		else 
		if (skillLevel > 5999 && skillLevel < 7000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.GREEN+"Factotum"+EnumChatFormatting.GRAY+" (VII)";
		}
		else 
		if (skillLevel > 6999 && skillLevel < 8000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.BLUE+"Alchemist"+EnumChatFormatting.GRAY+" (VIII)";
		}
		else 
		if (skillLevel > 7999 && skillLevel < 9000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.BLUE+""+EnumChatFormatting.BOLD+"Renegade"+EnumChatFormatting.RESET+EnumChatFormatting.GRAY+" (IX)";
		}
		else 
		if (skillLevel > 8999 && skillLevel < 10000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.AQUA+"MrFreeze"+EnumChatFormatting.GRAY+" (X)";
		}
		else 
		if (skillLevel > 9999 && skillLevel < 11000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.AQUA+""+EnumChatFormatting.BOLD+"Master"+EnumChatFormatting.RESET+EnumChatFormatting.GRAY+" (XI)";
		}
		else 
		if (skillLevel > 10999 && skillLevel < 12000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.LIGHT_PURPLE+"Magician"+EnumChatFormatting.GRAY+" (XII)";
		}
		else 
		if (skillLevel > 11999 && skillLevel < 13000) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.DARK_PURPLE+"Masterful"+EnumChatFormatting.GRAY+" (XIII)";
		}
		else 
		if (skillLevel > 12999) {
			SkillLevelTxt = "Skill Level: "+EnumChatFormatting.RED+""+EnumChatFormatting.BOLD+"Powerful"+EnumChatFormatting.RESET+EnumChatFormatting.GRAY+" (XIV)";
		}

		// Only stacks that carry a tag show wear; without one the energy line gets no suffix and
		// strBroken stays a single space.
		if (itemStack.func_77942_o()) {
			int broken = itemStack.field_77990_d.func_74762_e("broken");
			// At 100 or more the Broken marker replaces the percentage and is added both to the
			// energy line and to strBroken, so in the plain view it appears on two lines.
			if (broken >= 100) {
				strBroken = EnumChatFormatting.GRAY+" >>"+EnumChatFormatting.DARK_RED+""+EnumChatFormatting.BOLD+"Broken"+EnumChatFormatting.RESET+EnumChatFormatting.GRAY+"<<";
				strEnergyRF += EnumChatFormatting.GRAY+" >>"+EnumChatFormatting.DARK_RED+""+EnumChatFormatting.BOLD+"Broken"+EnumChatFormatting.RESET+EnumChatFormatting.GRAY+"<<";
			}
			else {
				String strPerc = broken+"%";
				
				// Colour bands by wear: below 20 green, 20-39 dark green, 40-59 yellow, 60-79
				// gold, 80-89 red, 90-99 dark red. For example 45 shows a yellow "45%"; a negative
				// value falls in the green band.
				if (broken < 20) {
					strEnergyRF += EnumChatFormatting.GRAY+" | Wear("+EnumChatFormatting.GREEN+strPerc+EnumChatFormatting.GRAY+")";
				}
				else
				if (broken < 40) {
					strEnergyRF += EnumChatFormatting.GRAY+" | Wear("+EnumChatFormatting.DARK_GREEN+strPerc+EnumChatFormatting.GRAY+")";
				}
				else
				if (broken < 60) {
					strEnergyRF += EnumChatFormatting.GRAY+" | Wear("+EnumChatFormatting.YELLOW+strPerc+EnumChatFormatting.GRAY+")";
				}
				else
				if (broken < 80) {
					strEnergyRF += EnumChatFormatting.GRAY+" | Wear("+EnumChatFormatting.GOLD+strPerc+EnumChatFormatting.GRAY+")";
				}
				else
				if (broken < 90) {
					strEnergyRF += EnumChatFormatting.GRAY+" | Wear("+EnumChatFormatting.RED+strPerc+EnumChatFormatting.GRAY+")";
				}
				else
				if (broken < 100) {
					strEnergyRF += EnumChatFormatting.GRAY+" | Wear("+EnumChatFormatting.DARK_RED+strPerc+EnumChatFormatting.GRAY+")";
				}
			}
		}
		
		// Any modifier opens a detail page instead of the plain view; when Shift and Ctrl are both
		// held the Shift page wins because it is tested first.
		if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
			if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				list.add(SkillLevelTxt);
				list.add(" ");
				list.add(EnumChatFormatting.WHITE+"Modes:"+EnumChatFormatting.GRAY+" (consumption: 100-800 RF/hit)");
				list.add(EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" collects no-Ore blocks (Min RF)");
				list.add(EnumChatFormatting.DARK_AQUA+"CONDENSER"+EnumChatFormatting.GRAY+" compress no-Ore blocks (Low RF)");
				list.add(EnumChatFormatting.BLUE+"TRANSMUTER"+EnumChatFormatting.GRAY+" converts no-Ore blocks (Mid RF)");
				list.add(EnumChatFormatting.AQUA+"CRYOGENEER"+EnumChatFormatting.GRAY+" freezes ANY BLOCK (Medium RF)");
				list.add(EnumChatFormatting.LIGHT_PURPLE+"TELEPORTER"+EnumChatFormatting.GRAY+" sends no-Ore blocks (High RF)");
				list.add(EnumChatFormatting.RED+"INCINERATOR"+EnumChatFormatting.GRAY+" burns no-Ore blocks (Max RF)");
				list.add(" ");
			}
			else
			if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
				list.add(SkillLevelTxt);
				list.add(" ");
				list.add(EnumChatFormatting.WHITE+"Silk:"+EnumChatFormatting.GRAY+" silk touch no-Ore blocks (extra RF)");
				list.add(EnumChatFormatting.GRAY+"on "+EnumChatFormatting.DARK_AQUA+"CONDENSER"+EnumChatFormatting.GRAY+" increases compression rate");
				list.add(EnumChatFormatting.GRAY+"on "+EnumChatFormatting.BLUE+"TRANSMUTER"+EnumChatFormatting.GRAY+" increases conversion drop");
				list.add(EnumChatFormatting.GRAY+"on "+EnumChatFormatting.AQUA+"CRYOGENEER"+EnumChatFormatting.GRAY+" increases obsidian chance");
				list.add(EnumChatFormatting.GRAY+"on "+EnumChatFormatting.RED+"INCINERATOR"+EnumChatFormatting.GRAY+" increases drilling speed");
				list.add(" ");
				list.add(EnumChatFormatting.WHITE+"Scan:"+EnumChatFormatting.GRAY+" search Ores in all directions (++RF)");
				list.add("-Shows e.g. "+EnumChatFormatting.AQUA+"D "+EnumChatFormatting.YELLOW+"G "+EnumChatFormatting.DARK_GREEN+"M "+EnumChatFormatting.GRAY+"for Diamond, Gold, Metals...");
				list.add("-Shows e.g. "+EnumChatFormatting.BLUE+"L "+EnumChatFormatting.GOLD+"C "+EnumChatFormatting.LIGHT_PURPLE+"G "+EnumChatFormatting.GRAY+"for Lapis, Copper, Gems...");
				list.add(" ");
			}
		}
		else {
			// Plain view: rank, broken marker, the four click controls, then the current mode,
			// silk and scan settings.
			list.add(SkillLevelTxt);
			list.add(strBroken);
			list.add(EnumChatFormatting.GOLD + "Hold Right-Click to drilling and search Ores");
			list.add(EnumChatFormatting.YELLOW + "Sneak Right-Click swap the harvesting mode");
			list.add(EnumChatFormatting.GREEN + "<Alt/Menu> Right-Click toggles Silk Drill mode");
			list.add(EnumChatFormatting.AQUA + "<LR-Ctrl> Right-Click switch Ores Scan mode");
			list.add(" ");
			// Defaults shown while the stack has no tag, since the settings are only ever stored
			// in the tag.
			String mode = "Mode: "+EnumChatFormatting.GREEN+"HARVESTER";
			String silkTxt = EnumChatFormatting.WHITE+"OFF";
			String scanText = EnumChatFormatting.WHITE+"OFF";
			
			// only read the settings if we have a tag compound
			if (itemStack.func_77942_o()) {
				// get the mode
				int modeType = itemStack.field_77990_d.func_74762_e("mode");
				// Each recognised value is mirrored into the shared field as it is shown; a value
				// outside 0-5 keeps the HARVESTER text and leaves drillMode as it was.
				if (modeType == 0) {
					drillMode = 0;
					mode = "Mode: "+EnumChatFormatting.GREEN+"HARVESTER";
				}
				else 
				if (modeType == 1) {
					drillMode = 1;
					mode = "Mode: "+EnumChatFormatting.DARK_AQUA+"CONDENSER";
				}
				else
				if (modeType == 2) {
					drillMode = 2;
					mode = "Mode: "+EnumChatFormatting.BLUE+"TRANSMUTER";
				}
				else
				if (modeType == 3) {
					drillMode = 3;
					mode = "Mode: "+EnumChatFormatting.AQUA+"CRYOGENEER";
				}
				else
				if (modeType == 4) {
					drillMode = 4;
					mode = "Mode: "+EnumChatFormatting.LIGHT_PURPLE+"TELEPORTER";
				}
				else
				if (modeType == 5) {
					drillMode = 5;
					mode = "Mode: "+EnumChatFormatting.RED+"INCINERATOR";
				}

				// get the silk
				int silkType = itemStack.field_77990_d.func_74762_e("silk");
				// Only 0 and 1 are recognised; any other value keeps the white OFF default text
				// and the previous silkMode.
				if (silkType == 0) {
					silkMode = 0;
					silkTxt = EnumChatFormatting.DARK_RED+"OFF";
				}
				else 
				if (silkType == 1) {
					silkMode = 1;
					silkTxt = EnumChatFormatting.DARK_GREEN+"ON";
				}
				
				// get the scan mode
				int scanType = itemStack.field_77990_d.func_74762_e("scan");
				// Unlike mode and silk, scanMode takes the tag value unconditionally, even one
				// outside 0-3 that no label below matches.
				scanMode = scanType;
				if (scanType == 0) {
					scanText = EnumChatFormatting.DARK_RED+"OFF";
				}
				else 
				if (scanType == 1) {
					scanText = EnumChatFormatting.DARK_GREEN+"ALL";
				}
				else 
				if (scanType == 2) {
					scanText = EnumChatFormatting.GOLD+"METAL";
				}
				else 
				if (scanType == 3) {
					scanText = EnumChatFormatting.AQUA+"SHINY";
				}
			}
			
			// hints for the Shift and Ctrl info pages
			list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "Hold " + EnumChatFormatting.YELLOW + "<Shift>" + EnumChatFormatting.GRAY + " " + EnumChatFormatting.ITALIC + "for modality info");
			list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "Hold " + EnumChatFormatting.AQUA + "<Ctrl>" + EnumChatFormatting.GRAY + " " + EnumChatFormatting.ITALIC + "for settings info");
			list.add(" ");
		}
		// Added after whichever view ran, so the energy and wear line is always the final entry.
		list.add(strEnergyRF);
	}

    /**
     * Handles a click with the drill held; nothing happens unless world.field_72995_K is set, the
     * case in which this class sends its packets to the server. Of Ctrl, Alt and sneak the first
     * one that matches decides what changes, so Ctrl plus sneak cycles scan and leaves the mode
     * alone. Each branch writes the new value into the tag, sends it in its own PacketPlayerStats,
     * then sends the three-part summary text and sound 10. The same stack is returned on every
     * path.
     */
    @Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (world.field_72995_K) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
            	// set the scan mode
            	
            	ExtendedPlayer props = ExtendedPlayer.get(player);
            	
				// Scan needs rank II (1000 points); below that only a chat notice is shown and
				// nothing is stored or sent.
				int skillLevel = props.getSkillPoints();
				if (skillLevel < 1000) {
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD+"ORES SCAN"+EnumChatFormatting.RED+" enabled from Skill Level II ["+EnumChatFormatting.GOLD+"Seeker"+EnumChatFormatting.RED+"]"));
				}
				else {
					String scanText = "";

					// if do not have a tag compound, create one
	                if (!itemStack.func_77942_o()) {
	                    itemStack.func_77982_d(new NBTTagCompound());
	                }
	                
            		// Get the scan mode
            		scanMode = itemStack.field_77990_d.func_74762_e("scan");
            		drillMode = itemStack.field_77990_d.func_74762_e("mode");
            		silkMode = itemStack.field_77990_d.func_74762_e("silk");

					// Cycles 0 to 1 to 2 to 3 and back to 0; a stored value outside 0-3 matches no
					// branch, leaves scanText empty and is written back unchanged.
					if (scanMode == 0) {
						scanMode = 1;
						scanText += EnumChatFormatting.GOLD+"ORES SCAN mode "+EnumChatFormatting.GREEN+"ANY MINERAL"+EnumChatFormatting.GOLD+" enabled successfully.";
					}
					else
					if (scanMode == 1) {
						scanMode = 2;
						scanText += EnumChatFormatting.GOLD+"ORES SCAN mode "+EnumChatFormatting.YELLOW+"PRECIOUS METALS"+EnumChatFormatting.GOLD+" enabled successfully.";
					}
					else
					if (scanMode == 2) {
						scanMode = 3;
						scanText += EnumChatFormatting.GOLD+"ORES SCAN mode "+EnumChatFormatting.AQUA+"SHINY STONES"+EnumChatFormatting.GOLD+" enabled successfully.";
					}
					else
					if (scanMode == 3) {
						scanMode = 0;
						scanText += EnumChatFormatting.GOLD+"ORES SCAN mode "+EnumChatFormatting.RED+"ANY MINERAL"+EnumChatFormatting.GOLD+" disabled successfully.";
					}

					// Set the scan mode
					itemStack.field_77990_d.func_74768_a("scan", scanMode);
					
					// send to server scanMode
					PacketDispatcher.sendToServer(new PacketPlayerStats(7, scanMode));
					
					// The summary joins three parts, mode, silk and scan, into something like
					// "Portal Drill on HARVESTER silk OFF scan ALL" with colour codes in between;
					// a mode outside 0-5 leaves the first part empty.
					String txtDescrMode = "";
					switch (drillMode) {
						case 0 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.GREEN + "HARVESTER"; break;
						case 1 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.DARK_AQUA + "CONDENSER"; break;
						case 2 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.BLUE + "TRANSMUTER"; break;
						case 3 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.AQUA + "CRYOGENEER"; break;
						case 4 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.LIGHT_PURPLE + "TELEPORTER"; break;
						case 5 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.RED + "INCINERATOR"; break;
					}
					String txtDescrSilk = "";
					if (silkMode == 0) {
						txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_RED + "OFF";
					} else {
						txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_GREEN + "ON";
					}

					String txtDescrScan = "";
					if (scanMode == 0) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_RED + "OFF";
					} else if (scanMode == 1) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_GREEN + "ALL";
					} else if (scanMode == 2) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.GOLD + "METAL";
					} else if (scanMode == 3) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.AQUA + "SHINY";
					}
					
					String txtDescr = txtDescrMode + txtDescrSilk + txtDescrScan;
					
					// The summary travels as the text argument of the packet tagged 10, followed
					// by sound 10; both go out on every successful scan change.
					PacketDispatcher.sendToServer(new PacketPlayerStats(10, 0F, txtDescr));
					PacketDispatcher.sendToServer(new PacketSoundEffects(10));

					// The chat line names the new scan kind; an out-of-range stored value prints
					// an empty line.
					player.func_146105_b(new ChatComponentText(scanText));
				}                		
            }	
            else
            if (Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU)) {
            	// set the silk mode
            	
            	ExtendedPlayer props = ExtendedPlayer.get(player);
            	
				int skillLevel = props.getSkillPoints();
				// Silk needs rank IV (3000 points); below that only a chat notice is shown and the
				// tag is left as it was.
				if (skillLevel < 3000) {
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW+"SILK DRILL"+EnumChatFormatting.RED+" enabled from Skill Level IV ["+EnumChatFormatting.YELLOW+"Silktoucher"+EnumChatFormatting.RED+"]"));
				}
				else {
					String silkText = "";

					// if do not have a tag compound, create one
	                if (!itemStack.func_77942_o()) {
	                    itemStack.func_77982_d(new NBTTagCompound());
	                }
	                
            		// Get the silk mode
            		silkMode = itemStack.field_77990_d.func_74762_e("silk");
            		// Toggle: 0 becomes 1 and every other value, including ones above 1, becomes
            		// 0.
            		if (silkMode == 0) {
            			silkMode = 1;
            			silkText += EnumChatFormatting.GREEN+"SILK DRILL"+EnumChatFormatting.GOLD+" enabled successfully.";
            		}
            		else {
            			silkMode = 0;
            			silkText += EnumChatFormatting.RED+"SILK DRILL"+EnumChatFormatting.GOLD+" disabled successfully.";
            		}
            		// Set the silk mode
            		itemStack.field_77990_d.func_74768_a("silk", silkMode);
            		
            		// send to server silkMode
        			PacketDispatcher.sendToServer(new PacketPlayerStats(6, silkMode));
            		
            		// Mode and scan are read after the silk write only to build the summary; this
            		// branch does not change them.
            		drillMode = itemStack.field_77990_d.func_74762_e("mode");
            		scanMode = itemStack.field_77990_d.func_74762_e("scan");
					String txtDescrMode = "";
					switch (drillMode) {
						case 0 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.GREEN + "HARVESTER"; break;
						case 1 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.DARK_AQUA + "CONDENSER"; break;
						case 2 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.BLUE + "TRANSMUTER"; break;
						case 3 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.AQUA + "CRYOGENEER"; break;
						case 4 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.LIGHT_PURPLE + "TELEPORTER"; break;
						case 5 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.RED + "INCINERATOR"; break;
					}
					
					String txtDescrSilk = "";
					if (silkMode == 0) {
						txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_RED + "OFF";
					} else {
						txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_GREEN + "ON";
					}

					String txtDescrScan = "";
					if (scanMode == 0) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_RED + "OFF";
					} else if (scanMode == 1) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_GREEN + "ALL";
					} else if (scanMode == 2) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.GOLD + "METAL";
					} else if (scanMode == 3) {
						txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.AQUA + "SHINY";
					}
					
					String txtDescr = txtDescrMode + txtDescrSilk + txtDescrScan;
					
					PacketDispatcher.sendToServer(new PacketPlayerStats(10, 0F, txtDescr));
					PacketDispatcher.sendToServer(new PacketSoundEffects(10));

					player.func_146105_b(new ChatComponentText(silkText));
				}                		
            }	
            else
            if (player.func_70093_af()) {
				// Sneak click: cycles the drill mode. Returning to HARVESTER needs no rank, but
				// each step up needs the next threshold.
				ExtendedPlayer props = ExtendedPlayer.get(player);
				int skillLevel = props.getSkillPoints();

				silkMode = 0;
				String silkTxt = ""; 

				// if do not have a tag compound, create one
                if (!itemStack.func_77942_o()) {
                    itemStack.func_77982_d(new NBTTagCompound());
                }

        		silkMode = itemStack.field_77990_d.func_74762_e("silk");
        		drillMode = itemStack.field_77990_d.func_74762_e("mode");
        		// silkTxt only decorates the chat lines below; this branch never changes the silk
        		// setting.
        		if (silkMode == 0) {
        			silkTxt = EnumChatFormatting.RED+"OFF";
        		}
        		else {
        			silkTxt = EnumChatFormatting.GREEN+"ON";
        		}

				// Each mode advances to the next one when the points reach its threshold: 1 needs
				// 5000, 2 needs 7000, 3 needs 9000, 4 needs 11000, 5 needs 13000, and 5 wraps to
				// 0. Below the threshold the mode falls back to 0 with two chat lines; for example
				// mode 2 with 8000 points becomes HARVESTER rather than staying TRANSMUTER. A
				// value outside 0-5 matches no case and is written back as it was.
				switch (drillMode) {
					case 0 :
						// Should enable compressor by the beginning of the 6th Level
						if (skillLevel < 5000) {
							drillMode = 0;
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA+"CONDENSER"+EnumChatFormatting.RED+" enabled from Skill Level VI ["+EnumChatFormatting.DARK_AQUA+"Compressor"+EnumChatFormatting.RED+"]"));
							// The stored mode is already 0 here, so the method returns before
							// writing the tag or sending any packet, unlike the later cases, which
							// break and still store 0.
							return itemStack;
						}

						drillMode = 1;
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.DARK_AQUA+"CONDENSER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
					break;
						
					case 1 : 
						// Should enable mode 2 by the beginning of the 8th Level
						if (skillLevel < 7000) {
							drillMode = 0;
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE+"TRANSMUTER"+EnumChatFormatting.RED+" enabled from Skill Level VIII ["+EnumChatFormatting.BLUE+"Alchemist"+EnumChatFormatting.RED+"]"));
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
							break;
						}
					
						drillMode = 2;
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.BLUE+"TRANSMUTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
					break;

					case 2 : 
						// Should enable mode 3 by the beginning of the 10th Level
						if (skillLevel < 9000) {
							drillMode = 0;
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA+"CRYOGENEER"+EnumChatFormatting.RED+" enabled from Skill Level X ["+EnumChatFormatting.AQUA+"MrFreeze"+EnumChatFormatting.RED+"]"));
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
							break;
						}
					
						drillMode = 3;
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.AQUA+"CRYOGENEER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
					break;

					case 3 : 
						// Should enable mode 4 by the beginning of the 12th Level
						if (skillLevel < 11000) {
							drillMode = 0;
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE+"TELEPORTER"+EnumChatFormatting.RED+" enabled from Skill Level XII ["+EnumChatFormatting.LIGHT_PURPLE+"Magician"+EnumChatFormatting.RED+"]"));
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
							break;
						}
						
						drillMode = 4;
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.LIGHT_PURPLE+"TELEPORTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
					break;

					case 4 : 
						// Should enable mode 5 by the beginning of the 14th Level
						if (skillLevel < 13000) {
							drillMode = 0;
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED+"INCINERATOR"+EnumChatFormatting.RED+" enabled from Skill Level XIIV ["+EnumChatFormatting.DARK_RED+"Powerful"+EnumChatFormatting.RED+"]"));
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
							break;
						}
					
						drillMode = 5;
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.RED+"INCINERATOR"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
					break;

					case 5 : 
						drillMode = 0;
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Portal Drill on "+EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt));
					break;
				}

				// Set the mode
		        itemStack.field_77990_d.func_74768_a("mode", drillMode);
        		// Read after the mode is stored, only for the summary text sent below.
        		scanMode = itemStack.field_77990_d.func_74762_e("scan");
        		
				// send to server drillMode
				PacketDispatcher.sendToServer(new PacketPlayerStats(5, drillMode));
        		String txtDescrMode = "";
				switch (drillMode) {
					case 0 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.GREEN + "HARVESTER"; break;
					case 1 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.DARK_AQUA + "CONDENSER"; break;
					case 2 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.BLUE + "TRANSMUTER"; break;
					case 3 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.AQUA + "CRYOGENEER"; break;
					case 4 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.LIGHT_PURPLE + "TELEPORTER"; break;
					case 5 : txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.RED + "INCINERATOR"; break;
				}
				
				String txtDescrSilk = "";
				if (silkMode == 0) {
					txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_RED + "OFF";
				} else {
					txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_GREEN + "ON";
				}

				String txtDescrScan = "";
				if (scanMode == 0) {
					txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_RED + "OFF";
				} else if (scanMode == 1) {
					txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_GREEN + "ALL";
				} else if (scanMode == 2) {
					txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.GOLD + "METAL";
				} else if (scanMode == 3) {
					txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.AQUA + "SHINY";
				}
				
				String txtDescr = txtDescrMode + txtDescrSilk + txtDescrScan;
				
				PacketDispatcher.sendToServer(new PacketPlayerStats(10, 0F, txtDescr));
				PacketDispatcher.sendToServer(new PacketSoundEffects(10));
            }
        }
		// Every path returns the stack it was given; settings change only inside its tag.
		return itemStack;
	}
	
	/**
	 * Runs when the drill is used on a block; work happens only while world.field_72995_K is set,
	 * and the method returns false on every path.
	 */
	@Override
	public boolean onItemUseFirst(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
        	// Sneak, Alt and Ctrl clicks change the settings instead of drilling
            if (player.func_70093_af() || Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU) || Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
            	return false;
            }
            
        	// The block is looked up in the player's own world at the clicked position.
        	Block block = player.field_70170_p.func_147439_a(x, y, z);
        	// Lowercased so the patterns below can be written in lower case. String.matches must
        	// cover the whole name, so "(.*)x(.*)" means "contains x" while the bare "tile.rocks"
        	// style patterns need the exact name, the dot matching any character. A name with
        	// "stone" passes unless it also has "redstone", and any name containing gravel, sand,
        	// grass or dirt passes as well, so a name holding both "redstone" and "sand" still
        	// gets through.
        	String blockName = block.func_149739_a().toLowerCase();

        	// Excluded the TConstruct material
            if (blockName.matches("(.*)tconstruct(.*)") || blockName.matches("(.*)compressed(.*)")) {
            	return false;
            }

            // can use only on stone blocks or other blocks without mineral inside
            if	((	(blockName.matches("(.*)stone(.*)")) &&
					 !(blockName.matches("(.*)redstone(.*)"))) || 
	   			(	(blockName.matches("tile.rocks")) || 
	            	(blockName.matches("tile.marble")) || 
	            	(blockName.matches("tile.hellrock")) || 
	            	(blockName.matches("tile.clayhardened")) || 
	            	(blockName.matches("tile.hellsand")) || 
	            	(blockName.matches("tile.flesh")) || 
	            	(blockName.matches("tile.ash")) || 
	            	(blockName.matches("(.*)gravel(.*)")) || 
	            	(blockName.matches("(.*)sand(.*)")) || 
	            	(blockName.matches("(.*)grass(.*)")) || 
	            	(blockName.matches("(.*)dirt(.*)"))
	   			)) {
            	
	            // Without energy the click only plays sound 12 and explains why: the message names
	            // a broken drill when the tag's "broken" is 100 or more, an empty one otherwise.
	            if (!hasPower(itemStack)) {
		            PacketDispatcher.sendToServer(new PacketSoundEffects(12));
		            if (itemStack.func_77942_o() && itemStack.field_77990_d.func_74762_e("broken") >= 100) {
			            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The Portal Drill is BROKEN, please repair it."));
		            }
		            else {
			            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The Portal Drill is out of energy, please recharge it."));
		            }
	            } 
	            else {
	            	// Defaults used when the stack has no tag; in that case the tag is not created
	            	// here and the settings are neither read nor reset.
	            	String silkTxt = EnumChatFormatting.RED+"OFF";
	            	String scanTxt = EnumChatFormatting.GREEN+"ANY MINERAL";

	            	// only read the settings if we have a tag compound
					if (itemStack.func_77942_o()) {
		            	ExtendedPlayer props = ExtendedPlayer.get(player);
						int skillLevel = props.getSkillPoints();
						// Below 1000 points every setting is forced back to 0, stored, sent with
						// the packets tagged 5, 6 and 7 and summarised in packet 10, so a stack
						// carrying higher settings is used as HARVESTER with silk and scan off.
						if (skillLevel < 1000) {
							drillMode = 0; // enable the Harvester Mode
							itemStack.field_77990_d.func_74768_a("mode", drillMode);
							PacketDispatcher.sendToServer(new PacketPlayerStats(5, drillMode));
							silkMode = 0; // disable the Silk Mode
							itemStack.field_77990_d.func_74768_a("silk", silkMode);
							PacketDispatcher.sendToServer(new PacketPlayerStats(6, silkMode));
							scanMode = 0; // disable the Scan Mode
							itemStack.field_77990_d.func_74768_a("scan", scanMode);
							PacketDispatcher.sendToServer(new PacketPlayerStats(7, scanMode));
							
							String txtDescrMode = EnumChatFormatting.RESET + "Portal Drill on " + EnumChatFormatting.GREEN + "HARVESTER";
							String txtDescrSilk = EnumChatFormatting.RESET + " silk " + EnumChatFormatting.DARK_RED + "OFF";
							String txtDescrScan = EnumChatFormatting.RESET + " scan " + EnumChatFormatting.DARK_RED + "OFF";
							
							String txtDescr = txtDescrMode + txtDescrSilk + txtDescrScan;
							
							PacketDispatcher.sendToServer(new PacketPlayerStats(10, 0F, txtDescr));
						}
						else {
			        		// From 1000 points the stored settings are used as they are; the rank
			        		// gates apply only when a setting is changed.
			        		drillMode = itemStack.field_77990_d.func_74762_e("mode");
			        		silkMode = itemStack.field_77990_d.func_74762_e("silk");
			        		scanMode = itemStack.field_77990_d.func_74762_e("scan");
						}
						
	            		// the Condenser mode needs ExtraUtils
	            		if ((drillMode == 1) && !BriroLorMod.ExtraUtilsMod) {
	    		            PacketDispatcher.sendToServer(new PacketSoundEffects(12));
	    		            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The " + EnumChatFormatting.DARK_AQUA + "CONDENSER" + EnumChatFormatting.RED + " is available only with 'ExtraUtils' installed."));
	    		            return false;
	            		}
	            		else 
	            		if (drillMode == 1) {
	            			
	            			// Each counter kept in the stack tag is moved to the player properties
	            			// in four steps: passed to props, synced with SyncPlayerPropsMessage,
	            			// zeroed on the stack, then reported with its own packet 11 to 14. A
	            			// counter of 0 or less is skipped entirely.
	            			int blockStoneCount = itemStack.field_77990_d.func_74762_e("blockStoneCount");
	            			if (blockStoneCount > 0) {
	            				props.setblockStoneCount(blockStoneCount);
	    						PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
	            				itemStack.field_77990_d.func_74768_a("blockStoneCount", 0);
	        					PacketDispatcher.sendToServer(new PacketPlayerStats(11, 0F));
	            			}
	            			int blockGravelCount = itemStack.field_77990_d.func_74762_e("blockGravelCount");
	            			if (blockGravelCount > 0) {
	            				props.setblockGravelCount(blockGravelCount);
	    						PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
	            				itemStack.field_77990_d.func_74768_a("blockGravelCount", 0);
	        					PacketDispatcher.sendToServer(new PacketPlayerStats(12, 0F));
	            			}
	            			int blockDirtCount = itemStack.field_77990_d.func_74762_e("blockDirtCount");
	            			if (blockDirtCount > 0) {
	            				props.setblockDirtCount(blockDirtCount);
	    						PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
	            				itemStack.field_77990_d.func_74768_a("blockDirtCount", 0);
	        					PacketDispatcher.sendToServer(new PacketPlayerStats(13, 0F));
	            			}
	            			int blockSandCount = itemStack.field_77990_d.func_74762_e("blockSandCount");
	            			if (blockSandCount > 0) {
	            				props.setblockSandCount(blockSandCount);
	    						PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
	            				itemStack.field_77990_d.func_74768_a("blockSandCount", 0);
	        					PacketDispatcher.sendToServer(new PacketPlayerStats(14, 0F));
	            			}
	            		}
						// Records the clicked face in the player properties for every mode, not
						// only for CONDENSER.
						props.setblockSide(side);

		        		if (silkMode == 0) {
		        			silkTxt = EnumChatFormatting.RED+"OFF";
		        		}
		        		else 
		        		if (silkMode == 1) {
		        			silkTxt = EnumChatFormatting.GREEN+"ON";
		        		}
						
						// All three search kinds quote the same 5x5x10 range; a value outside 0-3
						// keeps the default ANY MINERAL text without a range.
						if (scanMode == 1) {
							scanTxt = EnumChatFormatting.GREEN+"ANY MINERAL"+EnumChatFormatting.GRAY+" range "+EnumChatFormatting.GOLD+"5x5x10";
						}
						else 
						if (scanMode == 2) {
							scanTxt = EnumChatFormatting.YELLOW+"PRECIOUS METALS"+EnumChatFormatting.GRAY+" range "+EnumChatFormatting.GOLD+"5x5x10";
						}
						else 
						if (scanMode == 3) {
							scanTxt = EnumChatFormatting.AQUA+"SHINY STONES"+EnumChatFormatting.GRAY+" range "+EnumChatFormatting.GOLD+"5x5x10";
						}
						else 
						if (scanMode == 0) {
							scanTxt = EnumChatFormatting.RED+"DISABLED";
						}
					}

	            	// Announces the mode that will be used; a mode outside 0-5 prints nothing
	            	// here, but the scan line still follows.
	            	switch(drillMode) {
	            		case 0 : player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Start to drill on "+EnumChatFormatting.GREEN+"HARVESTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt)); break;
	            		case 1 : player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Start to drill on "+EnumChatFormatting.DARK_AQUA+"CONDENSER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt)); break;
	            		case 2 : player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Start to drill on "+EnumChatFormatting.BLUE+"TRANSMUTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt)); break;
	            		case 3 : player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Start to drill on "+EnumChatFormatting.AQUA+"CRYOGENEER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt)); break;
	            		case 4 : player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Start to drill on "+EnumChatFormatting.LIGHT_PURPLE+"TELEPORTER"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt)); break;
	            		case 5 : player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+"Start to drill on "+EnumChatFormatting.RED+"INCINERATOR"+EnumChatFormatting.GRAY+" mode "+EnumChatFormatting.WHITE+"SILK DRILL "+silkTxt)); break;
	            	}
	            	player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY+" Scanning mode "+scanTxt));
		            PacketDispatcher.sendToServer(new PacketSoundEffects(17));
		            // Starts the held use with the 72000 from func_77626_a, after sound 17, and
		            // then reports the start to the server with the packet tagged 9.
		            player.func_71008_a(itemStack, func_77626_a(itemStack));
    				PacketDispatcher.sendToServer(new PacketPlayerStats(9, 0F));
	            }
            }
        }
		// false in all cases, for refused clicks as well as for started drilling.
		return false;
	}

	/**
	 * Handles the drill used on a living entity: a dragon or one of its parts is ignored with
	 * true, and otherwise a click while not sneaking toggles the grab. With GrabbedEntityID at 0
	 * the target's id is sent in packet 16; with a non-zero id the grab is cleared by sending 0,
	 * and the tag itself is not written here. The packet goes to the server when field_72995_K is
	 * set and to the player as an EntityPlayerMP otherwise; non-dragon targets get false.
	 */
	@Override
	public boolean func_111207_a(ItemStack itemStack, EntityPlayer player, EntityLivingBase entity) {
		if (entity instanceof EntityDragon || entity instanceof EntityDragonPart) {
			return true;
		}
		if (itemStack.func_77942_o()) {
			drillMode = itemStack.field_77990_d.func_74762_e("mode");
			// 0 is the value meaning "nothing held" throughout the grab code.
			if (itemStack.field_77990_d.func_74762_e("GrabbedEntityID") == 0 && !player.func_70093_af()) {
				// Play Active Sound
				PacketDispatcher.sendToServer(new PacketSoundEffects(21));
				// Set the Grabbed Entity ID
				if (player.field_70170_p.field_72995_K) {
					PacketDispatcher.sendToServer(new PacketPlayerStats(16, entity.func_145782_y()));
				} else {
					PacketDispatcher.sendTo(new PacketPlayerStats(16, entity.func_145782_y()), (EntityPlayerMP) player);
				}
			}
			else
			if (itemStack.field_77990_d.func_74762_e("GrabbedEntityID") != 0 && !player.func_70093_af()) {
				// Play Drop Sound
				PacketDispatcher.sendToServer(new PacketSoundEffects(24));
				// Reset the Grabbed Entity ID
				if (player.field_70170_p.field_72995_K) {
					PacketDispatcher.sendToServer(new PacketPlayerStats(16, 0F));
				} else {
					PacketDispatcher.sendTo(new PacketPlayerStats(16, 0F), (EntityPlayerMP) player);
				}
			}
		}

		return false;
	}

	/**
	 * Called with the stack's slot and an in-hand flag; for a player whose stack has a non-zero
	 * GrabbedEntityID it either pins the entity in front of the player or, once the drill is no
	 * longer in hand, releases it. While the player sneaks neither happens: the entity is not
	 * moved and the grab is not released.
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity player, int slot, boolean inHand) {
		if (player instanceof EntityPlayer) {
			if (itemStack.func_77942_o()) {
				if (itemStack.field_77990_d.func_74762_e("GrabbedEntityID") != 0 && inHand && !player.func_70093_af()) {
					// hold the grabbed entity 1.5 blocks in front of the player's eyes
					double x = player.field_70165_t - (1.5 * Math.sin(Math.toRadians(player.field_70177_z)) * Math.cos(Math.toRadians(player.field_70125_A)));
					double y = player.field_70163_u + player.func_70047_e() - (1.5 * Math.sin(Math.toRadians(player.field_70125_A)));
					double z = player.field_70161_v + (1.5 * Math.cos(Math.toRadians(player.field_70177_z)) * Math.cos(Math.toRadians(player.field_70125_A)));
					// The id is looked up again on each call; if the lookup gives null nothing is
					// moved, but the grab stays set.
					EntityLivingBase entity = (EntityLivingBase) player.field_70170_p.func_73045_a(itemStack.field_77990_d.func_74762_e("GrabbedEntityID"));
					if (entity != null) {
						// The same coordinates go into these three fields and into the position
						// call, and the three motion fields below are zeroed, so the entity
						// carries no speed of its own while it is held.
						entity.field_70169_q = x;
						entity.field_70167_r = y;
						entity.field_70166_s = z;
						entity.func_70634_a(x, y, z);
						entity.field_70143_R = 0;
						entity.field_71088_bW = 5;
						entity.field_70122_E = false;
						entity.field_70160_al = true;
						entity.field_70181_x = 0;
						entity.field_70179_y = 0;
						entity.field_70159_w = 0;
					}
				}
				else
				if (itemStack.field_77990_d.func_74762_e("GrabbedEntityID") != 0 && !inHand && !player.func_70093_af()) {
					// Play Drop Sound
					PacketDispatcher.sendToServer(new PacketSoundEffects(24));
					// Reset the Grabbed Entity ID
					itemStack.field_77990_d.func_74768_a("GrabbedEntityID", 0);
					if (player.field_70170_p.field_72995_K) {
						PacketDispatcher.sendToServer(new PacketPlayerStats(16, 0F));
					} else {
						PacketDispatcher.sendTo(new PacketPlayerStats(16, 0F), (EntityPlayerMP) player);
					}
				}
			}
		}
	}

	/**
	 * Throws a held entity away from the player and clears the grab; it returns true whether or
	 * not anything was held.
	 */
	@Override
	public boolean onLeftClickEntity(ItemStack itemStack, EntityPlayer player, Entity entity) {
		if (itemStack.func_77942_o()) {
			if (itemStack.field_77990_d.func_74762_e("GrabbedEntityID") != 0) {
				// Play Throw Sound
				PacketDispatcher.sendToServer(new PacketSoundEffects(22));

				// Resolved by id in the player's world and cast to EntityLivingBase.
				EntityLivingBase grabEntity = (EntityLivingBase) player.field_70170_p.func_73045_a(itemStack.field_77990_d.func_74762_e("GrabbedEntityID"));
				// A creature that died or was unloaded since is not thrown; the drill still lets go.
				if (grabEntity != null) {
					// Clamped at 3 because the strength below is divided by this value; for
					// example 1 becomes 3, so nothing closer than that gets a larger push.
					double distSq = player.func_70068_e(grabEntity);
					if (distSq < 3) distSq = 3;
					// Horizontal components run from the player's position to the entity's; the
					// vertical one runs from the eye height to the midpoint of the two
					// field_70121_D bounds.
					double distX = grabEntity.field_70165_t - player.field_70165_t;
					double distY = ((grabEntity.field_70121_D.field_72337_e + grabEntity.field_70121_D.field_72338_b)/2 - (player.field_70163_u + player.func_70047_e()));
					double distZ = grabEntity.field_70161_v - player.field_70161_v; 

					double amp = 0;
					drillMode = itemStack.field_77990_d.func_74762_e("mode");
				
					// Strength per mode is k/distSq: mode 0 gives 6, modes 3 and 4 give 1.5 and
					// mode 5 gives 7.5, each after the 0.3 factor, and mode 5 also calls
					// func_70015_d(10) on the thrown entity. For distSq 4, mode 0 gives amp 1.5,
					// so a horizontal offset of 2 becomes a push of 3.
					if (drillMode == 0) {
						// field_71088_bW is set on the clicked entity, which need not be the held
						// one.
						entity.field_71088_bW = 5;
						amp = 20.0D / distSq;
						amp *= 0.3;
					}
					else
					if (drillMode == 3) {
						entity.field_71088_bW = 5;
						amp = 5.0D / distSq;
						amp *= 0.3;
					}
					else
					if (drillMode == 4) {
						entity.field_71088_bW = 5;
						amp = 5.0D / distSq;
						amp *= 0.3;
					}
					else
					if (drillMode == 5) {
						entity.field_71088_bW = 5;
						amp = 25.0D / distSq;
						amp *= 0.3;
						grabEntity.func_70015_d(10);
					}
				
					// the throw power of the modes without one of their own
					if (amp == 0) amp = 15.0D / distSq;
				
					// the throw direction
					distX *= amp; 
					// The vertical part always uses the fixed 0.52 rather than amp, so the mode
					// only changes the horizontal push; a target 1 block above the eyes gets 0.52.
					distY *= 0.52; 
					distZ *= amp;

					// Launch
					grabEntity.func_70024_g(distX, distY, distZ);
				}
				// Reset the Grabbed Entity ID
				if (player.field_70170_p.field_72995_K) {
					// Cleared even when the entity was not found, so a stale id does not stay
					// held.
					PacketDispatcher.sendToServer(new PacketPlayerStats(16, 0F));
				} else {
					PacketDispatcher.sendTo(new PacketPlayerStats(16, 0F), (EntityPlayerMP) player);
				}
				return true;
			}
		}
		return true;
	}
	
	/**
	 * This 72000 is the duration passed when onItemUseFirst starts the use.
	 */
	public int func_77626_a(ItemStack stack) { return 72000; }
	/**
	 * The use started there is shown with EnumAction.bow.
	 */
	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.bow; }
    /**
     * Empties the stack through setEnergy, which also sets the damage to 100.
     */
    public void func_77622_d(ItemStack itemStack, World world, EntityPlayer entityPlayer) { setEnergy(itemStack, 0); }
    
	@Override
	public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) {
		// Delegates the transfer, then refreshes the damage only when energy actually moved and
		// the call was not a simulation; the returned amount is passed through unchanged.
		int res = super.receiveEnergy(container, maxReceive, simulate);
		if (res == 0 || simulate)
			return res;
		updateDamage(container);
		return res;
	}

	@Override
	public int extractEnergy(ItemStack container, int maxExtract, boolean simulate) {
		// Same pattern as receiveEnergy; drainPerSecondPower reaches this override.
		int res = super.extractEnergy(container, maxExtract, simulate);
		if (res == 0 || simulate)
			return res;
		updateDamage(container);
		return res;
	}
	
	public String getOwner(ItemStack stack) {
		// Reads the "owner" string from the tag; a stack without a tag reports "global".
		return stack.func_77942_o() ? stack.func_77978_p().func_74779_i("owner") : "global";
	}
	
	/**
	 * Writes "Energy" straight into the tag, skipping the 50 and 1000 transfer limits, and creates
	 * the tag when the stack has none.
	 */
	void setEnergy(ItemStack container, int energy) {
		if (container.field_77990_d == null)
			container.field_77990_d = new NBTTagCompound();
		container.field_77990_d.func_74768_a("Energy", energy);
		updateDamage(container);
	}
	
	/**
	 * Fills to the same 100000 passed as capacity in the constructor.
	 */
	void setFull(ItemStack container) { setEnergy(container, 100000); }
	public void setEmpty(ItemStack container) { setEnergy(container, 0); }
	
	// damage bar shows the missing energy in percent
	private void updateDamage(ItemStack stack) {
		// Damage is the missing energy in percent, truncated. For example 25000/100000 gives fill =
		// 0.25 and damage 75, full gives 0 and empty gives 100. 99999 RF gives 99.999, cut to 99,
		// so damage 1: only a completely full drill shows 0.
		float fill = (float) getEnergyStored(stack) / getMaxEnergyStored(stack);
		// Depends on the float division above; with integer division any partly filled drill would
		// show damage 100.
		int damage = 100 - (int) (fill * 100.0f);
		stack.func_77964_b(damage);
	}
}
