// Stand-in for Minecraft's client: its player, its world per dimension, settings, the current
// screen, the session, sounds and textures. Only a single-player game builds one.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class Minecraft
{
    private static Minecraft theMinecraft;

    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public FontRenderer field_71466_p = new FontRenderer();
    public TextureManager field_71446_o = new TextureManager();
    private final Session session;
    private final SoundHandler soundHandler = new SoundHandler();
    /** This client's world for each dimension. */
    public final Map<Integer, World> worlds = new HashMap<Integer, World>();

    public Minecraft(String user)
    {
        session = new Session(user);
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() { return theMinecraft; }

    public Session func_110432_I() { return session; }

    public SoundHandler func_147118_V() { return soundHandler; }

    /**
     * A null screen simply closes here, whereas Minecraft opens the main menu when no world is
     * loaded and sizes screens from the gui scale setting rather than always halving the display.
     */
    public void func_147108_a(GuiScreen screen)
    {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        field_71466_p.drawn.clear();
        if (screen != null)
        {
            screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
        }
    }

    /** Moves the client player into this client's world of another dimension. */
    public void changeDimension(int dimension)
    {
        field_71441_e.func_72973_f(field_71439_g);
        field_71441_e = worlds.get(dimension);
        field_71439_g.field_70128_L = false;
        field_71439_g.field_71093_bK = dimension;
        field_71439_g.field_70170_p = field_71441_e;
        field_71441_e.func_72838_d(field_71439_g);
    }
}
