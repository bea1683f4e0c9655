/*
 * Holds typed references to the widgets of the button-mapping screen: an ad view, a home menu view
 * and eighteen spinners, one for each gamepad control, from the face and shoulder buttons to the
 * left joystick and pad directions. The abstract class only stores what its constructor receives,
 * and a subclass finds the views and passes them in. Each field is final and marked non-null, so
 * callers read the widgets directly without looking them up by ID.
 */
package co.ixnora.realgamepad.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonMappingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final View homeMenu;

  @NonNull
  public final Spinner spinnerAButton;

  @NonNull
  public final Spinner spinnerBButton;

  @NonNull
  public final Spinner spinnerL1;

  @NonNull
  public final Spinner spinnerL2;

  @NonNull
  public final Spinner spinnerLJoystickDown;

  @NonNull
  public final Spinner spinnerLJoystickLeft;

  @NonNull
  public final Spinner spinnerLJoystickRight;

  @NonNull
  public final Spinner spinnerLJoystickUp;

  @NonNull
  public final Spinner spinnerPadDown;

  @NonNull
  public final Spinner spinnerPadLeft;

  @NonNull
  public final Spinner spinnerPadRight;

  @NonNull
  public final Spinner spinnerPadUp;

  @NonNull
  public final Spinner spinnerR1;

  @NonNull
  public final Spinner spinnerR2;

  @NonNull
  public final Spinner spinnerSelect;

  @NonNull
  public final Spinner spinnerStart;

  @NonNull
  public final Spinner spinnerXButton;

  @NonNull
  public final Spinner spinnerYButton;

  /**
   * Arguments are positional: adView and homeMenu come first, then the spinners in field order.
   * All the spinners share one type, so passing two of them in swapped places still compiles but
   * binds each field to the other control's widget.
   */
  protected ButtonMappingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.ads.AdView adView, View homeMenu, Spinner spinnerAButton,
      Spinner spinnerBButton, Spinner spinnerL1, Spinner spinnerL2, Spinner spinnerLJoystickDown,
      Spinner spinnerLJoystickLeft, Spinner spinnerLJoystickRight, Spinner spinnerLJoystickUp,
      Spinner spinnerPadDown, Spinner spinnerPadLeft, Spinner spinnerPadRight, Spinner spinnerPadUp,
      Spinner spinnerR1, Spinner spinnerR2, Spinner spinnerSelect, Spinner spinnerStart,
      Spinner spinnerXButton, Spinner spinnerYButton) {
    // The base class takes the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.homeMenu = homeMenu;
    this.spinnerAButton = spinnerAButton;
    this.spinnerBButton = spinnerBButton;
    this.spinnerL1 = spinnerL1;
    this.spinnerL2 = spinnerL2;
    this.spinnerLJoystickDown = spinnerLJoystickDown;
    this.spinnerLJoystickLeft = spinnerLJoystickLeft;
    this.spinnerLJoystickRight = spinnerLJoystickRight;
    this.spinnerLJoystickUp = spinnerLJoystickUp;
    this.spinnerPadDown = spinnerPadDown;
    this.spinnerPadLeft = spinnerPadLeft;
    this.spinnerPadRight = spinnerPadRight;
    this.spinnerPadUp = spinnerPadUp;
    this.spinnerR1 = spinnerR1;
    this.spinnerR2 = spinnerR2;
    this.spinnerSelect = spinnerSelect;
    this.spinnerStart = spinnerStart;
    this.spinnerXButton = spinnerXButton;
    this.spinnerYButton = spinnerYButton;
  }
}
