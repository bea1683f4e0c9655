/*
 * Holds the info screen's widgets that callers use: the app version and download-link text views,
 * an ad view and a home menu view. The constructor also takes a linear layout, a logo image and
 * another text view, and it stores none of them.
 */
package co.ixnora.realgamepad.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView downloadLink;

  @NonNull
  public final com.google.android.gms.ads.AdView homeAd;

  @NonNull
  public final View homeMenu;

  protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, TextView downloadLink, com.google.android.gms.ads.AdView homeAd,
      View homeMenu, LinearLayout infoLayout, ImageView logo, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.downloadLink = downloadLink;
    this.homeAd = homeAd;
    this.homeMenu = homeMenu;
  }
}
