/*
 * Builds a hand-held drill model out of fixed textured boxes and spins its bit while the player
 * holding it is drilling. The constructor places every box once. func_78088_a runs func_78087_a to
 * advance the spin, then draws every part except Down1 and Down2. Those two are drawn only by
 * renderTransparentPart50, so a renderer has to call both methods to show the whole model. The
 * spin lives in the z rotation fields of Drill and Spike plus the static countRotate, so it
 * carries over from frame to frame and is shared by every instance.
 */
package com.brirolor.model;

import com.brirolor.main.ExtendedPlayer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class ModelPortalDrill extends ModelBase {
	// fields
	ModelRenderer Rotore;
	ModelRenderer Drill;
	ModelRenderer Spike;
	ModelRenderer Arm1;
	ModelRenderer Arm2;
	ModelRenderer Arm3;
	ModelRenderer Spike1;
	ModelRenderer Spike2;
	ModelRenderer Spike3;
	ModelRenderer Pearl;
	ModelRenderer Back1;
	ModelRenderer Back2;
	ModelRenderer Back3;
	ModelRenderer Back4;
	ModelRenderer Down1;
	ModelRenderer Down2;
	ModelRenderer Side1;

	/**
	 * Number of coasting spin steps still owed after drilling stops. It is set back to 25 on every
	 * drilling call and counts down to 0 otherwise. Because it is static, one counter serves every
	 * model instance and every player drawn with it.
	 */
	private static int countRotate = 0;

	public ModelPortalDrill() {
		// The texture sheet is 64 by 32. Each part repeats this size below, so all their texture
		// offsets map onto the same sheet.
		field_78090_t = 64;
		field_78089_u = 32;

		Rotore = new ModelRenderer(this, 0, 0);
		Rotore.func_78789_a(-3F, -3F, 0F, 6, 6, 6);
		Rotore.func_78793_a(0F, 0F, -10F);
		Rotore.func_78787_b(64, 32);
		Rotore.field_78809_i = true;
		// 0.7853982 rad is 45 degrees about the z axis, which turns the 6 by 6 square face into a
		// diamond. Pearl, Back1, Back2, Down1 and Down2 use the same z turn.
		this.setRotation(Rotore, 0F, 0F, 0.7853982F);

		Drill = new ModelRenderer(this, 0, 12);
		// The 10-long box starts 10 units behind its pivot at z 5, so the shaft spans z -5 to 5.
		// Because it is centred on x and y, it spins in place when its z angle changes; Spike,
		// pivoted at z 7, covers z 4 to 7 the same way.
		Drill.func_78789_a(-1F, -1F, -10F, 2, 2, 10);
		Drill.func_78793_a(0F, 0F, 5F);
		Drill.func_78787_b(64, 32);
		Drill.field_78809_i = true;
		this.setRotation(Drill, 0F, 0F, 0F);

		Spike = new ModelRenderer(this, 48, 0);
		Spike.func_78789_a(-0.5F, -0.5F, -3F, 1, 1, 3);
		Spike.func_78793_a(0F, 0F, 7F);
		Spike.func_78787_b(64, 32);
		Spike.field_78809_i = true;
		this.setRotation(Spike, 0F, 0F, 0F);
		// The three arms share texture offset 24,0. They differ only in which corner their pivot
		// sits at and in the signs of their 0.3490659 rad (20 degree) tilts. Spike1 to Spike3
		// below follow the same pattern at offset 24,6.
		Arm1 = new ModelRenderer(this, 24, 0);
		Arm1.func_78789_a(-0.5F, -0.5F, 0F, 1, 1, 5);
		Arm1.func_78793_a(-2F, -2F, -5F);
		Arm1.func_78787_b(64, 32);
		Arm1.field_78809_i = true;
		this.setRotation(Arm1, 0.3490659F, -0.3490659F, 0F);
		Arm2 = new ModelRenderer(this, 24, 0);
		Arm2.func_78789_a(-0.5F, -0.5F, 0F, 1, 1, 5);
		Arm2.func_78793_a(2F, -2F, -5F);
		Arm2.func_78787_b(64, 32);
		Arm2.field_78809_i = true;
		this.setRotation(Arm2, 0.3490659F, 0.3490659F, 0F);
		Arm3 = new ModelRenderer(this, 24, 0);
		Arm3.func_78789_a(-0.5F, -0.5F, 0F, 1, 1, 5);
		Arm3.func_78793_a(2F, 2F, -5F);
		Arm3.func_78787_b(64, 32);
		Arm3.field_78809_i = true;
		this.setRotation(Arm3, -0.3490659F, 0.3490659F, 0F);
		Spike1 = new ModelRenderer(this, 24, 6);
		Spike1.func_78789_a(-0.5F, -0.5F, 0F, 1, 1, 2);
		Spike1.func_78793_a(-3.6F, -3.7F, -0.6F);
		Spike1.func_78787_b(64, 32);
		Spike1.field_78809_i = true;
		this.setRotation(Spike1, -0.3490659F, 0.3490659F, 0F);
		Spike2 = new ModelRenderer(this, 24, 6);
		Spike2.func_78789_a(-0.5F, -0.5F, 0F, 1, 1, 2);
		Spike2.func_78793_a(3.6F, -3.7F, -0.6F);
		Spike2.func_78787_b(64, 32);
		Spike2.field_78809_i = true;
		this.setRotation(Spike2, -0.3490659F, -0.3490659F, 0F);
		Spike3 = new ModelRenderer(this, 24, 6);
		Spike3.func_78789_a(-0.5F, -0.5F, 0F, 1, 1, 2);
		Spike3.func_78793_a(3.6F, 3.7F, -0.6F);
		Spike3.func_78787_b(64, 32);
		Spike3.field_78809_i = true;
		this.setRotation(Spike3, 0.3490659F, -0.3490659F, 0F);
		Pearl = new ModelRenderer(this, 36, 0);
		Pearl.func_78789_a(-1.5F, -1.5F, -2F, 3, 2, 3);
		Pearl.func_78793_a(2F, -2F, -7F);
		Pearl.func_78787_b(64, 32);
		Pearl.field_78809_i = true;
		this.setRotation(Pearl, 0F, 0F, 0.7853982F);
		Back1 = new ModelRenderer(this, 1, 1);
		Back1.func_78789_a(-2F, -2F, -5F, 2, 4, 5);
		Back1.func_78793_a(-0.1F, -0.1F, -10F);
		Back1.func_78787_b(64, 32);
		Back1.field_78809_i = true;
		this.setRotation(Back1, 0F, 0F, 0.7853982F);
		Back2 = new ModelRenderer(this, 1, 1);
		Back2.func_78789_a(-2F, -2F, 0F, 2, 4, 5);
		Back2.func_78793_a(1.5F, 1.5F, -15F);
		Back2.func_78787_b(64, 32);
		Back2.field_78809_i = true;
		this.setRotation(Back2, 0F, 0F, 0.7853982F);
		Back3 = new ModelRenderer(this, 0, 17);
		Back3.func_78789_a(-2F, -0.6F, 0F, 4, 2, 5);
		Back3.func_78793_a(0.2F, 0.4F, -14.8F);
		Back3.func_78787_b(64, 32);
		Back3.field_78809_i = true;
		// 2.356194 rad is 135 degrees, a quarter turn beyond the 45 degree parts.
		this.setRotation(Back3, 0F, 0F, 2.356194F);
		Back4 = new ModelRenderer(this, 10, 22);
		Back4.func_78789_a(0.1F, -0.5F, 0.5F, 1, 1, 1);
		Back4.func_78793_a(2F, -1F, -12F);
		Back4.func_78787_b(64, 32);
		Back4.field_78809_i = true;
		this.setRotation(Back4, -0.7853982F, 0F, 2.356194F);
		// Down1 and Down2 are built like the other parts but are left out of func_78088_a; only
		// renderTransparentPart50 draws them.
		Down1 = new ModelRenderer(this, 24, 12);
		Down1.func_78789_a(0F, -0.5F, 0F, 4, 2, 4);
		Down1.func_78793_a(-3F, 0.2F, -9F);
		Down1.func_78787_b(64, 32);
		Down1.field_78809_i = true;
		this.setRotation(Down1, 0F, 0F, 0.7853982F);
		Down2 = new ModelRenderer(this, 24, 12);
		Down2.func_78789_a(0F, 1F, 0.5F, 3, 2, 3);
		Down2.func_78793_a(-2F, 0F, -9F);
		Down2.func_78787_b(64, 32);
		Down2.field_78809_i = true;
		this.setRotation(Down2, 0F, 0F, 0.7853982F);
		Side1 = new ModelRenderer(this, 0, 6);
		Side1.func_78789_a(-1.4F, -0.3F, -0.7F, 7, 2, 2);
		Side1.func_78793_a(-1F, -2F, -7F);
		Side1.func_78787_b(64, 32);
		Side1.field_78809_i = true;
		this.setRotation(Side1, -0.7853982F, 0F, 0.7853982F);
	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch,
			final float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Angles are updated before any part is drawn, so this call's spin step is already
		// visible. Because this runs on every render call, the spin advances once per drawn frame
		// rather than once per game tick.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Rotore.func_78785_a(scale);
		Drill.func_78785_a(scale);
		Spike.func_78785_a(scale);
		Arm1.func_78785_a(scale);
		Arm2.func_78785_a(scale);
		Arm3.func_78785_a(scale);
		Spike1.func_78785_a(scale);
		Spike2.func_78785_a(scale);
		Spike3.func_78785_a(scale);
		Pearl.func_78785_a(scale);
		Back1.func_78785_a(scale);
		Back2.func_78785_a(scale);
		Back3.func_78785_a(scale);
		Back4.func_78785_a(scale);
		Side1.func_78785_a(scale);
	}

	/**
	 * Draws only Down1 and Down2. It does not call func_78087_a, so it neither advances the spin
	 * nor depends on it. It sets no blending or colour state of its own, leaving that to the
	 * caller.
	 */
	public void renderTransparentPart50(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch,
			final float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		Down1.func_78785_a(scale);
		Down2.func_78785_a(scale);
	}

	/**
	 * Writes the angles, in radians, straight into the part's x, y and z rotation fields. It is
	 * used only for the fixed pose; the spin later edits the z field directly.
	 */
	private void setRotation(final ModelRenderer model, final float x, final float y, final float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	@Override
	public void func_78087_a(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// Only player entities animate, and the drilling flag comes from that player's
		// ExtendedPlayer data. While the flag is set, each call turns Spike by -0.25 rad and Drill
		// by +0.25 rad, so the two spin in opposite directions.
		if (entity != null)
			if (entity instanceof EntityPlayer) {
				final ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) entity);
				if (props.getIsDrilling()) {
					countRotate = 25;
					Spike.field_78808_h -= 0.25F;
					Drill.field_78808_h += 0.25F;
				} else if (countRotate > 0) {
					Spike.field_78808_h -= 0.01F * countRotate;
					Drill.field_78808_h += 0.01F * countRotate;
					countRotate--;
				}
			}
	}

}
