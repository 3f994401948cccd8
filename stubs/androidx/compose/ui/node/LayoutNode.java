/*
 * Stand-in for Compose's LayoutNode (androidx.compose.ui.node): each node the composer emits, shown as an Android
 * View after every pass. Box as FrameLayout, Column/Row as LinearLayout, Text as TextView, Button as Button (its
 * texts as its label), Image as ImageView, progress as ProgressBar, AndroidView as its factory's View; a node keeps
 * its View across passes while it stays in the tree. Modifiers are read in order: background, padding (outside
 * the first background as margins, inside it as padding), size and fill (first one per axis wins), a maximum width,
 * weight, align, clickable and paint.
 */
package androidx.compose.ui.node;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNode {
    public Object policy;
    public Object modifier;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    private View view;
    private int viewKind = -1;

    /** One modifier element as the View layer reads it. */
    public static final class Element {
        public static final int BACKGROUND = 0;
        public static final int PADDING = 1;
        public static final int SIZE = 2;
        public static final int FILL = 3;
        public static final int WEIGHT = 4;
        public static final int ALIGN = 5;
        public static final int CLICK = 6;
        public static final int PAINT = 7;
        public static final int MAX_WIDTH = 8;

        final int kind;
        final float a;
        final float b;
        final float c;
        final float d;
        final long color;
        final Object value;

        /** Sizes in dp; SIZE and FILL take width in a and height in b (NaN or 0 for none), MAX_WIDTH a; ALIGN a gravity. */
        public Element(int kind, float a, float b, float c, float d, long color, Object value) {
            this.kind = kind;
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.color = color;
            this.value = value;
        }
    }

    /** What a Text node shows; color and sizes packed as Compose packs Color and TextUnit (0 for unspecified). */
    public static final class Text {
        final String text;
        final long color;
        final long fontSize;
        final int weight;
        final boolean monospace;
        final int align;
        final int maxLines;

        public Text(String text, long color, long fontSize, int weight, boolean monospace, int align, int maxLines) {
            this.text = text;
            this.color = color;
            this.fontSize = fontSize;
            this.weight = weight;
            this.monospace = monospace;
            this.align = align;
            this.maxLines = maxLines;
        }
    }

    /** An AndroidView: factory makes the View once, update runs after every pass. */
    public static final class Interop {
        final Function1 factory;
        final Function1 update;

        public Interop(Function1 factory, Function1 update) {
            this.factory = factory;
            this.update = update;
        }
    }

    /** placeOrder (read by SlideRenderer's accessibility fragment); nodes here are not placed by Compose. */
    public int q() {
        return 0;
    }

    /** Shows the top-level nodes in the host, which places them as a Box at its top start. */
    public void showChildren(ViewGroup host) {
        place(host, MeasurePolicy.BOX, Gravity.TOP | Gravity.START, 0f);
    }

    private List<?> elements() {
        return modifier instanceof Modifier ? ((Modifier) modifier).getElements() : Collections.emptyList();
    }

    private View show(Context context) {
        MeasurePolicy layout = policy instanceof MeasurePolicy ? (MeasurePolicy) policy : null;
        int kind = layout != null ? layout.kind : MeasurePolicy.BOX;
        if (view == null || viewKind != kind) {
            view = create(context, kind, layout);
            viewKind = kind;
        }
        switch (kind) {
            case MeasurePolicy.COLUMN:
            case MeasurePolicy.ROW:
                ((LinearLayout) view).setGravity(layout.gravity);
                place((ViewGroup) view, kind, layout.gravity, layout.spacing);
                break;
            case MeasurePolicy.BOX:
                place((ViewGroup) view, kind, layout != null ? layout.gravity : Gravity.TOP | Gravity.START, 0f);
                break;
            case MeasurePolicy.TEXT:
                showText((TextView) view, (Text) layout.spec);
                break;
            case MeasurePolicy.BUTTON:
                Button button = (Button) view;
                StringBuilder label = new StringBuilder();
                // Only Text descendants show, joined with no separator, as the label; Compose's
                // Button lays out its whole content, icons too.
                collectTexts(label);
                button.setText(label);
                Function0 onClick = (Function0) layout.spec;
                button.setOnClickListener(v -> onClick.invoke());
                break;
            case MeasurePolicy.PROGRESS:
                long tint = (Long) layout.spec;
                if (tint != 0 && tint != 16) ((ProgressBar) view).setIndeterminateTintList(ColorStateList.valueOf(argb(tint)));
                break;
            case MeasurePolicy.ANDROID_VIEW:
                Interop interop = (Interop) layout.spec;
                if (interop.update != null) interop.update.invoke(view);
                break;
            default:
                break;
        }
        decorate(context.getResources().getDisplayMetrics().density);
        return view;
    }

    private static View create(Context context, int kind, MeasurePolicy layout) {
        switch (kind) {
            case MeasurePolicy.COLUMN:
            case MeasurePolicy.ROW:
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(kind == MeasurePolicy.COLUMN ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                return linear;
            case MeasurePolicy.TEXT:
                return new TextView(context);
            case MeasurePolicy.BUTTON:
                return new Button(context);
            case MeasurePolicy.IMAGE:
                return new ImageView(context);
            case MeasurePolicy.PROGRESS:
                return new ProgressBar(context);
            case MeasurePolicy.SPACER:
                return new View(context);
            case MeasurePolicy.ANDROID_VIEW:
                return (View) ((Interop) layout.spec).factory.invoke(context);
            default:
                return new FrameLayout(context);
        }
    }

    private void collectTexts(StringBuilder out) {
        for (LayoutNode child : children) {
            if (child.policy instanceof MeasurePolicy && ((MeasurePolicy) child.policy).kind == MeasurePolicy.TEXT) {
                out.append(((Text) ((MeasurePolicy) child.policy).spec).text);
            }
            child.collectTexts(out);
        }
    }

    private void place(ViewGroup group, int kind, int gravity, float spacing) {
        Context context = group.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        ArrayList<View> views = new ArrayList<>();
        for (LayoutNode child : children) views.add(child.show(context));
        boolean same = group.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) same = group.getChildAt(i) == views.get(i);
        if (!same) {
            group.removeAllViews();
            for (View child : views) {
                if (child.getParent() != null) ((ViewGroup) child.getParent()).removeView(child);
                group.addView(child);
            }
        }
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setLayoutParams(children.get(i).params(kind, gravity, i > 0 ? spacing * density : 0, density));
        }
    }

    private ViewGroup.MarginLayoutParams params(int parentKind, int parentGravity, float before, float density) {
        // A Spacer takes no room on an axis its modifiers leave unsized (a View would take all it is offered).
        boolean spacer = policy instanceof MeasurePolicy && ((MeasurePolicy) policy).kind == MeasurePolicy.SPACER;
        int width = spacer ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = spacer ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean widthSet = false;
        boolean heightSet = false;
        boolean background = false;
        float weight = 0f;
        int gravity = -1;
        float left = 0, top = 0, right = 0, bottom = 0;
        float maxWidth = Float.NaN;
        float marginsOutsideMax = 0;
        for (Object item : elements()) {
            if (!(item instanceof Element)) continue;
            Element e = (Element) item;
            switch (e.kind) {
                case Element.MAX_WIDTH:
                    if (!widthSet && Float.isNaN(maxWidth)) {
                        maxWidth = e.a;
                        marginsOutsideMax = left + right;
                    }
                    break;
                case Element.BACKGROUND:
                    background = true;
                    break;
                case Element.PADDING:
                    // Every padding before the first background becomes a margin outside the size,
                    // even one after it: Compose's size(100).padding(10) takes 100 dp, this 120.
                    if (!background) {
                        left += e.a;
                        top += e.b;
                        right += e.c;
                        bottom += e.d;
                    }
                    break;
                case Element.SIZE:
                    if (!widthSet && !Float.isNaN(e.a)) {
                        width = Math.round(e.a * density);
                        widthSet = true;
                    }
                    if (!heightSet && !Float.isNaN(e.b)) {
                        height = Math.round(e.b * density);
                        heightSet = true;
                    }
                    break;
                case Element.FILL:
                    // Any fraction above 0 fills the whole parent, unlike Compose's
                    // fillMaxWidth(0.5f), which takes half.
                    if (!widthSet && e.a > 0) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                        widthSet = true;
                    }
                    if (!heightSet && e.b > 0) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                        heightSet = true;
                    }
                    break;
                case Element.WEIGHT:
                    weight = e.a;
                    break;
                case Element.ALIGN:
                    gravity = (Integer) e.value;
                    break;
                default:
                    break;
            }
        }
        if (!Float.isNaN(maxWidth)) {
            // The most the View may take inside the margins that come after the maximum; a filled width is taken
            // as the display's, as a View does not know its parent's width before layout.
            int limit = Math.round((maxWidth - (left + right - marginsOutsideMax)) * density);
            int filled = view.getContext().getResources().getDisplayMetrics().widthPixels - Math.round((left + right) * density);
            if (width == ViewGroup.LayoutParams.MATCH_PARENT ? filled > limit : width > limit) width = limit;
        }
        ViewGroup.MarginLayoutParams params;
        if (parentKind == MeasurePolicy.ROW || parentKind == MeasurePolicy.COLUMN) {
            boolean row = parentKind == MeasurePolicy.ROW;
            if (weight > 0 && row) width = 0;
            if (weight > 0 && !row) height = 0;
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(width, height, weight);
            if (gravity >= 0) linear.gravity = gravity;
            if (row) left += before / density;
            else top += before / density;
            params = linear;
        } else {
            params = new FrameLayout.LayoutParams(width, height, gravity >= 0 ? gravity : parentGravity);
        }
        params.setMargins(Math.round(left * density), Math.round(top * density), Math.round(right * density),
                Math.round(bottom * density));
        return params;
    }

    private void decorate(float density) {
        boolean background = false;
        boolean padded = false;
        float left = 0, top = 0, right = 0, bottom = 0;
        for (Object item : elements()) {
            if (!(item instanceof Element)) continue;
            Element e = (Element) item;
            // Only the first background is drawn; Compose draws every one, later ones over
            // earlier.
            if (e.kind == Element.BACKGROUND && !background) {
                background = true;
                if (e.value instanceof RoundedCornerShape) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(argb(e.color));
                    drawable.setCornerRadius(((RoundedCornerShape) e.value).radius * density);
                    view.setBackground(drawable);
                } else {
                    view.setBackground(new ColorDrawable(argb(e.color)));
                }
            } else if (e.kind == Element.PADDING && background) {
                padded = true;
                left += e.a;
                top += e.b;
                right += e.c;
                bottom += e.d;
            } else if (e.kind == Element.CLICK) {
                Function0 onClick = (Function0) e.value;
                view.setOnClickListener(v -> onClick.invoke());
            } else if (e.kind == Element.PAINT && view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap(e.value));
            }
        }
        if (padded) {
            view.setPadding(Math.round(left * density), Math.round(top * density), Math.round(right * density),
                    Math.round(bottom * density));
        }
    }

    private static Bitmap bitmap(Object painted) {
        Object image = painted instanceof androidx.compose.ui.graphics.painter.BitmapPainter ? ((androidx.compose.ui.graphics.painter.BitmapPainter) painted).image : painted;
        return image instanceof androidx.compose.ui.graphics.AndroidImageBitmap ? ((androidx.compose.ui.graphics.AndroidImageBitmap) image).bitmap : null;
    }

    private static void showText(TextView view, Text text) {
        if (!text.text.contentEquals(view.getText())) view.setText(text.text);
        if (text.color != 0 && text.color != 16) view.setTextColor(argb(text.color));
        // Only sp sizes are set; an em size, which Compose also applies, leaves the TextView's
        // default.
        if ((text.fontSize & 0xff00000000L) == 0x100000000L) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) text.fontSize));
        }
        // Only two weights show here; Compose passes the numeric weight, so W500 can show as
        // medium.
        view.setTypeface(text.monospace ? Typeface.MONOSPACE : Typeface.DEFAULT,
                text.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
        if (text.align == 3) view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setMaxLines(text.maxLines);
    }

    /** A Compose color (sRGB, ARGB in the high 32 bits) as an Android color int. */
    public static int argb(long color) {
        // Holds for sRGB colors only; Compose packs other color spaces as half-float components.
        return (int) (color >>> 32);
    }
}
