package com.brirolor.main;

import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketSoundEffects;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

public class ForgeEventHandler {
	/**
	 * Static, so one total is shared by every handler instance and every player. Nothing in this
	 * class resets it; each non-S call adds to it.
	 */
	private static double blockDamage = 0;
	
	/**
	 * Applies the forward push for one call. points picks the speed tier and how much is added to
	 * blockDamage. facing picks the axis and sign. From the cases, the first motion field is
	 * east-positive and the second is south-positive. The axis not travelled is zeroed, so the
	 * player moves straight along one axis.
	 */
	private void goMoveON(int facing, EntityPlayer entityPlayer, int DrillMode, int points, boolean SilkTouch){
		final double speedForward1 = 0.02;
		final double speedForward2 = 0.035;
		final double speedForward3 = 0.05;
		double moveON = 0;
		
		// When S is held, nothing below runs. blockDamage is not increased and the motion fields
		// are not written, so the player's existing motion stays as it was.
		if (Keyboard.isKeyDown(Keyboard.KEY_S)){ // Holding S stops the forward push
			moveON = 0;
		}
		else{
			// Tiers: below 4000 adds 0.4 at 0.02, below 8000 adds 0.7 at 0.035, and up to 13000
			// inclusive adds 1.0 at 0.05. Negative points fall in the first tier. Above 13000 no
			// branch matches, so moveON stays 0 and no damage is added, but the zero is still
			// written along the facing axis.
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
			
			// Modes 0 to 4 apply the same movement. A mode outside 0 to 5 still adds damage above
			// but leaves the motion fields untouched. A facing other than 0, 2, 4 or 6 also leaves
			// motion untouched.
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
				// With silk touch in mode 5, damage gets an extra amount and speed is fixed at
				// 0.07 whatever the tier. Example: points 8500 gives 1.0 + 0.5 = 1.5 damage.
				// Points 500 gives 0.4 + 0.8 = 1.2 damage.
				if(SilkTouch){
					// Exact double comparison holds because moveON was assigned this same
					// constant. The top tiers take the smaller extra. Below 8000, and above 13000
					// where moveON is 0, the 0.8 branch runs.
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
	 * Only exact multiples of 1000 from 1000 to 13000 produce a message. If points step over a
	 * threshold without landing on it, that level's message is never shown. Any other value sends
	 * nothing, neither sound nor chat.
	 */
	private void showLevelUP(int points, EntityPlayer entityPlayer){
		String SkillLevelTxt1 = ""; // Current Skill Level
		String SkillLevelTxt2 = ""; // Current Skill Level - Extra info		
		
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
		
		// The sound request goes to the server before the chat line is shown. Level 13000 uses the
		// final sound (11); every other level uses 9.
		if (!SkillLevelTxt1.trim().equals("")){ // If SkillLevel exist print it		
			if(points == 13000){ // Sound FX Trigger			
				PacketDispatcher.sendToServer(new PacketSoundEffects(11)); // Final level-up sound				
			}
			else{	
				PacketDispatcher.sendToServer(new PacketSoundEffects(9)); // Level-up sound
			}
			entityPlayer.func_146105_b(new ChatComponentText(SkillLevelTxt1)); // Display to target player new Skill Level message
		}
		// Checked separately so a level with only the first line prints one message.
		if (!SkillLevelTxt2.trim().equals("")){ // If SkillLevel extra-level exist print it
			entityPlayer.func_146105_b(new ChatComponentText(SkillLevelTxt2)); // Display to target player extra message			
		}			
	}
	
	/**
	 * Handles one drilled block by matching on blockName. In mode 1 it only adds to the player's
	 * per-type counters. In mode 3, only packed ice is converted. In every other mode it asks
	 * createBlock for the replacement given with each pattern. Mode 4 plays the blaster sound in
	 * place of the material sound. A name matching no pattern does nothing.
	 */
	private void selectBlock(String blockName, Block block, EntityPlayer entityPlayer, int onDrillMode, boolean isSilkTouch, int xHit, int yHit, int zHit){
		
		// Fetched once, though only mode 1 reads or writes it.
		ExtendedPlayer props = ExtendedPlayer.get(entityPlayer); // For ExtendedProperties
		
		// IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them
		if (blockName.matches("(.*)sandstone(.*)")){ 			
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
				createBlock(entityPlayer, block, Blocks.field_150354_m, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}
		else if (blockName.matches("(.*)sand(.*)")){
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
		// From here on the tests are separate ifs, not else-if. A name matching one of these and
		// an earlier pattern runs both branches.
		if (blockName.matches("(.*)gravel(.*)")){
			if (onDrillMode != 4){ // Block sound FX except in drill mode 4					
				PacketDispatcher.sendToServer(new PacketSoundEffects(6)); // Send to Server Sound FX trigger - (Gravel Block: Soft Sound)					
			}
			if (onDrillMode == 4){ // Drill mode 4 plays the Blaster FX
				PacketDispatcher.sendToServer(new PacketSoundEffects(26)); // Blaster Sound!
			}					
			// Gravel is counted on its own counter, but it is generated as the same replacement
			// block used for sandstone.
			if(onDrillMode == 1){ // IF SCAN MODE is turned ON -> Collect informations on blocks found instead of generating them									
				props.setblockGravelCount(props.getblockGravelCount() + 1);					
			}
			else{ // IF SCAN MODE is OFF -> The block generation will be applyied						
				createBlock(entityPlayer, block, Blocks.field_150354_m, onDrillMode, isSilkTouch, xHit, yHit, zHit); // Send requested block for generation
			}
		}				
		// Grass and dirt share one sound, counter and replacement.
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
		// matches() needs the whole name to fit, so these are exact names rather than substrings.
		// The "." in each pattern is a regex any-character.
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
		// "tile.hellsand" also contains "sand", so the earlier sand branch has already run for it.
		// That name gets two sounds and is counted or generated twice.
		if (blockName.matches("tile.hellsand") || blockName.matches("tile.flesh") || blockName.matches("tile.ash")){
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
		// Counted as stone when scanning, but its replacement block differs from the stone one.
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
		// Packed ice is not counted in scan mode. It makes sound in every mode but is only
		// converted in mode 3.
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
