/*
 * Gives feedback on the device through the Context passed at construction: a version-check
 * attention dialog, short toasts for connection state, and vibration. It also runs server
 * discovery through a new ServerDiscovery object and returns the ServerInfo that discovery
 * produces.
 */
package co.ixnora.realgamepad.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.ServerDiscovery;
import co.ixnora.realgamepad.model.ServerInfo;

public class DeviceFeedback {
    private Context context;
    static int minimumServerVersion = 103;

    public void showVersionDialog(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.version_verify);
        builder.setTitle(R.string.attention);
        Dialog dialog = builder.create();
        // The window is made unfocusable before it is shown, so showing it does not take focus.
        // The activity's system UI visibility is then copied onto it, and the flag is cleared so
        // the dialog accepts input again.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void showConnectionToast(Boolean connected){
        // connected is unboxed here, so it must not be null.
        if(connected)
            Toast.makeText(context,R.string.connected,Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context,R.string.not_connected,Toast.LENGTH_SHORT).show();
    }

    public ServerInfo createServerInfo(){
        // A new discovery object is made on every call, and its work runs on the caller's thread.
        ServerDiscovery serverDiscovery = new ServerDiscovery();
        return serverDiscovery.discoverServer();
    }

    public void vibrate(int vibration, int strength){
        // Only the value 1 turns vibration on, and any other value, 0 included, does nothing.
        // strength goes to Vibrator.vibrate as a duration in milliseconds, so 40 vibrates for 40
        // ms.
        if(vibration == 1) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(strength);
        }
    }

    public DeviceFeedback(Context context) {
        this.context = context;
    }
}
