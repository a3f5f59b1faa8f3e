// Small working replacement for CoFH's PowerDisplayUtil: an energy amount as a readable number.
package cofh.api.energy;

public class PowerDisplayUtil
{
    public static String formatPower(int power)
    {
        return Integer.toString(power);
    }
}
