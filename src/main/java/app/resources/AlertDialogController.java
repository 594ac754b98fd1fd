/*
 * Holds the views, texts and selection state of one alert dialog. The constructor reads layout ids
 * and flags from the dialog's styled attributes, then releases them. It also builds a click
 * listener and a MultiEventHandler, both tied to this controller's dialog, so button clicks can be
 * turned into handler messages. The static helpers search a view tree for a text editor, show or
 * hide scroll indicators from the scroll state, and choose between a custom view and a default
 * view, inflating a ViewStub when one is picked.
 */
package app.resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import styleables.Styleables;

public final class AlertDialogController {
    public ListAdapter adapter;
    public int checkedItem;
    public final CompatAlertDialog controller;
    public final int layoutAttr;
    public final int buttonPanelLayoutId;
    public final boolean hasScrollableSpacer;
    public final Context context;
    public final ViewClickHandler buttonClickListener;
    public final int contentLayoutId;
    public Drawable backgroundDrawable;
    public CharSequence messageText;
    public NestedScrollView scrollView;
    public TextView messageView;
    public Button negativeButton;
    public Message buttonMessage;
    public AlertController$RecycleListView listView;
    public int checkedItemPosition;
    public View customView;
    public final int customLayoutId;
    public View customPanel;
    public int listLayoutId;
    public Button neutralButton;
    public final int listItemLayoutId;
    public final MultiEventHandler handler;
    public boolean showTitle;
    public Button positiveButton;
    public TextView titleView;
    public CharSequence title;
    public ImageView iconView;
    public final Window window;
    public Drawable icon;

    public AlertDialogController(Context context, CompatAlertDialog dialog, Window window) {
        this.showTitle = false;
        this.checkedItem = 0;
        // Starts at -1, which is below every list position.
        this.checkedItemPosition = -1;
        // Type 0 makes the listener route clicks back through this controller.
        this.buttonClickListener = new ViewClickHandler(this, 0);
        this.context = context;
        this.controller = dialog;
        this.window = window;
        // The handler keeps the dialog only through a WeakReference.
        this.handler = new MultiEventHandler(dialog);
        // Values are read by index into Styleables.alertDialog, so each index must match that
        // array's order. Indexes 2 and 5 are read and their results dropped.
        TypedArray attributes = context.obtainStyledAttributes(null, Styleables.alertDialog, 0x7F04002E, 0);
        this.buttonPanelLayoutId = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.contentLayoutId = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.customLayoutId = attributes.getResourceId(7, 0);
        this.listItemLayoutId = attributes.getResourceId(3, 0);
        // Defaults to true when the theme does not set this attribute.
        this.hasScrollableSpacer = attributes.getBoolean(6, true);
        this.layoutAttr = attributes.getDimensionPixelSize(1, 0);
        // The TypedArray must not be read after recycle, so every value is copied out first.
        attributes.recycle();
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Searches depth first and stops at the first view whose onCheckIsTextEditor returns true. A
     * leaf view that is not an editor gives false.
     */
    public static boolean hasEditText(View view) {
        if(view.onCheckIsTextEditor()) {
            return true;
        }
        if(!(view instanceof ViewGroup)) {
            return false;
        }
        int childCount = ((ViewGroup)view).getChildCount();
        // Children are checked from last to first: with 3 children the order is indexes 2, 1, 0.
        while(childCount > 0) {
            --childCount;
            if(AlertDialogController.hasEditText(((ViewGroup)view).getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each indicator is made VISIBLE while the view can still scroll that way, and INVISIBLE
     * otherwise, so its layout space is kept. A null indicator is skipped.
     */
    public static void updateScrollIndicators(View scrollingView, View topIndicator, View bottomIndicator) {
        if(topIndicator != null) {
            topIndicator.setVisibility(scrollingView.canScrollVertically(-1) ? 0 : 4);
        }
        if(bottomIndicator != null) {
            bottomIndicator.setVisibility(scrollingView.canScrollVertically(1) ? 0 : 4);
        }
    }

    /**
     * If customView is null, defaultView is used. If both are null, null is returned.
     */
    public static ViewGroup resolveOrInflate(View customView, View defaultView) {
        if(customView == null) {
            return (ViewGroup)(defaultView instanceof ViewStub ? ((ViewStub)defaultView).inflate() : defaultView);
        }
        // When customView is used, defaultView is removed from its parent so only the chosen view
        // stays in the layout.
        if(defaultView != null) {
            ViewParent parent = defaultView.getParent();
            if(parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(defaultView);
            }
        }
        return (ViewGroup)(customView instanceof ViewStub ? ((ViewStub)customView).inflate() : customView);
    }
}
