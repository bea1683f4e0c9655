/*
 * Runs the full-screen gamepad screen and manages the server connection. onCreate inflates the
 * layout and attaches one shared touch listener to the ten buttons, joystick listeners to the left
 * stick and the pad, and a controller to the right stick. connectToServer starts a client on its
 * own thread and passes it to all four listeners. disconnectFromServer passes null instead, after
 * which the listeners log their messages and drop them. The connected flag decides which items the
 * options menu offers. onDestroy releases the button listener and disconnects any client.
 */
package co.ixnora.realgamepad.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.SocketClient;
import co.ixnora.realgamepad.binding.GamepadBinding;
import co.ixnora.realgamepad.binding.GamepadBindingImpl;
import co.ixnora.realgamepad.model.ServerInfo;

public class GamePadActivity extends AppCompatActivity {
    ServerInfo serverInfo;
    DeviceFeedback feedback;
    SocketClient client;
    Thread clientThread;
    /**
     * Becomes true as soon as the client thread starts, without waiting for the connection to
     * succeed. It chooses the menu items and how a menu choice is read.
     */
    Boolean connected = false;
    ButtonTouchListener buttonListener;
    JoystickListener leftListener;
    JoystickListener padListener;
    JoystickController rightController;

    private void showVersionDialog()  {
        feedback.showVersionDialog(this);
    }

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Immersive, fullscreen and hidden navigation together; onResume applies them again each
        // time the screen returns.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public SocketClient getClient() {
        return client;
    }

    /**
     * Hands the current client, or null once disconnected, to every listener.
     */
    private void setListenersClient() {
        buttonListener.setClient(client);
        leftListener.setClient(client);
        padListener.setClient(client);
        rightController.setClient(client);
    }

    public void showManualConnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.manual_connect);
        builder.setMessage(R.string.manual_connect_message);

        final EditText input = new EditText(this);

        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The typed address is used as it is. A connection is attempted and the success
                // toast is shown without checking the text.
                serverInfo = new ServerInfo();
                serverInfo.setAddress(input.getText().toString());
                connectToServer();
                feedback.showConnectionToast(true);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Requires serverInfo to be set first. The client runs on a new thread, and the listeners
     * receive it right away.
     */
    public void connectToServer() {
        client = new SocketClient();
        client.setHost(serverInfo.getAddress());

        clientThread = new Thread(client);
        clientThread.start();
        setListenersClient();

        connected = true;
    }

    /**
     * Relies on client being non-null; the menu offers disconnect only while connected is true,
     * and that flag is set together with the client.
     */
    public void disconnectFromServer() {
        connected = false;
        client.disconnect();
        client = null;
        // Passing null makes every listener fall back to logging instead of sending.
        setListenersClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedback = new DeviceFeedback(this);
        View root = getLayoutInflater().inflate(R.layout.gamepad, null);
        GamepadBinding binding = new GamepadBindingImpl(null, root);
        setContentView(root);

        // One listener serves all the buttons; it tells them apart by view id.
        buttonListener = new ButtonTouchListener(this);
        View[] buttons = {binding.buttonA, binding.buttonB, binding.buttonX, binding.buttonY,
                binding.buttonStart, binding.buttonSelect, binding.buttonL1, binding.buttonL2,
                binding.buttonR1, binding.buttonR2};
        for (View button : buttons) {
            button.setOnTouchListener(buttonListener);
        }
        // The prefix "l_joystick" makes the listener read the l_joystick_up, l_joystick_down,
        // l_joystick_left and l_joystick_right columns.
        leftListener = new JoystickListener("l_joystick", this);
        binding.joystickL.setOnMoveListener(leftListener);
        // The drawables follow the constructor's order: default, right, down, left, up. They are
        // followed by the view whose background changes.
        padListener = new JoystickListener("pad", getDrawable(R.drawable.pad_default),
                getDrawable(R.drawable.pad_right), getDrawable(R.drawable.pad_down),
                getDrawable(R.drawable.pad_left), getDrawable(R.drawable.pad_up), binding.pad, this);
        binding.pad.setOnMoveListener(padListener);
        rightController = new JoystickController(this, binding.axisInfo, binding.axisxInfo);
        binding.joystickR.setOnMoveListener(rightController);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool and the database the button listener holds. The client is
        // disconnected only if one exists.
        buttonListener.release();
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hideSystemUi();
        }
    }

    public void options(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String [] param;

        // The same connected flag is read again in onClick, so index 0 means disconnect when
        // connected. Otherwise index 0 means automatic connect and index 1 means manual connect.
        if (connected) {
            param = new String[1];
            param[0] = getResources().getString(R.string.disconnect);
        } else {
            param = new String[2];
            param[0] = getResources().getString(R.string.automatic_connect);
            param[1] = getResources().getString(R.string.manual_connect);
        }

        builder.setTitle("Menu");
        builder.setItems(param, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (connected) {
                    switch (which) {
                        case 0:
                            disconnectFromServer();
                            break;
                    }
                } else {
                    switch (which) {
                        case 0:
                            serverInfo = feedback.createServerInfo();
                            Log.d("Server", "onClick: " + serverInfo.getVersion());
                            // An empty address shows the failure toast and skips connecting.
                            if (!serverInfo.getAddress().equals("")) {
                                // An older server only triggers a warning dialog; the connection
                                // still goes ahead.
                                if (serverInfo.getVersion() < DeviceFeedback.minimumServerVersion) {
                                    showVersionDialog();
                                }
                                connectToServer();
                                feedback.showConnectionToast(true);
                            } else {
                                feedback.showConnectionToast(false);
                            }
                            break;
                        case 1:
                            showManualConnectDialog();
                            break;
                    }
                }
            }

        });

        Dialog dialog = builder.create();

        // Keep the dialog from taking focus so the immersive flags are not reset while it is shown
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();

        // Copies the activity's system UI flags onto the dialog window, so showing the dialog does
        // not bring the bars back.
        dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());

        // Focus is restored only after the dialog is shown, so its items can still be selected.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
