/*
 * Assembles the kiosk UI for one activity as three nested composable levels, where each outer
 * level wraps a remembered copy of this class with the next id. The innermost level is a
 * full-screen box whose main content follows the pairing controller's state: a status screen with
 * a location effect while pairing, or the current slide plus an optional download overlay once
 * paired. The identify overlay, the PIN dialog and the controls panel are added on top from
 * command handler and activity state. Callbacks are kept in composer slots and rebuilt when the
 * activity instance changes, with two exceptions noted below.
 */
package app.kiosk;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.tokens.ColorDarkTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import app.display.Html5PackageCache;
import app.display.MediaContentKt;
import app.display.WidgetStore;
import app.display.PlaybackController;
import app.display.PlayerState;
import app.display.Playing;
import sync.SyncState;
import app.slides.SlideRenderer;
import app.theme.AppColors;
import app.ui.KioskComponents;
import cloud.veyli.player.MainActivity;
import json.NoArgLambdas;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

/**
 * Composable content of the kiosk: 0 is the root screen with its overlays,
 * 1 provides the widget store, anything else applies the color scheme.
 */
public final class PlayerScreen implements Function2 {
    /**
     * Only 0 and 1 have branches of their own; every other value, 2 or -1 alike, takes the color
     * scheme branch.
     */
    public final int id;
    /**
     * Source of every flow, cache and store read in invoke, and the instance compared by
     * changedInstance before a remembered callback is reused.
     */
    public final MainActivity activity;

