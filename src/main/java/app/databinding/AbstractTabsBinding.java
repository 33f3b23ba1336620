/*
 * Base binding for a tabbed screen with back and favorite icons, a TabLayout and a ViewPager2, all
 * final and set once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabsBinding extends ViewDataBinding {

   public final ImageView backIcon;

   public final ImageView favoriteIcon;

   public final TabLayout tabLayout;

   public final ViewPager2 viewPager;

   /**
    * Both icons are ImageView, so passing them in swapped order compiles but binds each field to
    * the other view.
    */
   public AbstractTabsBinding(View root, ImageView backIcon,
      ImageView favoriteIcon, TabLayout tabLayout, ViewPager2 viewPager) {
    super(null, 0, root);
    this.backIcon = backIcon;
    this.favoriteIcon = favoriteIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
