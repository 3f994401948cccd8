/*
 * A single Function1 class serves two callbacks picked by kind, with three captured objects whose
 * meaning depends on it. For kind 0 the captures are a reference cell, the command and its
 * CommandHandler; invoking with a JSON value builds a success result, stores it in the handler's
 * done list and outbox, and leaves it in the cell. For other kinds the captures are an error
 * callback, a URL and asset path handlers; invoking with a Context returns a configured WebView
 * loading that URL, or a plain View when the WebView cannot be created.
 */
package app.command;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.logging.LoggerHolder;
import assets.PathHandlers;
import app.display.AssetLoaderClient;
import app.logging.FileLogWriter;
import kotlinx.serialization.json.JsonElement;
import player.net.CommandResult;
import player.net.PlayerCommand;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class OneArgCallbacks implements Function1 {

  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public OneArgCallbacks(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  // kind 0 records a command result; any other kind builds the web slide view
  @Override
  public Object invoke(Object value) {
    switch (this.kind) {
      case 0:
        JsonElement json = (JsonElement) value;
        Intrinsics.checkNotNullParameter(json, "result");
        // The result is recorded as done and queued for sending, and each add persists on its own.
        // first receives the result so the caller can read it.
        CommandResult ok = CommandHandler.success((PlayerCommand) this.second, json);
        CommandHandler handler = (CommandHandler) this.third;
        handler.store.addToDone(ok);
        handler.store.addToOutbox(ok);
        ((ObjectRef) this.first).element = ok;
        return Unit.INSTANCE;
      default:
        Function0 onError = (Function0) this.first;
        String source = (String) this.second;
        PathHandlers assets = (PathHandlers) this.third;
        Context ctx = (Context) value;
        Intrinsics.checkNotNullParameter(ctx, "c");
        Object rawResult;
        try {
          // Creating a WebView can throw when the system WebView is not available, so the failure
          // is caught and held instead of being thrown on.
          rawResult = new WebView(ctx);
        } catch (Throwable e) {
          rawResult = ResultKt.createFailure(e);
        }
        Throwable error = rawResult instanceof Result.Failure ? ((Result.Failure) rawResult).exception : null;
        if (error != null) {
          Log.w("Web", "WebView unavailable; skipping slide", error);
          FileLogWriter fileLogWriter = LoggerHolder.writer;
          if (fileLogWriter != null) {
            fileLogWriter.write('W', "Web", "WebView unavailable; skipping slide", error);
          }
          // The error callback runs before the fallback view is returned, so the caller learns
          // that the slide was skipped.
          onError.invoke();
        }
        WebView web = (WebView) (rawResult instanceof Result.Failure ? null : rawResult);
        if (web != null) {
          // Scripts and DOM storage are turned on and media may play without a tap, while file and
          // content URLs stay blocked.
          web.getSettings().setJavaScriptEnabled(true);
          web.getSettings().setDomStorageEnabled(true);
          web.getSettings().setMediaPlaybackRequiresUserGesture(false);
          web.getSettings().setAllowFileAccess(false);
          web.getSettings().setAllowContentAccess(false);
          web.setBackgroundColor(Color.BLACK);
          web.setWebViewClient(new AssetLoaderClient(assets));
          web.loadUrl(source);
          return web;
        } else {
          // An empty View takes the slide's place, so the caller always receives a view.
          return new View(ctx);
        }
    }
  }
}
