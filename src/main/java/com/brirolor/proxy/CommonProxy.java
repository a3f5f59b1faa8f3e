/*
 * Shared proxy logic: registers the FML and Forge event handlers, picks the player a network
 * message belongs to, and carries out amulet teleports. teleportme reads x, y, z and dimension
 * from an int array stored in the amulet's NBT under the portal name, charges XP or amulet power,
 * and then moves the player, but only on the server side. A cross-dimension move goes through
 * transferPlayerToDimension, which calls transferEntityToWorld to place the player in the target
 * world. After landing it checks for a portal gate, searches nearby for an active sticky gate when
 * the stored block holds none, and reports the outcome in chat.
 */
package com.brirolor.proxy;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.FMLEventHandler;
import com.brirolor.main.ForgeEventHandler;
import com.brirolor.main.BriroLorMod;
import com.brirolor.packets.PacketPlayerStats;
import com.brirolor.render.item.ItemRenderPortalDrill;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

public class CommonProxy implements IProxy
{

	/**
	 * Both shown subclasses call this through super before adding their own registration.
	 */
	@Override
	public void registerEvents()
	{
		// forge initialisation
	    FMLCommonHandler.instance().bus().register(new FMLEventHandler());
	    MinecraftForge.EVENT_BUS.register(new ForgeEventHandler());

	}

	@Override
	public void registerRenders()
	{

	}

