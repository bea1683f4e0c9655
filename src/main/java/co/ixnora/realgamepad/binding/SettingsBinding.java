/*
 * Keeps the settings screen's widgets for code that reads and changes them: three dividers, an ad
 * view, a home menu view, seek bars for sensitivity, vibration and joystick vibration, and
 * switches for vibration and sound. It binds no data of its own and only stores the views a
 * subclass found.
 */
package co.ixnora.realgamepad.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the settings screen. imageView2, sensitivityText, settingsTitle, button and
 * textView2 are taken by the constructor but are not kept.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final View homeMenu;

  @NonNull
  public final SeekBar sensitivitySeekBar;

  @NonNull
  public final SeekBar vibrationSeekBar;

  @NonNull
  public final SeekBar joystickVibrationSeekBar;

  @NonNull
  public final Switch vibrationSwitch;

  @NonNull
  public final Switch soundSwitch;

  /**
   * The fifteen views are positional, and several share a type: the three dividers and homeMenu
   * are all View, and the three seek bars are all SeekBar. A swap between any of them compiles but
   * points a field at the wrong widget.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, View divider3, com.google.android.gms.ads.AdView adView,
      View homeMenu, ImageView imageView2, SeekBar sensitivitySeekBar, SeekBar vibrationSeekBar,
      SeekBar joystickVibrationSeekBar, TextView sensitivityText, TextView settingsTitle,
      Switch vibrationSwitch, Switch soundSwitch, Button button, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.adView = adView;
    this.homeMenu = homeMenu;
    this.sensitivitySeekBar = sensitivitySeekBar;
    this.vibrationSeekBar = vibrationSeekBar;
    this.joystickVibrationSeekBar = joystickVibrationSeekBar;
    this.vibrationSwitch = vibrationSwitch;
    this.soundSwitch = soundSwitch;
  }

  // The settings layout declares no variables or observable fields; both Impls share these.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells the data-binding framework that the variable ID was not taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False means a field change never leads to a rebind.
    return false;
  }

}
