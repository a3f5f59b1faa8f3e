// Stand-in for Minecraft's ICommandSender: who typed a command, and gets its answers.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender
{
    String func_70005_c_();

    void func_145747_a(IChatComponent message);
}
