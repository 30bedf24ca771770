/*
 * Builds a long-duration toast from a custom layout that shows the given message on a
 * warning-shape background, placed near the screen centre.
 */
package app.billing;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import trieu.phu.tv.R;

public class CustomToast extends Toast {

    protected CustomToast() {
        super(null);
    }

    /**
     * Returns a plain Toast, not a CustomToast, and the caller must still call show. Every message
     * gets the same warning background.
     */
    public static Toast makeToast(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.customtoast_layout, null, false);

        TextView text = layout.findViewById(R.id.toast_text);
        LinearLayout type = layout.findViewById(R.id.toast_type);

            text.setText(msg);
            type.setBackgroundResource(R.drawable.warning_shape);

        toast.setView(layout);
        // The negative y offset moves the centred toast 20 pixels up.
        toast.setGravity(Gravity.CENTER, 0, -20);

        return toast;
    }
}
