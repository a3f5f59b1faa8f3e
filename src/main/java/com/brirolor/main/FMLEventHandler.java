/*
 * Two player tick handlers, split by world side. Where field_72995_K is true, onEvent posts a
 * one-time update notice with up to four description lines from BriroLorMod.versionChecker and
 * copies its patron flag. On the other side, onPlayerTick drives a teleport that begins when the
 * player's ExtendedPlayer has a nonzero teleport status. It counts calls in waitTeleport and acts
 * at fixed counts: it stashes the hand, armor and a ring item in props.inventory, sends sound,
 * particle and client-settings packets, and calls the proxy's teleportme. At the end it clears the
 * status and counter and syncs the props to the client.
 */
package com.brirolor.main;

import com.brirolor.items.PortalItems;
import com.brirolor.packets.PacketClientParticles;
import com.brirolor.packets.PacketClientSettings;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.SyncPlayerPropsMessage;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S09PacketHeldItemChange;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class FMLEventHandler
{	
	/**
	 * Acts only where field_72995_K is true, the reverse of onPlayerTick's check, so each side
	 * runs just one of the two handlers.
	 */
	@SubscribeEvent(priority= EventPriority.NORMAL, receiveCanceled=true)
	public void onEvent(TickEvent.PlayerTickEvent event)
	{
		/* Check and warning if there is an update for this mod */
    	if(event.player.field_70170_p.field_72995_K)
    	{
	    	// The notice is skipped when the version fetch failed, and haveWarnedVersionOutOfDate
	    	// stops it from repeating on later ticks.
	    	if(!BriroLorMod.haveWarnedVersionOutOfDate && !BriroLorMod.versionChecker.isLatestVersion() && !BriroLorMod.unrecognisedSite)
			{
	    		ChatComponentText versionWarningChatComponent = new ChatComponentText("["+EnumChatFormatting.YELLOW+""+EnumChatFormatting.ITALIC+"Portal Gates 2"+EnumChatFormatting.RESET+"] available new version: "+BriroLorMod.versionChecker.getLatestVersion());
	    		
	    		event.player.func_145747_a(versionWarningChatComponent);
	    		
	    		String descrVers1 = BriroLorMod.versionChecker.getDescrVersion1();
				String descrVers2 = BriroLorMod.versionChecker.getDescrVersion2();
				String descrVers3 = BriroLorMod.versionChecker.getDescrVersion3();
				String descrVers4 = BriroLorMod.versionChecker.getDescrVersion4();
				// VersionChecker's description fields start as empty strings, so lines that are
				// empty or only whitespace are not sent.
				if(!descrVers1.trim().equals(""))
				{
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+""+EnumChatFormatting.ITALIC+descrVers1));
				}
				if(!descrVers2.trim().equals(""))
				{
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+""+EnumChatFormatting.ITALIC+descrVers2));
				}
				if(!descrVers3.trim().equals(""))
				{
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+""+EnumChatFormatting.ITALIC+descrVers3));
				}
				if(!descrVers4.trim().equals(""))
				{
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+""+EnumChatFormatting.ITALIC+descrVers4));
				}
				
				BriroLorMod.haveWarnedVersionOutOfDate = true;
				
			}
	    	
	    	/* Check if the Player is a Patron */
	    	if(!BriroLorMod.myPatron && BriroLorMod.versionChecker.isPatron())
			{
	    		// Once set, the flag is never cleared by this handler.
	    		BriroLorMod.myPatron = true;
			}
    	}
	}
	
	/**
	 * Server-side teleport sequence driven by the player's own waitTeleport. Animated timeline: 1
	 * prepare and start particles, 28 select the amulet and stash the ring, 65 stash hand and armor
	 * and hide the player, 150 restore and teleport, 200 reset and sync.
	 */
	@SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
		// Only the side where field_72995_K is false runs the sequence, so inventory and equipment
		// change there, and the client is told through the packets sent below.
		if(!event.player.field_70170_p.field_72995_K)
		{
	        ExtendedPlayer props = ExtendedPlayer.get(event.player);
	        // Status 1 takes the PortalAmulet path and status 2 the ElectroAmulet path at count
	        // 150; status 0 means no teleport is pending.
	        if (props.getTeleportStatus() > 0)
	        {
	        	// waitTeleport counts calls of this handler while a teleport is pending; every
	        	// step below tests it for an exact value, except the final reset.
	        	props.waitTeleport += 1;
	        	
		        // Animation
	        	if(BriroLorMod.animTeleport.getBoolean())
	        	{
		        	if (props.waitTeleport == 1)
		        	{
						event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA+"PREPARING TELEPORT..."));
						
		        		// An onPortal value of 0 picks portal particles and the start sound, and
		        		// any other value picks magic particles and the out sound; the settings
		        		// packet carries 1 + onPortal, so 1 for the value 0.
		        		int onPortal = props.getOnPortalStatus();
		        		
		        		/* Particles */
	        			if (onPortal == 0){
	        				props.startPortalParticles = true;
			        		event.player.field_70170_p.func_72956_a(event.player,"brirolor:start",1.0F,1.0F);
	        			} else {
	        				props.startMagicParticles = true;
			        		event.player.field_70170_p.func_72956_a(event.player,"brirolor:out",1.0F,1.0F);
	        			}
		        		
		        		PacketClientSettings packet = new PacketClientSettings(1+(onPortal));
						PacketDispatcher.sendTo(packet, (EntityPlayerMP) event.player);
		        	}
	        	} else {
	        		/* Direct Teleport, no Animation */
	        		props.waitTeleport += 149;
	        	}
	        	
	        	// Scans all 36 main slots. Each amulet found in slots 0 to 8 becomes the held
	        	// slot, and S09PacketHeldItemChange makes the client select the same slot. The
	        	// scan stops at the first stack whose func_77977_a string, lowercased, contains
	        	// angelring, so only amulets in earlier slots can be selected.
	        	if (props.waitTeleport == 28 && BriroLorMod.animTeleport.getBoolean())
	        	{	
        			// Select the amulet in the hotbar and stash the angel ring
	            	for (int s = 0; s < 36; ++s)
	            	{
	    	        	if(event.player.field_71071_by.func_70301_a(s) != null)
	    	        	{
	    	        		if (s < 9 && (event.player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet || event.player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.ElectroAmulet)){
	        					event.player.field_71071_by.field_70461_c = s;
	        					final EntityPlayerMP playerMP = (EntityPlayerMP)event.player;
	        					playerMP.field_71071_by.field_70461_c = s;
	        					playerMP.field_71135_a.func_147359_a(new S09PacketHeldItemChange(playerMP.field_71071_by.field_70461_c));
	        				}
	        				// The ring moves to slot 8 of props.inventory, and its slot number is
	        				// kept in slotAngelRing so count 150 can put it back there.
	        				if (event.player.field_71071_by.func_70301_a(s).func_77977_a().toLowerCase().matches("(.*)angelring(.*)")){
	        			        props.slotAngelRing = s;
	        					props.inventory.func_70299_a(8, event.player.field_71071_by.func_70301_a(props.slotAngelRing));
	    			        	event.player.field_71071_by.func_70299_a(props.slotAngelRing, null);
	        			        break;
	        				}
		                }
	            	}
	        	}
	        	
	        	/* Particles */
	        	if (props.startPortalParticles){
				    // While a flag is set, the packet is sent again on every call to clients
				    // within 15 blocks of the player; count 65 clears both flags.
				    NetworkRegistry.TargetPoint pointPlayer = new NetworkRegistry.TargetPoint(event.player.field_71093_bK,event.player.field_70165_t,event.player.field_70163_u,event.player.field_70161_v, 15.0D);
				    PacketClientParticles packet = new PacketClientParticles(1);
					PacketDispatcher.sendToAllAround(packet, pointPlayer);
	        	}
	        	if (props.startMagicParticles){
				    NetworkRegistry.TargetPoint pointPlayer = new NetworkRegistry.TargetPoint(event.player.field_71093_bK,event.player.field_70165_t,event.player.field_70163_u,event.player.field_70161_v, 15.0D);
				    PacketClientParticles packet = new PacketClientParticles(2);
					PacketDispatcher.sendToAllAround(packet, pointPlayer);
	        	}
	        
	        	// Without animation the counter goes 0, 150, 300, so this step and its message are
	        	// skipped.
	        	if (props.waitTeleport == 65)
	        	{
					event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD+"TELEPORT ["+EnumChatFormatting.WHITE+props.getCurrentPortalName()+EnumChatFormatting.GOLD+"] INITIATED"));
	        		
		        	if(BriroLorMod.animTeleport.getBoolean())
		        	{
		        		// Stash layout in props.inventory: slot 5 holds the held item, slots 1 to
		        		// 4 hold func_82169_q(0) to (3), and slot 8 holds the ring. Equipment
		        		// indices 0 to 4 are then emptied.
		        		props.inventory.func_70299_a(5, event.player.func_70694_bm());
				        event.player.func_70062_b(0, null);
				        
			            props.inventory.func_70299_a(1, event.player.func_82169_q(0));
			            props.inventory.func_70299_a(2, event.player.func_82169_q(1));
			            props.inventory.func_70299_a(3, event.player.func_82169_q(2));
			            props.inventory.func_70299_a(4, event.player.func_82169_q(3));
			            
			            event.player.func_70062_b(1, null);
				        event.player.func_70062_b(2, null);
				        event.player.func_70062_b(3, null);
				        event.player.func_70062_b(4, null);
				        
				        /* Hide the player during the animation */
		        		event.player.func_82142_c(true);
		        		
		        		// Smoke is queued only when onPortal is 0, and it is sent once, because
		        		// the block below clears its flag after sending.
		        		int onPortal = props.getOnPortalStatus();
					    if (onPortal == 0){
			        		props.startSmokeParticles = true;
		        		}
		        		
		        		props.startPortalParticles = false;
		        		props.startMagicParticles = false;
		        	}
	        	}
	        	
	        	if (props.startSmokeParticles){
				    NetworkRegistry.TargetPoint pointPlayer = new NetworkRegistry.TargetPoint(event.player.field_71093_bK,event.player.field_70165_t,event.player.field_70163_u,event.player.field_70161_v, 15.0D);
				    PacketClientParticles packet = new PacketClientParticles(3);
					PacketDispatcher.sendToAllAround(packet, pointPlayer);
					props.startSmokeParticles = false;
	        	}
	        	
	        	// Without animation this is the first call (1 + 149); with animation it comes 85
	        	// calls after count 65.
	        	if (props.waitTeleport == 150)
	        	{
	        		if(BriroLorMod.animTeleport.getBoolean())
		        	{
	        			/* Make the player visible again */
	        			event.player.func_82142_c(false);
	        			
	        			/* Return content in hand */
	        			if(event.player.func_71045_bC() == null) {
					        // A hand that is empty again gets its stashed item back; if the hand
					        // now holds something, that item stays and the stashed one goes to the
					        // first empty slot instead.
					        event.player.func_70062_b(0, props.inventory.func_70301_a(5));
				        } else {
				        	// With no empty slot left the stashed item is dropped at the player's feet.
				        	int free = event.player.field_71071_by.func_70447_i();
				        	if (free >= 0) event.player.field_71071_by.func_70299_a(free, props.inventory.func_70301_a(5));
				        	else event.player.func_71019_a(props.inventory.func_70301_a(5), false);
				        }
	        			
	        			/* Return content of the angel ring */
	        			if(props.inventory.func_70301_a(8)!=null) {
	        				// The ring goes back to its old slot only if that slot is still empty;
	        				// otherwise it goes to the first empty slot, or with none to the ground.
	        				if(event.player.field_71071_by.func_70301_a(props.slotAngelRing)==null) {
				                event.player.field_71071_by.func_70299_a(props.slotAngelRing, props.inventory.func_70301_a(8));
	        				} else {
	                			int free = event.player.field_71071_by.func_70447_i();
	                			if (free >= 0) event.player.field_71071_by.func_70299_a(free, props.inventory.func_70301_a(8));
	                			else event.player.func_71019_a(props.inventory.func_70301_a(8), false);
	        				}
			            }
	        			
			        	/* Return content of armor */
			            event.player.func_70062_b(1, props.inventory.func_70301_a(1));
			            event.player.func_70062_b(2, props.inventory.func_70301_a(2));
			            event.player.func_70062_b(3, props.inventory.func_70301_a(3));
			            event.player.func_70062_b(4, props.inventory.func_70301_a(4));
		        	}
	        	
	        		/* Teleport player */
	        		for (int s = 0; s < 36; ++s)
		        	{
			        	// The first stack in the 36 slots that matches the status's amulet is
			        	// passed to teleportme. With no such amulet there is no teleport, but the
			        	// stash is still cleared below.
			        	if(event.player.field_71071_by.func_70301_a(s) != null)
			        	{
				        	if(props.getTeleportStatus() == 1){
		        				if (event.player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet){
		        					BriroLorMod.proxy.teleportme(event.player,event.player.field_71071_by.func_70301_a(s),props.getCurrentPortalName(),1);
		        					break;
		        				}
		        			}else if(props.getTeleportStatus() == 2){
		        				if (event.player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.ElectroAmulet){
		        					BriroLorMod.proxy.teleportme(event.player,event.player.field_71071_by.func_70301_a(s),props.getCurrentPortalName(),2);
		        					break;
		        				}
		        			}
		                }
		            }
	        	    
	            	/* Clear the stashed items */
	        		props.inventory.func_70299_a(1, null); 
        		    // These clears must come after the restores above, which read the same slots;
        		    // slots 6 and 7 are emptied too, although this handler fills neither.
        		    props.inventory.func_70299_a(2, null); 
        		    props.inventory.func_70299_a(3, null); 
        		    props.inventory.func_70299_a(4, null); 
        		    props.inventory.func_70299_a(5, null); 
        		    props.inventory.func_70299_a(6, null); 
        		    props.inventory.func_70299_a(7, null); 
        		    props.inventory.func_70299_a(8, null); 
	        		
	            	event.player.field_70170_p.func_72956_a(event.player,"brirolor:link",1.0F,1.0F);
	        	}
	        	
	        	// Using >= rather than == lets the run without animation, which jumps from 150 to
	        	// 300, finish as well.
	        	if (props.waitTeleport >= 200)
	        	{
	        		if(BriroLorMod.animTeleport.getBoolean())
		        	{
		        		/* Reset the client settings */
		        		PacketClientSettings packet = new PacketClientSettings(0);
						PacketDispatcher.sendTo(packet, (EntityPlayerMP) event.player);
		        	}
	        		
	        		props.setTeleportStatus(0);
	        		// syncronise server player with the client player
		            PacketDispatcher.sendTo(new SyncPlayerPropsMessage(event.player), (EntityPlayerMP) event.player);

	        		// Resetting the counter lets the next teleport start again from count 1.
	        		props.waitTeleport = 0;
	        	}
	        }
		}   
    }
}
