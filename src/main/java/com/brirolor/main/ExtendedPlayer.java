package com.brirolor.main;

import com.brirolor.inventory.PortalInventory;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Per-player state attached through Forge extended properties under EXT_PROP_NAME; every field but
 * the running teleport sequence's is saved to and loaded from one sub-compound.
 */
public class ExtendedPlayer implements IExtendedEntityProperties
{	
	/**Name of the extended properties ID*/
	public static final String EXT_PROP_NAME = "PortalPlayer";
	
	private final EntityPlayer player;
	
	/**
	 * The inventory is final; copy() fills it in place rather than swapping it, so outside
	 * references stay valid.
	 */
	public final PortalInventory inventory = new PortalInventory();
	
	//To check if the player is over a portal
	private int onPortal;
	
	//The name of the current portal he's on
	private String currentPortal;
	
	//Program the teleportation
	private int startTeleport;
	
	//Teleport to location coordinates
	private int anArrayX;
	/**
	 * The three target coordinates are stored as plain ints, so any fractional position is lost.
	 */
	private int anArrayY;
	private int anArrayZ;
	
	private int SkillPoints;
	private int blockStoneCount;
	private int blockGravelCount;
	private int blockDirtCount;
	private int blockSandCount;
	private boolean isDrilling;
	//Is the drill touched a block ?
	private int blockSide;
	//Is the drill grabbed an entity ?
	private int grabEntity;

	/**
	 * The running teleport sequence, one per player so that players teleporting at the same time
	 * do not share it: its tick counter, counted up only while the teleport status is above zero
	 * and set back to 0 at 200; the slot the angel ring was taken from at tick 28, read at tick
	 * 150 to put it back; and which particles are being sent.
	 */
	public int waitTeleport = 0;
	public int slotAngelRing = 0;
	public boolean startSmokeParticles = false;
	public boolean startPortalParticles = false;
	public boolean startMagicParticles = false;

	public ExtendedPlayer(EntityPlayer player)
	{
		this.player = player;
		this.onPortal = 0;
		// The portal name starts as the string "0" rather than null, so the NBT string write
		// always has a value.
		this.currentPortal = "0"; // Default portal id
		this.startTeleport = 0;
		this.anArrayX = 0;
		this.anArrayY = 0;
		this.anArrayZ = 0;
		this.SkillPoints = 0;
		this.blockStoneCount = 0;
		this.blockGravelCount = 0;
		this.blockDirtCount = 0;
		this.blockSandCount = 0;
		this.isDrilling = false;
		this.blockSide = 0;
		this.grabEntity = 0;
	}
	
	/**Registers these extended properties for the player*/
	public static final void register(EntityPlayer player)
	{
		// Must run before get() for this player; until then get() has nothing to return under this
		// name.
		player.registerExtendedProperties(ExtendedPlayer.EXT_PROP_NAME, new ExtendedPlayer(player));
	}
	
