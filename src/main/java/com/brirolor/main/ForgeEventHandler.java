/*
 * Forge event handlers that give each player ExtendedPlayer properties, keep them in sync, show
 * Portal Cube text and run the Portal Drill while it is in use. continueUsingDrill does most of
 * the work on each use tick. It sends a mode sound and calls goMoveON to add damage and write a
 * facing-dependent speed. Once the static blockDamage reaches 20 it breaks the matching blocks
 * around the target through selectBlock, createBlock and showBreakParticles, and it may then place
 * a portal spot and run an ore scan. Each block replacement or removal is made locally and also
 * sent as a PacketBlockState. The iDamage and iBreak counters build up across ticks, and only
 * stopUsingDrill sends and clears them.
 */
package com.brirolor.main;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiMessageBlock;
import com.brirolor.items.PortalItems;
import com.brirolor.packets.PacketBlockState;
import com.brirolor.packets.PacketChangeCurrentRow;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPlayerStats;
import com.brirolor.packets.PacketSoundEffects;
import com.brirolor.packets.SyncPlayerPropsMessage;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

import org.lwjgl.input.Keyboard;

/**
 * All five counters are static, so every instance and every player in the process shares them: two
 * players drilling at once add to the same blockDamage, iDamage and iBreak. Each counter is reset
 * only at the points noted below.
 */
public class ForgeEventHandler
{	
	/**
	 * Battery damage summed over drilling and scanning. Each break cycle adds the mode cost and
	 * each scan adds the scan cost. stopUsingDrill sends the total in a PacketChangeCurrentRow and
	 * then sets it back to 0.
	 */
	private static int iDamage = 0;
	/**
	 * Cost of the current step. It is overwritten, not summed, on every break cycle and scan, then
	 * passed to drainPerSecondPower and compared with iEnergyStored to decide whether the drill is
	 * out of energy.
	 */
	private static int iDrainPower = 0;
	/**
	 * Charge read by getEnergyStored just before each drain, so the out-of-energy test compares
	 * the cost with the charge as it was before this step.
	 */
	private static int iEnergyStored = 0;
	/**
	 * Progress toward the next break. goMoveON raises it by 0.4 to 1.5 per tick, and at 20 or more
	 * the blocks around the target are broken and it goes back to 0. Half its value, cast to int,
	 * is the crack stage drawn on the front block, so stages run from 0 to 10.
	 */
	private static double blockDamage = 0.0;
	/**
	 * Count of 4 percent breakage hits since the last stop. During use it is added to the stack's
	 * stored "broken" value to test the 100 limit; stopUsingDrill writes the sum into the stack
	 * and then resets it.
	 */
	private static int iBreak = 0;
	
