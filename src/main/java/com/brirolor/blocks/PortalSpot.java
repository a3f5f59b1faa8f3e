/*
 * A small, light-emitting marker block whose colour index picks the single texture used on every
 * face. Its sounds come from a nested SoundType that lets break, step and place sounds be named
 * separately, with fallbacks for the ones left null. Its drop count is always zero.
 */
package com.brirolor.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class PortalSpot extends Block {

    // Holds the icon for Bottom, Top
    @SideOnly(Side.CLIENT)
    public IIcon Bottom;
    @SideOnly(Side.CLIENT)
    public IIcon Top;
    /**
     * Only 0 to 3 map to a texture name in the switch below.
     */
    private final int Color;
    
    protected PortalSpot(int iColor) {
        super(Material.field_151592_s);
        Color = iColor;
        this.func_149711_c(2F);
        this.func_149715_a(0.95F);
        this.setHarvestLevel("pickaxe", 0);
        // The five-argument form is used here: glass for breaking, and stone for both stepping and
        // placing.
        this.func_149672_a(new SoundType("minecraft:dig.glass", "minecraft:dig.stone", "minecraft:dig.stone", 1.0F, 1.0F));        
        // A small centred footprint, 0.2 wide in x and z and 0.02 high.
        this.func_149676_a(0.4F, 0.0F, 0.4F, 0.6F, 0.02F, 0.6F);
    }

    // Get Bottom (texture to use for render)
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iicon) {
    	
    	String txtColor = "";
    	switch(Color) {
    		case 0: txtColor = "brirolor:portal_spot_0"; break;
    		case 1: txtColor = "brirolor:portal_spot_1"; break;
    		case 2: txtColor = "brirolor:portal_spot_2"; break;
    		case 3: txtColor = "brirolor:portal_spot_3"; break;
    		default: break;
    	}
    	
        // Both icon fields hold the same texture, so every side looks alike.
        this.Bottom = iicon.func_94245_a(txtColor);
        this.Top = iicon.func_94245_a(txtColor);
    }

    // Gets the block's texture. Args: side, meta
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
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

    public boolean func_149686_d() {
        return false;
    }

    public int func_149745_a(Random rand)
    {
        // A count of zero, whatever the random source.
        return 0;
    }
    
    /**
     * Each sound getter returns its own name when it is set, and otherwise a name built from the
     * base sound name.
     */
    public static class SoundType extends Block.SoundType {
        public final String soundNameStep;
        public final String soundNameBreak;
        public final String soundNamePlace;
        /**
         * With all three names null, the base name "glass" gives "brirolor:dig.glass" for break
         * and place, and "brirolor:step.glass" for step.
         */
        public SoundType(String soundName, float volume, float frequency) {
            super(soundName, volume, frequency);
            this.soundNameStep = null;
            this.soundNameBreak = null;
            this.soundNamePlace = null;
        }
        public SoundType(String soundNameBreak, String soundNameStep, float volume, float frequency) {
            // The step name is also passed as the parent's base name, so the fallback strings are
            // built from it.
            super(soundNameStep, volume, frequency);
            this.soundNameStep = soundNameStep;
            this.soundNameBreak = soundNameBreak;
            this.soundNamePlace = null;
        }
        public SoundType(String soundNameBreak, String soundNameStep, String soundNamePlace, float volume, float frequency) {
            super(soundNameStep, volume, frequency);
            this.soundNameStep = soundNameStep;
            this.soundNameBreak = soundNameBreak;
            this.soundNamePlace = soundNamePlace;
        }
        @Override
        public String func_150495_a() {
            return soundNameBreak == null ? "brirolor:dig."  + this.field_150501_a : soundNameBreak;
        }
        @Override
        public String func_150498_e()
        {
            return soundNameStep == null ? "brirolor:step." + this.field_150501_a : soundNameStep;
        }
        @Override
        public String func_150496_b()
        {
            // Place falls back to the break getter, which may itself fall back to the built dig
            // name.
            return soundNamePlace == null ? func_150495_a() : soundNamePlace;
        }
    }
}
