/*
 * Turns joystick movement into "x,y" messages for a socket client and into short vibrations. On
 * each move it reads the current settings from the repository, maps the polar reading to axis
 * values through an exponential curve, and sends them. Before that, a push past strength 50 goes
 * first through updateAngle, which vibrates when the stick enters a new angular sector, and then
 * through updateDirections, which updates four directional flags. The flags and the last vibrated
 * angle are the state these two methods share, and setClient must be called before any message can
 * go out.
 */
package co.ixnora.realgamepad.ui;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.TextView;

import co.ixnora.realgamepad.SocketClient;
import co.ixnora.realgamepad.model.ButtonState;
import co.ixnora.realgamepad.storage.ControllerRepository;

import io.github.controlwear.virtual.joystick.android.JoystickView;

public class JoystickController implements JoystickView.OnMoveListener {
    private Context context;
    /**
     * Direction flags are set by updateDirections and read by updateAngle. They start unpressed
     * and are not part of the sent message.
     */
    private ButtonState right,left,up,down;
    private DeviceFeedback feedback;
    SocketClient client;
    private ControllerRepository controllerRepository;
    private int vibrationEnabled;
    /**
     * lastAngle is the angle at the last vibration, and the sector checks in updateAngle compare
     * against it.
     */
    private int lastAngle,vibrationStrength;

    public JoystickController(Context context, TextView textX, TextView textY){
        this.context = context;
        feedback = new DeviceFeedback(context);
        right = new ButtonState();
        left = new ButtonState();
        up = new ButtonState();
        down = new ButtonState();
    }



    @Override
    public void onMove(int angle, int strength) {
        // updateAngle runs first, so it sees the flags from the previous event, and
        // updateDirections then refreshes them. updateAngle also uses vibrationEnabled and
        // vibrationStrength as read on the previous event, because the settings are loaded further
        // down. On the first event both values are still 0, so no vibration happens.
        if(strength >50) {
            updateAngle(angle);
            updateDirections(angle);
        }

        double c_angle = Math.toRadians(angle);
        double x_data =  strength * Math.cos(c_angle);
        double y_data =   strength * Math.sin(c_angle);

        // Dividing by 20 scales the polar reading into axis values: at strength 100 and angle 0,
        // x_data is 5 and y_data is 0.
        x_data = x_data / 20.0;
        y_data = y_data / 20.0;

        // A new repository is opened, the settings are read and both are closed on every move
        // event, so changes in settings take effect on the next move.
        controllerRepository = new ControllerRepository(context);
        Cursor settings = controllerRepository.getSettingsCursor();
        settings.moveToFirst();

        int sensitivity = settings.getInt(settings.getColumnIndex("joystick_sensibility"));
        // The stored sensitivity is an index into this table and must be 0 to 3. A full push on
        // one axis gives x_data 5: index 0 yields 1.3797^5 - 1 ≈ 4.0, and index 3 yields 1.8205^5
        // - 1 ≈ 19.0.
        double [] listSensitivity = {1.3797, 1.5848, 1.7187, 1.8205};
        double newSensitivity = listSensitivity[sensitivity];

        vibrationEnabled = settings.getInt(settings.getColumnIndex("vibration"));
        vibrationStrength = settings.getInt(settings.getColumnIndex("joystick_vibration_strength"));
        settings.close();
        controllerRepository.close();

        // curva exponencial: la base depende de la sensibilidad elegida, se conserva el signo

        if(x_data > 0)
            x_data = Math.pow(newSensitivity,x_data) -1;
        else if(x_data < 0)
            x_data = -(Math.pow(newSensitivity,Math.abs(x_data)) -1);

        // y uses the same curve with its sign kept. At angle 270 and strength 100, y_data is -5,
        // which becomes about -4.0 at index 0.
        if(y_data > 0)
            y_data = Math.pow(newSensitivity,y_data) -1;
        else if(y_data < 0)
            y_data = -(Math.pow(newSensitivity,Math.abs(y_data)) -1);

        // Rounding gives whole numbers, and small pushes can fall to 0: strength 20 at angle 0
        // gives x_data 1, and 1.3797 - 1 ≈ 0.38 rounds to 0 at index 0.
        long x = Math.round(x_data);
        long y = Math.round(y_data);

        // The message is sent as "x,y", for example "4,0" for a full push right at sensitivity
        // index 0.
        sendMessage(x + "," + y);
    }