	/**
	 * Runs whenever any entity is constructed. Only players get an ExtendedPlayer, and only if one
	 * is not already attached, so a repeated construction event does not register twice.
	 */
	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		// Register property for player
		if (event.entity instanceof EntityPlayer && ExtendedPlayer.get((EntityPlayer) event.entity) == null)
		{
			// Later handlers in this class call ExtendedPlayer.get without a null check, so they
			// rely on this registration having run for every player.
			ExtendedPlayer.register((EntityPlayer) event.entity);
		}
	}

	/**
	 * Only EntityPlayerMP instances qualify, and the SyncPlayerPropsMessage built from that player
	 * is addressed to the same player, so each joining player receives only its own properties.
	 */
	@SubscribeEvent
	public void onJoinWorld(EntityJoinWorldEvent event)
	{
		// Sync data
		if(event.entity instanceof EntityPlayerMP)
		{
			PacketDispatcher.sendTo(new SyncPlayerPropsMessage((EntityPlayer)event.entity), (EntityPlayerMP) event.entity);
		}
	}
	
	/**
	 * When the game rebuilds a player on respawn, the new player's properties take the old one's
	 * portal inventory.
	 */
	@SubscribeEvent
	public void onClonePlayer(PlayerEvent.Clone event)
	{
		// Both players must already carry properties from onEntityConstructing. The copy goes from
		// event.original into the new event.entityPlayer and never the other way.
		ExtendedPlayer.get(event.entityPlayer).copy(ExtendedPlayer.get(event.original));
	}
	
	/**
	 * Acts only when field_72995_K is true on the player's field_70170_p, the action is
	 * RIGHT_CLICK_AIR and func_71045_bC returns a stack. Other actions, such as clicks on blocks,
	 * are ignored here.
	 */
	@SubscribeEvent
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		// Show Message Gui
		if (event.entityPlayer.field_70170_p.field_72995_K && event.action.equals(PlayerInteractEvent.Action.RIGHT_CLICK_AIR) && event.entityPlayer.func_71045_bC() != null)
		{
			// Compares the stack's item with the item form of PortalBlocks.PortalCube, so any
			// other item passes through untouched.
			if (event.entityPlayer.func_71045_bC().func_77973_b() == Item.func_150898_a(PortalBlocks.PortalCube))
			{
				// The message screen opens only for a stack of exactly one Portal Cube. A stack
				// size of 2 or more gets a gold chat warning instead, and nothing is opened.
				if (event.entityPlayer.func_71045_bC().field_77994_a == 1)
				{
					FMLCommonHandler.instance().showGuiScreen(new GuiMessageBlock(event.entityPlayer));
				}
				else
				{
					event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Set only one Portal Cube at once"));
				}
			}
		}
	}

	/**
	 * Adds up to two tooltip lines to Portal Cube stacks for which func_77942_o is true: the
	 * trimmed "msg" value, then the trimmed "player" value after "Owner: ". A value that is empty
	 * after trimming adds no line, so a cube that has only an owner shows one line.
	 */
	@SubscribeEvent
	public void onEvent(ItemTooltipEvent event)
	{
		// Show Lore
		if ((event.itemStack.func_77973_b() == Item.func_150898_a(PortalBlocks.PortalCube)) && event.itemStack.func_77942_o())
		{
			if (!event.itemStack.func_77978_p().func_74779_i("msg").trim().equals(""))
			{
				event.toolTip.add(event.itemStack.func_77978_p().func_74779_i("msg").trim());
			}
			if (!event.itemStack.func_77978_p().func_74779_i("player").trim().equals(""))
			{
				event.toolTip.add("Owner: " + event.itemStack.func_77978_p().func_74779_i("player").trim());
			}
		}
	}
	
	/**
	 * Runs on every use tick and holds all of the Portal Drill's per-tick logic. The steps run in
	 * this order: sound, movement, cracking, block breaking, compression, power drain, breakage,
	 * skill points, hole filling or fluid handling, portal spot placement and ore scanning.
	 * Anything that must outlive one tick lives in the static counters or in ExtendedPlayer.
	 */
	@SubscribeEvent
	public void continueUsingDrill(PlayerUseItemEvent.Tick event)
	{		
		// Everything below runs only when field_72995_K is true. Every packet it sends goes
		// through sendToServer, and goMoveON reads the LWJGL keyboard.
		if (event.entityPlayer.field_70170_p.field_72995_K)
		{
			if (event.entityPlayer.func_71045_bC() != null)
			{
				ItemStack drill = event.entityPlayer.func_71045_bC();
				// Only the PortalDrill item drives this handler; any other stack in use is
				// ignored.
				if (drill.func_77973_b() == PortalItems.PortalDrill)
				{
					// Nothing happens while func_70093_af is true or hasPower reports no charge.
					// The stored values and the static counters keep their values until
					// stopUsingDrill.
					if (!event.entityPlayer.func_70093_af() && BriroLorMod.itemPortalDrill.hasPower(drill))
					{
						ExtendedPlayer props = ExtendedPlayer.get(event.entityPlayer);
						// blockSide from the player's properties picks the face that both particle
						// helpers offset toward. Values other than 2 to 5 make them spawn nothing.
						int blockSide = props.getblockSide();
						
						// The mode defaults to 0 when func_77942_o is false. It is read once per
						// tick and used by every step below, so a mode change takes effect on the
						// next tick.
						int onDrillMode = 0;
						if (drill.func_77942_o())
						{
							onDrillMode = drill.field_77990_d.func_74762_e("mode");
						}

						// Play Drilling Loops
						if (event.duration < 71995)
						{
							// The drilling flag is set on every qualifying tick. It is cleared
							// only when the drill runs out of energy, when it breaks, or in
							// stopUsingDrill.
							props.setIsDrilling(true);
							// Each drill mode from 0 to 5 sends its own loop sound id. Any other
							// mode value sends no sound, but the rest of the tick still runs.
							switch (onDrillMode)
							{
								case 0 :
									PacketDispatcher.sendToServer(new PacketSoundEffects(2));
									break;
								case 1 :
									PacketDispatcher.sendToServer(new PacketSoundEffects(15));
									break;
								case 2 :
									PacketDispatcher.sendToServer(new PacketSoundEffects(16));
									break;
								case 3 :
									PacketDispatcher.sendToServer(new PacketSoundEffects(18));
									break;
								case 4 :
									PacketDispatcher.sendToServer(new PacketSoundEffects(3));
									break;
								case 5 :
									PacketDispatcher.sendToServer(new PacketSoundEffects(1));
									break;
							}
						}

						// Check Silk Touch
						boolean isFreeze = false;
						boolean isSilkTouch = false;
						// Silk touch is on only when the stored "silk" value is exactly 1. It
						// raises the costs, changes the compression rate and metadata, and changes
						// the drops chosen in createBlock.
						isSilkTouch = (drill.field_77990_d.func_74762_e("silk") == 1);

						// Check Facing
						int xHit = 0;
						int yHit = 0;
						int zHit = 0;
						// Yaw is truncated to whole degrees and then raised into 0 to 359, so
						// -90.7 becomes -90 and then 270.
						int yaw = (int) event.entityPlayer.field_70177_z;
						while (yaw < 0)
						{
							yaw += 360;
						}
						if (yaw < 0)
						{
							yaw = 360 + yaw;
						}
						// Adding 22 before dividing by 45 centres each of the eight sectors on a
						// multiple of 45 degrees. Yaw 270 gives 292, and 292 / 45 = 6. Yaw 350
						// gives 372, then 12 after % 360, so facing 0.
						yaw = yaw + 22;
						yaw = yaw % 360;
						// Only facings 0, 2, 4 and 6 appear in the facing switches below. An odd
						// facing gets no speed, no side blocks, no portal spot and no back-step,
						// though the front rows still break.
						int facing = yaw / 45;

						// The target's y is the truncated field_70163_u, so the rows broken are
						// that row, the one below it and, on a roll, the one above.
						yHit = (int) event.entityPlayer.field_70163_u;
						// func_70614_a with 1.75 and 1.0 supplies the x and z of the target. When
						// it returns null, the player's own truncated field_70165_t and
						// field_70161_v are used instead, so the drill then works on the player's
						// own column.
						MovingObjectPosition lastPosition = event.entityPlayer.func_70614_a(1.75D, 1.0F);
						if (lastPosition != null)
						{
							xHit = lastPosition.field_72311_b;
							zHit = lastPosition.field_72309_d;
						}
						else
						{
							xHit = (int) event.entityPlayer.field_70165_t;
							zHit = (int) event.entityPlayer.field_70161_v;
						}

						// Show Tunnel
						this.showParticles(facing, event.entityPlayer, blockSide, onDrillMode, xHit, yHit, zHit);

						// Drilling Logic
						int skills = props.getSkillPoints();

						// Check for Perc Bore
						int percBore = 50;
						// percBore is the percent chance, against a roll of 0 to 99, that each
						// side block is tried: 50 below 6000 skill points, 70 from 6000 and 90
						// from 10000. These thresholds match the Enlarge messages in showLevelUP.
						if (skills >= 6000)
						{
							percBore = 70;
						}
						if (skills >= 10000)
						{
							percBore = 90;
						}
						// With realBore off, 101 exceeds any roll of 0 to 99, so side blocks are
						// always tried. The top block is also always tried in that case, because
						// its roll is forced to 0 further down.
						if (!BriroLorMod.realBore.getBoolean())
						{
							percBore = 101;
						}

						// Must run before the threshold test below. It adds this tick's progress
						// to blockDamage, so the break happens in the same tick that crosses 20.
						this.goMoveON(facing, event.entityPlayer, onDrillMode, skills, isSilkTouch);

						// Break Direction
						Block breakBlock = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit);
						// Lower-cased name of the front block, tested with full-string regex
						// matches. For its crack to be drawn, a name must contain stone but not
						// redstone, or contain sand, gravel, grass or dirt, or equal one of the
						// listed tile names, and it must contain neither of the two excluded
						// words.
						String breakBlockName = breakBlock.func_149739_a().toLowerCase();
						
						//Exclude special blocks
						if (!breakBlockName.matches("(.*)tconstruct(.*)") && !breakBlockName.matches("(.*)compressed(.*)") &&
						  (breakBlockName.matches("(.*)stone(.*)") && !breakBlockName.matches("(.*)redstone(.*)") ||
						   breakBlockName.matches("tile.rocks") || breakBlockName.matches("tile.marble") ||
						   breakBlockName.matches("tile.hellrock") || breakBlockName.matches("tile.clayhardened") ||
						   breakBlockName.matches("tile.hellsand") || breakBlockName.matches("tile.flesh") ||
						   breakBlockName.matches("tile.ash") || breakBlockName.matches("(.*)gravel(.*)") ||
						   breakBlockName.matches("(.*)sand(.*)") || breakBlockName.matches("(.*)grass(.*)") ||
						   breakBlockName.matches("(.*)dirt(.*)")))
						{
							// The cast happens first, then the halving. blockDamage 5.6 gives 5 /
							// 2 = 2, which is even, so the sound is sent; 6.8 gives 3, which is
							// odd, so it is not. The sound therefore plays during alternating
							// two-point bands of progress.
							if ((int) blockDamage / 2 % 2 == 0)
							{
								PacketDispatcher.sendToServer(new PacketSoundEffects(25));
							}
							// Passes crack stage (int)(blockDamage / 2) to func_147443_d, with the
							// block's func_149682_b id as the first argument. blockDamage 13.2
							// gives stage 6.
							event.entityPlayer.field_70170_p.func_147443_d(Block.func_149682_b(event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit)), xHit, yHit, zHit, (int) (blockDamage / 2));
						}

						// Break the blocks once enough damage has accumulated
						if (blockDamage >= 20)
						{
							// Front Block
							if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit, zHit)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
							{
								// Mode 3 only: a front block for which func_147437_c is false and
								// whose name lacks portalspot is replaced by
								// Blocks.field_150403_cj before the break test, so the test below
								// sees the replacement, not the original block.
								isFreeze = true;
								event.entityPlayer.field_70170_p.func_147449_b(xHit, yHit, zHit, Blocks.field_150403_cj);
								PacketDispatcher.sendToServer(new PacketBlockState(5, xHit, yHit, zHit));
							}

							// Reads the front block again after any mode-3 replacement. Unlike the
							// crack list above, this list also accepts "tile.icepacked". A block
							// that fails the list stays in place, but the cycle's cost below is
							// charged anyway.
							Block block = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit);							
							String blockName = block.func_149739_a().toLowerCase();

							if (!blockName.matches("(.*)tconstruct(.*)") && !blockName.matches("(.*)compressed(.*)") &&
							   (blockName.matches("(.*)stone(.*)") && !blockName.matches("(.*)redstone(.*)") ||
								blockName.matches("tile.rocks") || blockName.matches("tile.marble") ||
								blockName.matches("tile.hellrock") || blockName.matches("tile.icepacked") ||
								blockName.matches("tile.clayhardened") || blockName.matches("tile.hellsand") ||
								blockName.matches("tile.flesh") || blockName.matches("tile.ash") ||
								blockName.matches("(.*)gravel(.*)") || blockName.matches("(.*)sand(.*)") ||
								blockName.matches("(.*)grass(.*)") || blockName.matches("(.*)dirt(.*)")))
							{
								// selectBlock and showBreakParticles run before the removal
								// because both read the block that is still in place.
								// selectBlock's createBlock call reads func_149643_k there, and
								// the particle name uses func_72805_g there.
								this.selectBlock(blockName, block, event.entityPlayer, onDrillMode, isSilkTouch, xHit, yHit, zHit);

								// Show Particles
								this.showBreakParticles(facing, event.entityPlayer, blockSide, block, onDrillMode, xHit, yHit, zHit);

								// Remove block            
								event.entityPlayer.field_70170_p.func_147468_f(xHit, yHit, zHit);
								// Type 0 is the code every removal in this file sends alongside
								// func_147468_f at the same position.
								PacketDispatcher.sendToServer(new PacketBlockState(0, xHit, yHit, zHit));
							}

							// Front bottom block
							if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit - 1, zHit)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit - 1, zHit).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
							{
								// The same mode-3 replacement, for the row below the target.
								isFreeze = true;
								event.entityPlayer.field_70170_p.func_147449_b(xHit, yHit - 1, zHit, Blocks.field_150403_cj);
								PacketDispatcher.sendToServer(new PacketBlockState(5, xHit, yHit - 1, zHit));
							}

							// The lower row is broken without any roll, so wherever the names
							// match the bore is at least two blocks tall in every mode.
							Block block1 = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit - 1, zHit);
							String blockName1 = block1.func_149739_a().toLowerCase();
							
							if (!blockName1.matches("(.*)tconstruct(.*)") && !blockName1.matches("(.*)compressed(.*)") &&
							    (blockName1.matches("(.*)stone(.*)") && !blockName1.matches("(.*)redstone(.*)") ||
								 blockName1.matches("tile.rocks") || blockName1.matches("tile.marble") ||
								 blockName1.matches("tile.hellrock") || blockName1.matches("tile.icepacked") ||
								 blockName1.matches("tile.clayhardened") || blockName1.matches("tile.hellsand") ||
								 blockName1.matches("tile.flesh") || blockName1.matches("tile.ash") ||
								 blockName1.matches("(.*)gravel(.*)") || blockName1.matches("(.*)sand(.*)") ||
								 blockName1.matches("(.*)grass(.*)") || blockName1.matches("(.*)dirt(.*)")))
							{
								// Same order as the front block: drop or count first, then
								// particles, then removal, all at y - 1.
								this.selectBlock(blockName1, block1, event.entityPlayer, onDrillMode, isSilkTouch, xHit, yHit - 1, zHit);

								// Show Particles
								this.showBreakParticles(facing, event.entityPlayer, blockSide, block1, onDrillMode, xHit, yHit - 1, zHit);	

								// Remove block
								event.entityPlayer.field_70170_p.func_147468_f(xHit, yHit - 1, zHit);
								PacketDispatcher.sendToServer(new PacketBlockState(0, xHit, yHit - 1, zHit));
							}

							// Front Top Block
							if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit + 1, zHit)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit + 1, zHit).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
							{
								isFreeze = true;
								event.entityPlayer.field_70170_p.func_147449_b(xHit, yHit + 1, zHit, Blocks.field_150403_cj);
								PacketDispatcher.sendToServer(new PacketBlockState(5, xHit, yHit + 1, zHit));
							}

							// The top row has its own flat 50 percent roll, independent of
							// percBore, unless realBore is off.
							int chance = (int) (Math.random() * 100);
							if (!BriroLorMod.realBore.getBoolean())
							{
								chance = 0;
							}
							if (chance < 50)
							{
								Block block2 = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit + 1, zHit);
								String blockName2 = block2.func_149739_a().toLowerCase();

								if (!block2.func_149739_a().toLowerCase().matches("(.*)tconstruct(.*)") && !blockName2.matches("(.*)compressed(.*)") &&
									(blockName2.matches("(.*)stone(.*)") && !blockName2.matches("(.*)redstone(.*)") ||
									 blockName2.matches("tile.rocks") || blockName2.matches("tile.marble") ||
									 blockName2.matches("tile.hellrock") || blockName2.matches("tile.icepacked") ||
									 blockName2.matches("tile.clayhardened") || blockName2.matches("tile.hellsand") ||
									 blockName2.matches("tile.flesh") || blockName2.matches("tile.ash") ||
									 blockName2.matches("(.*)gravel(.*)") || blockName2.matches("(.*)sand(.*)") ||
									 blockName2.matches("(.*)grass(.*)") || blockName2.matches("(.*)dirt(.*)")))
								{
									this.selectBlock(blockName2, block2, event.entityPlayer, onDrillMode, isSilkTouch, xHit, yHit + 1, zHit);

									// show particles
									this.showBreakParticles(facing, event.entityPlayer, blockSide, block2, onDrillMode, xHit, yHit + 1, zHit);

									// Remove block
									event.entityPlayer.field_70170_p.func_147468_f(xHit, yHit + 1, zHit);
									PacketDispatcher.sendToServer(new PacketBlockState(0, xHit, yHit + 1, zHit));
								}
							}

							// Widening happens only for the four straight facings, and only at the
							// target's own row. Facings 0 and 4 try x + 1 and x - 1; facings 2 and
							// 6 try z + 1 and z - 1. Each neighbour gets its own freeze step, roll
							// and name test.
							switch (facing)
							{
								case 0 :
								case 4 :
									// Side Block x + 1
									if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit + 1, yHit, zHit)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit + 1, yHit, zHit).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
									{
										isFreeze = true;
										event.entityPlayer.field_70170_p.func_147449_b(xHit + 1, yHit, zHit, Blocks.field_150403_cj);
										PacketDispatcher.sendToServer(new PacketBlockState(5, xHit + 1, yHit, zHit));
									}
									
									// Each side block has its own roll, so with percBore 70 both
									// sides break together about 49 percent of the time and
									// neither breaks about 9 percent of the time.
									int chance1 = (int) (Math.random() * 100);									
									if (chance1 < percBore)
									{
										Block block3 = event.entityPlayer.field_70170_p.func_147439_a(xHit + 1, yHit, zHit);										
										String blockName3 = block3.func_149739_a().toLowerCase();

										if (!blockName3.matches("(.*)tconstruct(.*)") && !blockName3.matches("(.*)compressed(.*)") &&
											(blockName3.matches("(.*)stone(.*)") && !blockName3.matches("(.*)redstone(.*)") ||
											 blockName3.matches("tile.rocks") || blockName3.matches("tile.marble") ||
											 blockName3.matches("tile.hellrock") || blockName3.matches("tile.icepacked") ||
											 blockName3.matches("tile.clayhardened") || blockName3.matches("tile.hellsand") ||
											 blockName3.matches("tile.flesh") || blockName3.matches("tile.ash") ||
											 blockName3.matches("(.*)gravel(.*)") || blockName3.matches("(.*)sand(.*)") ||
											 blockName3.matches("(.*)grass(.*)") || blockName3.matches("(.*)dirt(.*)")))
										{
											this.selectBlock(blockName3, block3, event.entityPlayer, onDrillMode, isSilkTouch, xHit + 1, yHit, zHit);

											// show particles
											this.showBreakParticles(facing, event.entityPlayer, blockSide, block3, onDrillMode, xHit + 1, yHit, zHit);

											// Remove block
											event.entityPlayer.field_70170_p.func_147468_f(xHit + 1, yHit, zHit);
											PacketDispatcher.sendToServer(new PacketBlockState(0, xHit + 1, yHit, zHit));
										}
									}

									// Side Block x - 1
									if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit - 1, yHit, zHit)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit - 1, yHit, zHit).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
									{
										isFreeze = true;
										event.entityPlayer.field_70170_p.func_147449_b(xHit - 1, yHit, zHit, Blocks.field_150403_cj);
										PacketDispatcher.sendToServer(new PacketBlockState(5, xHit - 1, yHit, zHit));
									}
									
									// Second side of the same axis, rolled separately from the
									// first.
									int chance2 = (int) (Math.random() * 100);
									if (chance2 < percBore)
									{
										Block block4 = event.entityPlayer.field_70170_p.func_147439_a(xHit - 1, yHit, zHit);
										String blockName4 = block4.func_149739_a().toLowerCase();

										if (!blockName4.matches("(.*)tconstruct(.*)") && !blockName4.matches("(.*)compressed(.*)") &&
											(blockName4.matches("(.*)stone(.*)") && !blockName4.matches("(.*)redstone(.*)") ||
											 blockName4.matches("tile.rocks") || blockName4.matches("tile.marble") ||
											 blockName4.matches("tile.hellrock") || blockName4.matches("tile.icepacked") ||
											 blockName4.matches("tile.clayhardened") || blockName4.matches("tile.hellsand") ||
											 blockName4.matches("tile.flesh") || blockName4.matches("tile.ash") ||
											 blockName4.matches("(.*)gravel(.*)") || blockName4.matches("(.*)sand(.*)") ||
											 blockName4.matches("(.*)grass(.*)") || blockName4.matches("(.*)dirt(.*)")))
										{										
											this.selectBlock(blockName4, block4, event.entityPlayer, onDrillMode, isSilkTouch, xHit - 1, yHit, zHit);

											// show particles
											this.showBreakParticles(facing, event.entityPlayer, blockSide, block4, onDrillMode, xHit - 1, yHit, zHit);
											
											// Remove block
											event.entityPlayer.field_70170_p.func_147468_f(xHit - 1, yHit, zHit);
											PacketDispatcher.sendToServer(new PacketBlockState(0, xHit - 1, yHit, zHit));
										}
									}
									break;

								// Facings 2 and 6 widen along z instead, with the same freeze
								// step, roll and name test as the x branch.
								case 2 :
								case 6 :
									// Side Block z + 1
									if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit, zHit + 1)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit + 1).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
									{
										isFreeze = true;
										event.entityPlayer.field_70170_p.func_147449_b(xHit, yHit, zHit + 1, Blocks.field_150403_cj);
										PacketDispatcher.sendToServer(new PacketBlockState(5, xHit, yHit, zHit + 1));
									}
									
									int chance3 = (int) (Math.random() * 100);
									if (chance3 < percBore)
									{
										Block block5 = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit + 1);
										String blockName5 = block5.func_149739_a().toLowerCase();

										if (!blockName5.matches("(.*)tconstruct(.*)") && !blockName5.matches("(.*)compressed(.*)") &&
											(blockName5.matches("(.*)stone(.*)") && !blockName5.matches("(.*)redstone(.*)") ||
											 blockName5.matches("tile.rocks") || blockName5.matches("tile.marble") ||
											 blockName5.matches("tile.hellrock") || blockName5.matches("tile.icepacked") ||
											 blockName5.matches("tile.clayhardened") || blockName5.matches("tile.hellsand") ||
											 blockName5.matches("tile.flesh") || blockName5.matches("tile.ash") ||
											 blockName5.matches("(.*)gravel(.*)") || blockName5.matches("(.*)sand(.*)") ||
											 blockName5.matches("(.*)grass(.*)") || blockName5.matches("(.*)dirt(.*)")))
										{
											this.selectBlock(blockName5, block5, event.entityPlayer, onDrillMode, isSilkTouch, xHit, yHit, zHit + 1);

											// show particles
											this.showBreakParticles(facing, event.entityPlayer, blockSide, block5, onDrillMode, xHit, yHit, zHit + 1);
											
											// Remove block
											event.entityPlayer.field_70170_p.func_147468_f(xHit, yHit, zHit + 1);
											PacketDispatcher.sendToServer(new PacketBlockState(0, xHit, yHit, zHit + 1));
										}
									}

									// Side Block z - 1
									if ((onDrillMode == 3) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit, zHit - 1)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit - 1).func_149739_a().toLowerCase().matches("(.*)portalspot(.*)")))
									{
										isFreeze = true;
										event.entityPlayer.field_70170_p.func_147449_b(xHit, yHit, zHit - 1, Blocks.field_150403_cj);
										PacketDispatcher.sendToServer(new PacketBlockState(5, xHit, yHit, zHit - 1));
									}
									
									int chance4 = (int) (Math.random() * 100);
									if (chance4 < percBore)
									{
										Block block6 = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit - 1);
										String blockName6 = block6.func_149739_a().toLowerCase();

										if (!blockName6.matches("(.*)tconstruct(.*)") && !blockName6.matches("(.*)compressed(.*)") &&
											(blockName6.matches("(.*)stone(.*)") && !blockName6.matches("(.*)redstone(.*)") ||
											 blockName6.matches("tile.rocks") || blockName6.matches("tile.marble") ||
											 blockName6.matches("tile.hellrock") || blockName6.matches("tile.icepacked") ||
											 blockName6.matches("tile.clayhardened") || blockName6.matches("tile.hellsand") ||
											 blockName6.matches("tile.flesh") || blockName6.matches("tile.ash") ||
											 blockName6.matches("(.*)gravel(.*)") || blockName6.matches("(.*)sand(.*)") ||
											 blockName6.matches("(.*)grass(.*)") || blockName6.matches("(.*)dirt(.*)")))
										{
											this.selectBlock(blockName6, block6, event.entityPlayer, onDrillMode, isSilkTouch, xHit, yHit, zHit - 1);

											// show particles
											this.showBreakParticles(facing, event.entityPlayer, blockSide, block6, onDrillMode, xHit, yHit, zHit - 1);
											
											// Remove block
											event.entityPlayer.field_70170_p.func_147468_f(xHit, yHit, zHit - 1);
											PacketDispatcher.sendToServer(new PacketBlockState(0, xHit, yHit, zHit - 1));
										}
									}
									break;
							}

							// One freeze sound per break cycle, however many blocks mode 3
							// replaced in it.
							if (isFreeze)
							{
								PacketDispatcher.sendToServer(new PacketSoundEffects(19));
							}

							// Compress blocks
							if (onDrillMode == 1)
							{
								// Compression turns comprRate counted blocks of one kind into one
								// requested item. Without silk touch the rate is 9 and the
								// metadata is 0, 8, 12 or 14; with silk touch the rate is 81 and
								// each metadata is one higher.
								int comprRate = 9;
								int metaComprCobb = 0;
								int metaComprDirt = 8;
								int metaComprGrav = 12;
								int metaComprSand = 14;
								if (isSilkTouch)
								{
									comprRate = 81;
									metaComprCobb = 1;
									metaComprDirt = 9;
									metaComprGrav = 13;
									metaComprSand = 15;
								}
								// Sync data
								PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(event.entityPlayer));
								
								// The counters are filled by selectBlock in mode 1. All four kinds
								// request the same named block and differ only in metadata. At
								// most one item per kind is made per cycle, so a stone count of 20
								// at rate 9 sends one item, leaves 11, and converts again on a
								// later cycle.
								if (props.getblockStoneCount() >= comprRate)
								{
									// -4 is the first argument that createBlock also uses for its
									// silk-touch drops, here with a one-item stack and the kind's
									// metadata.
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Block.func_149684_b("ExtraUtilities:cobblestone_compressed")), 1, metaComprCobb), xHit, yHit, zHit));
									// The counter is lowered locally right after the request, and
									// the SyncPlayerPropsMessage after the four checks sends the
									// reduced values.
									props.setblockStoneCount(props.getblockStoneCount() - comprRate);
									PacketDispatcher.sendToServer(new PacketSoundEffects(0));
								}
								
								if (props.getblockDirtCount() >= comprRate)
								{
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Block.func_149684_b("ExtraUtilities:cobblestone_compressed")), 1, metaComprDirt), xHit, yHit, zHit));
									props.setblockDirtCount(props.getblockDirtCount() - comprRate);
									PacketDispatcher.sendToServer(new PacketSoundEffects(0));
								}
								
								if (props.getblockGravelCount() >= comprRate)
								{
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Block.func_149684_b("ExtraUtilities:cobblestone_compressed")), 1, metaComprGrav), xHit, yHit, zHit));
									props.setblockGravelCount(props.getblockGravelCount() - comprRate);
									PacketDispatcher.sendToServer(new PacketSoundEffects(0));
								}
								
								if (props.getblockSandCount() >= comprRate)
								{
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Block.func_149684_b("ExtraUtilities:cobblestone_compressed")), 1, metaComprSand), xHit, yHit, zHit));
									props.setblockSandCount(props.getblockSandCount() - comprRate);
									PacketDispatcher.sendToServer(new PacketSoundEffects(0));
								}
								// Sync data
								PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(event.entityPlayer));
							}						
							
							// Check Energy Stored
							iEnergyStored = BriroLorMod.itemPortalDrill.getEnergyStored(drill);
							// Cost per cycle by drill mode is 100, 200, 350, 450, 600 or 800. Silk
							// touch adds 50 in modes 0 to 3 and 100 in modes 4 and 5. iDrainPower
							// takes the cost and iDamage adds it, so mode 2 with silk touch drains
							// 400 and adds 350 + 50 = 400. Any other mode keeps iDrainPower's
							// previous value and adds nothing.
							switch (onDrillMode)
							{
								case 0 :
									iDrainPower = 100;
									iDamage = iDamage + 100;
									if (isSilkTouch)
									{
										iDrainPower = 150;
										iDamage = iDamage + 50;
									}
									break;

								case 1 :
									// compression
									iDrainPower = 200;
									iDamage = iDamage + 200;
									if (isSilkTouch)
									{
										iDrainPower = 250;
										iDamage = iDamage + 50;
									}
									break;

								case 2 :
									iDrainPower = 350;
									iDamage = iDamage + 350;
									if (isSilkTouch)
									{
										iDrainPower = 400;
										iDamage = iDamage + 50;
									}
									break;
									
								case 3 :
									iDrainPower = 450;
									iDamage = iDamage + 450;
									if (isSilkTouch)
									{
										iDrainPower = 500;
										iDamage = iDamage + 50;
									}
									break;

								case 4 :
									iDrainPower = 600;
									iDamage = iDamage + 600;
									if (isSilkTouch)
									{
										iDrainPower = 700;
										iDamage = iDamage + 100;
									}
									break;

								case 5 :
									iDrainPower = 800;
									iDamage = iDamage + 800;
									if (isSilkTouch)
									{
										iDrainPower = 900;
										iDamage = iDamage + 100;
									}
									break;
							}
							// Drains this cycle's cost from the stack before the out-of-energy
							// test, which uses the charge read just above.
							BriroLorMod.itemPortalDrill.drainPerSecondPower(drill, iDrainPower);

							// Stop Drilling if Out of Power
							if (iDrainPower >= iEnergyStored)
							{
								// Reached when the cost is at least the charge before draining.
								// With 300 stored and a cost of 350 the flag is cleared and a
								// warning sent, but the blocks of this cycle have already been
								// broken.
								props.setIsDrilling(false);
								// Play Empty sound
								PacketDispatcher.sendToServer(new PacketSoundEffects(8));
								event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The Portal Drill is out of energy, please recharge it."));
							}
							// Break Portal Drill
							int chanceBroken = (int) (Math.random() * 100);
							// A roll of 0 to 3 out of 0 to 99 gives a 4 percent chance per cycle
							// of adding one to iBreak. The stored "broken" value itself is not
							// changed here.
							if (chanceBroken < 4)
							{
								iBreak++;
								// The sum is only tested here, not stored, so the same hits count
								// again on later cycles until stopUsingDrill writes them.
								int oldBreak = drill.field_77990_d.func_74762_e("broken") + iBreak;
								// Set Empty Battery
								if (oldBreak >= 100)
								{
									// When the stored "broken" value plus this use's hits reaches
									// 100, as in 97 + 3, setEmpty is called on the stack and
									// drilling stops. stopUsingDrill later caps and stores the
									// value.
									BriroLorMod.itemPortalDrill.setEmpty(drill);
									props.setIsDrilling(false);
									PacketDispatcher.sendToServer(new PacketSoundEffects(23));
									event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The Portal Drill is BROKEN, please repair it."));
								}
							}

							// Update Block Damage
							blockDamage = 0;
						}

						// Portal Drill Level Up
						int points = props.getSkillPoints();
						// One skill point per qualifying tick, capped at 13000, each synced at
						// once. showLevelUP prints only on exact multiples of 1000, and the count
						// rises by one at a time, so each level message appears once.
						if (points < 13000)
						{
							 points++;
							 props.setSkillPoints(points);
							 PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(event.entityPlayer));
							 this.showLevelUP(points, event.entityPlayer);
						}

						// Fill holes under the player
						int light = event.entityPlayer.field_70170_p.func_72883_k(xHit, yHit -1, zHit);
						// From here on, the target is one row below the player's truncated y.
						// light was read from the old target's lower row before this change.
						yHit = (int) event.entityPlayer.field_70163_u -1;
						// Moves the target one step back toward the player. Facing 0, which
						// goMoveON drives with positive speed on field_70179_y, takes z - 1;
						// facing 2, driven with negative speed on field_70159_w, takes x + 1. Odd
						// facings keep the hit column.
						switch (facing)
						{
							case 0 :
								zHit = zHit - 1;
								break;

							case 2 :
								xHit = xHit + 1;
								break;

							case 4 :
								zHit = zHit + 1;
								break;

							case 6 :
								xHit = xHit - 1;
								break;
						}

						if (onDrillMode == 2)
						{
							// Mode 2: if func_147437_c is true two rows below the player's
							// truncated y at the shifted column, that cell gets
							// Blocks.field_150410_aZ with metadata 0 and flag 2.
							if (event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit - 1, zHit))
							{
								// Fill Hole under player
								PacketDispatcher.sendToServer(new PacketBlockState(6, xHit, yHit - 1, zHit));
								// The packet is sent before the local change; type 6 pairs with
								// this fill only.
								event.entityPlayer.field_70170_p.func_147465_d(xHit, yHit - 1, zHit, Blocks.field_150410_aZ, 0, 2);
							}
						}
						else if (onDrillMode == 3)
						{
							// Mode 3 instead handles the fluids around the shifted column through
							// avoidFluids.
							this.avoidFluids(facing, event.entityPlayer, xHit, yHit, zHit);
						}

						// Place Portal spot					
						if ((light != 0) && (light <= 7))
						{
							// A portal spot goes down only when func_72883_k gave 1 to 7,
							// func_147437_c is true for the shifted cell and false for the cell
							// under it, and that lower cell's name contains none of lava, water or
							// ice.
							if ((light > 0) && (light < 8) && (event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit, zHit)) && (!event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit - 1, zHit)) && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit - 1, zHit).func_149739_a().toLowerCase().matches("(.*)lava(.*)") && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit - 1, zHit).func_149739_a().toLowerCase().matches("(.*)water(.*)") && (!event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit - 1, zHit).func_149739_a().toLowerCase().matches("(.*)ice(.*)")))))
							{
								// The ore scan below runs right after placeSpot, including for odd
								// facings, where placeSpot places nothing.
								this.placeSpot(facing, event.entityPlayer, xHit, yHit, zHit);
								// Scan for ores
								int onScanningMode = 0;
								if (drill.func_77942_o())
								{
									// The scan mode comes from the stored "scan" value and
									// defaults to 0 when func_77942_o is false; 0 skips both the
									// scan and its cost.
									onScanningMode = drill.field_77990_d.func_74762_e("scan");
								}
								
								if (onScanningMode != 0)
								{
									// Bells 
									boolean bellDiamond = false;
									
									// Flags
									boolean isDiamUP = false;
									// Each mineral has four flags, one per reported direction. A
									// letter is added for a direction only the first time that
									// mineral is seen there, and once both flags of a pair are
									// set, that mineral's name test is skipped.
									boolean isDiamDOWN = false;
									boolean isDiamRIGHT = false;
									boolean isDiamLEFT = false;

									boolean isEmerUP = false;
									boolean isEmerDOWN = false;
									boolean isEmerRIGHT = false;
									boolean isEmerLEFT = false;

									boolean isRedUP = false;
									boolean isRedDOWN = false;
									boolean isRedRIGHT = false;
									boolean isRedLEFT = false;

									boolean isLapisUP = false;
									boolean isLapisDOWN = false;
									boolean isLapisRIGHT = false;
									boolean isLapisLEFT = false;

									boolean isCoalUP = false;
									boolean isCoalDOWN = false;
									boolean isCoalRIGHT = false;
									boolean isCoalLEFT = false;

									boolean isQuartzUP = false;
									boolean isQuartzDOWN = false;
									boolean isQuartzRIGHT = false;
									boolean isQuartzLEFT = false;

									boolean isDarkUP = false;
									boolean isDarkDOWN = false;
									boolean isDarkRIGHT = false;
									boolean isDarkLEFT = false;

									boolean isUgemUP = false;
									boolean isUgemDOWN = false;
									boolean isUgemRIGHT = false;
									boolean isUgemLEFT = false;

									boolean isBluUP = false;
									boolean isBluDOWN = false;
									boolean isBluRIGHT = false;
									boolean isBluLEFT = false;

									boolean isUranUP = false;
									boolean isUranDOWN = false;
									boolean isUranRIGHT = false;
									boolean isUranLEFT = false;

									boolean isProUP = false;
									boolean isProDOWN = false;
									boolean isProRIGHT = false;
									boolean isProLEFT = false;

									boolean isGoldUP = false;
									boolean isGoldDOWN = false;
									boolean isGoldRIGHT = false;
									boolean isGoldLEFT = false;

									boolean isIronUP = false;
									boolean isIronDOWN = false;
									boolean isIronRIGHT = false;
									boolean isIronLEFT = false;

									boolean isCopperUP = false;
									boolean isCopperDOWN = false;
									boolean isCopperRIGHT = false;
									boolean isCopperLEFT = false;

									boolean isTinUP = false;
									boolean isTinDOWN = false;
									boolean isTinRIGHT = false;
									boolean isTinLEFT = false;

									boolean isLeadUP = false;
									boolean isLeadDOWN = false;
									boolean isLeadRIGHT = false;
									boolean isLeadLEFT = false;

									boolean isSilverUP = false;
									boolean isSilverDOWN = false;
									boolean isSilverRIGHT = false;
									boolean isSilverLEFT = false;

									boolean isZincUP = false;
									boolean isZincDOWN = false;
									boolean isZincRIGHT = false;
									boolean isZincLEFT = false;

									boolean isTungUP = false;
									boolean isTungDOWN = false;
									boolean isTungRIGHT = false;
									boolean isTungLEFT = false;

									boolean isUmetalUP = false;
									boolean isUmetalDOWN = false;
									boolean isUmetalRIGHT = false;
									boolean isUmetalLEFT = false;

									boolean isUfactUP = false;
									boolean isUfactDOWN = false;
									boolean isUfactRIGHT = false;
									boolean isUfactLEFT = false;

									boolean isUthermUP = false;
									boolean isUthermDOWN = false;
									boolean isUthermRIGHT = false;
									boolean isUthermLEFT = false;
									
									boolean isUtinkUP = false;
									boolean isUtinkDOWN = false;
									boolean isUtinkRIGHT = false;
									boolean isUtinkLEFT = false;
									
									boolean isUrailUP = false;
									boolean isUrailDOWN = false;
									boolean isUrailRIGHT = false;
									boolean isUrailLEFT = false;
									
									// The no-trace strings stay empty. They add nothing but colour
									// codes to the messages.
									String sNoTracesUP = "";
									String sNoTracesDOWN = "";
									String sNoTracesRIGHT = "";
									String sNoTracesLEFT = "";
									
									// Coordinates of the cell being examined, recomputed for each
									// of the 25 cells in every slice.
									int xF = 0;
									int yF = 0;
									int zF = 0;

									// The UP and DOWN lines carry their labels from the start. The
									// side lines get their RIGHT or LEFT labels only after the
									// scan, once the facing decides which side is which.
									String sTextDetectUP = (EnumChatFormatting.GRAY + "UP: detect( ");
									String sTextDetectDOWN = (EnumChatFormatting.GRAY + "DOWN: detect( ");
									String sTextDetectRIGHT = (EnumChatFormatting.GRAY + "detect( ");
									String sTextDetectLEFT = (EnumChatFormatting.GRAY + "detect( ");
									String sTextRIGHT = sTextDetectRIGHT;
									String sTextLEFT = sTextDetectLEFT;								

									// Prints a header naming the scan group for modes 1 to 3. Any
									// other non-zero mode gets no header and runs neither pass,
									// but its four empty result lines are still printed and the
									// cost step still runs.
									switch (onScanningMode)
									{
										case 1 :
											event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Scan " + EnumChatFormatting.GREEN + "ANY MINERAL" + EnumChatFormatting.GOLD + " hits:"));
											break;

										case 2 :
											event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Scan " + EnumChatFormatting.YELLOW + "PRECIOUS METALS" + EnumChatFormatting.GOLD + " hits:"));
											break;

										case 3 :
											event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Scan " + EnumChatFormatting.AQUA + "SHINY STONES" + EnumChatFormatting.GOLD + " hits:"));
											break;
									}

									// Check current dim
									int dim = event.entityPlayer.field_71093_bK;
									// Scan around the player
									for (int side = 0; side < 4; side++)
									{	
										// Sides 0 and 1 scan up and down; sides 2 and 3 scan
										// sideways. For facings 0 and 4 the sideways sides become
										// 4 and 5, which step along x; otherwise they stay 2 and 3
										// and step along z, so for straight facings the side scans
										// run across the facing direction.
										int side0 = side;
										switch (facing)
										{
											case 0 :
											case 4 :
												if(side > 1)
													side0 = side + 2;
												break;
										}
										
										// Metal pass, run in scan modes 1 and 2. Mode 1 also runs
										// the gem pass below, so it examines every cell twice and
										// costs 450 instead of 150.
										if ((onScanningMode == 2) || (onScanningMode == 1))
										{
											switch (side0)
											{
												case 0:
												case 1:
													// Upward scans start two rows above the target and
													// downward scans one row below, each covering ten
													// rows: up is y + 2 to y + 11 and down is y - 1 to y
													// - 10.
													int start = 1;
													if(side == 0)
														start = 2;
													for (int r = start; r < (start + 10); r++)
													{
														// The 25 cells form a 5 by 5 square centred on the
														// target column. Each group of five j values covers
														// x - 2 to x + 2 in one z row, starting at z + 2 and
														// ending at z - 2.
														for(int j = 0; j < 25; j++)
														{
															// 5x5 slice
															if(j < 5)
															{
																// Worked case: j = 13 falls in the third group, so
																// xF = xHit + 13 - 12 = xHit + 1 and zF = zHit.
																xF = xHit + j-2;
																zF = zHit + 2;
															}
															else if(j < 10)
															{
																xF = xHit + j-7;
																zF = zHit + 1;
															}
															else if(j < 15)
															{
																xF = xHit + j-12;
																zF = zHit;
															}
															else if(j < 20)
															{
																xF = xHit + j-17;
																zF = zHit-1;
															}
															else if(j > 19)
															{
																xF = xHit + j-22;
																zF = zHit-2;
															}

															// Distance from the player
															if(side0 == 0)
																yF = yHit + r;
															else
																yF = yHit-r;													
																															
															// Scan blocks
															String nameBlock = event.entityPlayer.field_70170_p.func_147439_a(xF, yF, zF).func_149739_a().toLowerCase();
															// Outside dimension -1 the full metal list is
															// tested; in -1 only one nether pattern is tested.
															// The last check in this loop runs in every
															// dimension.
															if(dim != -1)
															{
																// Gold Ore
																if(!(isGoldUP && isGoldDOWN) && nameBlock.matches("(.*)gold(.*)") && nameBlock.matches("(.*)ore(.*)"))
																{
																	// Gold and iron also need "ore" in the name, while
																	// several of the following metals match on a single
																	// word.
																	if ((side0 == 0) && (!isGoldUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.YELLOW + "G ");
																	if ((side0 == 1) && (!isGoldDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.YELLOW + "G ");
																	if (side0 == 0)
																		isGoldUP = true;
																	if (side0 == 1)
																		isGoldDOWN = true;
																}															
																// Iron Ore
																if(!(isIronUP && isIronDOWN) && nameBlock.matches("(.*)iron(.*)") && nameBlock.matches("(.*)ore(.*)"))
																{
																	if ((side0 == 0) && (!isIronUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.GRAY + "I ");
																	if ((side0 == 1) && (!isIronDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.GRAY + "I ");
																	if (side0 == 0)
																		isIronUP = true;
																	if (side0 == 1)
																		isIronDOWN = true;
																}
																// Copper Ore
																if(!(isCopperUP && isCopperDOWN) && nameBlock.matches("(.*)copper(.*)"))
																{
																	if ((side0 == 0) && (!isCopperUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.GOLD + "C ");
																	if ((side0 == 1) && (!isCopperDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.GOLD + "C ");
																	if (side0 == 0)
																		isCopperUP = true;
																	if (side0 == 1)
																		isCopperDOWN = true;
																}
																// Tin Ore
																if(!(isTinUP && isTinDOWN) &&  nameBlock.matches("(.*)oretin(.*)"))
																{
																	if ((side0 == 0) && (!isTinUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.WHITE + "T ");
																	if ((side0 == 1) && (!isTinDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.WHITE + "T ");
																	if (side0 == 0)
																		isTinUP = true;
																	if (side0 == 1)
																		isTinDOWN = true;
																}
																// Lead Ore
																if(!(isLeadUP && isLeadDOWN) && nameBlock.matches("(.*)lead(.*)"))
																{
																	if ((side0 == 0) && (!isLeadUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_AQUA + "L ");
																	if ((side0 == 1) && (!isLeadDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_AQUA + "L ");
																	if (side0 == 0)
																		isLeadUP = true;
																	if (side0 == 1)
																		isLeadDOWN = true;
																}
																// Silver Ore
																if(!(isSilverUP && isSilverDOWN) && nameBlock.matches("(.*)silver(.*)"))
																{
																	if ((side0 == 0) && (!isSilverUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_AQUA + "S ");
																	if ((side0 == 1) && (!isSilverDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_AQUA + "S ");
																	if (side0 == 0)
																		isSilverUP = true;
																	if (side0 == 1)
																		isSilverDOWN = true;
																}
																// Zinc Ore
																if(!(isZincUP && isZincDOWN) && nameBlock.matches("(.*)zinc(.*)"))
																{
																	if ((side0 == 0) && (!isZincUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.WHITE + "Z ");
																	if ((side0 == 1) && (!isZincDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.WHITE + "Z ");
																	if (side0 == 0)
																		isZincUP = true;
																	if (side0 == 1)
																		isZincDOWN = true;
																}
																// Tungsten Ore
																if(!(isTungUP && isTungDOWN) && nameBlock.matches("(.*)tungsten(.*)"))
																{
																	if ((side0 == 0) && (!isTungUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_GRAY + "T ");
																	if ((side0 == 1) && (!isTungDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_GRAY + "T ");
																	if (side0 == 0)
																		isTungUP = true;
																	if (side0 == 1)
																		isTungDOWN = true;
																}
																// Metal Ore
																if(!(isUmetalUP && isUmetalDOWN) && nameBlock.matches("(.*)for.resource(.*)"))
																{
																	if ((side0 == 0) && (!isUmetalUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_GREEN + "M ");
																	if ((side0 == 1) && (!isUmetalDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_GREEN + "M ");
																	if (side0 == 0)
																		isUmetalUP = true;
																	if (side0 == 1)
																		isUmetalDOWN = true;
																}
																// Factorization Ore
																if(!(isUfactUP && isUfactDOWN) && nameBlock.matches("(.*)factorization.resource(.*)"))
																{
																	if ((side0 == 0) && (!isUfactUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_AQUA + "M ");
																	if ((side0 == 1) && (!isUfactDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_AQUA + "M ");
																	if (side0 == 0)
																		isUfactUP = true;
																	if (side0 == 1)
																		isUfactDOWN = true;
																}
																// Thermal Ore
																if(!(isUthermUP && isUthermDOWN) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)thermal(.*)"))
																{
																	if ((side0 == 0) && (!isUthermUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.GOLD + "M ");
																	if ((side0 == 1) && (!isUthermDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.GOLD + "M ");
																	if (side0 == 0)
																		isUthermUP = true;
																	if (side0 == 1)
																		isUthermDOWN = true;
																}
																// Railcraft Metal Ore
																if(!(isUrailUP && isUrailDOWN) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)railcraft(.*)"))
																{
																	if ((side0 == 0) && (!isUrailUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.LIGHT_PURPLE + "M ");
																	if ((side0 == 1) && (!isUrailDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.LIGHT_PURPLE + "M ");
																	if (side0 == 0)
																		isUrailUP = true;
																	if (side0 == 1)
																		isUrailDOWN = true;
																}
															}
															else // NETHER Dim
															{
																// Nether Metal Ore
																if(!(isUmetalRIGHT && isUmetalLEFT) &&  nameBlock.matches("(.*)netherores.ore(.*)"))
																{
																	if ((side0 == 0) && (!isUmetalUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_GREEN + "M ");
																	if ((side0 == 1) && (!isUmetalDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_GREEN + "M ");
																	if (side0 == 0)
																		isUmetalUP = true;
																	if (side0 == 1)
																		isUmetalDOWN = true;
																}
															}
															// Tconstruct Ore														
															if(!(isUtinkUP && isUtinkDOWN) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)tconstruct(.*)"))
															{
																if ((side0 == 0) && (!isUtinkUP))
																	sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_RED + "M ");
																if ((side0 == 1) && (!isUtinkDOWN))
																	sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_RED + "M ");
																if (side0 == 0)
																	isUtinkUP = true;
																if (side0 == 1)
																	isUtinkDOWN = true;
															}														
														}
													}
													break;
													
												case 2:
												case 3:
													// Sideways along z: each slice is 5 wide in x and 5
													// tall in y, and moves out from 1 to 10 cells, z + r
													// for side0 2 and z - r for side0 3.
													for (int r = 1; r < 11; r++)
													{
														for(int j = 0; j < 25; j++)
														{
															// 5x5 slice
															if(j < 5)
															{
																// Same five-group layout as the vertical scan, but
																// the groups step through y + 2 down to y - 2
																// instead of through z.
																xF = xHit + j-2;
																yF = yHit + 2;
															}
															else if(j < 10)
															{
																xF = xHit + j-7;
																yF = yHit + 1;
															}
															else if(j < 15)
															{
																xF = xHit + j-12;
																yF = yHit;
															}
															else if(j < 20)
															{
																xF = xHit + j-17;
																yF = yHit-1;
															}
															else if(j > 19)
															{
																xF = xHit + j-22;
																yF = yHit-2;
															}

															// Distance from the player
															if(side0 == 2)
																zF = zHit + r;
															else
																zF = zHit-r;
															
															// Scan blocks
															String nameBlock = event.entityPlayer.field_70170_p.func_147439_a(xF, yF, zF).func_149739_a().toLowerCase();
															
															// The side passes fill the RIGHT and LEFT text and
															// flags instead of UP and DOWN; the name tests match
															// the vertical pass.
															if(dim != -1)
															{
																// Gold Ore
																if(!(isGoldRIGHT && isGoldLEFT) &&  nameBlock.matches("(.*)gold(.*)") && nameBlock.matches("(.*)ore(.*)"))
																{
																	if ((side0 == 2) && (!isGoldRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.YELLOW + "G ");
																	if ((side0 == 3) && (!isGoldLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.YELLOW + "G ");
																	if (side0 == 2)
																		isGoldRIGHT = true;
																	if (side0 == 3)
																		isGoldLEFT = true;
																}															
																// Iron Ore
																if(!(isIronRIGHT && isIronLEFT) && nameBlock.matches("(.*)iron(.*)") && nameBlock.matches("(.*)ore(.*)"))
																{
																	if ((side0 == 2) && (!isIronRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GRAY + "I ");
																	if ((side0 == 3) && (!isIronLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GRAY + "I ");
																	if (side0 == 2)
																		isIronRIGHT = true;
																	if (side0 == 3)
																		isIronLEFT = true;
																}
																// Copper Ore
																if(!(isCopperRIGHT && isCopperLEFT) &&  nameBlock.matches("(.*)copper(.*)"))
																{
																	if ((side0 == 2) && (!isCopperRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GOLD + "C ");
																	if ((side0 == 3) && (!isCopperLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GOLD + "C ");
																	if (side0 == 2)
																		isCopperRIGHT = true;
																	if (side0 == 3)
																		isCopperLEFT = true;
																}
																// Tin Ore
																if(!(isTinRIGHT && isTinLEFT) &&  nameBlock.matches("(.*)oretin(.*)"))
																{
																	if ((side0 == 2) && (!isTinRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.WHITE + "T ");
																	if ((side0 == 3) && (!isTinLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.WHITE + "T ");
																	if (side0 == 2)
																		isTinRIGHT = true;
																	if (side0 == 3)
																		isTinLEFT = true;
																}
																// Lead Ore
																if(!(isLeadRIGHT && isLeadLEFT) &&  nameBlock.matches("(.*)lead(.*)"))
																{
																	if ((side0 == 2) && (!isLeadRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "L ");
																	if ((side0 == 3) && (!isLeadLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "L ");
																	if (side0 == 2)
																		isLeadRIGHT = true;
																	if (side0 == 3)
																		isLeadLEFT = true;
																}
																// Silver Ore
																if(!(isSilverRIGHT && isSilverLEFT) &&  nameBlock.matches("(.*)silver(.*)"))
																{
																	if ((side0 == 2) && (!isSilverRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "S ");
																	if ((side0 == 3) && (!isSilverLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "S ");
																	if (side0 == 2)
																		isSilverRIGHT = true;
																	if (side0 == 3)
																		isSilverLEFT = true;
																}
																// Zinc Ore
																if(!(isZincRIGHT && isZincLEFT) &&  nameBlock.matches("(.*)zinc(.*)"))
																{
																	if ((side0 == 2) && (!isZincRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.WHITE + "Z ");
																	if ((side0 == 3) && (!isZincLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.WHITE + "Z ");
																	if (side0 == 2)
																		isZincRIGHT = true;
																	if (side0 == 3)
																		isZincLEFT = true;
																}
																// Tungsten Ore
																if(!(isTungRIGHT && isTungLEFT) &&  nameBlock.matches("(.*)tungsten(.*)"))
																{
																	if ((side0 == 2) && (!isTungRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GRAY + "T ");
																	if ((side0 == 3) && (!isTungLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GRAY + "T ");
																	if (side0 == 2)
																		isTungRIGHT = true;
																	if (side0 == 3)
																		isTungLEFT = true;
																}
																// Metal Ore
																if(!(isUmetalRIGHT && isUmetalLEFT) &&  nameBlock.matches("(.*)for.resource(.*)"))
																{
																	if ((side0 == 2) && (!isUmetalRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if ((side0 == 3) && (!isUmetalLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if (side0 == 2)
																		isUmetalRIGHT = true;
																	if (side0 == 3)
																		isUmetalLEFT = true;
																}
																// Factorization Ore
																if(!(isUfactRIGHT && isUfactLEFT) &&  nameBlock.matches("(.*)factorization.resource(.*)"))
																{
																	if ((side0 == 2) && (!isUfactRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "M ");
																	if ((side0 == 3) && (!isUfactLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "M ");
																	if (side0 == 2)
																		isUfactRIGHT = true;
																	if (side0 == 3)
																		isUfactLEFT = true;
																}
																// Thermal Ore
																if(!(isUthermRIGHT && isUthermLEFT) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)thermal(.*)"))
																{
																	if ((side0 == 2) && (!isUthermRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GOLD + "M ");
																	if ((side0 == 3) && (!isUthermLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GOLD + "M ");
																	if (side0 == 2)
																		isUthermRIGHT = true;
																	if (side0 == 3)
																		isUthermLEFT = true;
																}
																// Railcraft Metal Ore
																if(!(isUrailRIGHT && isUrailLEFT) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)railcraft(.*)"))
																{
																	if ((side0 == 2) && (!isUrailRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.LIGHT_PURPLE + "M ");
																	if ((side0 == 3) && (!isUrailLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.LIGHT_PURPLE + "M ");
																	if (side0 == 2)
																		isUrailRIGHT = true;
																	if (side0 == 3)
																		isUrailLEFT = true;
																}
															}
															else  // Nether Dim
															{
																// Nether Metal Ore
																if(!(isUmetalRIGHT && isUmetalLEFT) && nameBlock.matches("(.*)netherores.ore(.*)"))
																{
																	if ((side0 == 2) && (!isUmetalRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if ((side0 == 3) && (!isUmetalLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if (side0 == 2)
																		isUmetalRIGHT = true;
																	if (side0 == 3)
																		isUmetalLEFT = true;
																}
															}
															// Tconstruct Metal Ore														
															if(!(isUtinkRIGHT && isUtinkLEFT) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)tconstruct(.*)"))
															{
																if ((side0 == 2) && (!isUtinkRIGHT))
																	sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_RED + "M ");
																if ((side0 == 3) && (!isUtinkLEFT))
																	sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_RED + "M ");
																if (side0 == 2)
																	isUtinkRIGHT = true;
																if (side0 == 3)
																	isUtinkLEFT = true;
																
															}
														}
													}
												break;
												
												case 4:
												case 5:
													// Sideways along x for facings 0 and 4: each slice
													// is 5 wide in z and 5 tall in y, and moves out x +
													// r for side0 4 and x - r for side0 5.
													for (int r = 1; r < 11; r++)
													{
														for(int j = 0; j < 25; j++)
														{
															// 5x5 slice
															if(j < 5)
															{
																// Here the five groups step z from z - 2 to z + 2
																// within each row, so j = 13 gives zF = zHit + 1 and
																// yF = yHit.
																zF = zHit + j-2;
																yF = yHit + 2;
															}
															else if(j < 10)
															{
																zF = zHit + j-7;
																yF = yHit + 1;
															}
															else if(j < 15)
															{
																zF = zHit + j-12;
																yF = yHit;
															}
															else if(j < 20)
															{
																zF = zHit + j-17;
																yF = yHit-1;
															}
															else if(j > 19)
															{
																zF = zHit + j-22;
																yF = yHit-2;
															}

															// Distance from the player
															if(side0 == 4)
																xF = xHit + r;
															else
																xF = xHit-r;
															
															// Scan blocks
															String nameBlock = event.entityPlayer.field_70170_p.func_147439_a(xF, yF, zF).func_149739_a().toLowerCase();														
															if(dim != -1)
															{
																// Gold Ore
																if(!(isGoldRIGHT && isGoldLEFT) &&  nameBlock.matches("(.*)gold(.*)") && nameBlock.matches("(.*)ore(.*)"))
																{
																	if ((side0 == 4) && (!isGoldRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.YELLOW + "G ");
																	if ((side0 == 5) && (!isGoldLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.YELLOW + "G ");
																	if (side0 == 4)
																		isGoldRIGHT = true;
																	if (side0 == 5)
																		isGoldLEFT = true;
																}															
																// Iron Ore
																if(!(isIronRIGHT && isIronLEFT) && nameBlock.matches("(.*)iron(.*)") && nameBlock.matches("(.*)ore(.*)"))
																{
																	if ((side0 == 4) && (!isIronRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GRAY + "I ");
																	if ((side0 == 5) && (!isIronLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GRAY + "I ");
																	if (side0 == 4)
																		isIronRIGHT = true;
																	if (side0 == 5)
																		isIronLEFT = true;
																}
																// Copper Ore
																if(!(isCopperRIGHT && isCopperLEFT) &&  nameBlock.matches("(.*)copper(.*)"))
																{
																	if ((side0 == 4) && (!isCopperRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GOLD + "C ");
																	if ((side0 == 5) && (!isCopperLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GOLD + "C ");
																	if (side0 == 4)
																		isCopperRIGHT = true;
																	if (side0 == 5)
																		isCopperLEFT = true;
																}
																// Tin Ore
																if(!(isTinRIGHT && isTinLEFT) &&  nameBlock.matches("(.*)oretin(.*)"))
																{
																	if ((side0 == 4) && (!isTinRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.WHITE + "T ");
																	if ((side0 == 5) && (!isTinLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.WHITE + "T ");
																	if (side0 == 4)
																		isTinRIGHT = true;
																	if (side0 == 5)
																		isTinLEFT = true;
																}
																// Lead Ore
																if(!(isLeadRIGHT && isLeadLEFT) &&  nameBlock.matches("(.*)lead(.*)"))
																{
																	if ((side0 == 4) && (!isLeadRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "L ");
																	if ((side0 == 5) && (!isLeadLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "L ");
																	if (side0 == 4)
																		isLeadRIGHT = true;
																	if (side0 == 5)
																		isLeadLEFT = true;
																}
																// Silver Ore
																if(!(isSilverRIGHT && isSilverLEFT) &&  nameBlock.matches("(.*)silver(.*)"))
																{
																	if ((side0 == 4) && (!isSilverRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "S ");
																	if ((side0 == 5) && (!isSilverLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "S ");
																	if (side0 == 4)
																		isSilverRIGHT = true;
																	if (side0 == 5)
																		isSilverLEFT = true;
																}
																// Zinc Ore
																if(!(isZincRIGHT && isZincLEFT) &&  nameBlock.matches("(.*)zinc(.*)"))
																{
																	if ((side0 == 4) && (!isZincRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.WHITE + "Z ");
																	if ((side0 == 5) && (!isZincLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.WHITE + "Z ");
																	if (side0 == 4)
																		isZincRIGHT = true;
																	if (side0 == 5)
																		isZincLEFT = true;
																}
																// Tungsten Ore
																if(!(isTungRIGHT && isTungLEFT) &&  nameBlock.matches("(.*)tungsten(.*)"))
																{
																	if ((side0 == 4) && (!isTungRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GRAY + "T ");
																	if ((side0 == 5) && (!isTungLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GRAY + "T ");
																	if (side0 == 4)
																		isTungRIGHT = true;
																	if (side0 == 5)
																		isTungLEFT = true;
																}
																// Metal Ore
																if(!(isUmetalRIGHT && isUmetalLEFT) &&  nameBlock.matches("(.*)for.resource(.*)"))
																{
																	if ((side0 == 4) && (!isUmetalRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if ((side0 == 5) && (!isUmetalLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if (side0 == 4)
																		isUmetalRIGHT = true;
																	if (side0 == 5)
																		isUmetalLEFT = true;
																}
																// Factorization Ore
																if(!(isUfactRIGHT && isUfactLEFT) &&  nameBlock.matches("(.*)factorization.resource(.*)"))
																{
																	if ((side0 == 4) && (!isUfactRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "M ");
																	if ((side0 == 5) && (!isUfactLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "M ");
																	if (side0 == 4)
																		isUfactRIGHT = true;
																	if (side0 == 5)
																		isUfactLEFT = true;
																}
																// Thermal Ore
																if(!(isUthermRIGHT && isUthermLEFT) &&  nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)thermal(.*)"))
																{
																	if ((side0 == 4) && (!isUthermRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GOLD + "M ");
																	if ((side0 == 5) && (!isUthermLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GOLD + "M ");
																	if (side0 == 4)
																		isUthermRIGHT = true;
																	if (side0 == 5)
																		isUthermLEFT = true;
																}
																// Railcraft Metal Ore
																if(!(isUrailRIGHT && isUrailLEFT) &&  nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)railcraft(.*)"))
																{
																	if ((side0 == 4) && (!isUrailRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.LIGHT_PURPLE + "M ");
																	if ((side0 == 5) && (!isUrailLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.LIGHT_PURPLE + "M ");
																	if (side0 == 4)
																		isUrailRIGHT = true;
																	if (side0 == 5)
																		isUrailLEFT = true;
																}
															}
															else  // Nether Dim
															{
																// Nether Metal Ore
																if(!(isUmetalRIGHT && isUmetalLEFT) && nameBlock.matches("(.*)netherores.ore(.*)"))
																{
																	if ((side0 == 4) && (!isUmetalRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if ((side0 == 5) && (!isUmetalLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GREEN + "M ");
																	if (side0 == 4)
																		isUmetalRIGHT = true;
																	if (side0 == 5)
																		isUmetalLEFT = true;
																}
															}
															// Tconstruct Metal Ore														
															if(!(isUtinkRIGHT && isUtinkLEFT) && nameBlock.matches("(.*)ore(.*)") && nameBlock.matches("(.*)tconstruct(.*)"))
															{
																if ((side0 == 4) && (!isUtinkRIGHT))
																	sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_RED + "M ");
																if ((side0 == 5) && (!isUtinkLEFT))
																	sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_RED + "M ");
																if (side0 == 4)
																	isUtinkRIGHT = true;
																if (side0 == 5)
																	isUtinkLEFT = true;															
															}
														}
													}
												break;
											}
										}
										
										// Gem and non-metal pass, run in scan modes 1 and 3, with
										// the same geometry as the metal pass and its own flags.
										if ((onScanningMode == 3) || (onScanningMode == 1))
										{
											switch (side0)
											{
												case 0:
												case 1:
													// Same start rule as the metal pass: up begins two
													// rows above the target and down one row below.
													int start = 1;
													if(side == 0)
														start = 2;
													for (int r = start; r < (start + 10); r++)
													{
														for(int j = 0; j < 25; j++)
														{
															// 5x5 slice
															if(j < 5)
															{
																xF = xHit + j-2;
																zF = zHit + 2;
															}
															else if(j < 10)
															{
																xF = xHit + j-7;
																zF = zHit + 1;
															}
															else if(j < 15)
															{
																xF = xHit + j-12;
																zF = zHit;
															}
															else if(j < 20)
															{
																xF = xHit + j-17;
																zF = zHit-1;
															}
															else if(j > 19)
															{
																xF = xHit + j-22;
																zF = zHit-2;
															}

															// Distance from the player
															if(side0 == 0)
																yF = yHit + r;
															else
																yF = yHit-r;
															
															// Scan blocks
															String nameBlock = event.entityPlayer.field_70170_p.func_147439_a(xF, yF, zF).func_149739_a().toLowerCase();														
															
															// Redstone is matched in this scan, while the break
															// lists accept stone names only when redstone is
															// absent, so such blocks are reported here rather
															// than cracked.
															if(dim != -1)
															{
																// Diamond Ore
																if(!(isDiamUP && isDiamDOWN) && nameBlock.matches("(.*)diamond(.*)"))
																{
																	if ((side0 == 0) && (!isDiamUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.AQUA + "D ");
																	if ((side0 == 1) && (!isDiamDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.AQUA + "D ");
																	if (side0 == 0)
																		isDiamUP = true;
																	if (side0 == 1)
																		isDiamDOWN = true;
																}
																// Emerald Ore
																if(!(isEmerUP && isEmerDOWN) && nameBlock.matches("(.*)emerald(.*)"))
																{
																	if ((side0 == 0) && (!isEmerUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.GREEN + "E ");
																	if ((side0 == 1) && (!isEmerDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.GREEN + "E ");
																	if (side0 == 0)
																		isEmerUP = true;
																	if (side0 == 1)
																		isEmerDOWN = true;
																}
																// Redstone Ore
																if(!(isRedUP && isRedDOWN) && nameBlock.matches("(.*)redstone(.*)"))
																{
																	if ((side0 == 0) && (!isRedUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.RED + "R ");
																	if ((side0 == 1) && (!isRedDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.RED + "R ");
																	if (side0 == 0)
																		isRedUP = true;
																	if (side0 == 1)
																		isRedDOWN = true;
																}
																// Lapis ORe
																if(!(isLapisUP && isLapisDOWN) && nameBlock.matches("(.*)lapis(.*)"))
																{
																	if ((side0 == 0) && (!isLapisUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.BLUE + "L ");
																	if ((side0 == 1) && (!isLapisDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.BLUE + "L ");
																	if (side0 == 0)
																		isLapisUP = true;
																	if (side0 == 1)
																		isLapisDOWN = true;
																}
																// Coal Ore
																if(!(isCoalUP && isCoalDOWN) &&  nameBlock.matches("(.*)coal(.*)"))
																{
																	if ((side0 == 0) && (!isCoalUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_GRAY + "C ");
																	if ((side0 == 1) && (!isCoalDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_GRAY + "C ");
																	if (side0 == 0)
																		isCoalUP = true;
																	if (side0 == 1)
																		isCoalDOWN = true;
																}
																// Quartz Ore
																if(!(isQuartzUP && isQuartzDOWN) && nameBlock.matches("(.*)orequartz(.*)"))
																{
																	if ((side0 == 0) && (!isQuartzUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.DARK_AQUA + "Q ");
																	if ((side0 == 1) && (!isQuartzDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.DARK_AQUA + "Q ");
																	if (side0 == 0)
																		isQuartzUP = true;
																	if (side0 == 1)
																		isQuartzDOWN = true;
																}
																// Dark Iron Ore
																if(!(isDarkUP && isDarkDOWN) && nameBlock.matches("(.*)darkiron(.*)"))
																{
																	if ((side0 == 0) && (!isDarkUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.LIGHT_PURPLE + "I ");
																	if ((side0 == 1) && (!isDarkDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.LIGHT_PURPLE + "I ");
																	if (side0 == 0)
																		isDarkUP = true;
																	if (side0 == 1)
																		isDarkDOWN = true;
																}
																// Gem Ore
																if(!(isBluUP && isBluDOWN) && (nameBlock.matches("(.*)amethyst(.*)") || nameBlock.matches("(.*)ruby(.*)") || nameBlock.matches("(.*)sapphire(.*)") || nameBlock.matches("(.*)teslatite(.*)")))
																{
																	// One flag pair covers four gem names, so finding
																	// any of them adds a single letter per direction.
																	if ((side0 == 0) && (!isBluUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.BLUE + "G ");
																	if ((side0 == 1) && (!isBluDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.BLUE + "G ");
																	if (side0 == 0)
																		isBluUP = true;
																	if (side0 == 1)
																		isBluDOWN = true;
																}
																// Ugem Ore
																if(!(isUgemUP && isUgemDOWN) && nameBlock.matches("(.*)gemore(.*)"))
																{
																	if ((side0 == 0) && (!isUgemUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.LIGHT_PURPLE + "G ");
																	if ((side0 == 1) && (!isUgemDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.LIGHT_PURPLE + "G ");
																	if (side0 == 0)
																		isUgemUP = true;
																	if (side0 == 1)
																		isUgemDOWN = true;
																}															
																// Project Ore
																if(!(isProUP && isProDOWN) && nameBlock.matches("(.*)projectred.exploration.ore(.*)"))
																{
																	if ((side0 == 0) && (!isProUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.RED + "G ");
																	if ((side0 == 1) && (!isProDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.RED + "G ");
																	if (side0 == 0)
																		isProUP = true;
																	if (side0 == 1)
																		isProDOWN = true;
																}
																// Uranium Ore
																if(!(isUranUP && isUranDOWN) && nameBlock.matches("(.*)oreuran(.*)"))
																{
																	if ((side0 == 0) && (!isUranUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.GREEN + "U ");
																	if ((side0 == 1) && (!isUranDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.GREEN + "U ");
																	if (side0 == 0)
																		isUranUP = true;
																	if (side0 == 1)
																		isUranDOWN = true;
																}															
															}
															else  // Nether Dim
															{
																// Nether Quartz
																if(!(isQuartzUP && isQuartzDOWN) &&  nameBlock.matches("(.*)netherquartz(.*)"))
																{
																	// In dimension -1 this pass looks only for the
																	// nether quartz name.
																	if ((side0 == 0) && (!isQuartzUP))
																		sTextDetectUP = sTextDetectUP + (EnumChatFormatting.WHITE + "Q ");
																	if ((side0 == 1) && (!isQuartzDOWN))
																		sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.WHITE + "Q ");
																	if (side0 == 0)
																		isQuartzUP = true;
																	if (side0 == 1)
																		isQuartzDOWN = true;
																}															
															}														
														}
													}
													break;
													
												case 2:
												case 3:
													for (int r = 1; r < 11; r++)
													{
														for(int j = 0; j < 25; j++)
														{
															// 5x5 slice
															if(j < 5)
															{
																xF = xHit + j-2;
																yF = yHit + 2;
															}
															else if(j < 10)
															{
																xF = xHit + j-7;
																yF = yHit + 1;
															}
															else if(j < 15)
															{
																xF = xHit + j-12;
																yF = yHit;
															}
															else if(j < 20)
															{
																xF = xHit + j-17;
																yF = yHit-1;
															}
															else if(j > 19)
															{
																xF = xHit + j-22;
																yF = yHit-2;
															}

															// Distance from the player
															if(side0 == 2)
																zF = zHit + r;
															else
																zF = zHit-r;
															
															// Scan blocks
															String nameBlock = event.entityPlayer.field_70170_p.func_147439_a(xF, yF, zF).func_149739_a().toLowerCase();														

															// Same gem tests as the vertical pass, written into
															// the side strings for side0 2 and 3.
															if(dim != -1)
															{
																// Diamond Ore
																if(!(isDiamRIGHT && isDiamLEFT) &&  nameBlock.matches("(.*)diamond(.*)"))
																{
																	if ((side0 == 2) && (!isDiamRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.AQUA + "D ");
																	if ((side0 == 3) && (!isDiamLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.AQUA + "D ");
																	if (side0 == 2)
																		isDiamRIGHT = true;
																	if (side0 == 3)
																		isDiamLEFT = true;
																}
																// Emerald Ore
																if(!(isEmerRIGHT && isEmerLEFT) &&  nameBlock.matches("(.*)emerald(.*)"))
																{
																	if ((side0 == 2) && (!isEmerRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GREEN + "E ");
																	if ((side0 == 3) && (!isEmerLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GREEN + "E ");
																	if (side0 == 2)
																		isEmerRIGHT = true;
																	if (side0 == 3)
																		isEmerLEFT = true;
																}
																// Redstone Ore
																if(!(isRedRIGHT && isRedLEFT) &&  nameBlock.matches("(.*)redstone(.*)"))
																{
																	if ((side0 == 2) && (!isRedRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.RED + "R ");
																	if ((side0 == 3) && (!isRedLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.RED + "R ");
																	if (side0 == 2)
																		isRedRIGHT = true;
																	if (side0 == 3)
																		isRedLEFT = true;
																}
																// Lapis ORe
																if(!(isLapisRIGHT && isLapisLEFT) &&  nameBlock.matches("(.*)lapis(.*)"))
																{
																	if ((side0 == 2) && (!isLapisRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.BLUE + "L ");
																	if ((side0 == 3) && (!isLapisLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.BLUE + "L ");
																	if (side0 == 2)
																		isLapisRIGHT = true;
																	if (side0 == 3)
																		isLapisLEFT = true;
																}
																// Coal Ore
																if(!(isCoalRIGHT && isCoalLEFT) &&  nameBlock.matches("(.*)coal(.*)"))
																{
																	if ((side0 == 2) && (!isCoalRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GRAY + "C ");
																	if ((side0 == 3) && (!isCoalLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GRAY + "C ");
																	if (side0 == 2)
																		isCoalRIGHT = true;
																	if (side0 == 3)
																		isCoalLEFT = true;
																}
																// Quartz Ore
																if(!(isQuartzRIGHT && isQuartzLEFT) &&  nameBlock.matches("(.*)orequartz(.*)"))
																{
																	if ((side0 == 2) && (!isQuartzRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "Q ");
																	if ((side0 == 3) && (!isQuartzLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "Q ");
																	if (side0 == 2)
																		isQuartzRIGHT = true;
																	if (side0 == 3)
																		isQuartzLEFT = true;
																}
																// Dark Iron Ore
																if(!(isDarkRIGHT && isDarkLEFT) &&  nameBlock.matches("(.*)darkiron(.*)"))
																{
																	if ((side0 == 2) && (!isDarkRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.LIGHT_PURPLE + "I ");
																	if ((side0 == 3) && (!isDarkLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.LIGHT_PURPLE + "I ");
																	if (side0 == 2)
																		isDarkRIGHT = true;
																	if (side0 == 3)
																		isDarkLEFT = true;
																}
																// Gem Ore
																if(!(isBluRIGHT && isBluLEFT) &&  (nameBlock.matches("(.*)amethyst(.*)") || nameBlock.matches("(.*)ruby(.*)") || nameBlock.matches("(.*)sapphire(.*)") || nameBlock.matches("(.*)teslatite(.*)")))
																{
																	if ((side0 == 2) && (!isBluRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.BLUE + "G ");
																	if ((side0 == 3) && (!isBluLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.BLUE + "G ");
																	if (side0 == 2)
																		isBluRIGHT = true;
																	if (side0 == 3)
																		isBluLEFT = true;
																}
																// Ugem Ore
																if(!(isUgemRIGHT && isUgemLEFT) &&  nameBlock.matches("(.*)gemore(.*)"))
																{
																	if ((side0 == 2) && (!isUgemRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.LIGHT_PURPLE + "G ");
																	if ((side0 == 3) && (!isUgemLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.LIGHT_PURPLE + "G ");
																	if (side0 == 2)
																		isUgemRIGHT = true;
																	if (side0 == 3)
																		isUgemLEFT = true;
																}
																// Project Ore
																if(!(isProRIGHT && isProLEFT) &&  nameBlock.matches("(.*)projectred.exploration.ore(.*)"))
																{
																	if ((side0 == 2) && (!isProRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.RED + "G ");
																	if ((side0 == 3) && (!isProLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.RED + "G ");
																	if (side0 == 2)
																		isProRIGHT = true;
																	if (side0 == 3)
																		isProLEFT = true;
																}
																// Uranium Ore
																if(!(isUranRIGHT && isUranLEFT) &&  nameBlock.matches("(.*)oreuran(.*)"))
																{
																	if ((side0 == 2) && (!isUranRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GREEN + "U ");
																	if ((side0 == 3) && (!isUranLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GREEN + "U ");
																	if (side0 == 2)
																		isUranRIGHT = true;
																	if (side0 == 3)
																		isUranLEFT = true;
																}															
															}
															else  // Nether Dim
															{
																// Nether Quartz
																if(!(isQuartzRIGHT && isQuartzLEFT) &&  nameBlock.matches("(.*)netherquartz(.*)"))
																{
																	if ((side0 == 2) && (!isQuartzRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.WHITE + "Q ");
																	if ((side0 == 3) && (!isQuartzLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.WHITE + "Q ");
																	if (side0 == 2)
																		isQuartzRIGHT = true;
																	if (side0 == 3)
																		isQuartzLEFT = true;
																}															
															}														
														}
													}
													break;
													
												case 4:
												case 5:
													for (int r = 1; r < 11; r++)
													{
														for (int j = 0; j < 25; j++)
														{
															// 5x5 slice
															if(j < 5)
															{
																zF = zHit + j-2;
																yF = yHit + 2;
															}
															else if(j < 10)
															{
																zF = zHit + j-7;
																yF = yHit + 1;
															}
															else if(j < 15)
															{
																zF = zHit + j-12;
																yF = yHit;
															}
															else if(j < 20)
															{
																zF = zHit + j-17;
																yF = yHit-1;
															}
															else if(j > 19)
															{
																zF = zHit + j-22;
																yF = yHit-2;
															}

															// Distance from the player
															if(side0 == 4)
																xF = xHit + r;
															else
																xF = xHit-r;
															
															// Scan blocks
															String nameBlock = event.entityPlayer.field_70170_p.func_147439_a(xF, yF, zF).func_149739_a().toLowerCase();														

															// Same gem tests again for the x-axis side scans,
															// using side0 4 and 5.
															if(dim != -1)
															{
																// Diamond Ore
																if(!(isDiamRIGHT && isDiamLEFT) &&  nameBlock.matches("(.*)diamond(.*)"))
																{
																	if ((side0 == 4) && (!isDiamRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.AQUA + "D ");
																	if ((side0 == 5) && (!isDiamLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.AQUA + "D ");
																	if (side0 == 4)
																		isDiamRIGHT = true;
																	if (side0 == 5)
																		isDiamLEFT = true;
																}
																// Emerald Ore
																if(!(isEmerRIGHT && isEmerLEFT) &&  nameBlock.matches("(.*)emerald(.*)"))
																{
																	if ((side0 == 4) && (!isEmerRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GREEN + "E ");
																	if ((side0 == 5) && (!isEmerLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GREEN + "E ");
																	if (side0 == 4)
																		isEmerRIGHT = true;
																	if (side0 == 5)
																		isEmerLEFT = true;
																}
																// Redstone Ore
																if(!(isRedRIGHT && isRedLEFT) &&  nameBlock.matches("(.*)redstone(.*)"))
																{
																	if ((side0 == 4) && (!isRedRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.RED + "R ");
																	if ((side0 == 5) && (!isRedLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.RED + "R ");
																	if (side0 == 4)
																		isRedRIGHT = true;
																	if (side0 == 5)
																		isRedLEFT = true;
																}
																// Lapis ORe
																if(!(isLapisRIGHT && isLapisLEFT) &&  nameBlock.matches("(.*)lapis(.*)"))
																{
																	if ((side0 == 4) && (!isLapisRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.BLUE + "L ");
																	if ((side0 == 5) && (!isLapisLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.BLUE + "L ");
																	if (side0 == 4)
																		isLapisRIGHT = true;
																	if (side0 == 5)
																		isLapisLEFT = true;
																}
																// Coal Ore
																if(!(isCoalRIGHT && isCoalLEFT) &&  nameBlock.matches("(.*)coal(.*)"))
																{
																	if ((side0 == 4) && (!isCoalRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_GRAY + "C ");
																	if ((side0 == 5) && (!isCoalLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_GRAY + "C ");
																	if (side0 == 4)
																		isCoalRIGHT = true;
																	if (side0 == 5)
																		isCoalLEFT = true;
																}
																// Quartz Ore
																if(!(isQuartzRIGHT && isQuartzLEFT) &&  nameBlock.matches("(.*)orequartz(.*)"))
																{
																	if ((side0 == 4) && (!isQuartzRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.DARK_AQUA + "Q ");
																	if ((side0 == 5) && (!isQuartzLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.DARK_AQUA + "Q ");
																	if (side0 == 4)
																		isQuartzRIGHT = true;
																	if (side0 == 5)
																		isQuartzLEFT = true;
																}
																// Dark Iron Ore
																if(!(isDarkRIGHT && isDarkLEFT) &&  nameBlock.matches("(.*)darkiron(.*)"))
																{
																	if ((side0 == 4) && (!isDarkRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.LIGHT_PURPLE + "I ");
																	if ((side0 == 5) && (!isDarkLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.LIGHT_PURPLE + "I ");
																	if (side0 == 4)
																		isDarkRIGHT = true;
																	if (side0 == 5)
																		isDarkLEFT = true;
																}
																// Gem Ore
																if(!(isBluRIGHT && isBluLEFT) &&  (nameBlock.matches("(.*)amethyst(.*)") || nameBlock.matches("(.*)ruby(.*)") || nameBlock.matches("(.*)sapphire(.*)") || nameBlock.matches("(.*)teslatite(.*)")))
																{
																	if ((side0 == 4) && (!isBluRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.BLUE + "G ");
																	if ((side0 == 5) && (!isBluLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.BLUE + "G ");
																	if (side0 == 4)
																		isBluRIGHT = true;
																	if (side0 == 5)
																		isBluLEFT = true;
																}
																// Ugem Ore
																if(!(isUgemRIGHT && isUgemLEFT) &&  nameBlock.matches("(.*)gemore(.*)"))
																{
																	if ((side0 == 4) && (!isUgemRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.LIGHT_PURPLE + "G ");
																	if ((side0 == 5) && (!isUgemLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.LIGHT_PURPLE + "G ");
																	if (side0 == 4)
																		isUgemRIGHT = true;
																	if (side0 == 5)
																		isUgemLEFT = true;															
																}
																// Project Ore
																if(!(isProRIGHT && isProLEFT) &&  nameBlock.matches("(.*)projectred.exploration.ore(.*)"))
																{
																	if ((side0 == 4) && (!isProRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.RED + "G ");
																	if ((side0 == 5) && (!isProLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.RED + "G ");
																	if (side0 == 4)
																		isProRIGHT = true;
																	if (side0 == 5)
																		isProLEFT = true;
																}
																// Uranium Ore
																if(!(isUranRIGHT && isUranLEFT) &&  nameBlock.matches("(.*)oreuran(.*)"))
																{
																	if ((side0 == 4) && (!isUranRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.GREEN + "U ");
																	if ((side0 == 5) && (!isUranLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.GREEN + "U ");
																	if (side0 == 4)
																		isUranRIGHT = true;
																	if (side0 == 5)
																		isUranLEFT = true;															
																}															
															}
															else  // Nether Dim
															{
																// Nether Quartz
																if(!(isQuartzRIGHT && isQuartzLEFT) &&  nameBlock.matches("(.*)netherquartz(.*)"))
																{
																	if ((side0 == 4) && (!isQuartzRIGHT))
																		sTextDetectRIGHT = sTextDetectRIGHT + (EnumChatFormatting.WHITE + "Q ");
																	if ((side0 == 5) && (!isQuartzLEFT))
																		sTextDetectLEFT = sTextDetectLEFT + (EnumChatFormatting.WHITE + "Q ");
																	if (side0 == 4)
																		isQuartzRIGHT = true;
																	if (side0 == 5)
																		isQuartzLEFT = true;
																}															
															}														
														}
													}
													break;
											}
										}
									}

									// UP and DOWN are closed now; the side lines are closed below,
									// after their labels are chosen.
									sTextDetectUP = sTextDetectUP + (EnumChatFormatting.GRAY + sNoTracesUP + EnumChatFormatting.GRAY + ")");
									sTextDetectDOWN = sTextDetectDOWN + (EnumChatFormatting.GRAY + sNoTracesDOWN + EnumChatFormatting.GRAY + ")");

									// Check for inverted sides
									sTextRIGHT = (EnumChatFormatting.GRAY + "RIGHT: " + sTextDetectRIGHT);
									sTextLEFT = (EnumChatFormatting.GRAY + "LEFT: " + sTextDetectLEFT);								
									// For facings 0 and 2 the labels are swapped, so the text
									// gathered for side0 2 or 4 is labelled LEFT for those facings
									// and RIGHT for the others.
									if ((facing == 0) || (facing == 2))
									{
										sTextRIGHT = (EnumChatFormatting.GRAY + "LEFT: " + sTextDetectRIGHT);
										sTextLEFT = (EnumChatFormatting.GRAY + "RIGHT: " + sTextDetectLEFT);
									}
									// The closing bracket goes on after the label so that each
									// side line reads label, found letters, bracket.
									sTextDetectRIGHT = sTextRIGHT + EnumChatFormatting.GRAY + sNoTracesRIGHT + EnumChatFormatting.GRAY + ")";
									sTextDetectLEFT = sTextLEFT + EnumChatFormatting.GRAY + sNoTracesLEFT + EnumChatFormatting.GRAY + ")";
									
									// The diamond sound plays when "D " appears in the DOWN line
									// or either side line. Only the diamond checks append a
									// capital D followed by a space; the UP line is not tested.
									if(sTextDetectDOWN.matches("(.*)D (.*)"))
										bellDiamond = true;
									if(sTextDetectRIGHT.matches("(.*)D (.*)"))
										bellDiamond = true;
									if(sTextDetectLEFT.matches("(.*)D (.*)"))
										bellDiamond = true;
									if(bellDiamond)
										PacketDispatcher.sendToServer(new PacketSoundEffects(13));
									// Each scan sends four chat lines, even when nothing was found
									// and they hold only labels and brackets.
									event.entityPlayer.func_146105_b(new ChatComponentText(sTextDetectUP));
									event.entityPlayer.func_146105_b(new ChatComponentText(sTextDetectDOWN));
									
									// The order makes sure the line labelled RIGHT is always
									// printed before the one labelled LEFT; for facings 0 and 2
									// that line is sTextDetectLEFT.
									if ((facing == 0) || (facing == 2))
									{
										event.entityPlayer.func_146105_b(new ChatComponentText(sTextDetectLEFT));
										event.entityPlayer.func_146105_b(new ChatComponentText(sTextDetectRIGHT));
									}
									else
									{
										event.entityPlayer.func_146105_b(new ChatComponentText(sTextDetectRIGHT));
										event.entityPlayer.func_146105_b(new ChatComponentText(sTextDetectLEFT));
									}

									// Check current power
									iEnergyStored = BriroLorMod.itemPortalDrill.getEnergyStored(drill);
									// The scan cost replaces iDrainPower: 450 for mode 1 and 150
									// for modes 2 and 3, with iDamage growing by the same amount.
									// A mode with no case keeps the previous iDrainPower.
									switch (onScanningMode)
									{
										case 0 :
											// OFF
											iDrainPower = 0;
											iDamage = iDamage + 0;
											break;
											
										case 1 :
											// Any mineral scan
											iDrainPower = 450;
											iDamage = iDamage + 450;
											break;

										case 2 :
											// Metal Scan
											iDrainPower = 150;
											iDamage = iDamage + 150;
											break;

										case 3 :
											// Gem Scan
											iDrainPower = 150;
											iDamage = iDamage + 150;
											break;

									}
									// Drained on every scanning tick, on top of any break-cycle
									// drain earlier in the same tick. The out-of-energy test again
									// uses the charge read before this drain.
									BriroLorMod.itemPortalDrill.drainPerSecondPower(drill, iDrainPower);

									// Out of Power
									if (iDrainPower >= iEnergyStored)
									{
										props.setIsDrilling(false);
										// Play Empty sound
										PacketDispatcher.sendToServer(new PacketSoundEffects(8));
										event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The Portal Drill is out of energy, please recharge it."));
									}
								}
							}
						}
						// Liquid into Ice
						else if (onDrillMode == 3)
						{
							Block block2 = event.entityPlayer.field_70170_p.func_147439_a(xHit, yHit - 1, zHit);						
							String blockName2 = block2.func_149739_a().toLowerCase();

							if (event.entityPlayer.field_70170_p.func_147437_c(xHit, yHit, zHit) && (!blockName2.matches("(.*)air(.*)") && (!blockName2.matches("(.*)water(.*)") && !blockName2.matches("(.*)lava(.*)"))))
							{
								// Gradual freezing
								int chanceSnow = (int) (Math.random() * 100);
								// Reached in mode 3 when the light test for the spot failed. On a
								// 2 percent roll per tick, an empty shifted cell whose lower
								// neighbour's name has no air, water or lava gets
								// Blocks.field_150431_aC.
								if (chanceSnow < 2)
								{
									PacketDispatcher.sendToServer(new PacketBlockState(7, xHit, yHit, zHit));
									event.entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit, Blocks.field_150431_aC, 0, 2);
								}
							}
						}
					}
				}
			}
		}
	}	

	/**
	 * When use stops and func_71045_bC still returns the drill, clears the drilling flag, then
	 * stores and sends the counters gathered by continueUsingDrill. If another stack is returned,
	 * the static counters keep their values until a later stop. This handler has no field_72995_K
	 * check.
	 */
	@SubscribeEvent
	public void stopUsingDrill(PlayerUseItemEvent.Stop event)
	{
		if (event.entityPlayer.func_71045_bC() != null)
		{
			ItemStack drill = event.entityPlayer.func_71045_bC();
			if (drill.func_77973_b() == PortalItems.PortalDrill)
			{
				ExtendedPlayer props = ExtendedPlayer.get(event.entityPlayer);
				props.setIsDrilling(false);
				
				// Update Breakage Damage
				int oldBreak = 0;
				// Breakage is written only when this use had hits. The stored value plus iBreak,
				// e.g. 40 + 2 = 42, is put back into the stack and sent with PacketPlayerStats id
				// 15.
				if (iBreak > 0)
				{
					// Damage Detail
					oldBreak = drill.field_77990_d.func_74762_e("broken") + iBreak;
					// At 100 or more the value is capped at 100 and iDamage grows by 100000, so
					// the battery damage sent below includes it.
					if (oldBreak >= 100)
					{
						oldBreak = 100;
						iDamage = iDamage + 100000;
					}
					// Tag compound
					drill.field_77990_d.func_74768_a("broken", oldBreak);
					// Sync Server
					PacketDispatcher.sendToServer(new PacketPlayerStats(15, oldBreak));
					// Cleared only after storing, so the same hits are not added to the stored
					// value twice.
					iBreak = 0;
				}

				// Update Battery Damage
				if (iDamage > 0)
				{
					// Damage detail
					PacketDispatcher.sendToServer(new PacketChangeCurrentRow(iDamage, null, null));
					// The compression counters are stored and sent only inside this branch, so a
					// use that added no iDamage leaves the stack's stored counters unchanged.
					iDamage = 0;
					// Store the compression counters on the drill
					int blockStoneCount = props.getblockStoneCount();
					// Each counter goes into the stack under its own key and to the server with
					// ids 11 stone, 12 gravel, 13 dirt and 14 sand.
					drill.field_77990_d.func_74768_a("blockStoneCount", blockStoneCount);
					PacketDispatcher.sendToServer(new PacketPlayerStats(11, blockStoneCount));
					int blockGravelCount = props.getblockGravelCount();
					drill.field_77990_d.func_74768_a("blockGravelCount", blockGravelCount);
					PacketDispatcher.sendToServer(new PacketPlayerStats(12, blockGravelCount));
					int blockDirtCount = props.getblockDirtCount();
					drill.field_77990_d.func_74768_a("blockDirtCount", blockDirtCount);
					PacketDispatcher.sendToServer(new PacketPlayerStats(13, blockDirtCount));
					int blockSandCount = props.getblockSandCount();
					drill.field_77990_d.func_74768_a("blockSandCount", blockSandCount);
					PacketDispatcher.sendToServer(new PacketPlayerStats(14, blockSandCount));
				}
			}
		}
	}



	// Checks the blocks around the hit position (depending on facing): fluids beside, below
	// and above are frozen, fluids in front and next to the center are removed, and lava or
	// oil is turned into cobblestone. Every change is also sent to the server.
	private void avoidFluids(int facing, EntityPlayer entityPlayer,int xHit,int yHit,int zHit) {
		

		// Names default to empty, which matches no pattern, so for odd facings only the cell below
		// the target and the cell three above it are handled.
		String blockRightDown = "";
		String blockRightCenter = "";
		String blockRightCenter1 = "";
		String blockRightUp = "";

		String blockLeftDown = "";
		String blockLeftCenter = "";
		String blockLeftCenter1 = "";
		String blockLeftUp = "";


		String blockFrontDown = "";
		String blockFrontCenter = "";
		String blockFrontUp = "";
		
 
		// Reads a fixed ring around the target column. At rows y and y + 2 it takes one cell to
		// each side (Down, Up); at y + 1 it takes one cell to each side (Center1) and two cells
		// out (Center). It also reads one cell ahead at each of the three rows (Front).
		switch (facing)
		{

	     case 0:
	    	 
	    	 case 4:
		    	 
		    	  // For facings 0 and 4 the side cells lie along x.
		    	  blockRightDown = entityPlayer.field_70170_p.func_147439_a(xHit +1, yHit, zHit).func_149739_a().toLowerCase();
	    		  blockLeftDown = entityPlayer.field_70170_p.func_147439_a(xHit -1, yHit, zHit).func_149739_a().toLowerCase();
	    		  
	    		  blockRightCenter = entityPlayer.field_70170_p.func_147439_a(xHit +2, yHit+1, zHit).func_149739_a().toLowerCase();
	    		  blockRightCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit +1, yHit+1, zHit).func_149739_a().toLowerCase();
	    		  
	    		  blockLeftCenter = entityPlayer.field_70170_p.func_147439_a(xHit -2, yHit+1, zHit).func_149739_a().toLowerCase();
	    		  blockLeftCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit -1, yHit+1, zHit).func_149739_a().toLowerCase(); 
	    		  
	    		  
	    		  blockRightUp = entityPlayer.field_70170_p.func_147439_a(xHit +1, yHit+2, zHit).func_149739_a().toLowerCase();
	    		  blockLeftUp = entityPlayer.field_70170_p.func_147439_a(xHit -1, yHit+2, zHit).func_149739_a().toLowerCase();
	    		  
	    		  
	    		  // Ahead is z + 1 for facing 0 and z - 1 for facing 4, which undoes the back-step
	    		  // made before the call, so the front cells are in the hit column.
	    		  if(facing==0){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit + 1).func_149739_a().toLowerCase(); }
	    		  if(facing==4){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit - 1).func_149739_a().toLowerCase(); }
	    		  
	    		  
	    		  if(facing==0){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+1, zHit+1).func_149739_a().toLowerCase(); }
	    		  if(facing==4){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+1, zHit-1).func_149739_a().toLowerCase(); }
	    		  
	    		  
	    		  if(facing==0){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+2, zHit + 1).func_149739_a().toLowerCase(); }
	    		  if(facing==4){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+2, zHit - 1).func_149739_a().toLowerCase(); } 
	    		  
		         break;
		         
		         
		     case 2:
			    	 
			    case 6:
			    	 
			    	  // For facings 2 and 6 the side cells lie along z, and ahead is x - 1 for
			    	  // facing 2 and x + 1 for facing 6, again the hit column.
			    	  blockRightDown = entityPlayer.field_70170_p.func_147439_a(xHit , yHit, zHit +1).func_149739_a().toLowerCase();
		    		  blockLeftDown = entityPlayer.field_70170_p.func_147439_a(xHit , yHit, zHit -1).func_149739_a().toLowerCase();
		    		  
		    		  blockRightCenter = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit +2).func_149739_a().toLowerCase();
		    		  blockRightCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit +1).func_149739_a().toLowerCase();
		    		  
		    		  blockLeftCenter = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit -2).func_149739_a().toLowerCase();
		    		  blockLeftCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit -1).func_149739_a().toLowerCase(); 
		    		  
		    		  
		    		  blockRightUp = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+2, zHit +1).func_149739_a().toLowerCase();
		    		  blockLeftUp = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+2, zHit -1).func_149739_a().toLowerCase();
		    		  
		    		  
		    		  if(facing==2){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit - 1, yHit, zHit ).func_149739_a().toLowerCase(); }
		    		  if(facing==6){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit + 1, yHit, zHit).func_149739_a().toLowerCase(); }
		    		  
		    		  
		    		  if(facing==2){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit - 1, yHit+1, zHit).func_149739_a().toLowerCase(); }
		    		  if(facing==6){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit + 1, yHit+1, zHit ).func_149739_a().toLowerCase(); }
		    		  
		    		  
		    		  if(facing==2){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit -1 , yHit+2, zHit ).func_149739_a().toLowerCase(); }
		    		  if(facing==6){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit +1 , yHit+2, zHit ).func_149739_a().toLowerCase(); } 
		    		  
			         break;   
		         
		}
		                 
		 // The cell three above and the cell below the target are read for every facing.
		 String blocktUp = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+3, zHit).func_149739_a().toLowerCase(); 
		 
		 String blockDown = entityPlayer.field_70170_p.func_147439_a(xHit, yHit-1, zHit).func_149739_a().toLowerCase();
		  
		 
		 // The fluid names below the target also include honey. A match is replaced by
		 // Blocks.field_150432_aD with metadata 0 and flag 2, sent as type 8 with a freeze sound.
		 if(blockDown.matches("(.*)water(.*)") ||  blockDown.matches("(.*)liquid(.*)") || blockDown.matches("(.*)fluid(.*)") || blockDown.matches("(.*)poison(.*)") || blockDown.matches("(.*)blood(.*)") || blockDown.matches("(.*)honey(.*)"))
         	
	        { 
			 PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit-1, zHit));
        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit-1, zHit,Blocks.field_150432_aD,0,2);
        	 PacketDispatcher.sendToServer(new PacketSoundEffects(19));
	        }
		

				 // Front Down
				 
		 if((blockFrontDown.matches("(.*)water(.*)") || blockFrontDown.matches("(.*)liquid(.*)") || blockFrontDown.matches("(.*)fluid(.*)") || blockFrontDown.matches("(.*)poison(.*)") || blockFrontDown.matches("(.*)blood(.*)")))
	        
	        { 
        	 // Fluid ahead is removed rather than replaced, at each of the three heights, and
        	 // every removal sends type 0 as in the break code.
        	 if(facing==0){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit, zHit+1));}
        	 if(facing==0){entityPlayer.field_70170_p.func_147468_f(xHit, yHit, zHit+1);} 
        	 if(facing==4){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit, zHit-1));}
        	 if(facing==4){entityPlayer.field_70170_p.func_147468_f(xHit, yHit, zHit-1);}
        	 
        	 if(facing==2){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit - 1, yHit, zHit));}
        	 if(facing==2){entityPlayer.field_70170_p.func_147468_f(xHit - 1, yHit, zHit);} 
        	 if(facing==6){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit + 1, yHit, zHit));}
        	 if(facing==6){entityPlayer.field_70170_p.func_147468_f(xHit + 1, yHit, zHit);} 
        	 
	        }
		
		
					// Front Center
		
			    if(blockFrontCenter.matches("(.*)water(.*)") || blockFrontCenter.matches("(.*)liquid(.*)") || blockFrontCenter.matches("(.*)fluid(.*)") || blockFrontCenter.matches("(.*)poison(.*)") || blockFrontCenter.matches("(.*)blood(.*)"))
		         
			        { 
				    	 if(facing==0){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit+1, zHit+1));}
			        	 if(facing==0){entityPlayer.field_70170_p.func_147468_f(xHit, yHit+1, zHit+1);} 
			        	 if(facing==4){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit+1, zHit-1));}
			        	 if(facing==4){entityPlayer.field_70170_p.func_147468_f(xHit, yHit+1, zHit-1);} 
			        	 
			        	 if(facing==2){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit - 1, yHit+1, zHit));}
			        	 if(facing==2){entityPlayer.field_70170_p.func_147468_f(xHit - 1, yHit+1, zHit);} 
			        	 if(facing==6){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit + 1, yHit+1, zHit));}
			        	 if(facing==6){entityPlayer.field_70170_p.func_147468_f(xHit + 1, yHit+1, zHit);}  
			        	
			        }
				

				 // Front Up
	        
	        if((blockFrontUp.matches("(.*)water(.*)") || blockFrontUp.matches("(.*)liquid(.*)") || blockFrontUp.matches("(.*)fluid(.*)") || blockFrontUp.matches("(.*)poison(.*)") || blockFrontUp.matches("(.*)blood(.*)")))
	        	
	        { 
	              	
	        	    if(facing==0){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit+2, zHit+1));}
		        	if(facing==0){ entityPlayer.field_70170_p.func_147468_f(xHit, yHit+2, zHit+1);} 
		        	if(facing==4){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit+2, zHit-1));}
		        	if(facing==4){entityPlayer.field_70170_p.func_147468_f(xHit, yHit+2, zHit-1); } 
		        	
		        	if(facing==2){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit - 1, yHit+2, zHit));}
		        	if(facing==2){entityPlayer.field_70170_p.func_147468_f(xHit - 1, yHit+2, zHit); } 
		        	if(facing==6){PacketDispatcher.sendToServer(new PacketBlockState(0,xHit + 1, yHit+2, zHit));}
		        	if(facing==6){entityPlayer.field_70170_p.func_147468_f(xHit + 1, yHit+2, zHit); } 
		        	
	        }
				 
		
				// Right Down
				
				 if(blockRightDown.matches("(.*)water(.*)") || blockRightDown.matches("(.*)liquid(.*)") || blockRightDown.matches("(.*)fluid(.*)") || blockRightDown.matches("(.*)poison(.*)") || blockRightDown.matches("(.*)blood(.*)"))
			     
				        { 
					    // The Down, Center and Up side cells and the cell above are replaced by
					    // Blocks.field_150432_aD, each sending type 8 and a freeze sound. The
					    // Center1 cells beside the middle row are removed instead.
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
					    	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit +1, yHit, zHit));
				        	     entityPlayer.field_70170_p.func_147465_d(xHit + 1, yHit, zHit,Blocks.field_150432_aD,0,2);
					         break;
					         
					         case 2:
					    	
					    	 case 6:
				        	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit, zHit+1));
				        	     entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit+1,Blocks.field_150432_aD,0,2);
					        break;  
					       }
				        	 PacketDispatcher.sendToServer(new PacketSoundEffects(19));
				        }
				 
				    // Left Down	
				 
				 if((blockLeftDown.matches("(.*)water(.*)") || blockLeftDown.matches("(.*)liquid(.*)") || blockLeftDown.matches("(.*)fluid(.*)") || blockLeftDown.matches("(.*)poison(.*)") || blockLeftDown.matches("(.*)blood(.*)")))
		        
		        { 
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
		            	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit -1, yHit, zHit));
		        		     entityPlayer.field_70170_p.func_147465_d(xHit -1, yHit, zHit,Blocks.field_150432_aD,0,2);
					         break;
					         
					         case 2:
							 case 6:
						     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit, zHit-1));
				        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit-1,Blocks.field_150432_aD,0,2);
					         break;   
					       }
		        	     PacketDispatcher.sendToServer(new PacketSoundEffects(19));
		        }
				 
				 
				   // Right Center
				 
				 if(blockRightCenter.matches("(.*)water(.*)") || blockRightCenter.matches("(.*)liquid(.*)") || blockRightCenter.matches("(.*)fluid(.*)") || blockRightCenter.matches("(.*)poison(.*)") || blockRightCenter.matches("(.*)blood(.*)"))
			     
				        { 
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
				        	     // Center sits two cells out, so the freeze covers the middle row
				        	     // one cell wider than the rows above and below.
				        	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit +2, yHit +1, zHit));
				        		 entityPlayer.field_70170_p.func_147465_d(xHit + 2, yHit +1, zHit,Blocks.field_150432_aD,0,2);
					         break;
					         
					         case 2:
							 case 6:
				        	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit +1, zHit+2));
				        	     entityPlayer.field_70170_p.func_147465_d(xHit, yHit +1, zHit+2,Blocks.field_150432_aD,0,2);
					         break;   
					       }
				        	 PacketDispatcher.sendToServer(new PacketSoundEffects(19));
				        }
				
				  // Right Center 1
				 
				 if(blockRightCenter1.matches("(.*)water(.*)") || blockRightCenter1.matches("(.*)liquid(.*)") || blockRightCenter1.matches("(.*)fluid(.*)") || blockRightCenter1.matches("(.*)poison(.*)") || blockRightCenter1.matches("(.*)blood(.*)"))	     

				        { 
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
		            	     // Center1 removal sends no sound, unlike the replacements.
		            	     PacketDispatcher.sendToServer(new PacketBlockState(0,xHit +1, yHit +1, zHit));
		            	     entityPlayer.field_70170_p.func_147468_f(xHit + 1, yHit +1, zHit);
					         break;
					         
					         case 2:
							 case 6:
						     PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit +1, zHit+1));
				        	 entityPlayer.field_70170_p.func_147468_f(xHit, yHit +1, zHit+1);
					         break;   
					       }
				        	 
				        }
				
				  // Left Center
				 
				 if(blockLeftCenter.matches("(.*)water(.*)") || blockLeftCenter.matches("(.*)liquid(.*)") || blockLeftCenter.matches("(.*)fluid(.*)") || blockLeftCenter.matches("(.*)poison(.*)") || blockLeftCenter.matches("(.*)blood(.*)"))

				        { 
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
				        	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit -2, yHit +1, zHit));
				        	     entityPlayer.field_70170_p.func_147465_d(xHit -2, yHit +1, zHit,Blocks.field_150432_aD,0,2);
				        	     
					         break;
					         
					         case 2:
							 case 6:
				        	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit +1, zHit-2));
				        	     entityPlayer.field_70170_p.func_147465_d(xHit, yHit +1, zHit-2,Blocks.field_150432_aD,0,2);
				        	     
					         break;   
					       }
				        	  PacketDispatcher.sendToServer(new PacketSoundEffects(19));

				        }
				
				 // Left Center 1
				 
				 if(blockLeftCenter1.matches("(.*)water(.*)") || blockLeftCenter1.matches("(.*)liquid(.*)") || blockLeftCenter1.matches("(.*)fluid(.*)") || blockLeftCenter1.matches("(.*)poison(.*)") || blockLeftCenter1.matches("(.*)blood(.*)"))	     

				        { 
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
					    	 
		            	       PacketDispatcher.sendToServer(new PacketBlockState(0,xHit -1, yHit +1, zHit));
		        	       entityPlayer.field_70170_p.func_147468_f(xHit -1, yHit +1, zHit);
		        	       
					         break;
					         
					         case 2:
							 case 6:
						     PacketDispatcher.sendToServer(new PacketBlockState(0,xHit, yHit +1, zHit-1));
				        	 entityPlayer.field_70170_p.func_147468_f(xHit, yHit +1, zHit-1);
				        	 
					         break;   
					       }
				        	 
				        }
				 
				 
				 // Right Up
					 
				 if(blockRightUp.matches("(.*)water(.*)") || blockRightUp.matches("(.*)liquid(.*)") || blockRightUp.matches("(.*)fluid(.*)") || blockRightUp.matches("(.*)poison(.*)") || blockRightUp.matches("(.*)blood(.*)"))
				     
				        { 
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
		            	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit +1, yHit +2, zHit));
		        	         entityPlayer.field_70170_p.func_147465_d(xHit + 1, yHit +2, zHit,Blocks.field_150432_aD,0,2);
					         break;
					         
					         case 2:
							 case 6:
						     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit +2, zHit+1));
				        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit +2, zHit+1,Blocks.field_150432_aD,0,2);
					         break;   
					       }
		            	 PacketDispatcher.sendToServer(new PacketSoundEffects(19));
				        }
					 
				 // Left Up 
					 
					 if((blockLeftUp.matches("(.*)water(.*)") || blockLeftUp.matches("(.*)liquid(.*)") || blockLeftUp.matches("(.*)fluid(.*)") || blockLeftUp.matches("(.*)poison(.*)") || blockLeftUp.matches("(.*)blood(.*)")))
				        
				        { 
							    switch (facing)
							       {
							         case 0:
							    	 case 4:
				            	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit -1, yHit +2, zHit));
				        		     entityPlayer.field_70170_p.func_147465_d(xHit -1, yHit +2, zHit,Blocks.field_150432_aD,0,2);
							         break;
							         
							         case 2:
									 case 6:
								     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit +2, zHit-1));
						        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit +2, zHit-1,Blocks.field_150432_aD,0,2);
							         break;   
							       }
				        	 PacketDispatcher.sendToServer(new PacketSoundEffects(19));

				        }
				 
				   // Up
				
			 	   if(blocktUp.matches("(.*)water(.*)") || blocktUp.matches("(.*)liquid(.*)") || blocktUp.matches("(.*)fluid(.*)") || blocktUp.matches("(.*)poison(.*)") || blocktUp.matches("(.*)blood(.*)"))
		        	
		        	{ 
		            	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit +3, zHit));
		        	         entityPlayer.field_70170_p.func_147465_d(xHit, yHit +3, zHit,Blocks.field_150432_aD,0,2);
		        	         PacketDispatcher.sendToServer(new PacketSoundEffects(19));
		        	}
				 
				  
				 	//-----------------------------Lava ---------------------------------------------
				 
				   if(blockDown.matches("(.*)lava(.*)") || blockDown.matches("(.*)oil(.*)"))
		        	
		        	{ 
		            	// Lava or oil names get Blocks.field_150347_e, sent as type 9 with their
		            	// own sound. These are checked on the cell below, the side Down, Center
		            	// and Up cells and the cell above, but not on the Front or Center1 cells.
		            	PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit -1, zHit));
			        	entityPlayer.field_70170_p.func_147465_d(xHit, yHit -1, zHit,Blocks.field_150347_e,0,2);

			        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
		        	}
				 
			        
				 // These checks use the names read at the start, so a cell already replaced above
				 // is still judged by its old name.
				 if(blockRightDown.matches("(.*)lava(.*)") || blockRightDown.matches("(.*)oil(.*)"))
				     
				        { 

					    switch (facing)
					       {
					         case 0:
					    	 case 4:
		            	        PacketDispatcher.sendToServer(new PacketBlockState(9,xHit +1, yHit, zHit));
		        	            entityPlayer.field_70170_p.func_147465_d(xHit + 1, yHit, zHit,Blocks.field_150347_e,0,2);
					         break;
					         
					         case 2:
							 case 6:
						     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit, zHit+1));
				        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit +1,Blocks.field_150347_e,0,2);
					         break;   
					       }
				        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
				        }
					 
				 
				 // Left Down
						 
			        if(blockLeftDown.matches("(.*)lava(.*)") || blockLeftDown.matches("(.*)oil(.*)"))
			        
			        { 
						    switch (facing)
						       {
						         case 0:
						    	 case 4:
			            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit -1, yHit, zHit));
			        		     entityPlayer.field_70170_p.func_147465_d(xHit - 1, yHit, zHit,Blocks.field_150347_e,0,2);
						         break;
						         
						         case 2:
								 case 6:
							     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit, zHit -1));
					        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit -1,Blocks.field_150347_e,0,2);
						         break;   
						       }
			        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
			        }
				 
				 // Right Center
			        
			        if(blockRightCenter.matches("(.*)lava(.*)") || blockRightCenter.matches("(.*)oil(.*)"))

			        { 
						    switch (facing)
						       {
						         case 0:
						    	 case 4:
			            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit +2, yHit +1, zHit));
			        		     entityPlayer.field_70170_p.func_147465_d(xHit + 2, yHit +1, zHit,Blocks.field_150347_e,0,2);
						         break;
						         
						         case 2:
								 case 6:
							     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit +1, zHit+2));
					        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit +1, zHit+2,Blocks.field_150347_e,0,2);
						         break;   
						       }
			        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
			        }
				 
				 // Left Center
			        
			        if(blockLeftCenter.matches("(.*)lava(.*)") || blockLeftCenter.matches("(.*)oil(.*)"))
				        
				        { 
							    switch (facing)
							       {
							         case 0:
							    	 case 4:
				            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit -2, yHit +1, zHit));
				        		     entityPlayer.field_70170_p.func_147465_d(xHit -2, yHit +1, zHit,Blocks.field_150347_e,0,2);
							         break;
							         
							         case 2:
									 case 6:
								     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit +1, zHit -2));
						        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit +1, zHit -2,Blocks.field_150347_e,0,2);
							         break;   
							       }
				        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
				        }
					 
			        
			        // Right Up
			        
			        if(blockRightUp.matches("(.*)lava(.*)") || blockRightUp.matches("(.*)oil(.*)"))
				        
				        { 

							    switch (facing)
							       {
							         case 0:
							    	 case 4:
				            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit +1, yHit +2, zHit));
				        		     entityPlayer.field_70170_p.func_147465_d(xHit + 1, yHit +2, zHit,Blocks.field_150347_e,0,2);
							         break;
							         
							         case 2:
									 case 6:
								     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit +2, zHit+1));
						        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit +2, zHit+1,Blocks.field_150347_e,0,2);
							         break;   
							       }
			        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
				        }
					 
			        // Left Up
			        
			        if(blockLeftUp.matches("(.*)lava(.*)") || blockLeftUp.matches("(.*)oil(.*)"))
				        
				        { 

							    switch (facing)
							       {
							         case 0:
							    	 case 4:
				            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit -1, yHit +2, zHit));
				        		     entityPlayer.field_70170_p.func_147465_d(xHit -1, yHit +2, zHit,Blocks.field_150347_e,0,2);
							         break;
							         
							         case 2:
									 case 6:
								     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit +2, zHit -1));
						        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit +2, zHit -1,Blocks.field_150347_e,0,2);
							         break;   
							       }
				        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));

				        }
					 
			        // Up
		        
		        	if(blocktUp.matches("(.*)lava(.*)") || blocktUp.matches("(.*)oil(.*)"))
			        	
		        	{ 
		            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit +3, zHit));
		        	         entityPlayer.field_70170_p.func_147465_d(xHit, yHit +3, zHit,Blocks.field_150347_e,0,2);
		        	         PacketDispatcher.sendToServer(new PacketSoundEffects(20));
		        	}
		        
			}


	
	/**
	 * Places one of four portal spot blocks, chosen by facing, at the given cell with metadata 5
	 * and flag 2, sending types 1 to 4 in the same order. Odd facings place and send nothing.
	 */
	private void placeSpot(int facing, EntityPlayer entityPlayer, int xHit, int yHit, int zHit) {
		switch(facing) {
		case 0:
			PacketDispatcher.sendToServer(new PacketBlockState(1, xHit, yHit, zHit));
			entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit, PortalBlocks.PortalSpot, 5, 2);
			break;
		case 2:
			PacketDispatcher.sendToServer(new PacketBlockState(2, xHit, yHit, zHit));
			entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit, PortalBlocks.PortalSpot1, 5, 2);
			break;
		case 4:
			PacketDispatcher.sendToServer(new PacketBlockState(3, xHit, yHit, zHit));
			entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit, PortalBlocks.PortalSpot2, 5, 2);
			break;
		case 6:
			PacketDispatcher.sendToServer(new PacketBlockState(4, xHit, yHit, zHit));
			entityPlayer.field_70170_p.func_147465_d(xHit, yHit, zHit, PortalBlocks.PortalSpot3, 5, 2);
			break;
		}
		
	}
	
	/**
	 * Requests the drop for a block that selectBlock accepted by sending one
	 * PacketChangeCurrentRow. Its first argument is -4 with silk touch and -5 without in modes 0
	 * and 2 (a transmuted drop is always -4), -4 in mode 3, and -1 or -2 in mode 4. Modes 1 and 5
	 * send nothing, and transBlock is used only in mode 2.
	 */
	private void createBlock(EntityPlayer entityPlayer, Block block, Block transBlock, int DrillMode, boolean SilkTouch, int xHit, int yHit, int zHit) {
						
						if (DrillMode == 0) {
							if (SilkTouch) {
								// The stack holds one item of the block, with func_149643_k at the
								// position as its damage, which is why callers must run this
								// before the block is removed.
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
							}else {
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-5, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
							}
						}
						if (DrillMode == 2) {
							// random chance to drop transBlock instead of the mined block
							boolean transmute = false;
							// Rolls 0 to 99: below 50 with silk touch and below 30 without,
							// transBlock is sent instead of the mined block, so silk touch raises
							// the chance from 30 to 50 percent.
							int chance = (int)(Math.random() * 100);
							if (SilkTouch) {
								if (chance < 50) transmute = true;
								if (transmute) {
									// The transmuted stack is built from transBlock alone, with no
									// count or damage argument.
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(transBlock)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
								}
							}else {
								if (chance < 30) transmute = true;
								if (transmute) {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(transBlock)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-5, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
								}
							}
						}
						if (DrillMode == 3) {
							// small chance of the rarer of two fixed drops
							boolean transmute = false;
							// Mode 3 never drops the mined block. It sends Blocks.field_150343_Z
							// on a roll below 2 with silk touch, or below 1 without, and
							// Blocks.field_150403_cj otherwise, the same block mode 3 places in
							// the tick handler.
							int chance = (int)(Math.random() * 100);
							if (SilkTouch) {
								if (chance < 2) transmute = true;
								if (transmute) {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150403_cj)), xHit, yHit, zHit));
								}
							}else {
								if (chance < 1) transmute = true;
								if (transmute) {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150403_cj)), xHit, yHit, zHit));
								}
							}
						}
						if (DrillMode == 4) {
							
							// This mode uses -1 without silk touch and -2 with it; the server takes
							// either from its own block at these coordinates.
							if (!SilkTouch) {
								// Without silk touch, the mined block's stack is sent with -1;
								// with silk touch, -2 is sent with no stack at all.
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-1, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
							}else {
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-2, null, null, xHit, yHit, zHit));
							}
						}
	}
	
	/**
	 * Spawns particles at a broken cell, offset toward the face named by blockSide (2 to 5). The
	 * mode sets the type and count: five block-crack particles for modes 0 to 3, one explode for
	 * mode 4 and four flame for mode 5. Any other mode or side spawns nothing.
	 */
	private void showBreakParticles(int facing, EntityPlayer entityPlayer, int blockSide, Block block, int DrillMode, int xHit, int yHit, int zHit) {
		// scale multiplies both the particle count and the offset radius; it is fixed at 1.
		int scale = 1;
		if(DrillMode == 0 || DrillMode == 1 || DrillMode == 2 || DrillMode == 3) {
			int particles = 5;
			for(int a = 0; a < scale * particles; a++) {
				// A new Random per particle gives an angle of 0 to 2 pi and a spread of 0.5 to
				// 1.0. Together with scale 1 and the 0.5 factor, these set the horizontal offset.
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				// The crack name joins the block's func_149682_b id and func_72805_g at the cell,
				// e.g. id 1 and value 0 give "blockcrack_1_0", so it must be built while the block
				// is still there.
				String name = "blockcrack_"+Block.func_149682_b(block)+"_"+entityPlayer.field_70170_p.func_72805_g(xHit, yHit, zHit);
				// Sides 2 and 4 place particles on the cell's low face, 0.5 in along the other
				// axis. Sides 3 and 5 add 1.2, which puts them just past the far face.
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}				
		}else if(DrillMode == 4) {
			// One particle per broken block in mode 4, using the same offsets but a fixed name.
			int particles = 1;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				String name = "explode";
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}				
		}else if(DrillMode == 5) {
			// Four particles per broken block in mode 5.
			int particles = 4;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				String name = "flame";
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a(name, (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}				
		}
		
	}
	
	/**
	 * Spawns the per-tick drilling particles at the target before any break test, using the same
	 * blockSide placement as showBreakParticles. For modes 0 to 5 the particles are snowshovel 8,
	 * spell 1, magicCrit 4, instantSpell 1, portal 8 set one row lower, and smoke 2.
	 */
	private void showParticles(int facing, EntityPlayer entityPlayer, int blockSide, int DrillMode, int xHit, int yHit, int zHit) {
		int scale = 1;
		switch(DrillMode) {
		case 0:
			// particles is declared in case 0 and only assigned in the later cases. Java keeps it
			// in scope across the whole switch, and each case assigns it before its loop reads it.
			int particles = 8;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a("snowshovel", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a("snowshovel", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a("snowshovel", (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a("snowshovel", (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}
			break;
		case 1:
			particles = 1;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a("spell", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a("spell", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a("spell", (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a("spell", (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}
			break;
		case 2:
			particles = 4;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a("magicCrit", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a("magicCrit", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a("magicCrit", (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a("magicCrit", (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}
			break;
		case 3:
			particles = 1;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a("instantSpell", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a("instantSpell", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a("instantSpell", (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a("instantSpell", (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}
			break;
		case 4:
			particles = 8;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					// Mode 4 uses yHit - 0.5 instead of + 0.5, one full row below the other modes.
					entityPlayer.field_70170_p.func_72869_a("portal", (double)xHit + offsetX + 0.5, yHit - 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a("portal", (double)xHit + offsetX + 0.5, yHit - 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a("portal", (double)xHit + offsetX, yHit - 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a("portal", (double)xHit + offsetX + 1.2, yHit - 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}
			
			break;
		case 5:
			particles = 2;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					entityPlayer.field_70170_p.func_72869_a("smoke", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ, 
							0, 0, 0);
					break;
				case 3:
					entityPlayer.field_70170_p.func_72869_a("smoke", (double)xHit + offsetX + 0.5, yHit + 0.5, (double)zHit + offsetZ + 1.2, 
							0, 0, 0);
					break;
				case 4:
					entityPlayer.field_70170_p.func_72869_a("smoke", (double)xHit + offsetX, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				case 5:
					entityPlayer.field_70170_p.func_72869_a("smoke", (double)xHit + offsetX + 1.2, yHit + 0.5, (double)zHit + offsetZ + 0.5, 
							0, 0, 0);
					break;
				}
			}
			break;
		}
	}
	/**
	 * Adds to blockDamage and writes the speed for this tick. The skill tier sets both: under 4000
	 * points 0.4 and 0.02, 4000 to 7999 0.7 and 0.035, 8000 to 13000 1.0 and 0.05. Facings 0 and 4
	 * set field_70179_y to plus or minus the speed and field_70159_w to 0; facings 2 and 6 do the
	 * reverse. points is the count read before this tick's increment.
	 */
	private void goMoveON(int facing, EntityPlayer entityPlayer, int DrillMode, int points, boolean SilkTouch){
		// The three speeds match the tiers announced as +1 Speed at 4000 and +2 Speed at 8000 in
		// showLevelUP.
		final double speedForward1 = 0.02;
		final double speedForward2 = 0.035;
		final double speedForward3 = 0.05;
		double moveON = 0;
		
		// While the S key is down neither damage nor speed is written, so drilling pauses without
		// ending use. The player's speed fields are left as they were.
		if (Keyboard.isKeyDown(Keyboard.KEY_S)){ // Holding S stops the forward push
			moveON = 0;
		}
		else{
			// The twelve bands make only three distinct tiers. Above 13000 no band matches and
			// damage stops growing, but the level-up step never raises the count past 13000.
			if (points < 1000){
				blockDamage += 0.4;
				moveON = speedForward1;
			}
			else if (points < 2000){ // Seeker
				blockDamage += 0.4;
				moveON = speedForward1;	
			}
			else if (points < 3000){ // Apprentice
				blockDamage += 0.4;
				moveON = speedForward1;
			}
			else if (points < 4000){ // Silktoucher
				blockDamage += 0.4;
				moveON = speedForward1;
			}
			else if (points < 5000){ // Sharpener
				blockDamage += 0.7;
				moveON = speedForward2;
			}
			else if (points < 6000){ // Compressor
				blockDamage += 0.7;
				moveON = speedForward2;
			}
			else if (points < 7000){// Factotum
				blockDamage += 0.7;
				moveON = speedForward2;
			}
			else if (points < 8000){ // Alchemist
				blockDamage += 0.7;
				moveON = speedForward2;
			}
			else if (points < 9000){ // Renegade
				blockDamage += 1.0;
				moveON = speedForward3;
			}
			else if (points < 10000){ // MrFreeze
				blockDamage += 1.0;
				moveON = speedForward3;
			}
			else if (points < 12000){ // Master, Magician
				blockDamage += 1.0;
				moveON = speedForward3;
			}
			else if (points <= 13000){ // Masterful, Powerful
				blockDamage += 1.0;
				moveON = speedForward3;
			}
			
			// Modes 0 to 4 share the same facing switch; a mode outside 0 to 5 still adds damage
			// but writes no speed.
			if(DrillMode == 0){
				switch(facing){
		    	case 0: // Player is headed to South
		        	entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = moveON;
		        	break;
		    	case 2: // Player is headed to West	    	
		        	entityPlayer.field_70159_w = -moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	case 4: // Player is headed to North
		    		entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = -moveON;
		        	break;
		    	case 6: // Player is headed to East
		    		entityPlayer.field_70159_w = moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	}
			}
			else if(DrillMode == 1){
				switch(facing){
		    	case 0: // Player is headed to South
		        	entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = moveON;
		        	break;
		    	case 2: // Player is headed to West	    	
		        	entityPlayer.field_70159_w = -moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	case 4: // Player is headed to North
		    		entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = -moveON;
		        	break;
		    	case 6: // Player is headed to East
		    		entityPlayer.field_70159_w = moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	}
			}
			else if(DrillMode == 2){
				switch(facing){
		    	case 0: // Player is headed to South
		        	entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = moveON;
		        	break;
		    	case 2: // Player is headed to West	    	
		        	entityPlayer.field_70159_w = -moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	case 4: // Player is headed to North
		    		entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = -moveON;
		        	break;
		    	case 6: // Player is headed to East
		    		entityPlayer.field_70159_w = moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	}
			}
			else if(DrillMode == 3){
				switch(facing){
		    	case 0: // Player is headed to South
		        	entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = moveON;
		        	break;
		    	case 2: // Player is headed to West	    	
		        	entityPlayer.field_70159_w = -moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	case 4: // Player is headed to North
		    		entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = -moveON;
		        	break;
		    	case 6: // Player is headed to East
		    		entityPlayer.field_70159_w = moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	}
			}
			else if(DrillMode == 4){
				switch(facing){
		    	case 0: // Player is headed to South
		        	entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = moveON;
		        	break;
		    	case 2: // Player is headed to West	    	
		        	entityPlayer.field_70159_w = -moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	case 4: // Player is headed to North
		    		entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = -moveON;
		        	break;
		    	case 6: // Player is headed to East
		    		entityPlayer.field_70159_w = moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	}
			}
			else if(DrillMode == 5){
				// Mode 5 with silk touch adds extra damage on top of the tier amount, 0.5 in the
				// top tier and 0.8 below it, and overrides the speed with 0.07. At 4500 points
				// that gives 0.7 + 0.8 = 1.5 per tick.
				if(SilkTouch){
					// moveON can equal speedForward3 only by having been assigned from it, so this
					// exact double comparison picks out the 8000-and-up tier.
					if(moveON == speedForward3){
						blockDamage += 0.5;
					}
					else{
						blockDamage += 0.8;
					}					
					moveON = 0.07;	// Extra speed with silk touch in this mode
				}
				
				switch(facing){
		    	case 0: // Player is headed to South
		        	entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = moveON;
		        	break;
		    	case 2: // Player is headed to West	    	
		        	entityPlayer.field_70159_w = -moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	case 4: // Player is headed to North
		    		entityPlayer.field_70159_w = 0;
		        	entityPlayer.field_70179_y = -moveON;
		        	break;
		    	case 6: // Player is headed to East
		    		entityPlayer.field_70159_w = moveON;
		        	entityPlayer.field_70179_y = 0;
		        	break;
		    	}
			}			
		}		
	}
		
	/**
	 * Sends a chat message and a sound when points lands exactly on a level threshold from 1000 to
	 * 13000; any other value does nothing. The speed lines match the tier changes in goMoveON, and
	 * the enlarge lines match the percBore raises in continueUsingDrill.
	 */
	private void showLevelUP(int points, EntityPlayer entityPlayer){
		String SkillLevelTxt1 = ""; // Current Skill Level
		String SkillLevelTxt2 = ""; // Current Skill Level - Extra info		
		
		// Each threshold is an exact equality test, so a count that jumped past a multiple of 1000
		// without landing on it would show no message for that level.
		if (points == 1000){ // Seeker Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.GOLD + "Seeker" + EnumChatFormatting.GRAY + " (II)"; 
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Now You can set the "+ EnumChatFormatting.GOLD + "ORES SCAN" + EnumChatFormatting.DARK_AQUA + " mode";						
		}
		else if (points == 2000){ // Apprentice Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.WHITE + "Apprentice" + EnumChatFormatting.GRAY + " (III)";				
		}
		else if (points == 3000){ // Silktoucher Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.YELLOW + "Silktoucher" + EnumChatFormatting.GRAY + " (IV)";						
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Wow, You're able to toggle the " + EnumChatFormatting.YELLOW + "SILK DRILL" + EnumChatFormatting.DARK_AQUA + " mode";
		}
		else if (points == 4000){ // Sharpener Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.DARK_GREEN + "Sharpener" + EnumChatFormatting.GRAY + " (V)";
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Seems more comfortable... (" + EnumChatFormatting.GREEN + "+1 Speed" + EnumChatFormatting.DARK_AQUA + ")";
		}
		else if (points == 5000){ // Compressor Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.WHITE + "Compressor" + EnumChatFormatting.GRAY + " (VI)";						
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Well done, You're ready to switch on " + EnumChatFormatting.WHITE + "CONDENSER" + EnumChatFormatting.DARK_AQUA + " mode";
		}
		else if (points == 6000){ // Factotum Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill got another Skill Level: " + EnumChatFormatting.GREEN + "Factotum" + EnumChatFormatting.GRAY + " (VII)";		
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Look how widens the hole now... (" + EnumChatFormatting.GOLD + "+1 Enlarge" + EnumChatFormatting.DARK_AQUA + ")";
		}
		else if (points == 7000){ // Alchemist Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.BLUE + "Alchemist" + EnumChatFormatting.GRAY + " (VIII)";			
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Kudos!! You're now able to switch on " + EnumChatFormatting.BLUE + "TRANSMUTER" + EnumChatFormatting.DARK_AQUA + " mode"; // Bonus DrillMode Unlocked 
		}
		else if (points == 8000){ // Renegade Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.BLUE + EnumChatFormatting.BOLD + "Renegade" + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + " (IX)";								
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "It's a piece of cake!!! (" + EnumChatFormatting.GREEN + "+2 Speed" + EnumChatFormatting.DARK_AQUA + ")";
		}
		else if (points == 9000){ // MrFreeze Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.AQUA + "MrFreeze" + EnumChatFormatting.GRAY + " (X)";						
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Brrrrr!! You're ready to switch on " + EnumChatFormatting.AQUA + "CRYOGENEER" + EnumChatFormatting.DARK_AQUA + " mode"; // Bonus DrillMode Unlocked
		}
		else if (points == 10000){ // Master Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.AQUA + EnumChatFormatting.BOLD + "Master" + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + " (XI)";																											
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "The bore will be much better now... (" + EnumChatFormatting.GOLD + "+2 Enlarge" + EnumChatFormatting.DARK_AQUA + ")";
		}
		else if (points == 11000){ // Magician Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill got another Skill Level: " + EnumChatFormatting.LIGHT_PURPLE + "Magician" + EnumChatFormatting.GRAY + " (XII)";
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Glorious!! You can switch to the " + EnumChatFormatting.LIGHT_PURPLE + "TELEPORTER" + EnumChatFormatting.DARK_AQUA + " mode"; // Bonus DrillMode Unlocked			
		}
		else if (points == 12000){ // Masterful Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill achieved new Skill Level: " + EnumChatFormatting.DARK_PURPLE + "Masterful" + EnumChatFormatting.GRAY + " (XIII)";																																		
		}	
		else if (points == 13000){ // Powerful Skill Level
			SkillLevelTxt1 = EnumChatFormatting.DARK_AQUA + "Portal Drill got FINAL Skill Level: " + EnumChatFormatting.RED + EnumChatFormatting.BOLD + "Powerful" + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + " (XIV)";
			SkillLevelTxt2 = EnumChatFormatting.DARK_AQUA + "Amazing!! You can finally enjoy the " + EnumChatFormatting.RED + "INCINERATOR" + EnumChatFormatting.DARK_AQUA + " mode";  // Bonus DrillMode Unlocked					
		}
		
		// Levels 2000 and 12000 have no second line, so only the first message and its sound are
		// sent there.
		if (!SkillLevelTxt1.trim().equals("")){ // If SkillLevel exist print it		
			// 13000, the highest count the level-up step reaches, sends a different sound id from
			// the other levels.
			if(points == 13000){ // Sound FX Trigger			
				PacketDispatcher.sendToServer(new PacketSoundEffects(11)); // Final level-up sound				
			}
			else{	
				PacketDispatcher.sendToServer(new PacketSoundEffects(9)); // Level-up sound
			}
			entityPlayer.func_146105_b(new ChatComponentText(SkillLevelTxt1)); // Display to target player new Skill Level message
		}
		// Printed after the level line; when SkillLevelTxt1 is empty this one is empty too, so
		// nothing is sent.
		if (!SkillLevelTxt2.trim().equals("")){ // If SkillLevel extra-level exist print it
			entityPlayer.func_146105_b(new ChatComponentText(SkillLevelTxt2)); // Display to target player extra message			
		}			
	}
	
	/**
	 * Turns one accepted block into a sound and then either a counter increment or a createBlock
	 * request with a kind-specific transBlock. Drill mode 1, whose counters the compression step
	 * consumes, takes the increment. Mode 4 replaces each kind's sound with one shared sound id.
	 */
	private void selectBlock(String blockName, Block block, EntityPlayer entityPlayer, int onDrillMode, boolean isSilkTouch, int xHit, int yHit, int zHit){
		
		// The counters change locally in the player's properties; in mode 1 the tick handler syncs
		// them before and after compression.
		ExtendedPlayer props = ExtendedPlayer.get(entityPlayer); // For ExtendedProperties
		
		// IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them
		if (blockName.matches("(.*)sandstone(.*)")){ 			
			// Sandstone is tested first because its name contains both sand and stone. The else
			// chain keeps it out of those branches, so it counts as sand and transmutes to
			// Blocks.field_150354_m.
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(4)); // Send to Server Sound FX trigger - (Stone Block: Hard Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockSandCount(props.getblockSandCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				// Every non-counting mode goes through createBlock, which itself does nothing for
				// mode 5.
				createBlock(entityPlayer, block, Blocks.field_150354_m, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}
		else if (blockName.matches("(.*)sand(.*)") && !blockName.matches("tile.hellsand")){
			// Other sand names count as sand and transmute to Blocks.field_150359_w.
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(5)); // Send to Server Sound FX trigger - (Sand Block: Soft Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockSandCount(props.getblockSandCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied
				createBlock(entityPlayer, block, Blocks.field_150359_w, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}
		else if (blockName.matches("(.*)stone(.*)")){
			// Stone names that are neither sandstone nor sand count as stone and transmute to
			// Blocks.field_150405_ch. The callers accept stone names only when redstone is absent.
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(4)); // Send to Server Sound FX trigger - (Stone Block: Hard Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockStoneCount(props.getblockStoneCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150405_ch, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}		
		// From here on the tests are separate ifs rather than else branches, so each is checked
		// even when an earlier branch has already handled the block.
		if (blockName.matches("(.*)gravel(.*)")){
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(6)); // Send to Server Sound FX trigger - (Gravel Block: Soft Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockGravelCount(props.getblockGravelCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150354_m, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}				
		// Grass and dirt both feed the dirt counter and transmute to Blocks.field_150435_aG.
		if (blockName.matches("(.*)grass(.*)") || blockName.matches("(.*)dirt(.*)")){
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(7)); // Send to Server Sound FX trigger - (Dirt Block: Soft Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockDirtCount(props.getblockDirtCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150435_aG, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}				
		// These full-name matches use a regex dot, so any single character may stand between tile
		// and the rest. They count as stone.
		if (blockName.matches("tile.hellrock") || blockName.matches("tile.rocks") || blockName.matches("tile.marble")){
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(4)); // Send to Server Sound FX trigger - (Stone Block: Hard Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockStoneCount(props.getblockStoneCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150405_ch, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}		
		// "tile.hellsand" also contains "sand"; the earlier sand branch leaves it out, so it is
		// handled here alone.
		if (blockName.matches("tile.hellsand") || blockName.matches("tile.flesh") || blockName.matches("tile.ash")){
			// Counted toward sand in mode 1 and transmuted to Blocks.field_150354_m otherwise.
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(5)); // Send to Server Sound FX trigger - (Sand Block: Soft Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockSandCount(props.getblockSandCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150354_m, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}			
		// "tile.clayhardened" counts as stone but transmutes to Blocks.field_150346_d.
		if (blockName.matches("tile.clayhardened")){
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(4)); // Send to Server Sound FX trigger - (Stone Block: Hard Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockStoneCount(props.getblockStoneCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150346_d, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}
		// "tile.icepacked" reaches createBlock only in mode 3, where transBlock is ignored. In
		// every other mode, including mode 1, it only plays the sound.
		if (blockName.matches("tile.icepacked")){
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(4)); // Send to Server Sound FX trigger - (Stone Block: Hard Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}
			if(onDrillMode == 3){ // Packed ice is only converted in drill mode 3									
				createBlock(entityPlayer, block, Blocks.field_150346_d, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation								
			}
		}				
	}			
}
