/*
 * Holds the pager screen's widgets: a ViewPager2, an ad view, a home menu view and a top bar. The
 * constructor also receives a page indicator and a title text view, but it keeps neither, so
 * neither has a field here.
 */
package co.ixnora.realgamepad.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView2;

public abstract class GamepadPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 gamepadPager;

  @NonNull
  public final com.google.android.gms.ads.AdView homeAd;

  @NonNull
  public final View homeMenu;

  @NonNull
  public final View topbar;

  protected GamepadPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 gamepadPager, com.google.android.gms.ads.AdView homeAd, View homeMenu,
      PageIndicatorView2 pageIndicatorView, TextView title, View topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gamepadPager = gamepadPager;
    this.homeAd = homeAd;
    this.homeMenu = homeMenu;
    this.topbar = topbar;
  }
}
