package com.brirolor.main;

import com.brirolor.packets.PacketBlockState;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketSoundEffects;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;

public class ForgeEventHandler {



	// Checks the blocks around the hit position (depending on facing): fluids beside, below
	// and above are frozen, fluids in front and next to the center are removed, and lava or
	// oil is turned into cobblestone. Every change is also sent to the server.
	private void avoidFluids(int facing, EntityPlayer entityPlayer,int xHit,int yHit,int zHit) {
		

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
		
 
		// Facings 0 and 4 put the sides along x and the front along z. Facings 2 and 6 swap the
		// axes. Within each pair only the sign of the front offset differs. For example, facing 0
		// with a hit at (10,64,5) reads right down at (11,64,5) and front center at (10,65,6);
		// facing 4 reads front center at (10,65,4).
		switch (facing)
		{

	     case 0:
	    	 
	    	 case 4:
		    	 
		    	  // Down names sit at yHit, center names at yHit+1 and up names at yHit+2.
		    	  // Together they cover a column three blocks tall around the hit point.
		    	  blockRightDown = entityPlayer.field_70170_p.func_147439_a(xHit +1, yHit, zHit).func_149739_a().toLowerCase();
	    		  blockLeftDown = entityPlayer.field_70170_p.func_147439_a(xHit -1, yHit, zHit).func_149739_a().toLowerCase();
	    		  
	    		  // The outer center column sits two blocks out, the inner one a single block out.
	    		  // The passes below freeze the outer column and remove the inner one.
	    		  blockRightCenter = entityPlayer.field_70170_p.func_147439_a(xHit +2, yHit+1, zHit).func_149739_a().toLowerCase();
	    		  blockRightCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit +1, yHit+1, zHit).func_149739_a().toLowerCase();
	    		  
	    		  blockLeftCenter = entityPlayer.field_70170_p.func_147439_a(xHit -2, yHit+1, zHit).func_149739_a().toLowerCase();
	    		  blockLeftCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit -1, yHit+1, zHit).func_149739_a().toLowerCase(); 
	    		  
	    		  
	    		  blockRightUp = entityPlayer.field_70170_p.func_147439_a(xHit +1, yHit+2, zHit).func_149739_a().toLowerCase();
	    		  blockLeftUp = entityPlayer.field_70170_p.func_147439_a(xHit -1, yHit+2, zHit).func_149739_a().toLowerCase();
	    		  
	    		  
	    		  // Front blocks are read per facing inside the shared case. Facing 0 looks toward
	    		  // +z and facing 4 toward -z.
	    		  if(facing==0){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit + 1).func_149739_a().toLowerCase(); }
	    		  if(facing==4){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit, yHit, zHit - 1).func_149739_a().toLowerCase(); }
	    		  
	    		  
	    		  if(facing==0){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+1, zHit+1).func_149739_a().toLowerCase(); }
	    		  if(facing==4){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+1, zHit-1).func_149739_a().toLowerCase(); }
	    		  
	    		  
	    		  if(facing==0){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+2, zHit + 1).func_149739_a().toLowerCase(); }
	    		  if(facing==4){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+2, zHit - 1).func_149739_a().toLowerCase(); } 
	    		  
		         break;
		         
		         
		     case 2:
			    	 
			    case 6:
			    	 
			    	  blockRightDown = entityPlayer.field_70170_p.func_147439_a(xHit , yHit, zHit +1).func_149739_a().toLowerCase();
		    		  blockLeftDown = entityPlayer.field_70170_p.func_147439_a(xHit , yHit, zHit -1).func_149739_a().toLowerCase();
		    		  
		    		  blockRightCenter = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit +2).func_149739_a().toLowerCase();
		    		  blockRightCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit +1).func_149739_a().toLowerCase();
		    		  
		    		  blockLeftCenter = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit -2).func_149739_a().toLowerCase();
		    		  blockLeftCenter1 = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+1, zHit -1).func_149739_a().toLowerCase(); 
		    		  
		    		  
		    		  blockRightUp = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+2, zHit +1).func_149739_a().toLowerCase();
		    		  blockLeftUp = entityPlayer.field_70170_p.func_147439_a(xHit , yHit+2, zHit -1).func_149739_a().toLowerCase();
		    		  
		    		  
		    		  // Facing 2 looks toward -x and facing 6 toward +x. This is the reverse sign
		    		  // order from the 0/4 pair.
		    		  if(facing==2){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit - 1, yHit, zHit ).func_149739_a().toLowerCase(); }
		    		  if(facing==6){ blockFrontDown = entityPlayer.field_70170_p.func_147439_a(xHit + 1, yHit, zHit).func_149739_a().toLowerCase(); }
		    		  
		    		  
		    		  if(facing==2){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit - 1, yHit+1, zHit).func_149739_a().toLowerCase(); }
		    		  if(facing==6){ blockFrontCenter = entityPlayer.field_70170_p.func_147439_a(xHit + 1, yHit+1, zHit ).func_149739_a().toLowerCase(); }
		    		  
		    		  
		    		  if(facing==2){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit -1 , yHit+2, zHit ).func_149739_a().toLowerCase(); }
		    		  if(facing==6){ blockFrontUp = entityPlayer.field_70170_p.func_147439_a(xHit +1 , yHit+2, zHit ).func_149739_a().toLowerCase(); } 
		    		  
			         break;   
		         
		}
		                 
		 // The top block three above and the block one below are read for every facing, even one
		 // outside the switch.
		 String blocktUp = entityPlayer.field_70170_p.func_147439_a(xHit, yHit+3, zHit).func_149739_a().toLowerCase(); 
		 
		 String blockDown = entityPlayer.field_70170_p.func_147439_a(xHit, yHit-1, zHit).func_149739_a().toLowerCase();
		  
		 
		 // Every name below was read before any block was changed. A position whose name matches
		 // both the fluid and the lava patterns is changed twice, and the lava pass runs last.
		 // Each "(.*)x(.*)" pattern is a substring test on the lowercased name, so matching
		 // ignores case. Only this below check also tests for "honey".
		 if(blockDown.matches("(.*)water(.*)") ||  blockDown.matches("(.*)liquid(.*)") || blockDown.matches("(.*)fluid(.*)") || blockDown.matches("(.*)poison(.*)") || blockDown.matches("(.*)blood(.*)") || blockDown.matches("(.*)honey(.*)"))
         	
	        { 
			 // Each change is sent to the server first and then applied locally at the same
			 // coordinates. The first packet argument follows the local action: 8 pairs with
			 // placing Blocks.field_150432_aD, 9 with placing Blocks.field_150347_e, and 0 with a
			 // removal. Keep each pair in step when editing a position.
			 PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit-1, zHit));
        	 entityPlayer.field_70170_p.func_147465_d(xHit, yHit-1, zHit,Blocks.field_150432_aD,0,2);
        	 PacketDispatcher.sendToServer(new PacketSoundEffects(19));
	        }
		

				 // Front Down
				 
		 if((blockFrontDown.matches("(.*)water(.*)") || blockFrontDown.matches("(.*)liquid(.*)") || blockFrontDown.matches("(.*)fluid(.*)") || blockFrontDown.matches("(.*)poison(.*)") || blockFrontDown.matches("(.*)blood(.*)")))
	        
	        { 
        	 // Front blocks are removed rather than replaced, and no sound is sent for them. Each
        	 // facing's send and removal are guarded separately, so only one pair fires.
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
					    // The switch has no default. With facing 0 through 6 values not listed,
					    // nothing is placed, yet the sound packet below is still sent.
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
					    // The inner center columns are removed, not replaced, and unlike the other
					    // side positions they send no sound.
					    switch (facing)
					       {
					         case 0:
					    	 case 4:
		            	     // This must mirror the read of blockRightCenter1, which is at x+1 for
		            	     // 0/4 and z+1 for 2/6.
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
		        	       // This must mirror the read of blockLeftCenter1, which is at x-1 for
		        	       // 0/4 and z-1 for 2/6.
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
		            	     // The top check sits one above the up row, at yHit+3, directly over
		            	     // the hit column.
		            	     PacketDispatcher.sendToServer(new PacketBlockState(8,xHit, yHit +3, zHit));
		        	         entityPlayer.field_70170_p.func_147465_d(xHit, yHit +3, zHit,Blocks.field_150432_aD,0,2);
		        	         PacketDispatcher.sendToServer(new PacketSoundEffects(19));
		        	}
				 
				  
				 	//-----------------------------Lava ---------------------------------------------
				 
				   if(blockDown.matches("(.*)lava(.*)") || blockDown.matches("(.*)oil(.*)"))
		        	
		        	{ 
		            	// The lava and oil pass covers only the positions that get replaced. Front
		            	// blocks and inner center columns are never checked for lava or oil.
		            	// Matching is by substring, so any name containing "oil" qualifies.
		            	PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit -1, zHit));
			        	entityPlayer.field_70170_p.func_147465_d(xHit, yHit -1, zHit,Blocks.field_150347_e,0,2);

			        	 // Sound 20 marks a lava or oil change, as sound 19 marks a fluid one. One
			        	 // sound is sent per changed position, so several changes in one call send
			        	 // several sounds.
			        	 PacketDispatcher.sendToServer(new PacketSoundEffects(20));
		        	}
				 
			        
				 if(blockRightDown.matches("(.*)lava(.*)") || blockRightDown.matches("(.*)oil(.*)"))
				     
				        { 

					    // The coordinates in each case must equal those read in the first switch
					    // for the same name. Otherwise the block tested and the block replaced
					    // differ.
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
			            	     // As in the fluid pass, the outer center column sits two blocks
			            	     // out from the hit point.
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
		            	     // This uses the same yHit+3 position read into blocktUp.
		            	     PacketDispatcher.sendToServer(new PacketBlockState(9,xHit, yHit +3, zHit));
		        	         entityPlayer.field_70170_p.func_147465_d(xHit, yHit +3, zHit,Blocks.field_150347_e,0,2);
		        	         PacketDispatcher.sendToServer(new PacketSoundEffects(20));
		        	}
		        
			}


}
