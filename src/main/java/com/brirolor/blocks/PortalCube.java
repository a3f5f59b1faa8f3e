/*
 * The same message block as PortalBlock, backed by TileEntityPortalCube. Placement needs a stack
 * tagged with a non-blank "msg", builds the tile from that tag and starts an update that
 * reschedules itself every 15 ticks. Each update sends the message to the named owner when power
 * arrives and the display flag is false, and clears the flag once power is gone. Breaking always
 * drops the stack with msg and player from this block's fields and display reset to false; the
 * fields take the breaking cube's own tile values just before its tile is removed.
 */
package com.brirolor.blocks;

import com.brirolor.tile_entity.TileEntityPortalCube;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import cpw.mods.fml.server.FMLServerHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PortalCube extends Block{
   
	/**
	 * Icons exist only on the client, and only the client-only icon methods below touch them.
	 */
	@SideOnly(Side.CLIENT)
   private IIcon Bottom;
	@SideOnly(Side.CLIENT)
	private IIcon Front;
	
   /**
    * PortalBlocks creates a single PortalCube, so these are shared by every cube; breaking one
    * fills them from its own tile (empty when it has none) before the drop is written.
    */
   private String msg="";
   private String player="";
   private boolean display=false;

   protected PortalCube(boolean on) {
      super(Material.field_151573_f);  
      func_149711_c(5.0F); //hardness
      this.setHarvestLevel("pickaxe", 1); //harvest level
   }
   
   @Override
   @SideOnly(Side.CLIENT)
   public void func_149651_a(IIconRegister icon) {
      this.Bottom = icon.func_94245_a("brirolor:empty_cube");
      this.Front = icon.func_94245_a("brirolor:portal_cube");
   }
   
   @Override
   @SideOnly(Side.CLIENT)
   public IIcon func_149691_a(int side, int meta) {
      if (side == 0)
         return this.Bottom;
      if (side == 1)
         return this.Bottom;
      if (side == 2)
         return this.Front;
      return this.Front;       
   }
   
   @Override
   public int func_149738_a(World world){
      return 15;
   }
   
   @Override
   public boolean hasTileEntity(int metadata){
      return true;
   }
   
   public TileEntity createNewTileEntity(World world, int metadata){
      return new TileEntityPortalCube();
   }
   
   @Override //Read when Block Placed
   public void func_149689_a(World world,int x,int y,int z,EntityLivingBase entity, ItemStack itemStack){
      if (world.field_72995_K) return; //Client -> return
      
      try{
         TileEntityPortalCube tileBlock = (TileEntityPortalCube)createNewTileEntity(world,0);
         boolean needMsg=false;
         // If the tag is missing or "msg" is blank after trimming, the placer gets a chat hint,
         // and the return skips both the tile and the first scheduled update.
         if(!itemStack.func_77942_o()){//just in case
        	 needMsg=true;
         }else{
            String msg = itemStack.func_77978_p().func_74779_i("msg");
            if(msg.trim().equals("")){
            	needMsg=true;
            }
         }if(needMsg){
        	 ((EntityPlayer)entity).func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Need message: "+EnumChatFormatting.RED + "Right-Click in air to insert the message."));
        	 return;
         }
         
         NBTTagCompound nbt = itemStack.func_77978_p();
         
         // The tile starts from the item's msg and player with display false; its state is written
         // into the stack's own tag, and the tile is then installed at x, y, z.
         tileBlock.processActivate(this,world,nbt.func_74779_i("msg"),nbt.func_74779_i("player"),false);               
         tileBlock.func_145841_b(nbt);
         
         world.func_147455_a(x,y,z,tileBlock);
         
      }catch(Exception e) {e.printStackTrace();}
      
      world.func_147464_a(x,y,z,this,this.func_149738_a(world));//start block update
   }
   
   @Override
   public void func_149674_a(World world,int x,int y,int z,Random rand){
	   // The whole update sits inside the try and the reschedule sits outside it, so an exception
	   // is printed and the 15-tick loop still continues.
	   try{
		   if (!world.field_72995_K){
			   TileEntityPortalCube tileBlock = (TileEntityPortalCube)world.func_147438_o(x,y,z);
	   
			   // A missing tile skips all work but is still rescheduled.
			   if(tileBlock!=null){//tile entity present
				   if(world.func_72864_z(x,y,z)){
					   // matches("") is true only for an empty string, so after trim a message of
					   // spaces counts as empty; for example, "  " trims to "" and is skipped. A
					   // null msg throws here and lands in the catch.
					   if(!tileBlock.msg.trim().matches("") && !tileBlock.display){
						   EntityPlayer player=null;
						   // The owner is looked up by the tile's player name in this dimension's
						   // server world, through the dedicated server or the integrated one.
						   if (FMLCommonHandler.instance().getSide().isServer()){
							   player=FMLServerHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).func_72924_a(tileBlock.player);
						   }else{
							   player=FMLClientHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).func_72924_a(tileBlock.player);
						   }
						   // An owner who is not online is looked for again at the next update.
						   if(player!=null){
							   player.func_146105_b(new ChatComponentText(tileBlock.msg));
							   world.func_72956_a(player,"brirolor:message",1.0F,1.0F);// play message sound                                                                            
						   
							   // The shared fields take the tile's values before processActivate runs,
							   // so this.display is false here.
							   this.msg = tileBlock.msg; this.player = tileBlock.player; this.display = tileBlock.display;
							   NBTTagCompound nbt = new NBTTagCompound();
							   nbt.func_74778_a("msg",tileBlock.msg); nbt.func_74778_a("player",tileBlock.player); nbt.func_74757_a("display",true);
							   
							   // The same msg and player go to processActivate with display true; this
							   // branch runs only while the tile's display is false.
							   tileBlock.processActivate(this,world,tileBlock.msg,tileBlock.player,true);
							   tileBlock.func_145841_b(nbt);
						   }
					   }
				   }else if(!world.func_72864_z(x,y,z) && !tileBlock.msg.trim().matches("") && tileBlock.display){//not powered
					   this.msg = tileBlock.msg; this.player = tileBlock.player; this.display = tileBlock.display;
					   NBTTagCompound nbt = new NBTTagCompound();
					   nbt.func_74778_a("msg",tileBlock.msg); nbt.func_74778_a("player",tileBlock.player); nbt.func_74757_a("display",false);
						   
					   tileBlock.processActivate(this,world,tileBlock.msg,tileBlock.player,false);
					   tileBlock.func_145841_b(nbt);							   
				   }
			   }
		   }
	   }catch(Exception e){e.printStackTrace();}
	   world.func_147464_a(x,y,z,this,this.func_149738_a(world));//start block update
   }
   
   @Override
   public void func_149749_a(World world,int x,int y,int z,Block block,int meta){
	   TileEntityPortalCube tileBlock = (TileEntityPortalCube)world.func_147438_o(x,y,z);
	   this.msg = tileBlock == null ? "" : tileBlock.msg; this.player = tileBlock == null ? "" : tileBlock.player;
	   super.func_149749_a(world,x,y,z,block,meta);
   }
   
   @Override
   protected void func_149642_a(World world, int x, int y, int z, ItemStack itemStack){
	   try{
		   if(!itemStack.func_77942_o()){//no tag yet
			   itemStack.func_77982_d(new NBTTagCompound());
		   }
		   itemStack.func_77978_p().func_74778_a("msg",msg);//update message
		   itemStack.func_77978_p().func_74778_a("player",player);//update owner
		   itemStack.func_77978_p().func_74757_a("display",false);//reset display flag
	   
		   Entity item = new EntityItem(world,x, y, z, itemStack);
		   world.func_72838_d(item);
	   }catch(Exception e){e.printStackTrace();}
   }    
}
