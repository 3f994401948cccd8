/*
 * Builds the app's services on demand: each instance carries the VeyliApp and a fixed index, and
 * invoke returns the object for that index. Most branches wire their result from services the app
 * exposes through accessors or lazy holders. Nested factories and bound method references pass
 * work along without running it yet, as in what PairingController and HeartbeatSession receive. A
 * few indices return a value or perform a reset instead of constructing a service. invoke keeps no
 * cache, so each call runs its branch again.
 */
package app.kiosk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

import cloud.veyli.player.VeyliApp;

import app.command.CommandStore;
import app.command.HeartbeatSession;
import app.device.ControlsStore;
import app.device.DeviceOwnerPolicy;
import app.device.DeviceProfile;
import app.device.LocationTracker;
import app.display.ContentResolver;
import app.display.Html5PackageCache;
import app.display.PlaybackController;
import app.display.WidgetStore;
import app.logging.FileLogWriter;
import app.logging.TrustedClock;
import app.pop.EventQueue;
import app.pop.ProofOfPlayUploader;
import app.service.DownloadConfig;
import app.service.FlowCollectWrapper;
import app.updater.OtaPrefs;
import app.updater.Updater;

import player.net.CredentialStore;
import player.net.Session;

import sync.ContentCache;
import sync.Manifest;
import sync.SyncManager;
import sync.SyncState;

import java.io.File;
import java.util.Set;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import health.HealthCollector;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.SetsKt;

import refs.BoundNoArgFunction;

import funcs.BoundFunction;

import calls.BoundFunction2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.io.FilesKt;

import kotlin.text.StringsKt;
import util.WebViewCheck;

import app.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

import util.SharedPrefsHolder;

/** Creates the app's services and helpers; the index selects which one. */
public final class ServiceFactory implements Function0 {
    /**
     * Fixed in the constructor. Indices 0 to 23 each have a case, and any other value falls to the
     * Html5PackageCache default.
     */
    public final int index;
    public final VeyliApp app;

