/*
 * Stand-in for Compose's Composer/ComposerImpl and its Recomposer (androidx.compose.runtime, not served here).
 * No compiler plugin: the decompiled code drives this object by hand (its one kind is ComposerImpl), and the
 * Kotlin-facing API reaches it as currentComposer.
 * Groups are keyed as the code keys them and matched to last pass's groups by key in order; slots are
 * positional per group. Bodies are never skipped, restart scopes are not kept: a state write schedules one
 * recomposition of the whole tree on the main looper. After each pass the layout nodes become Android Views.
 */
package androidx.compose.runtime;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class Composer {
    /** Composer.Empty: what rememberedValue() gives for a slot not written yet. */
    public static final Object Empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
    private static final int NODE_KEY = 125;
    private static final ArrayList<Composer> live = new ArrayList<>();
    /** The pending whole-tree pass; a host that drops its looper's messages (a test's end) drops it too. */
    private static final Runnable RECOMPOSE_ALL = () -> {
        ArrayList<Composer> all;
        synchronized (live) {
            all = new ArrayList<>(live);
        }
        for (Composer composer : all) composer.recompose();
    };
    private static Composer current;

    public int compoundKeyHash;
    public boolean inserting;

    private final ViewGroup host;
    private final Object content;
    private final CompositionContext context = new CompositionContext();
    private final IdentityHashMap<CompositionLocal<?>, Object> hostLocals = new IdentityHashMap<>();
    private final ArrayList<ProvidedValue> provided = new ArrayList<>();
    private final ArrayList<RememberObserver> toRemember = new ArrayList<>();
    private final Group root = new Group(0, false);
    private final LayoutNode rootNode = new LayoutNode();
    private Frame frame;
    private boolean disposed;

    private static final class Group {
        final int key;
        final boolean node;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        boolean inserting = true;
        LayoutNode layout;

        Group(int key, boolean node) {
            this.key = key;
            this.node = node;
        }
    }

    /** One open group of the running pass: its slot cursor and its children, old (to match) and new. */
    private static final class Frame {
        final Group group;
        final Frame parent;
        final int hash;
        final LayoutNode node;
        final ArrayList<Group> old;
        final ArrayList<Group> fresh = new ArrayList<>();
        int slot;

        Frame(Group group, Frame parent, int hash, LayoutNode node) {
            this.group = group;
            this.parent = parent;
            this.hash = hash;
            this.node = node;
            this.old = new ArrayList<>(group.children);
        }
    }

    /** A composition showing {@code content} (a composable lambda, Function0 or Function2) in {@code host}. */
    protected Composer(ViewGroup host, Object content) {
        this.host = host;
        this.content = content;
        hostLocals.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext(), host.getContext());
        hostLocals.put(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity(),
                new androidx.compose.ui.unit.Density(host.getResources().getDisplayMetrics()));
    }

    /** The composer whose pass is running on this thread, or null outside composition. */
    public static Composer getCurrent() {
        return current;
    }

    /** The context effects run in: the main thread, cancelled when the composition ends. */
    public final CoroutineContext getApplyCoroutineContext() {
        return context.getEffectCoroutineContext();
    }

    /** The applier (nodes are kept by the composer here, so there is none). */
    public final Applier<?> getApplier() {
        // Compose's composer always returns the applier it was created with.
        return null;
    }

    public final ViewGroup getHost() {
        return host;
    }

    /** Runs the whole tree once, then shows its nodes as Views in the host. */
    public final void recompose() {
        if (disposed) return;
        Composer previous = current;
        current = this;
        try {
            rootNode.children.clear();
            provided.clear();
            frame = new Frame(root, null, 0, rootNode);
            syncKeyState();
            if (content instanceof Function2) {
                ((Function2) content).invoke(this, 0);
            } else {
                ((Function0) content).invoke();
            }
            closeFrame();
        } finally {
            current = previous;
            frame = null;
        }
        ArrayList<RememberObserver> remembered = new ArrayList<>(toRemember);
        toRemember.clear();
        for (RememberObserver observer : remembered) observer.onRemembered();
        rootNode.showChildren(host);
    }

    /** Ends the composition: every remembered effect is cancelled. */
    public final void dispose() {
        if (disposed) return;
        disposed = true;
        synchronized (live) {
            live.remove(this);
        }
        forget(root);
        context.cancel();
        host.removeAllViews();
    }

    /** Registers a new composition and runs its first pass. */
    public final void start() {
        synchronized (live) {
            live.add(this);
        }
        recompose();
    }

    /** Called on every state write: one whole-tree recomposition of every live composition, on the main looper. */
    public static void scheduleRecomposition() {
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (RECOMPOSE_ALL) {
            if (!main.hasCallbacks(RECOMPOSE_ALL)) main.post(RECOMPOSE_ALL);
        }
    }

    /** compoundKeyHash and inserting follow the innermost open group. */
    private void syncKeyState() {
        compoundKeyHash = frame.hash;
        inserting = frame.group.inserting;
    }

    // ---- groups

    public final void startReplaceGroup(int key) {
        open(key, false);
    }

    public final void startRestartGroup(int key) {
        open(key, false);
    }

    public final void startReusableNode() {
        open(NODE_KEY, true);
    }

    /** ComposerImpl's end(isNode): ends the innermost group (endReplaceGroup) or node (endNode), a group here too. */
    public final void end(boolean isNode) {
        closeFrame();
    }

    public final void endReplaceGroup() {
        closeFrame();
    }

    public final void endNode() {
        closeFrame();
    }

    /** endRestartGroup: restart scopes are not kept (the whole tree recomposes), so there is none to update. */
    public final RecomposeScopeImpl endRestartGroup() {
        closeFrame();
        return null;
    }

    /**
     * The factory is never called here, unlike Compose, which calls it to create the node while
     * inserting.
     */
    public final void createNode(Object factory) {
    }

    public final void useNode() {
    }

    /**
     * Always false here, unlike Compose, which gives true when the current group may be skipped.
     */
    public final boolean getSkipping() {
        return false;
    }

    /** Keeps the rest of the group as it was (never reached: skipping is false). */
    public final void skipToGroupEnd() {
        frame.fresh.addAll(frame.old);
        frame.old.clear();
        frame.slot = frame.group.slots.size();
    }

    private void open(int key, boolean node) {
        Frame parent = frame;
        Group group = null;
        for (int i = 0; i < parent.old.size(); i++) {
            Group candidate = parent.old.get(i);
            if (candidate.key == key && candidate.node == node) {
                group = parent.old.remove(i);
                break;
            }
        }
        if (group == null) group = new Group(key, node);
        parent.fresh.add(group);
        LayoutNode layout = parent.node;
        if (node) {
            if (group.layout == null) group.layout = new LayoutNode();
            layout = group.layout;
            layout.children.clear();
            parent.node.children.add(layout);
        }
        frame = new Frame(group, parent, Integer.rotateLeft(parent.hash, 3) ^ key, layout);
        syncKeyState();
    }

    private void closeFrame() {
        Frame done = frame;
        Group group = done.group;
        for (Group gone : done.old) forget(gone);
        group.children = done.fresh;
        if (!group.inserting) {
            while (group.slots.size() > done.slot) forgetValue(group.slots.remove(group.slots.size() - 1));
        }
        group.inserting = false;
        if (done.parent != null) {
            frame = done.parent;
            syncKeyState();
        }
    }

    private void forget(Group group) {
        for (Object value : group.slots) forgetValue(value);
        group.slots.clear();
        for (Group child : group.children) forget(child);
        group.children = new ArrayList<>();
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            if (!toRemember.remove(value)) ((RememberObserver) value).onForgotten();
        }
    }

    // ---- slots

    public final Object rememberedValue() {
        Frame f = frame;
        if (f.group.inserting) return Empty;
        ArrayList<Object> slots = f.group.slots;
        return f.slot < slots.size() ? slots.get(f.slot++) : slotPastEnd();
    }

    private Object slotPastEnd() {
        frame.slot++;
        return Empty;
    }

    public final void updateRememberedValue(Object value) {
        Object old = write(value);
        if (old == value) return;
        forgetValue(old);
        if (value instanceof RememberObserver) toRemember.add((RememberObserver) value);
    }

    /** Writes the slot just read (or the next one while inserting) and returns what it held. */
    private Object write(Object value) {
        Frame f = frame;
        ArrayList<Object> slots = f.group.slots;
        int index = f.group.inserting ? f.slot++ : f.slot - 1;
        while (slots.size() <= index) slots.add(Empty);
        return slots.set(index, value);
    }

    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != Empty && Objects.equals(old, value)) return false;
        write(value);
        return true;
    }

    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != Empty && old == value) return false;
        write(value);
        return true;
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    // ---- composition locals

    /** The value the nearest CompositionLocalProvider gives, else the host's (context, density), else the default. */
    public final Object consume(CompositionLocal<?> local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            if (provided.get(i).local == local) return provided.get(i).value;
        }
        if (hostLocals.containsKey(local)) return hostLocals.get(local);
        return local.defaultValue();
    }

    /** The composition-local map the node emits store: locals are looked up through consume, so none is kept. */
    public final CompositionLocalMap getCurrentCompositionLocalMap() {
        // In Compose this map is never null.
        return null;
    }

    public final void provide(ProvidedValue value) {
        provided.add(value);
    }

    public final void unprovide() {
        provided.remove(provided.size() - 1);
    }

    // ---- nodes

    /** Applies the block to the node being emitted with the value (what Updater.set does). */
    @SuppressWarnings("unchecked")
    public final <V, T> void apply(V value, Function2<T, V, kotlin.Unit> block) {
        block.invoke((T) frame.node, value);
    }

    /** Sets the measure policy (what kind of View the node is) and the modifier of the current node. */
    public final void setLayout(Object policy, Object modifier) {
        frame.node.policy = policy;
        frame.node.modifier = modifier;
    }

    /** Emits a node without children. */
    public final void emit(Object policy, Object modifier) {
        startReusableNode();
        setLayout(policy, modifier);
        endNode();
    }

    /** The size BoxWithConstraints offers its content: the host's, or the display's before the first layout. */
    public final long hostConstraints() {
        int width = host.getWidth() > 0 ? host.getWidth() : host.getResources().getDisplayMetrics().widthPixels;
        int height = host.getHeight() > 0 ? host.getHeight() : host.getResources().getDisplayMetrics().heightPixels;
        return F0.Constraints.pack(width, height);
    }
}
