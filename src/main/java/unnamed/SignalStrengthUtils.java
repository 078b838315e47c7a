/*
 * Wraps three platform calls in static methods. Two of them return only the LTE or only the CDMA
 * entries of a SignalStrength, and one sets stable insets on a WindowInsets.Builder.
 */
package unnamed;

import android.graphics.Insets;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.view.WindowInsets;

import java.util.List;

public final class SignalStrengthUtils {

    /**
     * See {@link SignalStrength#getCellSignalStrengths(Class)}.
     */
    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        // These platform methods exist only from API level 29, so callers must check the SDK level
        // before calling them.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    /**
     * See {@link WindowInsets.Builder#setStableInsets(Insets)}
     */
    public static void setBuilderStableInsets(WindowInsets.Builder builder, Insets inset) {
        builder.setStableInsets(inset);
    }

    /**
     * See {@link SignalStrength#getCellSignalStrengths(Class)}.
     */
    public static List getCdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }
}