    public ServiceFactory(VeyliApp app, int index) {
        this.index = index;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                VeyliApp veyliApp = this.app;
                int i = VeyliApp.stable;
                // The WebView probe result is cached in WebViewCheck.available, so the system is
                // only probed while that field is null.
                Boolean cachedAvailable = WebViewCheck.available;
                boolean isWebViewAvailable;
                if (cachedAvailable != null) {
                    isWebViewAvailable = cachedAvailable;
                } else {
                    Object probe;
                    try {
                        // A missing provider yields false; if the lookup itself throws, the
                        // failure is mapped to false below, and that result is cached too.
                        probe = WebView.getCurrentWebViewPackage() != null;
                    } catch (Throwable t) {
                        probe = ResultKt.createFailure(t);
                    }
                    isWebViewAvailable = WebViewCheck.available = (Boolean) (probe instanceof Failure ? Boolean.FALSE : probe);
                }
                // Without a WebView provider, web and HTML items cannot be played.
                Set mediaTypes = isWebViewAvailable ? ContentResolver.mediaTypes : SetsKt.minus(SetsKt.minus(ContentResolver.mediaTypes, "web"), "html");
                // The warning fires whenever the final set lacks web, including when
                // ContentResolver never listed it.
                if (!mediaTypes.contains("web")) {
                    Log.w("VeyliApp", "no WebView provider installed: web and HTML5 items will be skipped", null);
                    FileLogWriter logger = LoggerHolder.writer;
                    if (logger != null) {
                        logger.write('W', "VeyliApp", "no WebView provider installed: web and HTML5 items will be skipped", null);
                    }
                }
                // The probed decoder count is clamped to 1–4: a device reporting 0 gets 1, and one
                // reporting 8 gets 4.
                int maxDecoders = kotlin.ranges.RangesKt.coerceIn(DeviceProfile.probeCodecs().maxVideoDecoders, 1, 4);
                // distinctUntilChanged drops consecutive equal values from the wrapped sync state,
                // so the controller only sees actual changes.
                Flow syncFlow = FlowKt.distinctUntilChanged(new FlowCollectWrapper(veyliApp.syncManager().stateFlow, 1));
                // Play events go to the event queue's add, and timestamps come from the trusted
                // clock's now; both are passed as bound references, not as the objects themselves.
                return new PlaybackController(syncFlow, (ContentCache) veyliApp.contentCache.getValue(), mediaTypes, maxDecoders, ((ControlsStore) veyliApp.controlsStore.getValue()).state, new BoundFunction(1, veyliApp.eventQueue.getValue(), EventQueue.class, "add", "add(Lcloud/veyli/player/net/PlayEvent;)V", 0, 6), new BoundNoArgFunction(0, veyliApp.clock(), TrustedClock.class, "now", "now()Ljava/time/Instant;", 0, 11));
            case 1:
                return new CredentialStore(this.app);
            case 2:
                int i2 = VeyliApp.stable;
                VeyliApp veyliApp2 = this.app;
                Session session2 = veyliApp2.session();
                SyncManager syncManager2 = veyliApp2.syncManager();
                DeviceOwnerPolicy policy2 = veyliApp2.getDeviceOwnerPolicy();
                ControlsStore controls2 = (ControlsStore) veyliApp2.controlsStore.getValue();
                FileLogWriter log = veyliApp2.log;
                // The log field must already be set before a KioskCommandHandler is built; if it is
                // still null this throws.
                if (log == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("log");
                    throw null;
                }
                return new KioskCommandHandler(veyliApp2, session2, veyliApp2.apiClient, syncManager2, policy2, controls2, log, (Updater) veyliApp2.updater.getValue());
            case 3:
                int i3 = VeyliApp.stable;
                VeyliApp veyliApp3 = this.app;
                // The three nested factories give PairingController device info (12), a new
                // heartbeat session (13) and a sync reset (14), each run only when it invokes
                // them.
                return new PairingController(veyliApp3.session(), veyliApp3.apiClient, new ServiceFactory(veyliApp3, 12), new ServiceFactory(veyliApp3, 13), new ServiceFactory(veyliApp3, 14));
            case 4:
                int i4 = VeyliApp.stable;
                VeyliApp veyliApp4 = this.app;
                return new Session((CredentialStore) veyliApp4.credentialStore.getValue(), veyliApp4.apiClient);
            case 5:
                return new HealthCollector(this.app);
            case 6:
                Context context = this.app;
                int i5 = VeyliApp.stable;
                ElapsedRealtimeClock elapsedRealtimeClock = ElapsedRealtimeClock.clock;
                Intrinsics.checkNotNullParameter(context, "ctx");
                SharedPrefsHolder prefsHolder = new SharedPrefsHolder();
                // Mode 0 is Context.MODE_PRIVATE; the clock state lives in its own clock
                // preferences file.
                prefsHolder.prefs = context.getSharedPreferences("clock", 0);
                TrustedClock trustedClock = new TrustedClock(prefsHolder);
                Object bootIdResult;
                try {
                    // trim removes surrounding whitespace, such as a trailing newline.
                    bootIdResult = StringsKt.trim((CharSequence) FilesKt.readText(new File("/proc/sys/kernel/random/boot_id"), kotlin.text.Charsets.UTF_8)).toString();
                } catch (Throwable t) {
                    bootIdResult = ResultKt.createFailure(t);
                }
                // If the file cannot be read, the literal boot is used instead, so every such
                // failure yields the same id.
                String bootId = (String) (bootIdResult instanceof Failure ? "boot" : bootIdResult);
                Intrinsics.checkNotNullParameter(bootId, "<set-?>");
                trustedClock.bootId = bootId;
                return trustedClock;
            case 7:
                int i6 = VeyliApp.stable;
                VeyliApp veyliAppQueue = this.app;
                // Queued events are stored under the app files directory in pop/queue.jsonl and
                // stamped by the trusted clock's now.
                return new EventQueue(new File(veyliAppQueue.getFilesDir(), "pop/queue.jsonl"), new BoundNoArgFunction(0, veyliAppQueue.clock(), TrustedClock.class, "now", "now()Ljava/time/Instant;", 0, 12));
            case 8:
                int i7 = VeyliApp.stable;
                VeyliApp veyliApp5 = this.app;
                // The uploader is given the same shared event queue that case 0's controller adds
                // to.
                return new ProofOfPlayUploader((EventQueue) veyliApp5.eventQueue.getValue(), veyliApp5.session(), veyliApp5.apiClient);
            case 9:
                int i8 = VeyliApp.stable;
                VeyliApp veyliApp6 = this.app;
                // The updater gets its own ContentCache in the ota directory, separate from the
                // app's media cache, but reuses the shared HTTP client.
                return new Updater(veyliApp6, veyliApp6.getDeviceOwnerPolicy(), new DownloadConfig((OkHttpClient) veyliApp6.httpClient.getValue(), new ContentCache(new File(veyliApp6.getFilesDir(), "ota"))), veyliApp6.otaPrefs());
            case 10:
                int i9 = VeyliApp.stable;
                VeyliApp veyliApp7 = this.app;
                return new WidgetStore(new File(veyliApp7.getFilesDir(), "widgets"), veyliApp7.session(), veyliApp7.apiClient);
            case 11:
                SharedPreferences sharedPreferences = this.app.getSharedPreferences("ota", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                return new OtaPrefs(sharedPreferences);
            case 12:
                // Cases 12 and 15 both return DeviceProfile.collectInfo for the app; 12 is handed
                // to PairingController and 15 to HeartbeatSession.
                return DeviceProfile.collectInfo(this.app);
            case 13:
                int i10 = VeyliApp.stable;
                VeyliApp veyliApp8 = this.app;
                // HeartbeatSession is wired entirely through callbacks: device info (15), health,
                // command handling, server version and time updates to sync and clock, the current
                // manifest version (16), playback state, location report and acknowledgement, and
                // OTA status. Each is evaluated only when HeartbeatSession invokes it.
                return new HeartbeatSession(veyliApp8.session(), (OkHttpClient) veyliApp8.httpClient.getValue(), veyliApp8.apiClient, new ServiceFactory(veyliApp8, 15), new BoundNoArgFunction(0, veyliApp8.healthCollector.getValue(), HealthCollector.class, "collect", "collect()Lcloud/veyli/player/net/Health;", 0, 7), new app.command.CommandHandler(veyliApp8.commandHandler(), (CommandStore) veyliApp8.commandStore.getValue()), new BoundFunction2(2, veyliApp8.syncManager(), SyncManager.class, "onServerVersion", "onServerVersion(Ljava/lang/String;J)V", 0, 2), new ServiceFactory(veyliApp8, 16), new BoundNoArgFunction(0, veyliApp8, VeyliApp.class, "playbackState", "playbackState()Ljava/lang/String;", 0, 8), new BoundFunction(1, veyliApp8.clock(), TrustedClock.class, "onServerTime", "onServerTime(J)V", 0, 4), new BoundNoArgFunction(0, veyliApp8.locationTracker(), LocationTracker.class, "toReport", "toReport()Lcloud/veyli/player/net/GeoFix;", 0, 9), new BoundFunction(1, veyliApp8.locationTracker(), LocationTracker.class, "markSent", "markSent(Lcloud/veyli/player/net/GeoFix;)V", 0, 5), new BoundNoArgFunction(0, veyliApp8.otaPrefs(), OtaPrefs.class, "forHeartbeat", "forHeartbeat()Lcloud/veyli/player/net/PlayerUpdateStatus;", 0, 10));
            case 14:
                int i11 = VeyliApp.stable;
                SyncManager sync = this.app.syncManager();
                // A running sync job is cancelled before the manifest file is deleted and a new
                // SyncState is published; with no job, only the last two steps run.
                Job job = sync.syncJob;
                if (job != null) {
                    job.cancel(null);
                }
                sync.manifestFile.delete();
                sync.state.setValue(new SyncState(null, 63));
                return Unit.INSTANCE;
            case 15:
                return DeviceProfile.collectInfo(this.app);
            case 16:
                // Returns the current manifest's version, or null while the sync state holds no
                // manifest.
                Manifest manifest = ((SyncState) this.app.syncManager().state.getValue()).manifest;
                if (manifest != null) {
                    return manifest.version;
                }
                return null;
            case 17:
                int i12 = VeyliApp.stable;
                return new DeviceOwnerPolicy(this.app);
            case 18:
                int i13 = VeyliApp.stable;
                return new LocationTracker(this.app);
            case 19:
                int i14 = VeyliApp.stable;
                return new ControlsStore(this.app);
            case 20:
                int i15 = VeyliApp.stable;
                return new CommandStore(this.app);
            case 21:
                int i16 = VeyliApp.stable;
                // Media files live in the app files directory under media.
                return new ContentCache(new File(this.app.getFilesDir(), "media"));
            case 22:
                int i17 = VeyliApp.stable;
                VeyliApp veyliApp9 = this.app;
                Session session = veyliApp9.session();
                OkHttpClient httpClient = (OkHttpClient) veyliApp9.httpClient.getValue();
                ContentCache contentCache = (ContentCache) veyliApp9.contentCache.getValue();
                // The same lazily held ContentCache is both the download target and the
                // SyncManager's cache, and case 0 hands that holder's cache to the playback
                // controller as well.
                DownloadConfig downloadConfig = new DownloadConfig(httpClient, contentCache);
                ContentCache contentCache2 = (ContentCache) veyliApp9.contentCache.getValue();
                return new SyncManager(session, veyliApp9.apiClient, downloadConfig, contentCache2, new File(veyliApp9.getFilesDir(), "manifest.json"));
            case 23:
                // Only names the html directory; constructing a File does not create it on disk.
                return new File(this.app.getFilesDir(), "html");
            default:
                int i18 = VeyliApp.stable;
                // Handles index 24 and any unexpected index by building the HTML5 package cache
                // over the app's html directory holder.
                return new Html5PackageCache((File) this.app.htmlDir.getValue());
        }
    }
}
