/*
 * Defines a message that carries an action code in damage, block coordinates and an optional item
 * stack, and a handler that acts on it only on the server. A positive code, when
 * NetUtils.holdsDrill passes, wears the held stack down. Codes -1 and -2 break the named block and
 * store its drops, or the block itself, in rows 1 to 3 of props.inventory. Code -3 sets the held
 * slot for a creative player, -4 spawns the carried stack at the block, and -5 lets the block drop
 * its items before removing it. Every exception is caught and printed, and the handler never
 * replies.
 */
package com.brirolor.packets;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.NetUtils;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class PacketChangeCurrentRow implements IMessage {
	/**
	 * A positive value is the amount to take off the held stack; -1 to -5 select an action
	 * instead, and 0 matches no branch.
	 */
	int damage = 0;
	/**
	 * Read only by codes -1, -2, -4 and -5; the constructor without coordinates leaves them at 0.
	 */
	int xHit = 0, yHit = 0, zHit = 0;
	/**
	 * For -1 only its null check matters; -2 replaces it with the block at the coordinates; -3
	 * puts it in hand; -4 spawns it.
	 */
	ItemStack itemStack;

	/**
	 * The receiving side needs this empty constructor to build an instance before fromBytes fills
	 * it.
	 */
	public PacketChangeCurrentRow() {
	}

	/**
	 * Suits positive codes, which never read the coordinates.
	 */
	public PacketChangeCurrentRow(int damage, IInventory inventory, ItemStack itemStack) {
		this.damage = damage;
		this.itemStack = itemStack;
	}
	
	public PacketChangeCurrentRow(int damage, IInventory inventory, ItemStack itemStack, int x, int y, int z) {
		this.damage = damage;
		this.xHit = x;
		this.yHit = y;
		this.zHit = z;
		this.itemStack = itemStack;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Fields are read in the order toBytes writes them: the code, three coordinates, then the
		// stack.
		damage = buf.readInt();
		xHit = buf.readInt();
		yHit = buf.readInt();
		zHit = buf.readInt();
		itemStack = ByteBufUtils.readItemStack(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(damage);
		buf.writeInt(xHit);
		buf.writeInt(yHit);
		buf.writeInt(zHit);
		ByteBufUtils.writeItemStack(buf, this.itemStack);
	}

	public static class Handler implements
			IMessageHandler<PacketChangeCurrentRow, IMessage> {

		/**
		 * Row r covers slots r*9 to r*9+8, so row 2 is slots 18 to 26.
		 */
		private static final int ITEMS_IN_ROW = 9;

		private ItemStack[] getItemsInRow(int row, InventoryPlayer inventory) throws Exception {
			ItemStack[] items = new ItemStack[ITEMS_IN_ROW]; // Row of items
			for (int i = 0; i < ITEMS_IN_ROW; i++)
				// Get items in the row
			{
				// For row 1, i runs 0 to 8 and reads slots 9 to 17.
				items[i] = inventory.func_70301_a(i + row * ITEMS_IN_ROW);
			}
			return items;
		}

		/**
		 * items needs at least nine entries, or the loop throws ArrayIndexOutOfBoundsException.
		 */
		private void setItemsForRow(int row, ItemStack[] items, InventoryPlayer inventory) throws Exception {
			for (int i = 0; i < ITEMS_IN_ROW; i++)
			{
				inventory.func_70299_a(i + row * ITEMS_IN_ROW, items[i]);
			}
		}
		
		/**
		 * slot is not bounded to the row: row 1, slot 10 gives index 19.
		 */
		private void setItemForRowSlot(int row, int slot, ItemStack item, InventoryPlayer inventory) throws Exception {
				inventory.func_70299_a(row * ITEMS_IN_ROW + slot, item);
		}

		@Override
		public IMessage onMessage(PacketChangeCurrentRow message, MessageContext ctx) {

			// On the client side nothing is changed and null is returned.
			if (ctx.side == Side.SERVER) {
				try {
					InventoryPlayer playerInventory = ctx
							.getServerHandler().field_147369_b.field_71071_by;
					ItemStack currentItemStack = ctx.getServerHandler().field_147369_b.func_71045_bC();

					ExtendedPlayer props = ExtendedPlayer.get(ctx
							.getServerHandler().field_147369_b);

					// Every message here comes from the Portal Drill in hand; those naming a block need
					// it within the drill's reach.
					if (message.damage > 0 && NetUtils.holdsDrill(ctx.getServerHandler().field_147369_b)) {
						// A tagged stack takes the energy path and an untagged one takes the
						// direct damage path; a tag without "Energy" changes nothing.
						if (currentItemStack.field_77990_d != null) {
							if (currentItemStack.field_77990_d.func_74764_b("Energy")) {
								int energy = currentItemStack.field_77990_d
										.func_74762_e("Energy");

								int energyExtracted = message.damage;

								// The stored value never goes below zero: 30 minus 50 is clamped
								// to 0.
								energy -= energyExtracted;

								if (energy < 0)
									energy = 0;

								currentItemStack.field_77990_d.func_74768_a(
										"Energy", energy);

								// The stored value is turned into a 0 to 100 figure: 25000 gives
								// fill 0.25 and a written value of 75, while 0 gives 100.
								float fill = currentItemStack.field_77990_d
										.func_74762_e("Energy") / 100000F;
								int damage = 100 - ((int) (fill * 100F));
								currentItemStack.func_77964_b(damage);
							}
						} else {
							// The message value is written as is, not added to what the stack
							// already had.
							currentItemStack.func_77964_b(message.damage);
							// Once the value reaches func_77958_k, one item is used up; at size 0
							// or less the held slot field_70461_c is cleared, and whatever stack
							// is then held gets 0 written.
							if (message.damage >= currentItemStack.func_77958_k()) {
								currentItemStack.field_77994_a--;
								if (currentItemStack.field_77994_a <= 0) playerInventory.func_70299_a(playerInventory.field_70461_c, null);
								if (ctx.getServerHandler().field_147369_b
										.func_71045_bC() != null)
									ctx.getServerHandler().field_147369_b
											.func_71045_bC().func_77964_b(0);
							}
						}
					} else if (message.damage == -1 && NetUtils.canDrillAt(ctx.getServerHandler().field_147369_b, message.xHit, message.yHit, message.zHit)) {
						boolean placed = false;

						// With a null stack nothing is broken or stored.
						if (message.itemStack != null) {

							Block block = ctx
									.getServerHandler().field_147369_b.field_70170_p
									.func_147439_a(message.xHit,
											message.yHit, message.zHit);
							int metadata = ctx
									.getServerHandler().field_147369_b.field_70170_p
									.func_72805_g(message.xHit,
											message.yHit, message.zHit);

							// The drops are collected with fortune 0, while the block and its
							// metadata are still in the world.
							ArrayList<ItemStack> itemDrops = block
									.getDrops(ctx
											.getServerHandler().field_147369_b.field_70170_p,
											message.xHit, message.yHit,
											message.zHit, metadata, 0);
							// The block goes with its drops, so they are had once.
							ctx.getServerHandler().field_147369_b.field_70170_p.func_147468_f(message.xHit, message.yHit, message.zHit);

							// Each drop is placed on its own; placed is reset for each one, so
							// every drop that fits nowhere sends its own warning.
							for (ItemStack item : itemDrops) {
								placed = false;
								for (int row = 0; row < 3 && !placed; row++) {
									for (int i = 0; i < ITEMS_IN_ROW && !placed; i++) {
										// Rows 1 to 3 map to slots 9 to 35: row 0, i 0 gives 9,
										// and row 2, i 8 gives 35.
										int stack = i + (row + 1) * ITEMS_IN_ROW;

										if (props.inventory
												.func_70301_a(stack) != null) {
											// A drop merges only into a slot with the same item
											// and the same func_77960_j value, and only if the two
											// sizes together stay within func_77976_d; otherwise
											// the search moves on.
											if (props.inventory
													.func_70301_a(stack)
													.func_77973_b() == item
													.func_77973_b()
													&& props.inventory
															.func_70301_a(
																	stack)
															.func_77960_j() == item
															.func_77960_j()
													&& props.inventory
															.func_70301_a(
																	stack).field_77994_a + item.field_77994_a <= props.inventory
															.func_70301_a(
																	stack)
															.func_77976_d()) {
												props.inventory
														.func_70301_a(stack).field_77994_a += item.field_77994_a;
												placed = true;
											}
										} else {
											// The first empty slot takes the drop stack object
											// itself.
											props.inventory.func_70299_a(stack,
													item);
											placed = true;
										}
									}
								}

								// The block is already gone at this point, so a drop that fits
								// nowhere is only reported.
								if (!placed) {
									ctx.getServerHandler().field_147369_b.func_146105_b(new ChatComponentText(
											EnumChatFormatting.RED
													+ "Warning: Portal Chest is full, stop drilling"));
								}
							}
						}
		    		} else if (message.damage == -2 && NetUtils.canDrillAt(ctx.getServerHandler().field_147369_b, message.xHit, message.yHit, message.zHit)) {
		    			// Only one block is stored, so a single flag covers the whole search.
		    			boolean placed = false;
		    			// The stored stack is the drilled block itself as the server has it, and the block
		    			// goes with it.
		    			World world = ctx.getServerHandler().field_147369_b.field_70170_p;
		    			Block block = world.func_147439_a(message.xHit, message.yHit, message.zHit);
		    			// When Item.func_150898_a gives null, nothing is stored, but the next line
		    			// still removes the block; otherwise one item is stored, using
		    			// func_149643_k as its damage value.
		    			message.itemStack = Item.func_150898_a(block) == null ? null : new ItemStack(Item.func_150898_a(block), 1, block.func_149643_k(world, message.xHit, message.yHit, message.zHit));
		    			world.func_147468_f(message.xHit, message.yHit, message.zHit);

		    			if (message.itemStack != null) {
	                            for (int row = 0; row < 3 && !placed; row++) {
	                                for (int i = 0; i < ITEMS_IN_ROW && !placed; i++) {
	                                    int stack = i + (row + 1) * ITEMS_IN_ROW;

	                                    if (props.inventory.func_70301_a(stack) != null) {
	                                        // Unlike -1, a merge here needs room for just one more
	                                        // item and adds exactly one.
	                                        if (props.inventory.func_70301_a(stack).func_77973_b() == message.itemStack.func_77973_b()
	                                                && props.inventory.func_70301_a(stack).func_77960_j() == message.itemStack.func_77960_j()
	                                                && props.inventory.func_70301_a(stack).field_77994_a < props.inventory.func_70301_a(stack).func_77976_d()) {
	                                            props.inventory.func_70301_a(stack).field_77994_a++;
	                                            placed = true;
	                                        }
	                                    } else {
	                                        // The new stack object goes straight into the empty
	                                        // slot.
	                                        props.inventory.func_70299_a(stack, message.itemStack);
	                                        placed = true;
	                                    }
	                                }
	                            }

	                            if (!placed) {
	                                ctx.getServerHandler().field_147369_b.func_146105_b(new ChatComponentText(
	                                        EnumChatFormatting.RED + "Warning: Portal Chest is full, stop drilling"));
	                            }
		    			}
		    		} else if (message.damage == -3 && ctx.getServerHandler().field_147369_b.field_71075_bZ.field_75098_d) {
		    			// Only a creative player may put a stack of its own choosing in hand.
		    			if (message.itemStack != null) {
			    			// Whatever was in the held slot is replaced without being kept.
			    			playerInventory.func_70299_a(playerInventory.field_70461_c, message.itemStack);
			    			// The message drops its reference once the inventory holds the stack.
			    			message.itemStack = null;
		    			} else {
			    			// A null stack empties the held slot.
			    			playerInventory.func_70299_a(playerInventory.field_70461_c, null);
		    			}
		    		} else if (message.damage == -4 && NetUtils.canDrillAt(ctx.getServerHandler().field_147369_b, message.xHit, message.yHit, message.zHit)) {
	                    World world = ctx.getServerHandler().field_147369_b.field_70170_p;
	                    float spread = 0.7F;
	                    // Each offset is nextFloat*0.7 + 0.15, so it stays between 0.15 and 0.85
	                    // inside the block; a roll of 0.5 gives 0.5, the center.
	                    double offsetX = world.field_73012_v.nextFloat() * spread + (1.0F - spread) * 0.5D;
	                    double offsetY = world.field_73012_v.nextFloat() * spread + (1.0F - spread) * 0.5D;
	                    double offsetZ = world.field_73012_v.nextFloat() * spread + (1.0F - spread) * 0.5D;
	                    EntityItem entityItem = new EntityItem(world, message.xHit + offsetX, message.yHit + offsetY, message.zHit + offsetZ, message.itemStack);
	                    entityItem.field_145804_b = 5;
	                    world.func_72838_d(entityItem);
		    		} else if (message.damage == -5 && NetUtils.canDrillAt(ctx.getServerHandler().field_147369_b, message.xHit, message.yHit, message.zHit)) {
						// The block and its metadata are read before the removal below, which
						// would otherwise leave nothing to drop from.
						Block block = ctx
								.getServerHandler().field_147369_b.field_70170_p
								.func_147439_a(message.xHit,
										message.yHit, message.zHit);
						int metadata = ctx
								.getServerHandler().field_147369_b.field_70170_p
								.func_72805_g(message.xHit,
										message.yHit, message.zHit);
		    			
		    			block.func_149697_b(ctx
								.getServerHandler().field_147369_b.field_70170_p,
								message.xHit, message.yHit, message.zHit,
								metadata, 0);
		    			ctx.getServerHandler().field_147369_b.field_70170_p.func_147468_f(message.xHit, message.yHit, message.zHit);
		    		}

				} catch (Exception e) {
					// Only an exception whose lower-cased text equals this exact string adds the
					// chat warning; any other exception is just printed.
					if (e.toString().toLowerCase()
							.equals("java.lang.arrayindexoutofboundsexception: 27")) {
						ctx.getServerHandler().field_147369_b
								.func_146105_b(new ChatComponentText(
										EnumChatFormatting.RED
												+ "Warning: teleport error, check the Portal Chest"));
					}

					e.printStackTrace();
				}
			}
			// No reply message is ever sent back.
			return null;
		}
	}
}
