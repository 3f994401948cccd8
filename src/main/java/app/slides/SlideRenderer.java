/*
 * Renders a slide player screen with Jetpack Compose and provides standalone helpers for geometry,
 * searching, parsing and accessibility. renderScreen shows standby content, or a full-size box
 * that hosts renderSlideBox, which paints the program background around a composable lambda.
 * renderMediaSlide runs an optional video player and passes non-video slides to AnimatedContent,
 * and renderContent switches on the media type, sending HTML packages with a local file through
 * renderHtmlSlide. Each composable takes a Composer and a $changed bit field with one three-bit
 * slot per parameter, so a call whose parameters are all unchanged can skip, and each registers a
 * restart block holding its arguments. The remaining static methods stand alone, except that
 * setCollectionItemInfo relies on isHorizontallyStacked to choose row or column placement.
 */
package app.slides;

import B.Z0_2;
import B.d1_2;
import B.d_2;
import B.n_2;

import sync.OneArgLambdas;
import sync.ManifestMedia;

import androidx.media3.exoplayer.video.spherical.Projection;
import androidx.media3.exoplayer.video.spherical.Projection.SubMesh;

import N.i_2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.EmptyList;

import U.E_2;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.b_2;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import callbacks.IndexedCallback;

import app.kiosk.SectionLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import player.net.GeoFix;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.Util;

import m0.j_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import u0.B_2;
import u0.k_2;

import app.display.EmptySlide;
import app.display.Html5PackageCache;
import app.display.HtmlActionLambda;
import app.display.HtmlRenderLambda;
import display.HtmlSlideLambda;
import app.display.MediaEffectLambda;
import display.MediaSlideLambda;
import app.display.MediaContentKt;
import app.display.Playing;
import app.display.PlayerState;
import app.display.Slide;
import app.display.SlideBoxLambda;
import display.SlideContentLambda;
import app.display.ZoneFrame;
import app.display.SlideRenderLambda;
import app.display.Zone;
import app.display.Standby;
import app.display.VideoPlayer;
import display.VideoViewLambda;

