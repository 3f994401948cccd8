/*
 * Composable renderers for a display's media items: renderMedia turns a type string into a call to
 * the clock, QR code, RSS, menu, text or weather renderer, while local images, PDFs, HTML packages
 * and standby screens have their own entry points. Each render function builds a per-parameter
 * change mask from the caller's bits, skips its body when every slot reads unchanged, and
 * otherwise reads its settings from a JSON params object through getStringParam and
 * parseColorOrDefault. Data that arrives later, such as decoded bitmaps, fetched feed text or the
 * current time, sits in remembered mutable state that a LaunchedEffect writes, so the composable
 * redraws when the effect updates it. Each render function gives the scope returned by
 * endRestartGroup a block built from its own arguments, so the runtime can rerun it alone.
 */
package app.display;

import B.ComposerNodeHelper;

import callbacks.IndexedCallback;

import json.NoArgLambdas;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import N.ArrangementSpec;
import N.Modifier;

import kotlin.Result;
import kotlin.ResultKt;

import androidx.core.util.Pair;

import U.ColorUtils;
import U.ColorValue;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.device2.DeviceReport;
import app.device2.PairingScreenKt;

import o2.AssetLoader;
import o2.FileHandler;
import o2.PathRule;

import app.kiosk.ScreenLambda;

import app.command.OneArgCallbacks;

import player.net.JsonFormat;

import java.io.File;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;

/**
 * Holds only static members; the render functions share the composition local below and the
 * helpers at the end of the class.
 */
public abstract class MediaContentKt {
    /**
     * Composition local that fetchCachedString reads to get the WidgetStore it passes, with the
     * media id, to the text loader effect; a provider higher in the tree replaces the default
     * built by the factory given here.
     */
    public static final ProvidableCompositionLocal LocalWidgetStore = new ProvidableCompositionLocal(new NoArgLambdas(9));