	/**Returns ExtendedPlayer properties for player*/
	public static final ExtendedPlayer get(EntityPlayer player)
	{
		// The cast assumes the entry under this name was made by register().
		return (ExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	/**
	 * Only the inventory carries over; portal, teleport, skill and drill fields stay at their
	 * constructor defaults in the new instance.
	 */
	public void copy(ExtendedPlayer props)
	{
		this.inventory.copy(props.inventory);
	}
	
	/**
	 * The keys here must match loadNBTData exactly; a renamed key reads back as 0, false or empty
	 * on load.
	 */
	public final void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound properties = new NBTTagCompound();
		this.inventory.writeToNBT(properties);
		properties.func_74768_a("onPortal", this.onPortal);
		properties.func_74778_a("currentPortal", this.currentPortal);
		properties.func_74768_a("startTeleport", this.startTeleport);
		properties.func_74768_a("anArrayX", this.anArrayX);
		properties.func_74768_a("anArrayY", this.anArrayY);
		properties.func_74768_a("anArrayZ", this.anArrayZ);
		properties.func_74768_a("SkillPoints", this.SkillPoints);
		properties.func_74768_a("blockStoneCount", this.blockStoneCount);
		properties.func_74768_a("blockGravelCount", this.blockGravelCount);
		properties.func_74768_a("blockDirtCount", this.blockDirtCount);
		properties.func_74768_a("blockSandCount", this.blockSandCount);
		properties.func_74757_a("isDrilling", this.isDrilling);
		properties.func_74768_a("blockSide", this.blockSide);
		properties.func_74768_a("grabEntity", this.grabEntity);
		
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	public final void loadNBTData(NBTTagCompound compound)
	{
		// The properties are read as the sub-compound written by saveNBTData, or an empty one for a
		// save made without this mod; missing int keys load as 0 and a missing boolean as false.
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		this.inventory.readFromNBT(properties);
		this.onPortal = properties.func_74762_e("onPortal");
		this.currentPortal = properties.func_74779_i("currentPortal");
		this.startTeleport = properties.func_74762_e("startTeleport");
		this.anArrayX = properties.func_74762_e("anArrayX");
		this.anArrayY = properties.func_74762_e("anArrayY");
		this.anArrayZ = properties.func_74762_e("anArrayZ");
		this.SkillPoints = properties.func_74762_e("SkillPoints");
		this.blockStoneCount = properties.func_74762_e("blockStoneCount");
		this.blockGravelCount = properties.func_74762_e("blockGravelCount");
		this.blockDirtCount = properties.func_74762_e("blockDirtCount");
		this.blockSandCount = properties.func_74762_e("blockSandCount");
		this.isDrilling = properties.func_74767_n("isDrilling");
		this.blockSide = properties.func_74762_e("blockSide");
		this.grabEntity = properties.func_74762_e("grabEntity");
	}
	
	@Override
	public void init(Entity entity, World world) {}
	
	//To check if the player is over a portal
	public void setOnPortalStatus(int status)
	{
		this.onPortal = status;
	}
	
	public int getOnPortalStatus()
	{
		return this.onPortal;
	}
	
	public void setCurrentPortalName(String name)
	{
		this.currentPortal = name;
	}
	
	public String getCurrentPortalName()
	{
		return this.currentPortal;
	}
	
	public void setTeleportStatus(int status)
	{
		this.startTeleport = status;
	}
	
	public int getTeleportStatus()
	{
		return this.startTeleport;
	}
	
	//Methods to teleport to location coordinates
	public void setArrayX(int value)
	{
		this.anArrayX = value;
	}
	
	public int getArrayX()
	{
		return this.anArrayX;
	}
	
	public void setArrayY(int value)
	{
		this.anArrayY = value;
	}
	
	public int getArrayY()
	{
		return this.anArrayY;
	}
	
	public void setArrayZ(int value)
	{
		this.anArrayZ = value;
	}
	
	public int getArrayZ()
	{
		return this.anArrayZ;
	}
	
	public void setSkillPoints(int value)
	{
		this.SkillPoints = value;
	}

	public int getSkillPoints()
	{
		return this.SkillPoints;
	}
	
	//Portal Drill
	public void setblockStoneCount(int value)
	{
		this.blockStoneCount = value;
	}
	
	public int getblockStoneCount()
	{
		return this.blockStoneCount;
	}
	
	public void setblockGravelCount(int value)
	{
		this.blockGravelCount = value;
	}
	
	public int getblockGravelCount()
	{
		return this.blockGravelCount;
	}
	
	public void setblockDirtCount(int value)
	{
		this.blockDirtCount = value;
	}
	
	public int getblockDirtCount()
	{
		return this.blockDirtCount;
	}
	
	public void setblockSandCount(int value)
	{
		this.blockSandCount = value;
	}
	
	public int getblockSandCount()
	{
		return this.blockSandCount;
	}
	
	public void setIsDrilling(boolean value)
	{
		this.isDrilling = value;
	}
	
	public boolean getIsDrilling()
	{
		return this.isDrilling;
	}
	
	public void setblockSide(int value)
	{
		this.blockSide = value;
	}
	
	public int getblockSide()
	{
		return this.blockSide;
	}
	
	public void setgrabEntity(int value)
	{
		this.grabEntity = value;
	}
	
	public int getgrabEntity()
	{
		return this.grabEntity;
	}
}
