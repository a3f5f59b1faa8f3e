// Stand-in for Minecraft's SoundHandler: counts how often all sounds were stopped.
package net.minecraft.client.audio;

public class SoundHandler
{
    public int stopped = 0;

    public void func_147690_c() { stopped++; }
}
