/*
 * Holds the favourite prompts screen's list and its image buttons in final fields set once. The
 * constructor stores each view under a field name unlike its parameter: ivAdd as disagreeView,
 * ivBack as closeView, ivDelete as deleteView, ivEditor as selectAllView, ivFab as agreeView and
 * ivFinish as cancelView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Favourite prompts screen: add, back, delete, select-all, library (fab) and done buttons over
 * the list.
 */
public abstract class MyFavoriteBinding extends ViewDataBinding {

   public final ImageView disagreeView;

   public final ImageView closeView;

   public final ImageView deleteView;

   public final ImageView selectAllView;

   public final ImageView agreeView;

   public final ImageView cancelView;

   public final RecyclerView recyclerView;

   /**
    * The six ImageViews share one type, so passing them out of order compiles but fills the wrong
    * fields.
    */
   public MyFavoriteBinding(View root, ImageView ivAdd, ImageView ivBack, ImageView ivDelete,
      ImageView ivEditor, ImageView ivFab, ImageView ivFinish, RecyclerView recyclerView) {
    super(null, 0, root);
    this.disagreeView = ivAdd;
    this.closeView = ivBack;
    this.deleteView = ivDelete;
    this.selectAllView = ivEditor;
    this.agreeView = ivFab;
    this.cancelView = ivFinish;
    this.recyclerView = recyclerView;
  }
}
