/*
 * Holds typed references to the gamepad screen's views in final fields that the constructor fills
 * once, so callers read them directly instead of looking each view up. A concrete subclass finds
 * the views and passes them in the constructor's fixed parameter order, after the binding
 * component, root view and local field count that go on to ViewDataBinding. Swapping two arguments
 * of the same type would compile but bind the wrong view, so the order matters most among the
 * eleven Buttons and the three JoystickViews.
 */
package co.ixnora.realgamepad.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.github.controlwear.virtual.joystick.android.JoystickView;

/**
 * View references for the gamepad screen: the ten buttons, the options button, both sticks, the
 * D-pad and the two axis texts.
 */
public abstract class GamepadBinding extends ViewDataBinding {
  @NonNull
  public final TextView axisInfo;

  @NonNull
  public final TextView axisxInfo;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonA;

  @NonNull
  public final Button buttonB;

  @NonNull
  public final Button buttonL1;

  @NonNull
  public final Button buttonL2;

  @NonNull
  public final Button buttonR1;

  @NonNull
  public final Button buttonR2;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Button buttonX;

  @NonNull
  public final Button buttonY;

  @NonNull
  public final JoystickView joystickL;

  @NonNull
  public final JoystickView joystickR;

  /**
   * The D-pad is a JoystickView like both sticks, so it reports touches as an angle and a
   * strength; the tests move it the same way they move a stick.
   */
  @NonNull
  public final JoystickView pad;

  /**
   * The Impl passes the views positionally in this order.
   */
  protected GamepadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView axisInfo, TextView axisxInfo, Button button, Button buttonA, Button buttonB,
      Button buttonL1, Button buttonL2, Button buttonR1, Button buttonR2, Button buttonSelect,
      Button buttonStart, Button buttonX, Button buttonY, JoystickView joystickL,
      JoystickView joystickR, JoystickView pad) {
    // The component, root and count go to ViewDataBinding first, because Java needs the super call
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.axisInfo = axisInfo;
    this.axisxInfo = axisxInfo;
    this.button = button;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.buttonL1 = buttonL1;
    this.buttonL2 = buttonL2;
    this.buttonR1 = buttonR1;
    this.buttonR2 = buttonR2;
    this.buttonSelect = buttonSelect;
    this.buttonStart = buttonStart;
    this.buttonX = buttonX;
    this.buttonY = buttonY;
    this.joystickL = joystickL;
    this.joystickR = joystickR;
    this.pad = pad;
  }
}