	/**
	 * Annotated client-only, so FML strips this method on a dedicated server and it must only be
	 * called from client code.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void registerItemRenderers()
	{
		// client-side item renderer
	    MinecraftForgeClient.registerItemRenderer(PortalItems.PortalDrill, new ItemRenderPortalDrill());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public EntityPlayer getPlayerEntity(MessageContext ctx) {
	    // On the client side it returns the player field of the client Minecraft object; otherwise
	    // it returns the player bound to the server handler of the message context.
	    return (ctx.side.isClient() ? Minecraft.func_71410_x().field_71439_g : ctx.getServerHandler().field_147369_b);
	}

	/**
	 * Does nothing when the amulet has no usable array under portalName. The cost is charged only
	 * when the player's portal status is 0, fuel use is enabled and
	 * player.field_71075_bZ.field_75098_d is false.
	 */
	@Override
    public void teleportme(EntityPlayer player, ItemStack itemAmulet, String portalName, int TeleportType) {
    	
    	// Set to false below when the player's world is client-side. This limits the move and the
    	// chat messages to the server, while the cost branch runs on whichever side calls this
    	// method.
    	boolean castTeleport = true;
    	
        //read destination location...
        int[] coords; //NBT arrays...
        // func_77978_p is dereferenced directly, so the amulet stack must already carry NBT; the
        // returned array counts as missing when null or empty.
        coords = itemAmulet.func_77978_p().func_74759_k(portalName);
        
        //validate the array...
        if(coords != null && coords.length > 0){
	        //new position... we have Array "coords"
	        int x = coords[0];     // x position
	        int y = coords[1];     // y position
	        int z = coords[2];     // z position
	        int dim = coords[3];   // dimension

	        //Calculate new distance to spend, for cross dimension
	        //there is a fixed cost of energy...
	        int Dist = 0;
	        // True when the stored dimension differs from the player's current one; it doubles the
	        // flat costs and triggers transferPlayerToDimension before the move.
	        boolean crossDim = false;
	        if (player.field_71093_bK != dim) crossDim = true;   
	        //read parameters... 
		    boolean consumeFuel = BriroLorMod.consumeFuel.getBoolean();
		    boolean consumeByDist = BriroLorMod.consumeByDist.getBoolean();
		    
	        // Casting truncates toward zero, so a player at x = -0.7 counts as block 0, not -1.
	        int playerX = (int)player.field_70165_t;
	        int playerY = (int)player.field_70163_u;
	        int playerZ = (int)player.field_70161_v;
	        
	        int diffX, diffY, diffZ;
	        diffX = Math.abs(x-playerX);
	        diffY = Math.abs(y-playerY);
	        diffZ = Math.abs(z-playerZ);
	        
	        // Manhattan distance, e.g. from (0, 64, 0) to (100, 70, -50): 100 + 6 + 50 = 156. It
	        // ignores dimension, so a distance-based cost across dimensions is just this sum with
	        // no doubling.
	        Dist = diffX + diffY + diffZ;  //distance in 3D world...
	        
			ExtendedPlayer props = ExtendedPlayer.get(player);
	        // This if has no braces and governs the whole charging block below, so a player whose
	        // portal status is not 0 teleports without paying.
	        if (props.getOnPortalStatus()==0)
	        if(consumeFuel && !player.field_71075_bZ.field_75098_d)
	        {
		        //type 1: paid in XP
		        if(TeleportType == 1)
		        {
		        	// Flat XP cost when distance pricing is off: 10, or 20 across dimensions.
		        	// Otherwise the Manhattan sum is charged as is, e.g. 156 XP for the trace
		        	// above, with no cap.
		        	if(!consumeByDist)
		        	{
		        		Dist = 10;
			        	if (crossDim) Dist = 20;	//to cross dimension... 2x
		        	}
		        	//we enforce the removeCost as true...
		        	BriroLorMod.removeXP(player, Dist, true); 
		        }
		        
		        //type 2: paid from the amulet's power
		        else if(TeleportType == 2)
		        {
		        	// Flat power cost is 450, or 900 across dimensions; distance pricing charges
		        	// the Manhattan sum clamped to 10000, so a 25000-block trip costs 10000.
		        	if(!consumeByDist)
		        	{
		        		Dist = 450;
			        	if (crossDim) Dist = 900;	//to cross dimension... 2x
		        	}
		        	else
		        		//distance based cost is capped at 10000
		        		if (Dist > 10000) Dist = 10000;	

					//drain the amulet's power
					BriroLorMod.itemElectroAmulet.drainPerSecondPower(itemAmulet, Dist);
		        }
	        
	        }
	        
	        //only teleport on the server side
	        if (player.field_70170_p.field_72995_K) castTeleport = false;
	        
	        // On the server only, where the casts to EntityPlayerMP rely on a server player. The
	        // dimension transfer happens first, so the block checks below run after the player has
	        // been moved.
	        if (castTeleport)
	        {
		    	//if cross dimension, move the player to the target world first
		    	if(crossDim)
		    		transferPlayerToDimension((EntityPlayerMP) player, dim, 
		    				((EntityPlayerMP) player).field_71133_b.func_71203_ab());
		    	
		    	//usual teleport in dimension...
		        int iCast = -1;
		        // Both counters start at -1, so the first pass brings them to 0. The 5x5 scan runs
		        // when iCast reaches 10, first at iCount 10, and the loop ends once a gate is
		        // found or iCount reaches 21.
		        int iCount= -1;
		        boolean isNewPos = false;
		        // Start at the stored coordinates; they are only replaced when the scan finds an
		        // active sticky gate.
		        int belowX=x,belowY=y,belowZ=z;        	

		        //if the stored position holds no portal gate, look for a sticky gate nearby
		    	Block belowBlock = player.field_70170_p.func_147439_a(belowX, belowY, belowZ);
		    	// The search is skipped when the stored block already is a plain or active sticky
		    	// portal gate, leaving isNewPos false and the target unchanged.
		    	if ( belowBlock != PortalBlocks.PortalGate && belowBlock != PortalBlocks.PortalGateStickyActive)
		    	{
		        //iCount<21 a cast that check nearby coordinates
			    while (!isNewPos && iCount<21)
			    {
			    	iCast++;
			    	iCount++;
			    	//jump to new locations...
			    	if (iCast==10)
			    	{
			    		iCast=0; //5x5 coordinates check...
			    		
			    		//layers from y-2 to y+2
			    		for (int r=-2;r<3;r++)
			    		{
			    			if (isNewPos) break; //end
			    			// Layers are scanned from y-2 upward, so a gate below the stored
			    			// height wins over one above it.
			    			belowY=y+r;
				    		
				    		// j maps to a 5x5 grid: j / 5 picks the row from z+2 down to z-2, and
				    		// j % 5 picks the column from x-2 to x+2. For example, j = 12 gives
				    		// the centre (x, z) and j = 24 gives (x+2, z-2).
				    		for (int j=0;j<25;j++)
				    		{
				    			//picks coordinates...
				    			if (j<5){belowX=x+j-2;belowZ=z+2;} 		 //first row
				    			else if (5<=j && j<10){belowX=x+j-5-2;belowZ=z+1;} //second row
				    			else if (10<=j && j<15){belowX=x+j-10-2;belowZ=z;} //third row
				    			else if (15<=j && j<20){belowX=x+j-15-2;belowZ=z-1;}
				    			else if (20<=j ){belowX=x+j-20-2;belowZ=z-2;}
				    			
				    			//stop at the first sticky gate found
			    				if(player.field_70170_p.func_147439_a(belowX, belowY, belowZ) == PortalBlocks.PortalGateStickyActive) {isNewPos = true;break;}
				    		}
			    		}
			    	}
			    }
		    	}
		    	
		        // A failed scan leaves belowX, belowY and belowZ at the last tried cell, so this
		        // reset is needed to land on the stored position.
		        if (!isNewPos) {belowX = x;belowY = y;belowZ = z;} //fail to find a solution...
				
				//teleport to the chosen block
				player.func_70634_a(belowX+0.5F, belowY+0.5F, belowZ+0.5F);
				
				//check that we landed on a portal gate
				Block downBlock = player.field_70170_p.func_147439_a(belowX, belowY, belowZ);
				// A landing block that is neither gate type counts as failure only when no sticky
				// gate was found. In that case the portal name is removed from the amulet's NBT,
				// so the same target is not tried again.
				if ( downBlock != PortalBlocks.PortalGate && downBlock != PortalBlocks.PortalGateStickyActive) {
					if (!isNewPos) {
						//no portal block below below, fail. clean the tag to avoid re-tries...
						itemAmulet.func_77978_p().func_82580_o(portalName);
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "TELEPORT [" + EnumChatFormatting.WHITE+ portalName + EnumChatFormatting.RED + "] UNCOMPLETE or Portal Gate not found."));
					} else
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "TELEPORT [" + EnumChatFormatting.WHITE+ portalName + EnumChatFormatting.YELLOW + "] COMPLETED"));
				} else {
					player.func_146105_b(new ChatComponentText(
							EnumChatFormatting.GREEN + "TELEPORT [" + EnumChatFormatting.WHITE+ portalName + EnumChatFormatting.GREEN +"] COMPLETED"));
				}
				
				// Unless BriroLorMod.myPatron is set, a supporter request with a clickable link
				// follows each teleport with a 55% chance. Math.random() * 100 truncated gives 0
				// to 99, and values 0 to 54 pass.
				if(!BriroLorMod.myPatron)
				{
					//show this message 55% of the time
					int chance = (int)(Math.random() * 100);
					if(chance < 55)
					{
						ClickEvent versionCheckChatClickEvent = new ClickEvent(ClickEvent.Action.OPEN_URL, ("https://www.patreon.com/examplecreator"));
					    ChatStyle clickableChatStyle = new ChatStyle().func_150241_a(versionCheckChatClickEvent);
					    ChatComponentText patronWarningMSG = new ChatComponentText(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.ITALIC + player.getDisplayName() + EnumChatFormatting.RESET + EnumChatFormatting.DARK_AQUA + ", please becomes a "+ EnumChatFormatting.GOLD +"Patron" + EnumChatFormatting.DARK_AQUA +" at: "+ EnumChatFormatting.BLUE + EnumChatFormatting.UNDERLINE +"https://www.patreon.com/examplecreator");
					    patronWarningMSG.func_150255_a(clickableChatStyle);	
				
					    player.func_145747_a(patronWarningMSG);
					    player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "I'll check your patron grant to remove THIS message,"));
					    player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "and to enjoy further 'Patreon' features. THANK YOU ;-)"));
					}					
				}
	       }
 
        }
    }
    
    /**
     * Transfers a player from one dimension to another.
     */
    public static void transferPlayerToDimension(EntityPlayerMP player, int dimension, ServerConfigurationManager manager)
    {
    	// Captured before the dimension field is overwritten, for the dimension-changed event
    	// fired near the end.
    	int oldDim = player.field_71093_bK;
    	
    	//save xp to restore it after the transfer
    	float xpValue = player.field_71106_cc;
    	int xpTotal= player.field_71067_cb;
    	int xpLevel = player.field_71068_ca;
    	
    	// The old world must be looked up before the dimension field changes, since the same
    	// lookup on the next lines returns the new world from the updated value.
    	WorldServer oldWorld =  manager.func_72365_p().func_71218_a(player.field_71093_bK);
        player.field_71093_bK = dimension;
        WorldServer newWorld = manager.func_72365_p().func_71218_a(player.field_71093_bK);
        player.field_71135_a.func_147359_a(new S07PacketRespawn(player.field_71093_bK, player.field_70170_p.field_73013_u, player.field_70170_p.func_72912_H().func_76067_t(), player.field_71134_c.func_73081_b()));
        oldWorld.func_72973_f(player);
        player.field_70128_L = false;
        transferEntityToWorld(player, oldWorld, newWorld);
        manager.func_72375_a(player, oldWorld);
        player.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
        player.field_71134_c.func_73080_a(newWorld);
        manager.func_72354_b(player, newWorld);
        manager.func_72385_f(player);
        // Each active effect on the player is resent as its own entity-effect packet after the
        // move.
        Iterator iterator = player.func_70651_bq().iterator();

        while (iterator.hasNext())
        {
            PotionEffect effect = (PotionEffect)iterator.next();
            player.field_71135_a.func_147359_a(new S1DPacketEntityEffect(player.func_145782_y(), effect));
        }
        
        FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, oldDim, dimension);

        //restore other data
    	player.field_71106_cc = xpValue;
    	player.field_71067_cb= xpTotal;
    	player.field_71068_ca = xpLevel;

        //sync xp to the client
	    com.brirolor.packets.PacketDispatcher.sendTo(new PacketPlayerStats(0, xpValue, ""), player );
	    // The three stats packets carry ids 0, -1 and -2 with xpValue, xpTotal and xpLevel,
	    // matching the client's copy to the restored values.
	    com.brirolor.packets.PacketDispatcher.sendTo(new PacketPlayerStats(-1, xpTotal, ""), player );
	    com.brirolor.packets.PacketDispatcher.sendTo(new PacketPlayerStats(-2, xpLevel, ""), player );
    	
    }

    /**
     * moves the entity to the new world
     */
    public static void transferEntityToWorld(Entity entity, WorldServer oldWorld, WorldServer newWorld)
    {
        WorldProvider pOld = oldWorld.field_73011_w;
        WorldProvider pNew = newWorld.field_73011_w;
        // Positions are scaled by the ratio of the two providers' movement factors. For example,
        // factors 8 and 1 turn x = 100 into 800, and factors 1 and 8 turn it into 12.5; y is not
        // scaled.
        double moveFactor = pOld.getMovementFactor() / pNew.getMovementFactor();
        double x = entity.field_70165_t * moveFactor;
        double z = entity.field_70161_v * moveFactor;
       
        oldWorld.field_72984_F.func_76320_a("placing");
        // Scaled coordinates are clamped to plus or minus 29,999,872, so a large factor cannot
        // place the entity past that bound.
        x = MathHelper.func_151237_a(x, -2.9999872E07, 2.9999872E07);
        z = MathHelper.func_151237_a(z, -2.9999872E07, 2.9999872E07);

        // The entity is positioned and added to the new world only when func_70089_S returns true;
        // either way it is given newWorld at the end.
        if (entity.func_70089_S())
        {
            entity.func_70012_b(x, entity.field_70163_u, z, entity.field_70177_z, entity.field_70125_A);
            newWorld.func_72838_d(entity);
            newWorld.func_72866_a(entity, false);
        }

        oldWorld.field_72984_F.func_76319_b();
        entity.func_70029_a(newWorld);
    }



}
