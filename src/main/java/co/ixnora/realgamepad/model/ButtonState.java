/*
 * Tracks one control's name and whether it is pressed. Pressed starts false, and the no-argument
 * constructor leaves the name null.
 */
package co.ixnora.realgamepad.model;

public class ButtonState {
    private String name;
    private Boolean pressed = false;


    public ButtonState () {
    }

    public ButtonState(String name) {

        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Boolean isPressed() {
        return pressed;
    }

    public void setPressed(Boolean pressed) {
        this.pressed = pressed;
    }
}
