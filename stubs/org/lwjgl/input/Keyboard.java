// Stand-in for LWJGL's Keyboard (a device): key state that a driver or test sets. Key numbers are
// LWJGL's.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard
{
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_S = 31;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_LMENU = 56;
    public static final int KEY_RCONTROL = 157;
    public static final int KEY_RMENU = 184;

    private static final Set<Integer> down = new HashSet<Integer>();
    private static boolean repeatEvents;

    /**
     * Answers only from setKeyDown, where LWJGL reads the polled device.
     */
    public static boolean isKeyDown(int key) { return down.contains(key); }

    public static void setKeyDown(int key, boolean pressed)
    {
        if (pressed) down.add(key);
        else down.remove(key);
    }

    /**
     * Only stores the flag.
     */
    public static void enableRepeatEvents(boolean enable) { repeatEvents = enable; }
}