    public void sendMessage(String message){
        try {
            // client is null until setClient is called. In that case the NullPointerException is
            // caught and logged, and the message is dropped.
            client.sendMessage(message);
        }catch (NullPointerException e){
            Log.e("GamePad","enviarMensaje: Cliente no conectado con el servidor");
        }
    }

    public void updateDirections(int angle){
        // The ranges overlap so that diagonals press two flags: angle 45 presses right (below 65)
        // and up (above 25). Right uses inclusive bounds, so 65 and 295 leave it unpressed, while
        // the other three ranges exclude their end points. Every int angle falls in at least one
        // range, so once this has run, at least one flag stays pressed.
        if(angle <= 295 && angle >= 65){
            if(right.isPressed())
                right.setPressed(false);
        }else{
            Log.d("joystick","onMove: "+"right!");
            if(!right.isPressed())
                right.setPressed(true);
        }
        if(angle < 335 && angle > 205){
            Log.d("joystick","onMove: "+"down!");
            if(!down.isPressed())
                down.setPressed(true);
        }else{
            if(down.isPressed())
                down.setPressed(false);
        }
        if(angle < 245 && angle > 115){
            Log.d("joystick","onMove: "+"left!");
            if(!left.isPressed())
                left.setPressed(true);
        }else{
            if(left.isPressed())
                left.setPressed(false);
        }
        if(angle < 155 && angle > 25){
            Log.d("joystick","onMove: "+"up!");
            if(!up.isPressed())
                up.setPressed(true);
        }else{
            if(up.isPressed())
                up.setPressed(false);
        }
    }


    public void setClient(SocketClient client){
        this.client = client;
    }


    public void updateAngle(int angle){

        // All flags are false only before the first updateDirections call, so this branch fires on
        // the first push past strength 50. It vibrates and records the angle, and the same-sector
        // check below then returns without vibrating a second time.
        if (!right.isPressed() && !down.isPressed() && !left.isPressed() && !up.isPressed()){
            feedback.vibrate(vibrationEnabled,vibrationStrength);
            lastAngle = angle;
        }

        // Sectors alternate between 30 and 60 degrees, with edges at 30, 60, 120, 150, 210, 240,
        // 300 and 330. An angle exactly on any of these edges matches no branch and returns
        // without vibrating.
        if(angle <= 330 && angle >= 30){
            if(angle < 330 && angle > 300){
                Log.d("angles","angulo:" + angle);
                // Staying inside the sector of the last vibration returns early. With lastAngle
                // 310, angle 320 gives no vibration, while angle 290 falls in the next sector and
                // vibrates.
                if(lastAngle <= 330 && lastAngle >= 300)
                    return;
            }

            else if(angle < 300 && angle > 240){
                Log.d("angles","angulo:" + angle);
                if(lastAngle <= 300 && lastAngle >= 240)
                    return;
            }
            else if(angle < 240 && angle > 210){
                Log.d("angles","angulo:" + angle);
                if(lastAngle <= 240 && lastAngle >= 210)
                    return;
            }
            else if(angle < 210 && angle > 150){
                Log.d("angles","angulo:" + angle);
                if(lastAngle <= 210 && lastAngle >= 150)
                    return;
            }
            else if(angle < 150 && angle > 120){
                Log.d("angles","angulo:" + angle);
                if(lastAngle <= 150 && lastAngle >= 120)
                    return;
            }
            else if(angle < 120 && angle > 60){
                Log.d("angles","angulo:" + angle);
                if(lastAngle <= 120 && lastAngle >= 60)
                    return;
            }
            else if(angle < 60 && angle > 30){
                Log.d("angles","angulo:" + angle);
                if(lastAngle <= 60 && lastAngle >= 30)
                    return;
            }
            else{
                return;
            }
        }else{
            Log.d("angles","angulo:" + angle);
            // The wrap-around sector covers angles above 330 or below 30, so moving from 350 to 10
            // stays inside it and does not vibrate.
            if(lastAngle <= 30 || lastAngle >= 330)
                return;
        }
        // Reached only on entering a new sector. It vibrates once and moves lastAngle, so the next
        // check compares against this sector.
        feedback.vibrate(vibrationEnabled,vibrationStrength);
        lastAngle = angle;
    }
}
