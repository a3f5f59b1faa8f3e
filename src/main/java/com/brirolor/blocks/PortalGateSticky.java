/*
 * A thin slab block backed by a TileEntityPortalSticky that holds an owner name and a portal name,
 * which it uses as the key for a location tag on that owner's amulets. The active variant starts a
 * repeating scheduled update when placed. When the block beneath matches a given name, each update
 * writes this block's x, y, z and the owner's dimension under that key on the owner's amulets. On
 * the client, a player who keeps sneaking on the block opens a GUI chosen by the first amulet
 * found, after their extended properties are synced to the server. Breaking any variant removes
 * the key from amulets whose stored location is exactly this block.
 */
package com.brirolor.blocks;

import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalList;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.SyncPlayerPropsMessage;
import com.brirolor.tile_entity.TileEntityPortalSticky;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import cpw.mods.fml.server.FMLServerHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PortalGateSticky extends Block {

    // Holds the icon for Bottom, Top
    @SideOnly(Side.CLIENT)
    private IIcon Bottom;
    @SideOnly(Side.CLIENT)
    private IIcon Top;
    /**
     * Set once in the constructor; it chooses the top texture, the light setting, particle
     * spawning and whether placement starts the update chain.
     */
    private final boolean bActive;
    /**
     * Counts contact calls made while the conditions below hold. It is a field on the block
     * object, so it is shared by every placed block of this type and every player on that client.
     * It resets only after it passes 30.
     */
    int timeSneaked = 0;

    protected PortalGateSticky(boolean isActive) {
        super(Material.field_151573_f);
        this.bActive = isActive;
        this.func_149711_c(10.0F);
        // Only the active variant gets this light value; the inactive one keeps the default.
        if(isActive)
             this.func_149715_a(0.8F);
        this.setHarvestLevel("pickaxe", 2);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1.0F);
    }

    // Get Bottom (texture to use for render)
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister icon) {
        this.Bottom = icon.func_94245_a("brirolor:portal_bottom");
        // The sides and bottom share one icon, and only the top differs between the on and off
        // variants.
        this.Top = icon.func_94245_a(bActive ? "brirolor:sticky_portal_on" : "brirolor:sticky_portal_off");
    }

    // Gets the block's texture. Args: side, meta
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Side 0 gets the bottom icon, side 1 the top icon, and every other side falls through to
        // the bottom icon.
        if (side == 0) {
            return this.Bottom;
        } else if (side == 1) {
            return this.Top;
        } else return side == 2 ? this.Bottom :  this.Bottom;
    }

    // Is the block see through
    public boolean func_149662_c() {
        return false;
    }

    // Tick rate for the scheduled updates
    public int func_149738_a(World world) {
        // The 55-tick delay is used both to start the chain on placement and to reschedule it at
        // the end of each update.
        return 55;
    }

    public boolean hasTileEntity(int metadata) {
        // Returning true here makes the block get a TileEntityPortalSticky from
        // createNewTileEntity, which the break and update code cast to.
        return true;
    }

    public TileEntity createNewTileEntity(World world, int metadata) {
        return new TileEntityPortalSticky();
    }
    
    public void func_149726_b(World world, int x, int y, int z)
    {
        // Only active blocks start the update chain, so an inactive block never gets a first
        // scheduled update from here.
        if(bActive) {
            world.func_147464_a(x, y, z, this, func_149738_a(world));
        }
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The tile entity is read before the super call at the end, because that call removes it.
        TileEntityPortalSticky tileentitySticky = (TileEntityPortalSticky)world.func_147438_o(x, y, z);

        if (tileentitySticky != null)
        {
        	EntityPlayer player = null;
    		// On a dedicated server the server handler is used, otherwise the client's integrated
    		// server. The owner is looked up by name only in the world with this dimension id, so
    		// an owner in another dimension gives null and nothing is cleared.
    		if (FMLCommonHandler.instance().getSide().isServer()) {
                player = FMLServerHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).func_72924_a(tileentitySticky.owner);
    		} else {
                player = FMLClientHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).func_72924_a(tileentitySticky.owner);
    		}
        			
    		// the owner may not be online
    		if (player != null) {
    		// Slots 0 to 35 are the player's main inventory, hotbar included.
    		for (int s = 0; s < 36; s++) {
	    		if(player.field_71071_by.func_70301_a(s) != null && 
	    		(player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet || 
	    		player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.ElectroAmulet) && 
	    		player.field_71071_by.func_70301_a(s).func_77942_o()) {
	    			int[] coords = player.field_71071_by.func_70301_a(s).
	        				func_77978_p().
	        				func_74759_k(tileentitySticky.portalName);
	
	                if(coords != null && coords.length > 0) {
	                    int xArr = coords[0];
	                    int yArr = coords[1];
	                    int zArr = coords[2];
	    				int dim = coords[3];
	
	                    // The key is removed only if all four values match. For example, an entry
	                    // {10, 64, -3, 0} is cleared when the block at 10, 64, -3 breaks while the
	                    // owner is in dimension 0, but an entry {10, 64, -3, -1} is kept.
	                    if (xArr == x && yArr == y && zArr == z && dim == player.field_71093_bK) {
	    	    				player.field_71071_by.func_70301_a(s).
	    	        				func_77978_p().
	    	        				func_82580_o(tileentitySticky.portalName);
	                    }
	                }
	    		}
    		}
    		}
        }
        
        // The parent break logic runs last, once the amulet cleanup no longer needs the tile
        // entity.
        super.func_149749_a(world, x, y, z, block, meta);
    }

    // glow particles
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World worldIn, int x, int y, int z, Random rand) {
        if(bActive) {
            // calculate number of particles based on Minecraft particle settings.
            int particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 2;
            for (int i=0; i < particles; ++i) {
            // Spawns particle slightly in the block bounds
                worldIn.func_72869_a("portal", x + (rand.nextDouble() + 0.5) * 0.5, y + rand.nextDouble() * 1.5, z + (rand.nextDouble() + 0.5) * 0.5, (rand.nextDouble() - 0.5) * 2.0, rand.nextDouble(), (rand.nextDouble() - 0.5) * 2.0);
            }
        }
    }

    public Item func_149650_a(int meta, Random rand, int fortune) {
        // Every variant drops the item of PortalBlocks.PortalGateSticky, whatever bActive is.
        return Item.func_150898_a(PortalBlocks.PortalGateSticky);
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)entity;

            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Set on every contact call for any player on both sides, before the client-only GUI
            // check.
            props.setOnPortalStatus(1);
        	
            //open at client
	        if(world.field_72995_K && 
        		entity.func_70093_af() && 
        		!entity.func_70115_ae() && 
        		props.getTeleportStatus() == 0) {
	        	
	        	timeSneaked ++;	        	
				// The GUI opens on the 31st qualifying contact call.
				if(timeSneaked > 30) {
					// The first PortalAmulet or ElectroAmulet in slot order wins. It is copied
					// into extended slot 0, and the loop stops at the first match.
					for (int s = 0; s < 36; s++) {
		        		if(player.field_71071_by.func_70301_a(s) != null) {
			        		if (player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet) {
								props.inventory.func_70299_a(0, player.field_71071_by.func_70301_a(s));
								// The server is sent the updated extended properties before the
								// GUI opens, so both sides see the same amulet in slot 0.
								PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
			                    FMLCommonHandler.instance().showGuiScreen(new GuiPortalBook(player));
			            		break;
							} else if (player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.ElectroAmulet) {
								props.inventory.func_70299_a(0, player.field_71071_by.func_70301_a(s));
								PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));
			                    FMLCommonHandler.instance().showGuiScreen(new GuiPortalList(player));
			            		break;
							}
		        		}
					}
					// The counter is cleared whether or not an amulet was found, so a player with
					// no amulet must sneak another 31 calls before the scan repeats.
					timeSneaked = 0;	
				}
					
	        }
	        
        }
    }



    public void func_149674_a(World world, int x, int y, int z, Random rand) {
    	// Any exception in this block is swallowed, so the reschedule at the end always runs and
    	// the chain continues.
    	try {
        	
            if(bActive) {
	        	Block downBlock = world.func_147439_a(x, y-1, z);
        	
	        	// The comparison is lowercased, so case differences in the name below still match.
	        	if (downBlock.func_149739_a().toLowerCase().equals("tile.funkylocomotion:frame")) {
		    			        	
		    		TileEntityPortalSticky tileentitySticky = (TileEntityPortalSticky)world.func_147438_o(x, y, z);
		            	        			
		    		if (tileentitySticky != null) {

		        	   	EntityPlayer player = null;
						if (FMLCommonHandler.instance().getSide().isServer()) {
        		            player = FMLServerHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).func_72924_a(tileentitySticky.owner);
						} else {
        		            player = FMLClientHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).func_72924_a(tileentitySticky.owner);
						}
			        	
	        			String portalName = tileentitySticky.portalName;
		    			int[] coords = new int[4];
	        			coords[0] = x;
	        			coords[1] = y;
	        			coords[2] = z;
		    			// Because the owner was found in this block's world, the owner's dimension
		    			// here is the block's own dimension. This is the array that the break
		    			// check compares.
		    			coords[3] = player.field_71093_bK;
		    			
		        		ExtendedPlayer props = ExtendedPlayer.get(player);
		    			
		    			// update the stored location on amulets in the extended inventory and the player's inventory

		        		if (props.inventory.func_70301_a(0) != null && 
	        				(props.inventory.func_70301_a(0).func_77973_b() == PortalItems.PortalAmulet ||
	        				props.inventory.func_70301_a(0).func_77973_b() == PortalItems.ElectroAmulet) && props.inventory.func_70301_a(0).func_77942_o()) {
    	    				// Extended slots 0 and 5 are updated when they hold either amulet with a tag, and
    	    				// the new array overwrites any older value under portalName.
    	    				props.inventory.func_70301_a(0).
        	    							func_77978_p().
    	    								func_74783_a(portalName, coords);
        	    		}
        	    		
	        			if (props.inventory.func_70301_a(5) != null && 
		        			(props.inventory.func_70301_a(5).func_77973_b() == PortalItems.PortalAmulet ||
		        			props.inventory.func_70301_a(5).func_77973_b() == PortalItems.ElectroAmulet) && props.inventory.func_70301_a(5).func_77942_o()) {
        	    			props.inventory.func_70301_a(5).
	        	    						func_77978_p().
	        	    						func_74783_a(portalName, coords);
	        	    	}
        	    		
	            		// Every amulet with a tag in the main inventory gets the same entry, so all of the
	            		// owner's amulets point to the block's current position.
	            		for (int s = 0; s < 36; s++) {
			        		if(player.field_71071_by.func_70301_a(s) != null && 
			        				(player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet ||
			        				player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.ElectroAmulet) && player.field_71071_by.func_70301_a(s).func_77942_o()) {
			                    player.field_71071_by.func_70301_a(s).
			                    func_77978_p().
			                    func_74783_a(portalName, coords);
			        		}
						}
		    		}
	        	}
	        }
        } catch (Exception e) {
        }
        // schedule the next update
        world.func_147464_a(x, y, z, this, func_149738_a(world));
    }
}