    /**
     * Slot 0 of changedBits (mask 6) tracks params and slot 1 (mask 48) tracks timezone; a slot
     * reading 4 or 32 means changed, 2 or 16 unchanged, and 0 means unknown, in which case the two
     * checks below ask the composer.
     */
    public static final void renderClock(int changedBits, Composer composer, JsonElement params, String timezone) {
        composer.startRestartGroup(-2053503871);
        int effectiveChangedFlags;
        if ((changedBits & 6) == 0) {
            effectiveChangedFlags = (composer.changedInstance(params) ? 4 : 2) | changedBits;
        } else {
            effectiveChangedFlags = changedBits;
        }
        if ((changedBits & 48) == 0) {
            effectiveChangedFlags |= composer.changed(timezone) ? 32 : 16;
        }
        // The body is skipped only when both slots read unchanged and the lowest bit, which forces
        // recomposition, is clear: 19 keeps bit 0 plus the low bit of each slot, and 18 is 2 + 16.
        // For example flags 4 | 16 = 20 give 20 & 19 = 16, so the body runs.
        if ((effectiveChangedFlags & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(622738667);
            // Only the timezone slot decides whether the zone is parsed again; a change to params
            // alone keeps the remembered ZoneId.
            boolean changed = (effectiveChangedFlags & 112) == 32;
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (changed || objRememberedValue == empty) {
                Object parsedZone;
                try {
                    // ZoneId.of throws for a malformed or unknown id such as "Not/AZone"; the
                    // catch turns that into a failure value instead of aborting composition.
                    parsedZone = ZoneId.of(timezone);
                } catch (Throwable th) {
                    parsedZone = ResultKt.createFailure(th);
                }
                ZoneId systemZone = ZoneId.systemDefault();
                // An invalid timezone falls back to the system zone
                objRememberedValue = (ZoneId) (parsedZone instanceof Result.Failure ? systemZone : parsedZone);
                composer.updateRememberedValue(objRememberedValue);
            }
            ZoneId zoneId = (ZoneId) objRememberedValue;
            composer.end(false);
            // Only the exact string "12h" turns on the 12-hour format; a missing, blank or
            // different value leaves is12h false.
            final boolean is12h = Intrinsics.areEqual(getStringParam(params, "format"), "12h");
            JsonObject jsonParams = params instanceof JsonObject ? (JsonObject) params : null;
            JsonElement showDateElement;
            Boolean parsedShowDate;
            if (jsonParams != null && (showDateElement = (JsonElement) jsonParams.get("show_date")) != null) {
                parsedShowDate = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(showDateElement));
            } else {
                parsedShowDate = null;
            }
            // show_date defaults to true when params is not an object, the key is absent, or its
            // primitive is not a boolean, for example the string "yes".
            final boolean showDate = parsedShowDate != null ? parsedShowDate.booleanValue() : true;
            composer.startReplaceGroup(622745344);
            Object objRememberedValue2 = composer.rememberedValue();
            // The time state is created once for this call site and is not keyed on the zone, so a
            // zone change keeps its last value; only the ticker below receives the new zone.
            if (objRememberedValue2 == empty) {
                // With the structural equality policy only a write that differs from the value
                // counts as a change; each tick writes a new time.
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(ZonedDateTime.now(zoneId), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState timeState = (MutableState) objRememberedValue2;
            composer.end(false);
            composer.startReplaceGroup(622747956);
            boolean zChanged = composer.changedInstance(zoneId);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = new ClockTicker(zoneId, timeState, null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function2 tickEffect = (Function2) objRememberedValue3;
            composer.end(false);
            // Keyed on zoneId: a new zone cancels the running ticker coroutine and launches the
            // newly remembered one, while the same zone keeps it running across recompositions.
            EffectsKt.LaunchedEffect(composer, tickEffect, zoneId);
            // Both colors fall back to the shared defaults when the param is absent, blank or not
            // parseable.
            long fg = parseColorOrDefault(getStringParam(params, "color"), ColorValue.DefaultForeground);
            long bg = parseColorOrDefault(getStringParam(params, "background"), ColorValue.DefaultBackground);
            Shape shape = ColorUtils.DefaultShape;
            BoxWithConstraintsKt.BoxWithConstraints(BackgroundKt.background(SizeKt.FillWholeMaxSize, bg, shape), Alignment.Center, false,
                    ComposableLambdaKt.rememberComposableLambda(-218868777, new ClockFace(is12h, fg, showDate, timeState), composer), composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            // The block keeps the arguments and the caller's original changedBits so the runtime
            // can rerun this function by itself.
            scopeUpdateRecordEndRestartGroup.block = new RecomposeWidgetLambda(params, timezone, changedBits);
        }
    }

    /**
     * Shows a file's image scaled to fit a full-size box. With a single parameter slot, the skip
     * test masks with 3 (force bit plus the slot's low bit) and compares against 2, meaning
     * unchanged and not forced.
     */
    public static final void renderLocalImage(File file, Composer composer, int changedBits) {
        composer.startRestartGroup(1247017966);
        int changedFlags;
        if ((changedBits & 6) == 0) {
            changedFlags = (composer.changedInstance(file) ? 4 : 2) | changedBits;
        } else {
            changedFlags = changedBits;
        }
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // Only the file slot (mask 14) is forwarded; the result is null until the cache or the
            // loader effect supplies a bitmap.
            Bitmap bitmap = loadBitmap(file, composer, changedFlags & 14);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int compoundKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            FillElement modifierFillMaxSize = SizeKt.FillWholeMaxSize;
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierFillMaxSize);
            Function0 constructor = ComposeUiNode.Constructor;
            // Emits the Box layout node inline: a node is created on first composition and reused
            // afterwards, then its measure policy, composition locals, key hash and modifier are
            // written through Updater.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs from
            // the current one.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposerNodeHelper.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.SetModifier, materializedModifier);
            // The replace group wraps the conditional paint so the slot table keeps the same shape
            // whether or not the bitmap has loaded.
            composer.startReplaceGroup(1302354863);
            if (bitmap != null) {
                DeviceReport.paintBitmap(new AndroidImageBitmap(bitmap), null, modifierFillMaxSize, ContentScale.Fit, composer, 25008, 232);
            }
            composer.end(false);
            // end(true) closes the node opened by startReusableNode; the end(false) before it
            // closed the replace group.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeArgLambda(changedBits, 2, file);
        }
    }

    /**
     * file is slot 0 and duration slot 1. A null file fails the not-null check before any group is
     * opened.
     */
    public static final void renderPdf(File file, Long duration, Composer composer, int changedBits) {
        Intrinsics.checkNotNullParameter(file, "file");
        composer.startRestartGroup(-1089595971);
        int effectiveChangedFlags = (changedBits & 6) == 0 ? changedBits | (composer.changedInstance(file) ? 4 : 2) : changedBits;
        if ((changedBits & 48) == 0) {
            effectiveChangedFlags |= composer.changed(duration) ? 32 : 16;
        }
        if ((effectiveChangedFlags & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(1729992373);
            // The state is keyed on file, so switching to another file starts from a fresh null
            // state instead of keeping what the previous document stored.
            boolean changed = composer.changed(file);
            Object objRememberedValue = composer.rememberedValue();
            if (changed || objRememberedValue == Composer.Empty) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState composableState = (MutableState) objRememberedValue;
            composer.end(false);
            long bg = ColorValue.DefaultForeground;
            Shape shape = ColorUtils.DefaultShape;
            // PdfContent receives the file, the duration and the state, and draws inside the
            // full-size constraints box.
            BoxWithConstraintsKt.BoxWithConstraints(BackgroundKt.background(SizeKt.FillWholeMaxSize, bg, shape), null, false,
                    ComposableLambdaKt.rememberComposableLambda(-996919789, new PdfContent(file, duration, composableState), composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new ScreenLambda(changedBits, 2, file, duration);
        }
    }

    /**
     * Encodes the first non-blank value among the url, data and text params, in that order; blank
     * values count as absent because getStringParam drops them.
     */
    public static final void renderQrCode(JsonElement params, Composer composer, int changedBits) {
        composer.startRestartGroup(205059023);
        int effectiveChangedFlags;
        if ((changedBits & 6) == 0) {
            effectiveChangedFlags = (composer.changedInstance(params) ? 4 : 2) | changedBits;
        } else {
            effectiveChangedFlags = changedBits;
        }
        if ((effectiveChangedFlags & 3) != 2 || !composer.getSkipping()) {
            String qrData = getStringParam(params, "url");
            if (qrData == null) {
                qrData = getStringParam(params, "data");
                if (qrData == null) {
                    qrData = getStringParam(params, "text");
                    if (qrData == null) {
                        // Nothing to encode: register the restart block and leave
                        RecomposeScopeImpl earlyRestartGroup = composer.endRestartGroup();
                        if (earlyRestartGroup != null) {
                            earlyRestartGroup.block = new RecomposeParamsLambda(params, changedBits, 1);
                        }
                        // Returning here bypasses the skipToGroupEnd branch and the final
                        // endRestartGroup, which would otherwise close the restart group a second
                        // time.
                        return;
                    }
                }
            }
            composer.startReplaceGroup(1663905969);
            // Keyed on the string: recompositions with the same data reuse the remembered bitmap,
            // and any change to the text builds a new one.
            boolean zChanged = composer.changed(qrData);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Empty) {
                objRememberedValue = PairingScreenKt.createQrCode(qrData);
                composer.updateRememberedValue(objRememberedValue);
            }
            Bitmap qr = (Bitmap) objRememberedValue;
            composer.end(false);
            long bg = ColorValue.DefaultForeground;
            Shape shape = ColorUtils.DefaultShape;
            FillElement modifierFillMaxSize = SizeKt.FillWholeMaxSize;
            // 16 units of padding are applied inside the full-size background, so the code is
            // inset from the edges.
            Modifier modifierPadded = PaddingKt.padding(BackgroundKt.background(modifierFillMaxSize, bg, shape), 16);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            int compoundKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadded);
            Function0 constructor = ComposeUiNode.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposerNodeHelper.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.SetModifier, materializedModifier);
            // ContentScale.Fit keeps the bitmap's aspect inside the padded box, and the
            // description "QR code" labels it for accessibility.
            DeviceReport.paintBitmap(new AndroidImageBitmap(qr), "QR code", modifierFillMaxSize, ContentScale.Fit, composer, 25008, 104);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeParamsLambda(params, changedBits, 2);
        }
    }

    /**
     * Slot 0 (mask 6) tracks mediaId and slot 1 (mask 48) tracks params, which is not the Java
     * parameter order.
     */
    public static final void renderRss(int changedBits, Composer composer, JsonElement params, String mediaId) {
        composer.startRestartGroup(406913397);
        int effectiveChangedFlags;
        if ((changedBits & 6) == 0) {
            effectiveChangedFlags = (composer.changed(mediaId) ? 4 : 2) | changedBits;
        } else {
            effectiveChangedFlags = changedBits;
        }
        if ((changedBits & 48) == 0) {
            effectiveChangedFlags |= composer.changedInstance(params) ? 32 : 16;
        }
        if ((effectiveChangedFlags & 19) != 18 || !composer.getSkipping()) {
            // Only the mediaId slot is forwarded, and the default mask 2 makes the refresh
            // interval 600000 ms, ten minutes, in place of the 0 passed here.
            String jsonString = fetchCachedString(mediaId, 0L, composer, effectiveChangedFlags & 14, 2);
            RssData rssData = null;
            if (jsonString != null) {
                Object decoded;
                try {
                    // Text that is still null (not yet loaded) skips decoding; a malformed or
                    // incompatible payload is caught, so rssData stays null and the content is
                    // still composed.
                    decoded = (RssData) JsonFormat.format.decodeFromString(RssData.Companion.serializer(), jsonString);
                } catch (Throwable th) {
                    decoded = ResultKt.createFailure(th);
                }
                if (!(decoded instanceof Result.Failure)) {
                    rssData = (RssData) decoded;
                }
            }
            long fg = parseColorOrDefault(getStringParam(params, "color"), ColorValue.DefaultForeground);
            long bg = parseColorOrDefault(getStringParam(params, "background"), ColorUtils.fromLong(4279308561L));
            Shape shape = ColorUtils.DefaultShape;
            BoxWithConstraintsKt.BoxWithConstraints(PaddingKt.padding(BackgroundKt.background(SizeKt.FillWholeMaxSize, bg, shape), 20), null, false,
                    ComposableLambdaKt.rememberComposableLambda(158543435, new WidgetDataContent(0, fg, rssData), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeWidgetLambda(mediaId, params, changedBits, 2);
        }
    }

    /**
     * Fills the screen with the default background and, depending on s.mode, shows nothing for
     * "black", a 40 sp message for "message", or a progress spinner for any other mode, null
     * included.
     */
    public static final void renderStandby(Standby s, Composer composer, int changedBits) {
        Intrinsics.checkNotNullParameter(s, "s");
        composer.startRestartGroup(-212048713);
        int effectiveChangedFlags = (changedBits & 6) == 0 ? changedBits | (composer.changed(s) ? 4 : 2) : changedBits;
        if ((effectiveChangedFlags & 3) != 2 || !composer.getSkipping()) {
            ArrangementSpec arrangementSpec = ArrangementSpec.Default;
            long bg = ColorValue.DefaultBackground;
            Shape shape = ColorUtils.DefaultShape;
            Modifier modifierBackground = BackgroundKt.background(SizeKt.FillWholeMaxSize, bg, shape);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            int compoundKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierBackground);
            Function0 constructor = ComposeUiNode.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposerNodeHelper.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.SetModifier, materializedModifier);
            // Each branch opens its own replace group with a distinct key, so a mode switch
            // replaces the content instead of reusing another branch's slots.
            String str = s.mode;
            if (Intrinsics.areEqual(str, "black")) {
                composer.startReplaceGroup(837109581);
                composer.end(false);
            } else if (Intrinsics.areEqual(str, "message")) {
                composer.startReplaceGroup(837110631);
                String str2 = s.message;
                // A null message becomes an empty string, so the "message" mode still composes a
                // Text.
                TextKt.Text(str2 == null ? "" : str2, null, ColorValue.DefaultForeground, TextUnitKt.getSp(40), null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130546);
                composer.end(false);
            } else {
                composer.startReplaceGroup(837114295);
                // The spinner is 96 units tall and drawn in the foreground color at 85% alpha.
                ProgressIndicatorKt.CircularProgressIndicator(SizeKt.height(arrangementSpec, 96), ColorValue.withAlpha(ColorValue.DefaultForeground, 0.85f), composer, 54, 0);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeArgLambda(changedBits, 1, s);
        }
    }

    /**
     * Puts a "background" color behind 24 units of padding and hands the whole params object to
     * TextWidgetContent, centered in the constraints box.
     */
    public static final void renderText(JsonElement params, Composer composer, int changedBits) {
        composer.startRestartGroup(-1841664573);
        int effectiveChangedFlags;
        if ((changedBits & 6) == 0) {
            effectiveChangedFlags = (composer.changedInstance(params) ? 4 : 2) | changedBits;
        } else {
            effectiveChangedFlags = changedBits;
        }
        if ((effectiveChangedFlags & 3) != 2 || !composer.getSkipping()) {
            long bg = parseColorOrDefault(getStringParam(params, "background"), ColorValue.DefaultBackground);
            Shape shape = ColorUtils.DefaultShape;
            BoxWithConstraintsKt.BoxWithConstraints(PaddingKt.padding(BackgroundKt.background(SizeKt.FillWholeMaxSize, bg, shape), 24), Alignment.Center, false,
                    ComposableLambdaKt.rememberComposableLambda(745304857, new TextWidgetContent(1, params), composer), composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeParamsLambda(params, changedBits, 0);
        }
    }

    /**
     * Same path as renderRss but with WeatherData: the same slot layout, ten-minute fetch and
     * decode-or-null, with 16 units of padding, centered content and its own default background.
     */
    public static final void renderWeather(int changedBits, Composer composer, JsonElement params, String mediaId) {
        composer.startRestartGroup(-856927721);
        int effectiveChangedFlags;
        if ((changedBits & 6) == 0) {
            effectiveChangedFlags = (composer.changed(mediaId) ? 4 : 2) | changedBits;
        } else {
            effectiveChangedFlags = changedBits;
        }
        if ((changedBits & 48) == 0) {
            effectiveChangedFlags |= composer.changedInstance(params) ? 32 : 16;
        }
        if ((effectiveChangedFlags & 19) != 18 || !composer.getSkipping()) {
            String jsonString = fetchCachedString(mediaId, 0L, composer, effectiveChangedFlags & 14, 2);
            WeatherData weatherData = null;
            if (jsonString != null) {
                Object decoded;
                try {
                    decoded = (WeatherData) JsonFormat.format.decodeFromString(WeatherData.Companion.serializer(), jsonString);
                } catch (Throwable th) {
                    decoded = ResultKt.createFailure(th);
                }
                if (!(decoded instanceof Result.Failure)) {
                    weatherData = (WeatherData) decoded;
                }
            }
            long fg = parseColorOrDefault(getStringParam(params, "color"), ColorValue.DefaultForeground);
            long bg = parseColorOrDefault(getStringParam(params, "background"), ColorUtils.fromLong(4278920517L));
            Shape shape = ColorUtils.DefaultShape;
            BoxWithConstraintsKt.BoxWithConstraints(PaddingKt.padding(BackgroundKt.background(SizeKt.FillWholeMaxSize, bg, shape), 16), Alignment.Center, false,
                    ComposableLambdaKt.rememberComposableLambda(1290806253, new WidgetDataContent(1, fg, weatherData), composer), composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeWidgetLambda(mediaId, params, changedBits, 0);
        }
    }

    /**
     * Hosts an Android view for url through AndroidView. Slots: url mask 6, file mask 48, onFailed
     * mask 384; 147 = 128 + 16 + 2 + 1, so the body is skipped only when all three read unchanged
     * and the force bit is clear.
     */
    public static final void renderHtml(String url, File file, Function0 onFailed, Composer composer, int changedBits) {
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        composer.startRestartGroup(-848796696);
        int i2;
        if ((changedBits & 6) == 0) {
            i2 = changedBits | (composer.changed(url) ? 4 : 2);
        } else {
            i2 = changedBits;
        }
        if ((changedBits & 48) == 0) {
            i2 |= composer.changedInstance(file) ? 32 : 16;
        }
        if ((changedBits & 384) == 0) {
            i2 |= composer.changedInstance(onFailed) ? 256 : 128;
        }
        if ((i2 & 147) != 146 || !composer.getSkipping()) {
            // The context is used only to construct the FileHandler for the package directory.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(165577283);
            boolean zChanged = composer.changed(file);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (zChanged || objRememberedValue == empty) {
                // A null file yields a null loader, which is still passed to the view factory
                // below.
                if (file != null) {
                    // Serve the extracted package under the "/html/" path
                    ArrayList<Pair> pathPairs = new ArrayList<>();
                    FileHandler fileHandler = new FileHandler(context, file);
                    pathPairs.add(new Pair("/html/", fileHandler));
                    ArrayList<PathRule> pathRules = new ArrayList<>();
                    // The list holds one pair, so one PathRule results; more pairs added above
                    // would become more rules in the same order.
                    for (Pair pathPair : pathPairs) {
                        String path = (String) pathPair.first;
                        FileHandler handler = (FileHandler) pathPair.second;
                        pathRules.add(new PathRule(path, handler));
                    }
                    objRememberedValue = new AssetLoader(pathRules);
                } else {
                    objRememberedValue = null;
                }
                composer.updateRememberedValue(objRememberedValue);
            }
            AssetLoader assetLoader = (AssetLoader) objRememberedValue;
            composer.end(false);
            composer.startReplaceGroup(165586390);
            // The factory is rebuilt when onFailed's slot reads changed (256), when the loader
            // instance changes, or when url's slot reads changed (4).
            boolean zChanged2 = (i2 & 896) == 256 | composer.changedInstance(assetLoader);
            // urlChanged feeds both remembered callbacks: 14 masks url's slot and 4 means changed,
            // which includes an unknown slot that the composer found changed in the check at the
            // top.
            boolean urlChanged = (i2 & 14) == 4;
            zChanged2 = zChanged2 | urlChanged;
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new OneArgCallbacks(onFailed, url, assetLoader, 1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 viewFactory = (Function1) objRememberedValue2;
            composer.end(false);
            composer.startReplaceGroup(165618406);
            Object objRememberedValue3 = composer.rememberedValue();
            // The update callback depends only on url, so it is rebuilt only when that slot
            // reads changed.
            if (urlChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = new IndexedCallback(7, url);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function1 update = (Function1) objRememberedValue3;
            composer.end(false);
            // The remembered factory and update callbacks are passed, so AndroidView gets the same
            // instances across recompositions unless their inputs changed.
            AndroidView_androidKt.AndroidView(viewFactory, SizeKt.FillWholeMaxSize, update, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeHtmlLambda(url, file, onFailed, changedBits);
        }
    }

    /**
     * Tracks four slots, mediaId 6, type 48, params 384 and timezone 3072, and forwards each
     * callee only the slots it needs, shifted to that callee's own layout.
     */
    public static final void renderMedia(String mediaId, String type, JsonElement params, String timezone, Composer composer, int changedBits) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        composer.startRestartGroup(1972725852);
        int i2;
        if ((changedBits & 6) == 0) {
            i2 = changedBits | (composer.changed(mediaId) ? 4 : 2);
        } else {
            i2 = changedBits;
        }
        if ((changedBits & 48) == 0) {
            i2 |= composer.changed(type) ? 32 : 16;
        }
        if ((changedBits & 384) == 0) {
            i2 |= composer.changedInstance(params) ? 256 : 128;
        }
        if ((changedBits & 3072) == 0) {
            i2 |= composer.changed(timezone) ? 2048 : 1024;
        }
        // 1171 keeps the force bit and the low bit of all four slots; a result of 1170 means every
        // slot reads unchanged.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (type != null) {
            switch (type) {
                case "qr":
                    composer.startReplaceGroup(1682442295);
                    // Shifting right by 6 moves the params slot down to slot 0; a changed params,
                    // 256, becomes 4.
                    renderQrCode(params, composer, (i2 >> 6) & 14);
                    composer.end(false);
                    break;
                case "rss":
                    composer.startReplaceGroup(1682445057);
                    // i2 & 14 keeps the mediaId slot and (i2 >> 3) & 112 moves params from 384 to
                    // 48; changed params and changed mediaId, 256 | 4, give 32 | 4 = 36.
                    renderRss(((i2 >> 3) & 112) | (i2 & 14), composer, params, mediaId);
                    composer.end(false);
                    break;
                case "menu":
                    composer.startReplaceGroup(1682446490);
                    // The menu gets only the mediaId slot.
                    MenuComponents.showMenu(mediaId, composer, i2 & 14);
                    composer.end(false);
                    break;
                case "text":
                    composer.startReplaceGroup(1682441177);
                    renderText(params, composer, (i2 >> 6) & 14);
                    composer.end(false);
                    break;
                case "clock":
                    composer.startReplaceGroup(1682439652);
                    // The shift by 6 with mask 126 puts params in slot 0 and moves timezone from
                    // 3072 to 48; changed params 256 with unchanged timezone 1024 give 4 | 16 =
                    // 20.
                    renderClock((i2 >> 6) & 126, composer, params, timezone);
                    composer.end(false);
                    break;
                case "weather":
                    composer.startReplaceGroup(1682443525);
                    renderWeather(((i2 >> 3) & 112) | (i2 & 14), composer, params, mediaId);
                    composer.end(false);
                    break;
                default:
                    // Unknown types and a null type open the same empty group key, so nothing is
                    // drawn in either case.
                    composer.startReplaceGroup(616257851);
                    composer.end(false);
                    break;
            }
        } else {
            composer.startReplaceGroup(616257851);
            composer.end(false);
        }
        RecomposeScopeImpl scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.block = new RecomposeMediaLambda(mediaId, type, params, timezone, changedBits, 1);
        }
    }

    /**
     * Uses Android's Color.parseColor, which accepts forms such as #RRGGBB, #AARRGGBB and some
     * color names, then converts the ARGB int through ColorUtils.fromArgb. A null str or any
     * exception, for example IllegalArgumentException for "#12", returns the default j unchanged.
     */
    public static final long parseColorOrDefault(String str, long j) {
        if (str != null) {
            Object parsed;
            try {
                long color = ColorUtils.fromArgb(Color.parseColor(str));
                parsed = new ColorValue(color);
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            ColorValue colorValue = (ColorValue) (parsed instanceof Result.Failure ? null : parsed);
            if (colorValue != null) {
                j = colorValue.value;
            }
        }
        return j;
    }

    /**
     * The state starts from BitmapCache's entry, which may be null, and ImageFileLoader writes
     * into it later; because the result is read from state, the calling composable recomposes when
     * a bitmap is stored.
     */
    public static final Bitmap loadBitmap(File file, Composer composer, int changedBits) {
        composer.startReplaceGroup(-923390881);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        composer.startReplaceGroup(645321691);
        // Keyed on file, so a new file starts again from the cache instead of showing the previous
        // image.
        boolean zChanged = composer.changed(file);
        Object objRememberedValue = composer.rememberedValue();
        Object empty = Composer.Empty;
        if (zChanged || objRememberedValue == empty) {
            objRememberedValue = SnapshotStateKt.mutableStateOf(BitmapCache.INSTANCE.getBitmap(file), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState composableState = (MutableState) objRememberedValue;
        composer.end(false);
        composer.startReplaceGroup(645324482);
        // The loader is rebuilt when the state, the file or the display metrics instance changes.
        boolean z = composer.changed(composableState) | composer.changedInstance(file) | composer.changedInstance(displayMetrics);
        Object objRememberedValue2 = composer.rememberedValue();
        if (z || objRememberedValue2 == empty) {
            objRememberedValue2 = new ImageFileLoader(composableState, file, displayMetrics, null);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function2 loaderEffect = (Function2) objRememberedValue2;
        composer.end(false);
        // Keyed only on file, so a loader rebuilt for the same file does not restart the running
        // coroutine.
        EffectsKt.LaunchedEffect(composer, loaderEffect, file);
        Bitmap bitmap = (Bitmap) composableState.getValue();
        composer.end(false);
        return bitmap;
    }

    /**
     * Returns the latest text for mediaId, null until TextLoader first writes it. mediaId uses
     * mask 14 and refreshMs mask 112 of changed; i2 is the default mask.
     */
    public static final String fetchCachedString(String mediaId, long refreshMs, Composer composer, int changed, int i2) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        composer.startReplaceGroup(-191947835);
        // Bit 2 of the default mask selects the default refresh interval
        long interval = (i2 & 2) != 0 ? 600000L : refreshMs;
        WidgetStore mediaSource = (WidgetStore) composer.consume(MediaContentKt.LocalWidgetStore);
        composer.startReplaceGroup(177030962);
        // XOR with 6 remaps the mediaId slot. An unknown slot (0) becomes 6, so the composer is
        // asked. An unchanged slot (2) becomes 4 and a changed slot (4) becomes 2, so the composer
        // is not asked. A changed slot still counts through the (changed & 6) == 4 test.
        int idFlags = (changed & 14) ^ 6;
        boolean z = idFlags > 4 && composer.changed(mediaId) || (changed & 6) == 4;
        Object objRememberedValue = composer.rememberedValue();
        Object empty = Composer.Empty;
        if (z || objRememberedValue == empty) {
            // A new mediaId resets the state to null, so text for the previous id is not returned
            // while the new one loads.
            objRememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState composableState = (MutableState) objRememberedValue;
        composer.end(false);
        composer.startReplaceGroup(177033858);
        boolean zChanged = composer.changedInstance(mediaSource);
        // The loader is rebuilt when mediaId, the store instance, the state or the interval
        // changes. The interval term asks the composer only when its slot reads 0, because (slot ^
        // 48) > 32 holds only then, and otherwise counts as changed when the slot reads 32; both
        // shown callers pass changed & 14, so the composer compares the interval.
        boolean zChanged2 = (idFlags > 4 && composer.changed(mediaId) || (changed & 6) == 4) | zChanged | composer.changed(composableState)
                | !((((changed & 112) ^ 48) <= 32 || !composer.changed(interval)) && (changed & 48) != 32);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == empty) {
            objRememberedValue2 = new TextLoader(mediaSource, mediaId, interval, composableState, null);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function2 loaderEffect = (Function2) objRememberedValue2;
        composer.end(false);
        // Keyed on mediaId and the store but not on interval, so a different interval alone
        // rebuilds the loader without restarting the running fetch.
        EffectsKt.LaunchedEffect(mediaId, mediaSource, loaderEffect, composer);
        String text = (String) composableState.getValue();
        composer.end(false);
        return text;
    }

    /**
     * Returns the text of key str only when jsonElement is an object and the value is a non-blank
     * primitive; a non-object element, a missing key, a JSON null or text like "   " give null,
     * and a number such as 12 comes back as "12".
     */
    public static final String getStringParam(JsonElement jsonElement, String str) {
        String result = null;
        JsonObject jsonObject = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
        if (jsonObject != null) {
            JsonElement value = (JsonElement) jsonObject.get(str);
            if (value != null) {
                String content = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(value));
                if (content != null && !StringsKt.isBlank(content)) {
                    result = content;
                }
            }
        }
        return result;
    }
}