public abstract class SlideRenderer {
    /**
     * Renders an HTML slide once its entry URL has been resolved.
     */
    public static final void renderHtmlSlide(Slide slide, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, Composer $composer, int $changed) {
        // The restart group spans the whole body so this scope can be recomposed by itself; the
        // integer key identifies this call site within the composition.
        $composer.startRestartGroup(-2012660152);
        int $dirty;
        // $changed holds bit 0 plus one three-bit slot per parameter starting at bit 1: slide in
        // bits 1-3, html in 4-6, htmlRoot in 7-9 and onSlideEnded in 10-12. When the caller leaves
        // a slot at zero, the composer is asked, and the lower value (2, 16, 128, 1024) records
        // unchanged while the higher one (4, 32, 256, 2048) records changed.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(slide) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(html) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(htmlRoot) ? 256 : 128;
        }
        int $dirty2 = ($changed & 0xc00) == 0 ? $dirty | ($composer.changedInstance(onSlideEnded) ? 2048 : 1024) : $dirty;
        // 0x493 selects bit 0 and the low bit of every slot. Equality with 1170 means all four
        // parameters are unchanged and bit 0 is clear, so when the composer is also skipping, the
        // previous output is kept.
        if (($dirty2 & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String id = slide.key;
            // entryUrl is remembered per slide.key. A new key replaces it with a fresh state
            // holding null, so a URL resolved for the previous slide is not read for the new one.
            $composer.startReplaceGroup(742777357);
            boolean idChanged = $composer.changed(id);
            Object rememberedUrl = $composer.rememberedValue();
            Object empty = Composer.Empty;
            if (idChanged || rememberedUrl == empty) {
                rememberedUrl = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedUrl);
            }
            MutableState entryUrl = (MutableState) rememberedUrl;
            $composer.end(false);
            $composer.startReplaceGroup(742780095);
            // The loader is rebuilt when the slide instance, the state object or html changes, or
            // when the onSlideEnded slot (bits 10-12) holds 2048, the changed value.
            boolean inputsChanged = $composer.changedInstance(slide) | $composer.changed(entryUrl) | $composer.changedInstance(html);
            int callbackBits = $dirty2 & 0x1c00;
            boolean invalid = inputsChanged | callbackBits == 2048;
            Object rememberedLoader = $composer.rememberedValue();
            if (invalid || rememberedLoader == empty) {
                HtmlRenderLambda loader = new HtmlRenderLambda(slide, onSlideEnded, html, entryUrl, null);
                $composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            Function2 loadEffect = (Function2) rememberedLoader;
            $composer.end(false);
            // The effect is keyed on slide.key and runs the remembered HtmlRenderLambda, which
            // receives entryUrl, html and onSlideEnded.
            EffectsKt.LaunchedEffect($composer, loadEffect, slide.key);
            String url = (String) entryUrl.getValue();
            // While entryUrl holds null, nothing is emitted inside this group.
            if (url != null) {
                $composer.startReplaceGroup(1155876024);
                boolean callbackChanged = callbackBits == 2048;
                // The action given to renderHtml captures onSlideEnded and slide with variant 0.
                // It is rebuilt only for a new slide instance or when the callback slot reports a
                // change.
                boolean invalidAction = $composer.changedInstance(slide) | callbackChanged;
                Object rememberedAction = $composer.rememberedValue();
                if (invalidAction || rememberedAction == empty) {
                    rememberedAction = new HtmlActionLambda(onSlideEnded, slide, 0);
                    $composer.updateRememberedValue(rememberedAction);
                }
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) rememberedAction;
                $composer.end(false);
                // $dirty2 >> 3 & 0x70 moves the htmlRoot slot (bits 7-9) into bits 4-6, the slot
                // of renderHtml's second parameter. The url slot stays zero, so renderHtml
                // compares url itself.
                MediaContentKt.renderHtml(url, htmlRoot, onAction, $composer, $dirty2 >> 3 & 0x70);
            }
        }
        // endRestartGroup returns a scope only when one is needed. Its block receives the same
        // arguments and the caller's original $changed, so this function can be run again by
        // itself when invalidated.
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HtmlSlideLambda(slide, html, htmlRoot, onSlideEnded, $changed, 0);
        }
    }

    /**
     * Render main slide box with background
     */
    public static final void renderSlideBox(Playing playing, boolean portrait, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, Composer $composer, int $changed) {
        $composer.startRestartGroup(965427610);
        int $dirty;
        // Slots: playing in bits 1-3, portrait in 4-6 (compared by value), html in 7-9, htmlRoot
        // in 10-12 and onSlideEnded in 13-15.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(playing) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(portrait) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(html) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(htmlRoot) ? 2048 : 1024;
        }
        // The onSlideEnded slot is folded into this test rather than kept in a variable. Masking
        // with 0x2493 and comparing to 9362 requires all five slots to report unchanged and bit 0
        // to be clear.
        if (((($changed & 0x6000) == 0 ? $dirty | ($composer.changedInstance(onSlideEnded) ? 16384 : 8192) : $dirty) & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A null or unparsable backgroundColor falls back to the constant U.r_2.b, the same
            // value renderScreen and renderContent paint with; for a parsed value its field a
            // supplies the long colour.
            U.r_2 parsedColor = parseColorOrNull(playing.program.backgroundColor);
            long color = parsedColor != null ? parsedColor.a : U.r_2.b;
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The content is a remembered composable lambda built from all five arguments, so
            // BoxWithConstraints receives the same lambda object across recompositions.
            BoxWithConstraintsKt.BoxWithConstraints(BackgroundKt.background(SizeKt.FillWholeMaxSize, color, shape), null, false,
                    ComposableLambdaKt.rememberComposableLambda(-982975996, new SlideBoxLambda(playing, portrait, html, htmlRoot, onSlideEnded), $composer), $composer, 3072, 6);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SlideRenderLambda(playing, portrait, html, htmlRoot, onSlideEnded, $changed, 1);
        }
    }

    /**
     * Renders the current screen state: standby or the playing slide box.
     */
    public static final void renderScreen(PlayerState screen, boolean portrait, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, Composer $composer, int $changed) {
        // Null arguments fail here with Kotlin's null check, before any group is started.
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(htmlRoot, "htmlRoot");
        Intrinsics.checkNotNullParameter(onSlideEnded, "onSlideEnded");
        $composer.startRestartGroup(2045195798);
        int $dirty;
        // For the screen slot, bit 3 (value 8) chooses the identity check changedInstance over the
        // equals-based changed.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(screen) : $composer.changedInstance(screen)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(portrait) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(html) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(htmlRoot) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onSlideEnded) ? 16384 : 8192;
        }
        if (($dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else if (screen instanceof Standby) {
            $composer.startReplaceGroup(1990920097);
            MediaContentKt.renderStandby((Standby) screen, $composer, 0);
            $composer.end(false);
        } else {
            // Any other PlayerState subtype opens and closes an empty group and then throws
            // NoWhenBranchMatchedException, so a new subtype needs its own branch here.
            if (!(screen instanceof Playing)) {
                $composer.startReplaceGroup(1990918871);
                $composer.end(false);
                throw new NoWhenBranchMatchedException();
            }
            // Playing emits a full-size box aligned top-start with U.r_2.b as background and
            // renders renderSlideBox inside it.
            $composer.startReplaceGroup(1990921810);
            long color = U.r_2.b;
            Shape shape = RectangleShapeKt.getRectangleShape();
            N.l_2 modifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, color, shape);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int compoundKeyHash = $composer.compoundKeyHash;
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            N.l_2 materialized = N.m_2.c($composer, modifier);
            j_2 factory = m0.e_2.b;
            // The node is created only while the composer is inserting. On later passes the
            // existing node is reused, and only its measure policy, locals, key hash and modifier
            // are set again.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            d_2.L($composer, m0.e_2.e, measurePolicy);
            d_2.L($composer, m0.e_2.d, localMap);
            m0.d_2 setCompositeKeyHash = m0.e_2.f;
            // The compound key hash is written on insertion or when the remembered value differs
            // from the current hash; otherwise the update is skipped.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                n_2.o(compoundKeyHash, $composer, compoundKeyHash, setCompositeKeyHash);
            }
            d_2.L($composer, m0.e_2.c, materialized);
            // $dirty & 0xfff0 clears bit 0 and the screen slot but keeps portrait, html, htmlRoot
            // and onSlideEnded in bits 4-15. These are the same slots those parameters use in
            // renderSlideBox. The playing slot is left zero, so renderSlideBox checks playing
            // itself.
            renderSlideBox((Playing) screen, portrait, html, htmlRoot, onSlideEnded, $composer, $dirty & 0xfff0);
            // end(true) closes the box node and end(false) closes the Playing replace group, in
            // the reverse order of their starts.
            $composer.end(true);
            $composer.end(false);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SlideRenderLambda(screen, portrait, html, htmlRoot, onSlideEnded, $changed, 0);
        }
    }

    /**
     * Render content based on media type
     */
    public static final void renderContent(Slide slide, String timezone, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1762153831);
        int $dirty;
        // Slots: slide in bits 1-3, timezone in 4-6, html in 7-9, htmlRoot in 10-12 and
        // onSlideEnded in 13-15.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(slide) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(timezone) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(html) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(htmlRoot) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onSlideEnded) ? 16384 : 8192;
        }
        if (($dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Every media type is drawn inside a full-size, top-start box with the U.r_2.b
            // background, built the same way as the node in renderScreen.
            long color = U.r_2.b;
            Shape shape = RectangleShapeKt.getRectangleShape();
            N.l_2 modifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, color, shape);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int compoundKeyHash = $composer.compoundKeyHash;
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            N.l_2 materialized = N.m_2.c($composer, modifier);
            j_2 factory = m0.e_2.b;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            d_2.L($composer, m0.e_2.e, measurePolicy);
            d_2.L($composer, m0.e_2.d, localMap);
            m0.d_2 setCompositeKeyHash = m0.e_2.f;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                n_2.o(compoundKeyHash, $composer, compoundKeyHash, setCompositeKeyHash);
            }
            d_2.L($composer, m0.e_2.c, materialized);
            // Dispatch switches on String.hashCode of the media type and then confirms with
            // equals. A different type with a colliding hash therefore falls into the same empty
            // group used by the default case.
            String type = slide.media.type;
            int hashCode = type.hashCode();
            Object empty = Composer.Empty;
            ManifestMedia media = slide.media;
            File mediaFile = slide.file;
            switch (hashCode) {
                case -788047292:
                    if (!type.equals("widget")) {
                        $composer.startReplaceGroup(196844053);
                        $composer.end(false);
                        break;
                    }
                    $composer.startReplaceGroup(976178488);
                    // Moves the timezone slot (bits 4-6) to the fourth parameter slot of
                    // renderMedia.
                    MediaContentKt.renderMedia(media.id, media.widgetKind, media.widgetConfig, timezone, $composer, $dirty << 6 & 0x1c00);
                    $composer.end(false);
                    break;
                case 110834:
                    if (!type.equals("pdf")) {
                        $composer.startReplaceGroup(196844053);
                        $composer.end(false);
                        break;
                    }
                    // A pdf slide without a local file draws nothing inside its group.
                    $composer.startReplaceGroup(976167727);
                    if (mediaFile != null) {
                        MediaContentKt.renderPdf(mediaFile, slide.durationMs, $composer, 0);
                    }
                    $composer.end(false);
                    break;
                case 117588:
                    {
                        if (!type.equals("web")) {
                            $composer.startReplaceGroup(196844053);
                            $composer.end(false);
                            break;
                        }
                        $composer.startReplaceGroup(976169552);
                        // A web slide renders its URL with no HTML root. A missing URL is replaced
                        // by a blank string rather than skipping the slide.
                        String url = media.url;
                        if (url == null) {
                            url = "";
                        }
                        $composer.startReplaceGroup(976170730);
                        // ($dirty & 0xe000) == 16384 is true when the onSlideEnded slot (bits
                        // 13-15) holds the changed value. That, or a new slide instance, rebuilds
                        // the action with variant 1.
                        boolean invalid = ($dirty & 0xe000) == 16384 | $composer.changedInstance(slide);
                        Object remembered = $composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new HtmlActionLambda(onSlideEnded, slide, 1);
                            $composer.updateRememberedValue(remembered);
                        }
                        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) remembered;
                        $composer.end(false);
                        // 48 puts a non-zero value in renderHtml's second slot (bits 4-6) for the
                        // literal null root, so the composer is not asked about that argument.
                        MediaContentKt.renderHtml(url, null, onAction, $composer, 48);
                        $composer.end(false);
                        break;
                    }
                case 3213227:
                    if (!type.equals("html")) {
                        $composer.startReplaceGroup(196844053);
                        $composer.end(false);
                        break;
                    }
                    $composer.startReplaceGroup(976172529);
                    // An html slide with a local file goes through renderHtmlSlide with the
                    // package cache. Without a file it renders media.url like a web slide, using
                    // action variant 2.
                    if (mediaFile != null) {
                        $composer.startReplaceGroup(976173054);
                        int shifted = $dirty >> 3;
                        // Drops the timezone slot and shifts the later slots down by one to
                        // match renderHtmlSlide's four parameters.
                        renderHtmlSlide(slide, html, htmlRoot, onSlideEnded, $composer, $dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(976175536);
                        String url = media.url;
                        if (url == null) {
                            url = "";
                        }
                        $composer.startReplaceGroup(976176714);
                        boolean invalid = ($dirty & 0xe000) == 16384 | $composer.changedInstance(slide);
                        Object remembered = $composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new HtmlActionLambda(onSlideEnded, slide, 2);
                            $composer.updateRememberedValue(remembered);
                        }
                        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) remembered;
                        $composer.end(false);
                        MediaContentKt.renderHtml(url, null, onAction, $composer, 48);
                        $composer.end(false);
                    }
                    $composer.end(false);
                    break;
                case 100313435:
                    if (!type.equals("image")) {
                        $composer.startReplaceGroup(196844053);
                        $composer.end(false);
                        break;
                    }
                    $composer.startReplaceGroup(976166175);
                    MediaContentKt.renderLocalImage(mediaFile, $composer, 0);
                    $composer.end(false);
                    break;
                // Types with no case here, video among them, open and close an empty group and
                // draw only the box.
                default:
                    $composer.startReplaceGroup(196844053);
                    $composer.end(false);
                    break;
            }
            // end(true) closes the box node opened before the switch.
            $composer.end(true);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives all five arguments and the caller's original $changed.
            endRestartGroup.block = new SectionLambda(slide, timezone, html, htmlRoot, onSlideEnded, $changed);
        }
    }

    /**
     * Emits a layout node without content for the given modifier.
     */
    public static final void emptyLayout(Composer $composer, N.l_2 modifier) {
        // r.l_2.c serves as the measure policy, and the modifier is materialized against this
        // composer before the node is created.
        r.l_2 measurePolicy = r.l_2.c;
        int compoundKeyHash = $composer.compoundKeyHash;
        N.l_2 materialized = N.m_2.c($composer, modifier);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        j_2 factory = m0.e_2.b;
        Applier applier = $composer.getApplier();
        // Unlike the other composables here, this opens no restart group and does no skip check,
        // so it runs in full each time its caller runs.
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        d_2.L($composer, m0.e_2.e, measurePolicy);
        d_2.L($composer, m0.e_2.d, localMap);
        // Here the modifier is set before the compound key hash, the reverse of the order used in
        // renderScreen and renderContent.
        d_2.L($composer, m0.e_2.c, materialized);
        m0.d_2 setCompositeKeyHash = m0.e_2.f;
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
            n_2.o(compoundKeyHash, $composer, compoundKeyHash, setCompositeKeyHash);
        }
        $composer.end(true);
    }

    /**
     * Renders the video player (when enabled), the animated slide content and preloads the next image slide.
     */
    public static final void renderMediaSlide(Zone zone, ZoneFrame queue, Playing playing, boolean portrait, Html5PackageCache html, File htmlRoot, Function2 onSlideEnded, Composer $composer, int $changed) {
        $composer.startRestartGroup(685360418);
        int $dirty;
        // Slots: zone in bits 1-3 (equals-based), queue in 4-6, playing in 7-9, portrait in 10-12,
        // html in 13-15, htmlRoot in 16-18 and onSlideEnded in 19-21.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(zone) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(queue) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(playing) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(portrait) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(html) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(htmlRoot) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onSlideEnded) ? 1048576 : 524288;
        }
        // Masking with 0x92493 and comparing to 599186 requires all seven slots to report
        // unchanged and bit 0 to be clear.
        if ((0x92493 & $dirty) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The Context from LocalContext is used only to build the VideoPlayer.
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            $composer.startReplaceGroup(-1496730961);
            Object empty = Composer.Empty;
            // With allowVideo false, no player, video view or player effects are created, and only
            // the animated content and preloading below run.
            if (zone.allowVideo) {
                $composer.startReplaceGroup(-1496725480);
                // The check is keyed on zone.id rather than the zone object, so a zone with the
                // same id but other field values keeps the existing player.
                boolean zoneChanged = $composer.changed(zone.id);
                int portraitBits = $dirty & 0x1c00;
                // A new player is created when the zone changes or when the portrait flag's slot
                // reports a change.
                boolean invalidPlayer = zoneChanged | portraitBits == 2048;
                Object rememberedPlayer = $composer.rememberedValue();
                if (invalidPlayer || rememberedPlayer == empty) {
                    // onSlideEnded is handed to the player at construction. A change to that
                    // callback alone does not recreate the player, because neither check above
                    // looks at the callback slot.
                    rememberedPlayer = new VideoPlayer(context, onSlideEnded);
                    $composer.updateRememberedValue(rememberedPlayer);
                }
                VideoPlayer player = (VideoPlayer) rememberedPlayer;
                $composer.end(false);
                $composer.startReplaceGroup(-1496722376);
                boolean playerChanged = $composer.changedInstance(player);
                Object rememberedDispose = $composer.rememberedValue();
                if (playerChanged || rememberedDispose == empty) {
                    rememberedDispose = new IndexedCallback(6, player);
                    $composer.updateRememberedValue(rememberedDispose);
                }
                kotlin.jvm.functions.Function1 onDispose = (kotlin.jvm.functions.Function1) rememberedDispose;
                $composer.end(false);
                // The remembered IndexedCallback is the effect block. It is rebuilt for each new
                // player instance, and the effect is keyed on that instance.
                EffectsKt.DisposableEffect(player, onDispose, $composer);
                // The aspectRatio flow is mirrored into aspectRatioState. The state starts from
                // the flow's current value, and a producer built from the collector and the state
                // is launched keyed on the flow and the empty coroutine context.
                MutableStateFlow aspectRatioFlow = player.aspectRatio;
                kotlin.coroutines.EmptyCoroutineContext coroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                Object initialValue = aspectRatioFlow.getValue();
                boolean invalidCollector = $composer.changedInstance(coroutineContext) | $composer.changedInstance(aspectRatioFlow);
                Object rememberedCollector = $composer.rememberedValue();
                if (invalidCollector || rememberedCollector == empty) {
                    rememberedCollector = new d1_2(coroutineContext, aspectRatioFlow, null);
                    $composer.updateRememberedValue(rememberedCollector);
                }
                Function2 collector = (Function2) rememberedCollector;
                Object rememberedState = $composer.rememberedValue();
                // This state is remembered without keys, so a new player's flow writes into the
                // same state object instead of resetting it to that player's initial value.
                if (rememberedState == empty) {
                    rememberedState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
                    $composer.updateRememberedValue(rememberedState);
                }
                MutableState aspectRatioState = (MutableState) rememberedState;
                boolean collectorChanged = $composer.changedInstance(collector);
                Object rememberedProducer = $composer.rememberedValue();
                if (collectorChanged || rememberedProducer == empty) {
                    rememberedProducer = new Z0_2(collector, aspectRatioState, null);
                    $composer.updateRememberedValue(rememberedProducer);
                }
                // Keying on aspectRatioFlow restarts the producer whenever a new player brings a
                // new flow.
                EffectsKt.LaunchedEffect(aspectRatioFlow, coroutineContext, (Function2) rememberedProducer, $composer);
                i_2 modifierCompanion = i_2.a;
                // The video view sits centred in a full-size box.
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
                int compoundKeyHash = $composer.compoundKeyHash;
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                N.l_2 materialized = N.m_2.c($composer, fillMaxSize);
                j_2 factory = m0.e_2.b;
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                d_2.L($composer, m0.e_2.e, measurePolicy);
                d_2.L($composer, m0.e_2.d, localMap);
                m0.d_2 setCompositeKeyHash = m0.e_2.f;
                if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                    n_2.o(compoundKeyHash, $composer, compoundKeyHash, setCompositeKeyHash);
                }
                d_2.L($composer, m0.e_2.c, materialized);
                $composer.startReplaceGroup(1741709514);
                // The view factory captures portrait and the player. It is rebuilt for a new
                // player instance or when the portrait slot holds 2048.
                boolean portraitChanged = portraitBits == 2048;
                boolean invalidFactory = $composer.changedInstance(player) | portraitChanged;
                Object rememberedFactory = $composer.rememberedValue();
                if (invalidFactory || rememberedFactory == empty) {
                    rememberedFactory = new VideoViewLambda(portrait, player);
                    $composer.updateRememberedValue(rememberedFactory);
                }
                kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) rememberedFactory;
                $composer.end(false);
                Number aspectRatio = (Float) aspectRatioState.getValue();
                N.l_2 videoModifier;
                // When the ratio is null, or a_2.a returns null, the view uses fillMaxSize instead
                // of a ratio-based modifier.
                if (aspectRatio == null || (videoModifier = androidx.compose.foundation.layout.a_2.a(modifierCompanion, aspectRatio.floatValue())) == null) {
                    videoModifier = fillMaxSize;
                }
                AndroidView_androidKt.AndroidView(viewFactory, videoModifier, null, $composer, 0, 4);
                $composer.end(true);
                $composer.startReplaceGroup(-1496705051);
                boolean invalidEffect = $composer.changedInstance(queue) | $composer.changedInstance(player) | $composer.changedInstance(playing);
                Object rememberedEffect = $composer.rememberedValue();
                if (invalidEffect || rememberedEffect == empty) {
                    rememberedEffect = new MediaEffectLambda(queue, player, playing, null);
                    $composer.updateRememberedValue(rememberedEffect);
                }
                Function2 playbackEffect = (Function2) rememberedEffect;
                $composer.end(false);
                // The playback effect is keyed on player and queue. Its remembered block is also
                // rebuilt when playing changes.
                EffectsKt.LaunchedEffect(player, queue, playbackEffect, $composer);
            }
            $composer.end(false);
            Slide currentSlide;
            // With no queue, currentSlide is null and the animated content targets EmptySlide.
            if (queue != null) {
                currentSlide = queue.current;
            } else {
                currentSlide = null;
            }
            EmptySlide noSlide = EmptySlide.INSTANCE;
            // Video slides are shown by the player above, so the animated content stays empty for them
            Object targetState = currentSlide == null || Intrinsics.areEqual(currentSlide.media.type, "video") ? noSlide : currentSlide;
            // transitionSpec and contentKey are remembered without keys, so one instance of each
            // serves every recomposition.
            $composer.startReplaceGroup(-1496691758);
            Object rememberedTransition = $composer.rememberedValue();
            if (rememberedTransition == empty) {
                rememberedTransition = new OneArgLambdas(13);
                $composer.updateRememberedValue(rememberedTransition);
            }
            kotlin.jvm.functions.Function1 transitionSpec = (kotlin.jvm.functions.Function1) rememberedTransition;
            $composer.end(false);
            $composer.startReplaceGroup(-1496683212);
            Object rememberedKey = $composer.rememberedValue();
            if (rememberedKey == empty) {
                rememberedKey = new OneArgLambdas(14);
                $composer.updateRememberedValue(rememberedKey);
            }
            kotlin.jvm.functions.Function1 contentKey = (kotlin.jvm.functions.Function1) rememberedKey;
            $composer.end(false);
            // The content lambda captures playing, html, htmlRoot and onSlideEnded, while the
            // slide or EmptySlide is the animated target state, labelled "slide".
            AnimatedContentKt.AnimatedContent(targetState, null, transitionSpec, null, "slide", contentKey, ComposableLambdaKt.rememberComposableLambda(325309289, new SlideContentLambda(playing, html, htmlRoot, onSlideEnded), $composer), $composer, 1794432);
            File imageFile;
            // Only the next slide is considered for loading ahead, and only when its type is
            // "image" and it has a file; otherwise nothing is loaded in this pass.
            if (queue != null) {
                Slide nextSlide = queue.next;
                if (nextSlide != null) {
                    if (!Intrinsics.areEqual(nextSlide.media.type, "image")) {
                        nextSlide = null;
                    }
                    if (nextSlide != null) {
                        imageFile = nextSlide.file;
                    } else {
                        imageFile = null;
                    }
                } else {
                    imageFile = null;
                }
            } else {
                imageFile = null;
            }
            if (imageFile != null) {
                MediaContentKt.loadBitmap(imageFile, $composer, 0);
            }
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MediaSlideLambda(zone, queue, playing, portrait, html, htmlRoot, onSlideEnded, $changed);
        }
    }

    /**
     * Sums the distances between consecutive nodes and reports whether they spread more horizontally than vertically.
     */
    public static final boolean isHorizontallyStacked(ArrayList list) {
        // A list with zero or one node counts as horizontal.
        int size = list.size();
        boolean result = true;
        if (size < 2) {
            return true;
        }
        List deltas;
        // After the size check this condition always holds. Each pair of consecutive nodes adds
        // one delta, so deltas ends with size - 1 entries.
        if (list.size() != 0 && list.size() != 1) {
            ArrayList offsets = new ArrayList<>();
            deltas = offsets;
            Object previous = list.get(0);
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(list);
            int index = 0;
            while (index < lastIndex) {
                index++;
                Object current = list.get(index);
                // Elements must be s0.l_2 nodes; any other element fails with ClassCastException
                // at this cast.
                s0.l_2 node = (s0.l_2) current;
                s0.l_2 previousNode = (s0.l_2) previous;
                // The delta is built by b_2.a from two absolute differences between the nodes'
                // e().a() values: one of the T.c_2.d values and one of the T.c_2.e values.
                long delta = b_2.a(Math.abs(T.c_2.d(previousNode.e().a()) - T.c_2.d(node.e().a())),
                        Math.abs(T.c_2.e(previousNode.e().a()) - T.c_2.e(node.e().a())));
                offsets.add(new T.c_2(delta));
                previous = current;
            }
        } else {
            deltas = EmptyList.INSTANCE;
        }
        long total;
        // deltas has at least one entry here. A single delta is used directly; otherwise T.c_2.h
        // folds the deltas from left to right.
        if (deltas.size() == 1) {
            total = ((T.c_2) kotlin.collections.CollectionsKt.first(deltas)).a_3;
        } else {
            if (deltas.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object accumulator = kotlin.collections.CollectionsKt.first(deltas);
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(deltas);
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    long next = ((T.c_2) deltas.get(index)).a_3;
                    long sum = T.c_2.h(((T.c_2) accumulator).a_3, next);
                    accumulator = new T.c_2(sum);
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            total = ((T.c_2) accumulator).a_3;
        }
        // The result is true only when the total's e part is strictly smaller than its d part, so
        // a tie counts as vertical. Example: d values 0, 10, 20 and e values 0, 2, 1 give deltas
        // (10, 2) and (10, 1); if T.c_2.h adds each part, the total is (20, 3), and 3 < 20 gives
        // true.
        float x = T.c_2.d(total);
        return !(T.c_2.e(total) < x) ? false : result;
    }

    /**
     * Returns distance between two points in meters (haversine formula)
     */
    public static double distanceMeters(GeoFix a, GeoFix b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        double latitudeB = b.lat;
        double latitudeA = a.lat;
        // Latitude and longitude are in degrees and are converted to radians only for the deltas
        // and the cosines.
        double deltaLatitude = Math.toRadians(latitudeB - latitudeA);
        double deltaLongitude = Math.toRadians(b.lng - a.lng);
        double two = 2;
        double sinLatitude = Math.pow(Math.sin(deltaLatitude / two), two);
        double cosLatitudeA = Math.cos(Math.toRadians(latitudeA));
        double cosProduct = Math.cos(Math.toRadians(latitudeB)) * cosLatitudeA;
        // The sum is sin²(Δlat/2) + cos(latA)·cos(latB)·sin²(Δlng/2), and the result is
        // 2R·asin(√sum) with R = 6.371E06 m, the Earth's mean radius. Example: from (0, 0) to (1,
        // 0), Δlat = 0.0174533, so the sum is 7.6152E-05, its root is 0.0087265 and asin gives
        // about 0.0087266, which is about 111,195 m.
        return Math.asin(Math.sqrt(Math.pow(Math.sin(deltaLongitude / two), two) * cosProduct + sinLatitude)) * (two * 6.371E06);
    }

    /**
     * Find range containing index (binary search)
     */
    public static final int findStartRangeIndex(int index, List list) {
        // The list must be sorted by b with non-overlapping ranges. An element matches when b <=
        // index < c.
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            // By operator precedence this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint non-negative even if the sum overflows int.
            mid = low + high >>> 1;
            k_2 range = (k_2) list.get(mid);
            int cmp;
            if (range.b > index) {
                cmp = 1;
            } else if (range.c <= index) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // When nothing matches, the result is -(insertion point + 1), which is always negative.
        // Example: ranges [0,5), [5,9), [12,20) and index 10: at mid 1, c is 9 <= 10, so low
        // becomes 2; at mid 2, b is 12 > 10, so high becomes 1; the loop ends and -(2 + 1) = -3 is
        // returned. Index 7 returns 1.
        mid = -(low + 1);
        return mid;
    }

    /**
     * Find range containing line index (binary search)
     */
    public static final int findEndRangeIndex(int index, List list) {
        // This is the same search as findStartRangeIndex but over d and e: a range matches when d
        // <= index < e, and the list must be sorted by d.
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            k_2 range = (k_2) list.get(mid);
            int cmp;
            if (range.d > index) {
                cmp = 1;
            } else if (range.e <= index) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // An empty list returns -1 because low stays 0.
        mid = -(low + 1);
        return mid;
    }

    /**
     * Reuses the given or the shared cached instance when its inputs match, otherwise creates and shares a new one.
     */
    public static v.b_2 reuseLayoutCache(v.b_2 cached, F0.j_2 layoutDirection, B_2 style, Density density, y0.d_2 fontResolver) {
        // A match needs the same layoutDirection and fontResolver instances, an equal style and
        // the same density value; font scale is not compared.
        if (cached != null && layoutDirection == cached.a && Intrinsics.areEqual(style, cached.b) && density.getDensity() == cached.c.i && fontResolver == cached.d) {
            return cached;
        }
        // v.b_2.h is a static slot shared by every caller. It holds the instance most recently
        // created here.
        v.b_2 shared = v.b_2.h;
        if (shared != null && layoutDirection == shared.a && Intrinsics.areEqual(style, shared.b) && density.getDensity() == shared.c.i && fontResolver == shared.d) {
            return shared;
        }
        // The new instance stores the style after resolveDefaults for this layout direction,
        // together with the density and font scale read now.
        B_2 resolvedStyle = TextStyleKt.resolveDefaults(style, layoutDirection);
        float densityValue = density.getDensity();
        float fontScale = density.getFontScale();
        F0.c_2 densityCopy = new F0.c_2(densityValue, fontScale);
        // The assignment stores the new instance in the static slot and returns it in one step.
        return v.b_2.h = new v.b_2(layoutDirection, resolvedStyle, densityCopy, fontResolver);
    }

    /**
     * Resolves the canonical path, which can throw IOException, and appends a slash when missing.
     * For example, "/data/files" becomes "/data/files/", while "/" stays as it is.
     */
    public static String canonicalDirPath(File file) throws IOException {
        String canonicalDirPath = file.getCanonicalPath();
        return !canonicalDirPath.endsWith("/") ? canonicalDirPath.concat("/") : canonicalDirPath;
    }

    /**
     * Guesses a MIME type via {@link URLConnection}, then by file extension; falls back to "text/plain".
     */
    public static String guessMimeType(String url) {
        String mime = null;
        if (url != null) {
            // The JDK's name-based lookup is used whenever it knows the name; the table below is
            // consulted only when it returns null.
            String name = URLConnection.guessContentTypeFromName(url);
            if (name != null) {
                mime = name;
            } else {
                // The extension is everything after the last dot, lowercased. A name with no dot,
                // or an extension with trailing text such as "html?x=1", matches no case.
                int lastDotPos = url.lastIndexOf('.');
                if (lastDotPos != -1) {
                    String extension = url.substring(lastDotPos + 1).toLowerCase();
                    switch (extension) {
                        case "apng":
                            mime = "image/apng";
                            break;
                        case "bmp":
                            mime = "image/bmp";
                            break;
                        case "css":
                            mime = "text/css";
                            break;
                        case "ehtml":
                        case "htm":
                        case "html":
                        case "shtm":
                        case "shtml":
                            mime = "text/html";
                            break;
                        case "flac":
                            mime = "audio/flac";
                            break;
                        case "gif":
                            mime = "image/gif";
                            break;
                        case "gz":
                        case "tgz":
                            mime = "application/gzip";
                            break;
                        case "ico":
                            mime = "image/x-icon";
                            break;
                        case "jfif":
                        case "jpeg":
                        case "jpg":
                        case "pjp":
                        case "pjpeg":
                            mime = "image/jpeg";
                            break;
                        case "js":
                        case "mjs":
                            mime = "text/javascript";
                            break;
                        case "json":
                            mime = "application/json";
                            break;
                        case "m4a":
                            mime = "audio/x-m4a";
                            break;
                        case "m4v":
                        case "mp4":
                            mime = "video/mp4";
                            break;
                        case "mht":
                        case "mhtml":
                            mime = "multipart/related";
                            break;
                        case "mp3":
                            mime = "audio/mpeg";
                            break;
                        case "mpeg":
                        case "mpg":
                            mime = "video/mpeg";
                            break;
                        case "oga":
                        case "ogg":
                        case "opus":
                            mime = "audio/ogg";
                            break;
                        case "ogm":
                        case "ogv":
                            mime = "video/ogg";
                            break;
                        case "pdf":
                            mime = "application/pdf";
                            break;
                        case "png":
                            mime = "image/png";
                            break;
                        case "svg":
                        case "svgz":
                            mime = "image/svg+xml";
                            break;
                        case "tif":
                        case "tiff":
                            mime = "image/tiff";
                            break;
                        case "wasm":
                            mime = "application/wasm";
                            break;
                        case "wav":
                            mime = "audio/wav";
                            break;
                        case "webm":
                            mime = "video/webm";
                            break;
                        case "webp":
                            mime = "image/webp";
                            break;
                        case "woff":
                            mime = "application/font-woff";
                            break;
                        case "xht":
                        case "xhtm":
                        case "xhtml":
                            mime = "application/xhtml+xml";
                            break;
                        case "xml":
                            mime = "text/xml";
                            break;
                        case "zip":
                            mime = "application/zip";
                            break;
                    }
                }
            }
        }
        // A null url, an unknown extension and a name without a dot all end as "text/plain".
        return mime == null ? "text/plain" : mime;
    }

    /**
     * Parses a color string, returning null when it is missing or invalid.
     */
    public static final U.r_2 parseColorOrNull(String value) {
        U.r_2 color = null;
        Object success = null;
        if (value != null) {
            Object result;
            try {
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour
                // names, and throws IllegalArgumentException otherwise. Any Throwable becomes a
                // failure result. The parsed int passes through E_2.b before being wrapped in
                // U.r_2.
                long argb = E_2.b(Color.parseColor(value));
                result = new U.r_2(argb);
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }
            // Only a successful result is kept, so "#FF0000" yields a value while "not-a-color"
            // yields null; a null value skips parsing entirely.
            if (!(result instanceof kotlin.Result.Failure)) {
                success = result;
            }
            color = (U.r_2) success;
            success = color;
        }
        return color;
    }

    /**
     * Parses mesh atoms from raw or deflate-compressed projection data; returns null when the data is malformed.
     */
    public static ArrayList parseMeshes(g1.o_2 data) {
        g1.o_2 source = data;
        // Any value other than zero from data.t() rejects the input at once with null.
        if (data.t() != 0) {
            return null;
        }
        // After data.G(7), the next g() value selects the path: one value inflates the rest into a
        // new buffer, another uses data as it is, and any other value returns null.
        data.G(7);
        int encoding = data.g();
        if (encoding == 1684433976) {
            source = new g1.o_2();
            // Inflater(true) expects raw deflate data without a zlib header. end() is called on
            // every path, including when Util.inflate throws, so the inflater's native resources
            // are released.
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = Util.inflate(data, source, inflater);
            } catch (Throwable e) {
                inflater.end();
                throw e;
            }
            if (!inflated) {
                inflater.end();
                return null;
            }
            inflater.end();
        } else if (encoding != 1918990112) {
            return null;
        }
        ArrayList meshes = new ArrayList<>();
        int position = source.b;
        int limit = source.c;
        // Each atom begins with a size counted from the atom's own start. A size that is zero or
        // negative, or that runs past limit, makes the whole result null.
        while (position < limit) {
            int atomEnd = source.g() + position;
            if (atomEnd > position && atomEnd <= limit) {
                // Atoms whose next g() value differs from the expected type value are skipped by
                // jumping to atomEnd.
                if (source.g() != 1835365224) {
                    source.setPosition(atomEnd);
                    position = atomEnd;
                    continue;
                }
                int coordinateCount = source.g();
                Projection.Mesh mesh;
                parseMesh: {
                    // Limits apply: at most 10000 coordinates, 32000 vertices and 128000 indices
                    // per sub-mesh. Exceeding any of them makes the mesh, and so the whole result,
                    // null.
                    if (coordinateCount <= 10000) {
                        float[] coordinates = new float[coordinateCount];
                        for (int i = 0; i < coordinateCount; i++) {
                            coordinates[i] = Float.intBitsToFloat(source.g());
                        }
                        int vertexCount = source.g();
                        if (vertexCount <= 32000) {
                            double log2 = Math.log(2.0);
                            // Each coordinate index is read in ceil(log2(2 × coordinateCount))
                            // bits, which leaves room for the sign of a zigzag delta. For example,
                            // 100 coordinates give ceil(log2 200) = 8 bits.
                            int coordinateBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
                            byte[] bytes;
                            // The bit reader shares source's byte array and starts at source's
                            // current byte, so bits read here do not move source;
                            // setPosition(atomEnd) later brings source past the atom.
                            ParsableBitArray bits = new ParsableBitArray(bytes = source.a, bytes.length);
                            bits.setPosition(source.b * 8);
                            // Each vertex has five components stored back to back; below, the
                            // first three are copied as positions and the last two as texture
                            // coordinates.
                            float[] vertices = new float[vertexCount * 5];
                            // Deltas are tracked per component: each of the five components keeps
                            // its own previous index, starting at 0.
                            int[] previousIndices = new int[5];
                            int vertexIndex = 0;
                            int vertexOffset = 0;
                            readVertices: while (true) {
                                if (vertexIndex < vertexCount) {
                                    int component = 0;
                                    while (component < 5) {
                                        int previousIndex = previousIndices[component];
                                        int encoded = bits.readBits(coordinateBits);
                                        // zigzag-decoded delta to the previous index of this component
                                        int coordinateIndex = (encoded >> 1 ^ -(encoded & 1)) + previousIndex;
                                        // An index outside 0..coordinateCount-1 abandons the mesh,
                                        // which makes the whole result null.
                                        if (coordinateIndex >= coordinateCount || coordinateIndex < 0) {
                                            break readVertices;
                                        }
                                        vertices[vertexOffset] = coordinates[coordinateIndex];
                                        previousIndices[component] = coordinateIndex;
                                        component++;
                                        vertexOffset++;
                                    }
                                    vertexIndex++;
                                    continue;
                                }
                                // The bit position is rounded up to a byte boundary before the
                                // 32-bit sub-mesh count is read; for example, 83 becomes 88, and
                                // 88 stays 88.
                                bits.setPosition(bits.getPosition() + 7 & ~7);
                                int subMeshCount = bits.readBits(32);
                                SubMesh[] subMeshes = new SubMesh[subMeshCount];
                                int subMeshIndex = 0;
                                readSubMeshes: while (true) {
                                    if (subMeshIndex < subMeshCount) {
                                        int textureId = bits.readBits(8);
                                        int drawMode = bits.readBits(8);
                                        int indexCount = bits.readBits(32);
                                        // This unlabelled break leaves the sub-mesh loop, and the
                                        // break that follows leaves readVertices, so mesh becomes
                                        // null.
                                        if (indexCount > 128000) {
                                            break;
                                        }
                                        // Vertex indices use ceil(log2(2 × vertexCount)) bits,
                                        // sized the same way as the coordinate indices.
                                        int indexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                                        float[] positions = new float[indexCount * 3];
                                        float[] textureCoords = new float[indexCount * 2];
                                        int index = 0;
                                        for (int i = 0; i < indexCount; i++) {
                                            int encoded = bits.readBits(indexBits);
                                            // This is a zigzag delta from the previous index in
                                            // this sub-mesh, starting again at 0. Encoded 4 adds 2
                                            // and encoded 5 adds -3, so reading 4 then 5 gives
                                            // indices 2 and -1, and -1 ends parsing.
                                            index = (encoded >> 1 ^ -(encoded & 1)) + index;
                                            if (index < 0 || index >= vertexCount) {
                                                break readSubMeshes;
                                            }
                                            int positionOffset = i * 3;
                                            int vertexStart = index * 5;
                                            positions[positionOffset] = vertices[vertexStart];
                                            positions[positionOffset + 1] = vertices[vertexStart + 1];
                                            positions[positionOffset + 2] = vertices[vertexStart + 2];
                                            int textureOffset = i * 2;
                                            textureCoords[textureOffset] = vertices[vertexStart + 3];
                                            textureCoords[textureOffset + 1] = vertices[vertexStart + 4];
                                        }
                                        subMeshes[subMeshIndex] = new SubMesh(textureId, drawMode, positions, textureCoords);
                                        subMeshIndex++;
                                        continue;
                                    }
                                    // This is reached only after every sub-mesh has been read, and
                                    // it is the only path that yields a non-null mesh.
                                    mesh = new Projection.Mesh(subMeshes);
                                    break parseMesh;
                                }
                                break;
                            }
                            mesh = null;
                        } else {
                            mesh = null;
                        }
                    } else {
                        mesh = null;
                    }
                }
                // A parsed mesh is kept and source jumps to atomEnd, so any bytes after the mesh
                // data within the atom are ignored.
                if (mesh != null) {
                    meshes.add(mesh);
                    source.setPosition(atomEnd);
                    position = atomEnd;
                    continue;
                }
            }
            // An invalid atom size or an unparsable mesh discards every mesh found so far and
            // returns null. When no bytes remain after the header, the loop never runs and an
            // empty list is returned.
            meshes = null;
            break;
        }
        return meshes;
    }

    /**
     * Sets the collection item info of a selectable node from its position among its selectable siblings.
     */
    public static final void setCollectionItemInfo(AccessibilityNodeInfoCompat info, s0.l_2 node) {
        s0.h_2 config = node.i();
        s0.r_2 itemKey = s0.o_2.g;
        Object itemValue = config.i.get(itemKey);
        Object none = null;
        if ((itemValue == null ? null : itemValue) != null) {
            throw new ClassCastException();
        }
        // A node without a parent gets no collection info.
        s0.l_2 parent = node.j();
        if (parent == null) {
            return;
        }
        s0.h_2 parentConfig = parent.i();
        s0.r_2 collectionKey = s0.o_2.e;
        Object collectionValue = parentConfig.i.get(collectionKey);
        // Only a parent whose config holds a value for s0.o_2.e is treated as a collection;
        // otherwise the method returns without changes.
        if ((collectionValue == null ? null : collectionValue) != null) {
            s0.h_2 parentConfig2 = parent.i();
            s0.r_2 parentItemKey = s0.o_2.f;
            Object parentItemValue = parentConfig2.i.get(parentItemKey);
            if ((parentItemValue != null ? parentItemValue : none) != null) {
                throw new ClassCastException();
            }
            s0.h_2 nodeConfig = node.i();
            s0.r_2 selectedKey = s0.o_2.x;
            // The node must carry the s0.o_2.x key itself; the same key marks which siblings are
            // counted below.
            if (!nodeConfig.i.containsKey(selectedKey)) {
                return;
            }
            ArrayList selectableSiblings = new ArrayList<>();
            // position counts the marked siblings whose c.q() is smaller than the node's, which
            // gives the node's zero-based rank among them. Example: siblings with q() values 3, 7
            // and 9, with the node at 7, give position 1.
            List children = s0.l_2.h(parent, true, 4);
            int size = children.size();
            int position = 0;
            for (int i = 0; i < size; i++) {
                s0.l_2 child = (s0.l_2) children.get(i);
                s0.h_2 childConfig = child.i();
                s0.r_2 childSelectedKey = s0.o_2.x;
                if (childConfig.i.containsKey(childSelectedKey)) {
                    selectableSiblings.add(child);
                    if (child.c.q() < node.c.q()) {
                        position++;
                    }
                }
            }
            // Orientation comes from isHorizontallyStacked over the marked siblings in child
            // order. Horizontal puts the rank in the column with row 0; otherwise it goes in the
            // row with column 0. Both spans are 1.
            if (!selectableSiblings.isEmpty()) {
                boolean horizontal = isHorizontallyStacked(selectableSiblings);
                int rowIndex = horizontal ? 0 : position;
                int columnIndex = horizontal ? position : 0;
                s0.h_2 nodeConfig2 = node.i();
                s0.r_2 selectedKey2 = s0.o_2.x;
                Object selected = nodeConfig2.i.get(selectedKey2);
                // The item is never a heading. selected is the node's value for the key, cast to
                // Boolean and false when absent, so a non-Boolean value throws ClassCastException
                // here.
                AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1,
                        columnIndex, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                info.mInfo.setCollectionItemInfo(itemInfo);
            }
        }
    }
}
