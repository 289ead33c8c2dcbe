// Plain stand-in for the ArcNavigationView library (com.rom4ek:arcnavigationview is not served here): a material NavigationView without the arc.
package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

public class ArcNavigationView extends NavigationView {

    public ArcNavigationView(Context context) {
        super(context);
    }

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
