/*
 * Static helpers around two platform calls: one starts the player service in the foreground with
 * notification id 1, and one turns on TLS session tickets for a socket.
 */
package app.service;

import android.app.Notification;
import android.net.ssl.SSLSockets;

import cloud.veyli.player.service.PlayerService;

import javax.net.ssl.SSLSocket;

public abstract class ServiceCompatHelper {

    public static void showForegroundNotification(PlayerService service, Notification notification) {
        // 1073741824 = FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        service.startForeground(1, notification, 1073741824);
    }

    public static void setSessionTickets(SSLSocket socket) {
        // The platform call throws IllegalArgumentException for a socket that does not come from
        // the platform's own TLS provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
