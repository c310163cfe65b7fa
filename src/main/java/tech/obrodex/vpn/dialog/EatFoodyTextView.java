/*
 * A TextView subclass that adds nothing; its constructors mirror TextView's so it can be created
 * in code or inflated from layout XML.
 */
package tech.obrodex.vpn.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the splash layout. It draws in the default typeface.
 */
public class EatFoodyTextView extends TextView {
    public EatFoodyTextView(Context context) {
        super(context);
    }

    /**
     * This is the form that layout inflation calls, passing the XML attributes.
     */
    public EatFoodyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EatFoodyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
