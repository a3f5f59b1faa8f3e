// Small working replacement for CoFH's PowerDisplayUtil: an energy amount as a readable number.
package cofh.api.energy;

import java.text.NumberFormat;
import java.util.Locale;

public class PowerDisplayUtil
{
    public static String formatPower(int power)
    {
        return NumberFormat.getIntegerInstance(Locale.US).format(power);
    }
}
