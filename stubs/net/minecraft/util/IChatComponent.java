// Stand-in for Minecraft's IChatComponent: a chat line with a style.
package net.minecraft.util;

public interface IChatComponent
{
    IChatComponent func_150255_a(ChatStyle style);

    ChatStyle func_150256_b();

    String func_150260_c();
}
