/*
 * A block that holds a stored message and owner name, and posts that message in the owner's chat
 * when it gets redstone power. Placing it requires an item stack whose tag has a non-blank "msg".
 * Placement builds a TileEntityPortalCube from that tag, installs it and schedules an update.
 * Every 15 ticks the update compares the power state with the tile's display flag, so the message
 * goes out once per power-on (to an offline owner once back online, while the power stays on)
 * and the flag is cleared once power is gone. Breaking the block writes msg, player and display
 * into the dropped stack, taken from the block object's own fields, which breaking fills from the
 * block's own tile just before the tile goes.
 */
package com.brirolor.blocks;

import com.brirolor.tile_entity.TileEntityPortalCube;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.server.FMLServerHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PortalBlock extends Block{
   private IIcon Bottom;
   private IIcon Front;

   /**
    * These fields live on the block object, not on a position; breaking a block fills them from its
    * own tile (empty when it has none) and the drop method writes them into the item.
    */
   private String msg="";
   private String player="";
   private boolean display=false;

   protected PortalBlock(boolean on) {
      super(Material.field_151573_f);
      func_149711_c(5.0F); //hardness
      this.setHarvestLevel("pickaxe", 1); //harvest level
   }

   @Override
   public void func_149651_a(IIconRegister icon) {
      this.Bottom = icon.func_94245_a("brirolor:empty_block");
      this.Front = icon.func_94245_a("brirolor:portal_block");
   }

   @Override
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

   /**
    * Returns a fresh tile on each call; placement calls this directly and installs the result
    * itself.
    */
   public TileEntity createNewTileEntity(World world, int metadata){
      return new TileEntityPortalCube();
   }

   @Override //Read when Block Placed
   public void func_149689_a(World world,int x,int y,int z,EntityLivingBase entity, ItemStack itemStack) {
      // Only the server builds the tile; the client returns before anything else, including the
      // update scheduling.
      if (world.field_72995_K) return; //Client -> return

      try{
         TileEntityPortalCube tileBlock = (TileEntityPortalCube)createNewTileEntity(world,0);
         boolean needMsg=false;
         // A stack with no tag, or whose "msg" trims to empty, gets a chat hint. The method then
         // returns before the tile is set and before the first update is scheduled, so no update
         // loop starts.
         if(!itemStack.func_77942_o()){//just in case
            needMsg = true;
         }else{
            String msg = itemStack.func_77978_p().func_74779_i("msg");
            if(msg.trim().equals("")){
               needMsg = true;
            }
         }if(needMsg){
            ((EntityPlayer)entity).func_146105_b(new ChatComponentText(
                  EnumChatFormatting.GOLD + "Need message: "+
                  EnumChatFormatting.RED + "Right-Click in air to insert the message."));
            return;
         }

         // Resets the shared fields: msg is emptied and player becomes the placer's display name,
         // while the tile takes its msg and player from the item tag instead.
         msg = "";
         player = ((EntityPlayer)entity).getDisplayName();
         display = false;

         NBTTagCompound nbt = itemStack.func_77978_p();

         // The tile starts with display false, so the first powered update will send the message;
         // its state is then written into the stack's own tag before the tile is put at x, y, z.
         tileBlock.processActivate(this,world,nbt.func_74779_i("msg"),
               nbt.func_74779_i("player"),false);
         tileBlock.func_145841_b(nbt);
         world.func_147455_a(x,y,z,tileBlock);

      }catch(Exception e) {
         e.printStackTrace();
      }

      // Starts the polling loop: the update handler reschedules itself with the same delay, so it
      // keeps running every 15 ticks while the block stays in place.
      world.func_147464_a(x,y,z,this,this.func_149738_a(world));//start block update
   }

   @Override
   public void func_149674_a(World world,int x,int y,int z,Random rand){
      // Powered branch: it acts only while the tile's display flag is false, so a block that stays
      // powered does not resend on each update.
      if (!world.field_72995_K && world.func_72864_z(x,y,z)){
         TileEntityPortalCube tileBlock = (TileEntityPortalCube)world.func_147438_o(x,y,z);
         if(!(tileBlock.msg==null||tileBlock.msg=="")){ //not null or empty
            if (!tileBlock.display){
               EntityPlayer player=null;
               if (FMLCommonHandler.instance().getSide().isServer()){
                  // The owner is found by the name in the tile's player field, in the server world
                  // for this block's dimension; a dedicated server is reached through
                  // FMLServerHandler, otherwise the integrated server through FMLClientHandler.
                  player = FMLServerHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).
                  func_72924_a(tileBlock.player);
               }else{
                  player = FMLClientHandler.instance().getServer().func_71218_a(world.field_73011_w.field_76574_g).
                  func_72924_a(tileBlock.player);
               }
               // An owner who is not online is looked for again at the next update.
               if (player != null){
                  player.func_146105_b(new ChatComponentText(tileBlock.msg));
                  // The sound plays at the owner's position, not at the block.
                  world.func_72956_a(player,"brirolor:message",1.0F,1.0F);  //play message sound.
                  // Copies the tile's values into the shared fields before processActivate runs, so
                  // this.display is false here because the branch requires it.
                  this.msg = tileBlock.msg;
                  this.player = tileBlock.player;
                  this.display = tileBlock.display;
                  NBTTagCompound nbt = new NBTTagCompound();
                  nbt.func_74778_a("msg",tileBlock.msg);
                  nbt.func_74778_a("player",tileBlock.player);
                  nbt.func_74757_a("display",true);

                  // Hands the same msg and player to processActivate with display true, then writes
                  // the tile into the local nbt.
                  tileBlock.processActivate(this,world,tileBlock.msg,tileBlock.player,true);
                  tileBlock.func_145841_b(nbt);
               }
            }
         }
      }else if(!world.field_72995_K && !world.func_72864_z(x,y,z)){//not powered
         TileEntityPortalCube tileBlock = (TileEntityPortalCube)world.func_147438_o(x,y,z);
         if(!(tileBlock.msg==null||tileBlock.msg=="")){ //not null or empty
            if(tileBlock.display){
               this.msg = tileBlock.msg;
               this.player = tileBlock.player;
               this.display = tileBlock.display;
               NBTTagCompound nbt = new NBTTagCompound();
               nbt.func_74778_a("msg",tileBlock.msg);
               nbt.func_74778_a("player",tileBlock.player);
               nbt.func_74757_a("display",false);

               tileBlock.processActivate(this,world,tileBlock.msg,tileBlock.player,false);
               tileBlock.func_145841_b(nbt);
            }
         }
      }
      // Rescheduled on every update, whichever branch ran, which keeps the 15-tick loop alive.
      world.func_147464_a(x,y,z,this,this.func_149738_a(world));//start block update
   }

   @Override
   public void func_149749_a(World world,int x,int y,int z,Block block,int meta){
      TileEntityPortalCube tileBlock = (TileEntityPortalCube)world.func_147438_o(x,y,z);
      this.msg = tileBlock == null ? "" : tileBlock.msg;
      this.player = tileBlock == null ? "" : tileBlock.player;
      this.display = tileBlock != null && tileBlock.display;
      super.func_149749_a(world,x,y,z,block,meta);
   }

   @Override
   protected void func_149642_a(World world, int x, int y, int z, ItemStack itemStack){
      try{
         if (!world.field_72995_K){
            if(!(msg==null||msg=="")){
               if (!itemStack.func_77942_o()){//no tag yet
                  itemStack.func_77982_d(new NBTTagCompound());
               }
               itemStack.func_77978_p().func_74778_a("msg",msg);
               itemStack.func_77978_p().func_74778_a("player",player);
               itemStack.func_77978_p().func_74757_a("display",display);

               itemStack.func_151001_c(EnumChatFormatting.GRAY+"OWNER: "+
                  EnumChatFormatting.WHITE+EnumChatFormatting.ITALIC+player+
                  EnumChatFormatting.RESET+EnumChatFormatting.GRAY+" MSG: "+msg);
            }
            Entity item = new EntityItem(world, x, y, z, itemStack);
            world.func_72838_d(item);
         }
      }catch(Exception e){
         e.printStackTrace();
      }
   }

   /**
    * Returns the item form of this block.
    */
   public Item func_149694_d(World world, int x, int y, int z){
      return  Item.func_150898_a(this);
   }
}