    public PlayerScreen(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * The id picks the branch: 0 draws the screen, 1 provides it the widget store, any other
     * value wraps that in the color scheme, so each level builds the next one down.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        MainActivity mainActivity = activity;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    // If the low two bits of the change argument equal 2 and the composer allows
                    // skipping, the box and all overlays stay as last composed and nothing below
                    // runs.
                    if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The background fills the maximum size with a rectangle in the U.r_2.b
                        // color; click handling is added to the same modifier chain next.
                        long backgroundColor = U.r_2.b;
                        Shape shape = RectangleShapeKt.getRectangleShape();
                        N.l_2 background = BackgroundKt.background(SizeKt.FillWholeMaxSize,
                                backgroundColor, shape);
                        // The interaction source is created only while the slot still holds
                        // Composer.Empty, so one instance is stored on the first pass and reused
                        // on every later one.
                        composer.startReplaceGroup(-439182056);
                        Object interactionSlot = composer.rememberedValue();
                        Object empty = Composer.Empty;
                        if (interactionSlot == empty) {
                            interactionSlot = new q.i_2();
                            composer.updateRememberedValue(interactionSlot);
                        }
                        q.i_2 interactionSource = (q.i_2) interactionSlot;
                        composer.end(false);
                        // A tap on the background runs ActivityAction with id 0; the action is
                        // recreated whenever changedInstance sees a different activity, so it
                        // never keeps hold of a replaced one.
                        composer.startReplaceGroup(-439178430);
                        boolean activityChanged = composer.changedInstance(mainActivity);
                        Object clickSlot = composer.rememberedValue();
                        if (activityChanged || clickSlot == empty) {
                            clickSlot = new ActivityAction(mainActivity, 0);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Function0 onClick = (Function0) clickSlot;
                        composer.end(false);
                        N.l_2 clickable = ClickableKt.clickable(background, interactionSource, null, false,
                                onClick, 28);
                        // The measure policy and modifier are resolved before the node exists so
                        // they can be written into it right after it is created or reused.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        N.l_2 modifier = N.m_2.c(composer, clickable);
                        m0.f_2.c.getClass();
                        m0.j_2 factory = m0.e_2.b;
                        // The box is emitted as a reusable layout node: a new one is made from the
                        // factory while inserting, otherwise the node already in the tree is
                        // reused; the matching end(true) comes last in this branch.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The node receives the measure policy first, then the current composition
                        // locals, then the key hash, then the modifier.
                        B.d_2.L(composer, m0.e_2.e, measurePolicy);
                        B.d_2.L(composer, m0.e_2.d, localMap);
                        m0.d_2 setKeyHash = m0.e_2.f;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so an unchanged position needs no update.
                        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            B.n_2.o(keyHash, composer, keyHash, setKeyHash);
                        }
                        B.d_2.L(composer, m0.e_2.c, modifier);
                        int stability = MainActivity.stability;
                        // The pairing controller's screen flow is collected as state, so a new screen value
                        // triggers recomposition of this branch.
                        PlayerUiState screen = (PlayerUiState) SnapshotStateKt
                                .collectAsState(((PairingController) mainActivity.getApp().pairingController.getValue()).state, composer)
                                .getValue();
                        // While pairing, the state supplies the code, its expiry and a message;
                        // the remembered LocationPermissionPrompt runs as an effect keyed on Unit,
                        // so it starts once when this branch enters and recompositions do not
                        // restart it.
                        if (screen instanceof Pairing) {
                            composer.startReplaceGroup(112469879);
                            composer.startReplaceGroup(-1658938446);
                            boolean changed = composer.changedInstance(mainActivity);
                            Object slot = composer.rememberedValue();
                            if (changed || slot == empty) {
                                slot = new LocationPermissionPrompt(mainActivity, null);
                                composer.updateRememberedValue(slot);
                            }
                            Function2 effect = (Function2) slot;
                            composer.end(false);
                            EffectsKt.LaunchedEffect(composer, effect, unitValue);
                            Pairing state = (Pairing) screen;
                            KioskComponents.StatusScreen(state.code, state.expiresAt, state.message, composer, 0);
                            composer.end(false);
                        } else if (screen instanceof Paired) {
                            composer.startReplaceGroup(112718158);
                            // Both the playback state and the sync state are collected here, so a
                            // new value in either one recomposes this branch.
                            State playerState = SnapshotStateKt.collectAsState(
                                    ((PlaybackController) mainActivity.getApp().playbackController.getValue()).getStateView(),
                                    composer);
                            State downloadProgress = SnapshotStateKt
                                    .collectAsState(mainActivity.getApp().syncManager().stateFlow, composer);
                            PlayerState current = (PlayerState) playerState.getValue();
                            Playing playing;
                            // Orientation and rotation come from the item being played; for any
                            // state other than Playing, isPortraitMedia is called with null for
                            // both.
                            if (current instanceof Playing) {
                                playing = (Playing) current;
                            } else {
                                playing = null;
                            }
                            boolean portrait;
                            if (playing != null) {
                                portrait = MainActivity.isPortraitMedia(mainActivity, playing.orientation, playing.rotation);
                            } else {
                                portrait = MainActivity.isPortraitMedia(mainActivity, null, null);
                            }
                            PlayerState state = (PlayerState) playerState.getValue();
                            // The HTML5 package cache and the HTML directory are read from values
                            // held by the app and passed to the slide renderer together with the
                            // current state.
                            Html5PackageCache html5PackageCache = (Html5PackageCache) mainActivity.getApp().html5Cache
                                    .getValue();
                            File htmlRoot = (File) mainActivity.getApp().htmlDir.getValue();
                            // The slide end callback is TwoArgLambdas with id 0, remembered per
                            // activity instance like the other callbacks.
                            composer.startReplaceGroup(-1658919063);
                            boolean changed = composer.changedInstance(mainActivity);
                            Object slot = composer.rememberedValue();
                            if (changed || slot == empty) {
                                slot = new TwoArgLambdas(0, mainActivity);
                                composer.updateRememberedValue(slot);
                            }
                            Function2 onSlideEnded = (Function2) slot;
                            composer.end(false);
                            SlideRenderer.renderScreen(state, portrait, html5PackageCache, htmlRoot, onSlideEnded, composer,
                                    512);
                            // The overlay shows only while downloading with no problem recorded:
                            // downloading with 3 of 10 files done shows 3 and 10, but any recorded
                            // problem hides it.
                            if (((SyncState) downloadProgress.getValue()).problem == null
                                    && ((SyncState) downloadProgress.getValue()).downloading) {
                                KioskComponents.DownloadProgressOverlay(
                                        ((SyncState) downloadProgress.getValue()).filesDone,
                                        ((SyncState) downloadProgress.getValue()).filesTotal, composer, 0);
                            }
                            composer.end(false);
                        } else {
                            // Any other screen type is unexpected; the replace group is still
                            // opened and closed before the exception so the composer's groups stay
                            // balanced.
                            composer.startReplaceGroup(-1658941225);
                            composer.end(false);
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The identify dialog, PIN dialog and controls panel are drawn after the
                        // main content, so they sit on top of it in this box.
                        Identify identify = (Identify) SnapshotStateKt
                                .collectAsState(mainActivity.getApp().commandHandler().getIdentifyOverlay(), composer).getValue();
                        // Wrapping the conditional overlay in its own replace group keeps the
                        // groups around it in the same place whether the overlay is present or
                        // not.
                        composer.startReplaceGroup(-1658905390);
                        if (identify != null) {
                            composer.startReplaceGroup(-2077021707);
                            boolean changed = composer.changedInstance(mainActivity);
                            Object slot = composer.rememberedValue();
                            if (changed || slot == empty) {
                                // ActivityAction id 4 becomes the overlay's dismiss callback.
                                slot = new ActivityAction(mainActivity, 4);
                                composer.updateRememberedValue(slot);
                            }
                            Function0 onDismiss = (Function0) slot;
                            composer.end(false);
                            KioskComponents.IdentifyOverlay(identify, onDismiss, composer, 0);
                        }
                        composer.end(false);
                        // A null prompt means no PIN dialog; the error text is read only when a
                        // prompt exists.
                        String pinPrompt = (String) mainActivity.pinPrompt.getValue();
                        composer.startReplaceGroup(-1658902163);
                        if (pinPrompt != null) {
                            String pinError = (String) mainActivity.pinError.getValue();
                            composer.startReplaceGroup(-2077016999);
                            boolean digitChanged = composer.changedInstance(mainActivity);
                            Object digitSlot = composer.rememberedValue();
                            if (digitChanged || digitSlot == empty) {
                                // The digit callback is a reference to the activity's
                                // pinDigit(char) method rather than a lambda, remembered per
                                // activity instance.
                                digitSlot = new PinDigitReference(1, mainActivity, MainActivity.class, "pinDigit", "pinDigit(C)V", 0, 3);
                                composer.updateRememberedValue(digitSlot);
                            }
                            FunctionReference digitReference = (FunctionReference) digitSlot;
                            composer.end(false);
                            Function1 onDigit = (Function1) digitReference;
                            composer.startReplaceGroup(-2077016239);
                            // The backspace callback also depends on the prompt text, so a different
                            // prompt gets a new callback that carries it.
                            boolean backspaceChanged = composer.changedInstance(mainActivity) | composer.changed(pinPrompt);
                            Object backspaceSlot = composer.rememberedValue();
                            if (backspaceChanged || backspaceSlot == empty) {
                                backspaceSlot = new PinBackspace(mainActivity, 1, pinPrompt);
                                composer.updateRememberedValue(backspaceSlot);
                            }
                            Function0 onBackspace = (Function0) backspaceSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-2077014750);
                            boolean cancelChanged = composer.changedInstance(mainActivity);
                            Object cancelSlot = composer.rememberedValue();
                            if (cancelChanged || cancelSlot == empty) {
                                // Cancel is ActivityAction id 5, remembered per activity instance.
                                cancelSlot = new ActivityAction(mainActivity, 5);
                                composer.updateRememberedValue(cancelSlot);
                            }
                            Function0 onCancel = (Function0) cancelSlot;
                            composer.end(false);
                            // The dialog gets the prompt, the error line and the three callbacks;
                            // it is drawn after the identify overlay, so it sits above it.
                            KioskComponents.PinDialog(pinPrompt, pinError, onDigit, onBackspace, onCancel, composer, 0);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-1658894434);
                        // The panel's inputs are read again on each pass: device owner status, the
                        // diagnostic item list and whether location permission is granted.
                        if (mainActivity.isDiagnosticsVisible()) {
                            boolean deviceOwner = mainActivity.getApp().getDeviceOwnerPolicy().isDeviceOwner();
                            List items = (List) mainActivity.diagnosticItems.getValue();
                            boolean locationGranted = mainActivity.getApp().locationTracker().hasLocationPermission();
                            composer.startReplaceGroup(-1658865279);
                            boolean locationChanged = composer.changedInstance(mainActivity);
                            Object locationSlot = composer.rememberedValue();
                            if (locationChanged || locationSlot == empty) {
                                // requestLocation is a reference to the activity's no-argument
                                // method of that name; it goes to the panel in the last callback
                                // position.
                                locationSlot = new RequestLocationReference(0, mainActivity, MainActivity.class, "requestLocation",
                                        "requestLocation()V", 0, 6);
                                composer.updateRememberedValue(locationSlot);
                            }
                            FunctionReference requestLocation = (FunctionReference) locationSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658889939);
                            // The remaining callbacks map ActivityAction ids to panel slots: 6
                            // release, 7 close, 8 Android settings, 1 allow overlay, 2 set home
                            // and 3 unpair.
                            boolean releaseChanged = composer.changedInstance(mainActivity);
                            Object releaseSlot = composer.rememberedValue();
                            if (releaseChanged || releaseSlot == empty) {
                                releaseSlot = new ActivityAction(mainActivity, 6);
                                composer.updateRememberedValue(releaseSlot);
                            }
                            Function0 onRelease = (Function0) releaseSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658882325);
                            boolean closeChanged = composer.changedInstance(mainActivity);
                            Object closeSlot = composer.rememberedValue();
                            if (closeChanged || closeSlot == empty) {
                                closeSlot = new ActivityAction(mainActivity, 7);
                                composer.updateRememberedValue(closeSlot);
                            }
                            Function0 onClose = (Function0) closeSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658879974);
                            boolean settingsChanged = composer.changedInstance(mainActivity);
                            Object settingsSlot = composer.rememberedValue();
                            if (settingsChanged || settingsSlot == empty) {
                                settingsSlot = new ActivityAction(mainActivity, 8);
                                composer.updateRememberedValue(settingsSlot);
                            }
                            Function0 onAndroidSettings = (Function0) settingsSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658876151);
                            boolean overlayChanged = composer.changedInstance(mainActivity);
                            Object overlaySlot = composer.rememberedValue();
                            if (overlayChanged || overlaySlot == empty) {
                                overlaySlot = new ActivityAction(mainActivity, 1);
                                composer.updateRememberedValue(overlaySlot);
                            }
                            Function0 onAllowOverlay = (Function0) overlaySlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658873889);
                            boolean homeChanged = composer.changedInstance(mainActivity);
                            Object homeSlot = composer.rememberedValue();
                            if (homeChanged || homeSlot == empty) {
                                homeSlot = new ActivityAction(mainActivity, 2);
                                composer.updateRememberedValue(homeSlot);
                            }
                            Function0 onSetHome = (Function0) homeSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658870967);
                            // The crash test callback captures nothing from the activity, so it is
                            // created once and never rebuilt.
                            Object crashTestSlot = composer.rememberedValue();
                            if (crashTestSlot == empty) {
                                crashTestSlot = new NoArgLambdas(5);
                                composer.updateRememberedValue(crashTestSlot);
                            }
                            Function0 onCrashTest = (Function0) crashTestSlot;
                            composer.end(false);
                            composer.startReplaceGroup(-1658863297);
                            boolean unpairChanged = composer.changedInstance(mainActivity);
                            Object unpairSlot = composer.rememberedValue();
                            if (unpairChanged || unpairSlot == empty) {
                                unpairSlot = new ActivityAction(mainActivity, 3);
                                composer.updateRememberedValue(unpairSlot);
                            }
                            Function0 onUnpair = (Function0) unpairSlot;
                            composer.end(false);
                            // The controls panel receives every callback built above; it is drawn
                            // only while the activity reports the diagnostics as visible.
                            KioskComponents.ControlsPanel(deviceOwner, onRelease, items, onClose,
                                    onAndroidSettings, onAllowOverlay, onSetHome, onCrashTest, onUnpair, locationGranted,
                                    (Function0) requestLocation, composer, 12582912, 0);
                        }
                        // end(false) closes the diagnostics replace group, and end(true) closes
                        // the reusable layout node started before the screen content.
                        composer.end(false);
                        composer.end(true);
                    }
                    return unitValue;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    // Same skip check as the root level; when skipped, neither the provider nor
                    // the screen under it is rebuilt.
                    if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ProvidableCompositionLocal widgetStoreLocal = MediaContentKt.LocalWidgetStore;
                        int stability = MainActivity.stability;
                        // The widget store is provided to the root screen through a
                        // composition local, so content below reads it without passing it as a
                        // parameter.
                        CompositionLocalKt.CompositionLocalProvider(widgetStoreLocal.provides((WidgetStore) mainActivity.getApp().widgetStore.getValue()),
                                ComposableLambdaKt.rememberComposableLambda(420074549, new PlayerScreen(mainActivity, 0), composer), composer, 56);
                    }
                    return unitValue;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only primary and secondary come from the app colors, and primary is used
                        // again in the surface tint slot; every other role comes from the dark
                        // tokens.
                        long primary = AppColors.primary;
                        long secondary = AppColors.secondary;
                        ColorScheme colorScheme = new ColorScheme(primary, ColorDarkTokens.OnPrimary,
                                ColorDarkTokens.PrimaryContainer, ColorDarkTokens.OnPrimaryContainer,
                                ColorDarkTokens.InversePrimary, secondary, ColorDarkTokens.OnSecondary,
                                ColorDarkTokens.SecondaryContainer, ColorDarkTokens.OnSecondaryContainer,
                                ColorDarkTokens.Tertiary, ColorDarkTokens.OnTertiary, ColorDarkTokens.TertiaryContainer,
                                ColorDarkTokens.OnTertiaryContainer, ColorDarkTokens.Background,
                                ColorDarkTokens.OnBackground, ColorDarkTokens.Surface, ColorDarkTokens.OnSurface,
                                ColorDarkTokens.SurfaceVariant, ColorDarkTokens.OnSurfaceVariant, primary,
                                ColorDarkTokens.InverseSurface, ColorDarkTokens.InverseOnSurface, ColorDarkTokens.Error,
                                ColorDarkTokens.OnError, ColorDarkTokens.ErrorContainer,
                                ColorDarkTokens.OnErrorContainer, ColorDarkTokens.Outline,
                                ColorDarkTokens.OutlineVariant, ColorDarkTokens.Scrim, ColorDarkTokens.SurfaceBright,
                                ColorDarkTokens.SurfaceContainer, ColorDarkTokens.SurfaceContainerHigh,
                                ColorDarkTokens.SurfaceContainerHighest, ColorDarkTokens.SurfaceContainerLow,
                                ColorDarkTokens.SurfaceContainerLowest, ColorDarkTokens.SurfaceDim);
                        // The theme's content is this class with id 1, so both the widget store
                        // level and the root screen run inside this color scheme.
                        MaterialThemeKt.MaterialTheme(colorScheme, null, null,
                                ComposableLambdaKt.rememberComposableLambda(-1805717259, new PlayerScreen(mainActivity, 1), composer), composer, 3072);
                    }
                    return unitValue;
                }
        }
    }
}
