package com.brirolor.main;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.packets.PacketBlockState;
import com.brirolor.packets.PacketChangeCurrentRow;
import com.brirolor.packets.PacketDispatcher;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

public class ForgeEventHandler{
	
	/**
	 * Only facing values 0, 2, 4 and 6 are handled. Any other value sends no packet and places
	 * nothing.
	 */
	private void placeSpot(int facing, EntityPlayer entityPlayer, int xHit, int yHit, int zHit) {
		// Each case pairs a packet id (1 to 4) with one block (PortalSpot to PortalSpot3). If you
		// change one side of a pair, change the other, so the server and the local world agree on
		// which variant sits at the hit position.
		switch(facing) {
		case 0:
			PacketDispatcher.sendToServer(new PacketBlockState(1, xHit, yHit, zHit));
			// The same block is also set in the player's own world right after the packet is sent,
			// so it shows without waiting for the server.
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
	 * Only DrillModes 0, 2, 3 and 4 send anything. Mode 1, mode 5 and any other value fall through
	 * every branch, and no packet is sent.
	 */
	private void createBlock(EntityPlayer entityPlayer, Block block, Block transBlock, int DrillMode, boolean SilkTouch, int xHit, int yHit, int zHit) {
						
						if (DrillMode == 0) {
							if (SilkTouch) {
								// Code -4 is used for the silk-touch result and -5 for the plain
								// one. Modes 0 and 2 keep this split.
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
							}else {
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-5, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
							}
						}
						if (DrillMode == 2) {
							// random chance to drop transBlock instead of the mined block
							boolean transmute = false;
							// Math.random() is in [0, 1), so the cast gives 0 to 99. "chance < N"
							// then succeeds N times in 100.
							int chance = (int)(Math.random() * 100);
							if (SilkTouch) {
								// With silk touch, values 0 to 49 transmute, which is 50%.
								if (chance < 50) transmute = true;
								if (transmute) {
									// The transmuted stack is built without the damage value of
									// the mined block, so it always has metadata 0.
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(transBlock)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
								}
							}else {
								// Without silk touch, values 0 to 29 transmute, which is 30%.
								if (chance < 30) transmute = true;
								if (transmute) {
									// A transmuted drop is sent with -4 even without silk touch.
									// Only the non-transmuted drop uses -5.
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(transBlock)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-5, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
								}
							}
						}
						// This mode never drops the mined block. It always sends one of two fixed
						// items, both with code -4.
						if (DrillMode == 3) {
							// small chance of the rarer of two fixed drops
							boolean transmute = false;
							int chance = (int)(Math.random() * 100);
							if (SilkTouch) {
								// With silk touch, 2 in 100 rolls (values 0 and 1) give the rarer
								// item.
								if (chance < 2) transmute = true;
								if (transmute) {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150403_cj)), xHit, yHit, zHit));
								}
							}else {
								// Without silk touch, only a roll of 0 gives the rarer item, so 1
								// in 100.
								if (chance < 1) transmute = true;
								if (transmute) {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150343_Z)), xHit, yHit, zHit));
								}else {
									PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-4, null, new ItemStack(Item.func_150898_a(Blocks.field_150403_cj)), xHit, yHit, zHit));
								}
							}
						}
						if (DrillMode == 4) {
							
							// This mode uses -1 without silk touch and -2 with it. The -2 packet
							// is built without coordinates, unlike every other call here.
							if (!SilkTouch) {
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-1, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit)), xHit, yHit, zHit));
							}else {
								PacketDispatcher.sendToServer(new PacketChangeCurrentRow(-2, null, new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(entityPlayer.field_70170_p, xHit, yHit, zHit))));
							}
						}
	}
	
	/**
	 * Particles are emitted only for blockSide 2 to 5. A blockSide of 0, 1 or anything else runs
	 * the loops but spawns nothing. The count depends on DrillMode: 5 for modes 0 to 3, 1 for mode
	 * 4, 4 for mode 5, and none for any other mode.
	 */
	private void showBreakParticles(int facing, EntityPlayer entityPlayer, int blockSide, Block block, int DrillMode, int xHit, int yHit, int zHit) {
		int scale = 1;
		if(DrillMode == 0 || DrillMode == 1 || DrillMode == 2 || DrillMode == 3) {
			int particles = 5;
			// Each particle lands on a random point of a circle around the face. Its radius is 0.5
			// * spread, and spread is in [0.5, 1), so the radius is 0.25 to 0.5 blocks. For
			// example, angle = π/2 and spread = 0.8 give offsetX = 0.4 and offsetZ ≈ 0.
			for(int a = 0; a < scale * particles; a++) {
				// A new Random is made for every particle. Each one still gets its own angle and
				// spread.
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
				// The name is built from the block's id and from the metadata currently at the hit
				// position. If this runs after the block has been replaced, the particles use the
				// new block's metadata.
				String name = "blockcrack_"+Block.func_149682_b(block)+"_"+entityPlayer.field_70170_p.func_72805_g(xHit, yHit, zHit);
				switch(blockSide) {
				// For the faces on the low side (2 and 4), the circle is centred on the block
				// edge. For the faces on the high side (3 and 5), it is centred 1.2 out, which
				// puts it slightly beyond the far face.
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
			int particles = 1;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
				// This name is fixed, so the block argument has no effect in this mode.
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
			int particles = 4;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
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
	
	private void showParticles(int facing, EntityPlayer entityPlayer, int blockSide, int DrillMode, int xHit, int yHit, int zHit) {
		int scale = 1;
		// The particle name and count depend on DrillMode. Any mode outside 0 to 5 shows nothing.
		switch(DrillMode) {
		case 0:
			// particles is declared here, but it is in scope for the whole switch block. That is
			// why the later cases assign to it instead of declaring it again. Declaring it again
			// in another case would not compile.
			int particles = 8;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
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
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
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
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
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
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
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
			// Mode 4 uses the most particles (8, the same as mode 0).
			particles = 8;
			for(int a = 0; a < scale * particles; a++) {
				Random ran = new Random();
				float angle = ran.nextFloat() * (float) Math.PI * 2.0F;
				float spread = ran.nextFloat() * 0.5F + 0.5F;
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
				switch(blockSide) {
				case 2:
					// Mode 4 is the only mode whose particles sit at yHit - 0.5, one block lower
					// than in every other mode.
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
				float offsetX = MathHelper.func_76126_a(angle) * (float)scale * 0.5F * spread;
				float offsetZ = MathHelper.func_76134_b(angle) * (float)scale * 0.5F * spread;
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
}
