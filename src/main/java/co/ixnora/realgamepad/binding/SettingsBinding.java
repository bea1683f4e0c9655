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
 * View references for the settings screen. imageView35, strengthTitle, strengthValue, button and
 * textView17 are taken by the constructor but are not kept.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final View topBar;

  @NonNull
  public final View sensitivityLayout;

  @NonNull
  public final View vibrationLayout;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final View footer;

  @NonNull
  public final SeekBar sensitivitySeekBar;

  @NonNull
  public final SeekBar vibrationSeekBar;

  @NonNull
  public final SeekBar strengthSeekBar;

  @NonNull
  public final Switch vibrationSwitch;

  @NonNull
  public final Switch autoFireSwitch;

  /**
   * The subclass supplies views positionally, so this parameter order must match its casts.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, View sensitivityLayout, View vibrationLayout, com.google.android.gms.ads.AdView adView,
      View footer, ImageView imageView35, SeekBar sensitivitySeekBar, SeekBar vibrationSeekBar,
      SeekBar strengthSeekBar, TextView strengthTitle, TextView strengthValue,
      Switch vibrationSwitch, Switch autoFireSwitch, Button button, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.sensitivityLayout = sensitivityLayout;
    this.vibrationLayout = vibrationLayout;
    this.adView = adView;
    this.footer = footer;
    this.sensitivitySeekBar = sensitivitySeekBar;
    this.vibrationSeekBar = vibrationSeekBar;
    this.strengthSeekBar = strengthSeekBar;
    this.vibrationSwitch = vibrationSwitch;
    this.autoFireSwitch = autoFireSwitch;
  }

  // The settings layout declares no variables or observable fields; both Impls share these.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
