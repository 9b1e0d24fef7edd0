// Stand-in for Toasty (es.dmoral.toasty), not served here: shows a Toast with a coloured rounded background.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");

    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, INFO_COLOR);
    }

    public static Toast error(Context context, CharSequence message) {
        return custom(context, message, ERROR_COLOR);
    }

    public static Toast success(Context context, CharSequence message) {
        return custom(context, message, SUCCESS_COLOR);
    }

    public static Toast warning(Context context, CharSequence message) {
        return custom(context, message, WARNING_COLOR);
    }

    /**
     * No icon is shown in this stub, while Toasty's info, error, success and warning toasts show
     * one by default.
     */
    private static Toast custom(Context context, CharSequence message, int tintColor) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER);
        text.setBackground(background);
        int padH = (int) (24 * density), padV = (int) (12 * density);
        text.setPadding(padH, padV, padH, padV);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }
}
