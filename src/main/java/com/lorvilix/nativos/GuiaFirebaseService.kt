/*
 * Turns incoming Firebase Cloud Messaging data messages into local notifications and keeps the
 * current user's device token in Firestore. onMessageReceived reads title, body and tipo from the
 * data payload, falling back to defaults. When tipo is "mensaje", it posts a notification that
 * opens HomeActivity with a "destino" extra; any other tipo gets a plain notification with no tap
 * action. Both paths register the channel first on Android O and later. onNewToken stores a
 * refreshed token only while a user is signed in.
 */
package com.lorvilix.nativos

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.util.Log
import com.google.firebase.auth.FirebaseUser
import authimpl.AuthUserImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import compat.NotificationChannelHelper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

class GuiaFirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Muestra la notificación en la barra superior
        Log.d("GuiaFirebase", "📩 Notificación recibida")

        // Only the data map is read, so the notification block of a message is never used here.
        val data: Map<String, String> = remoteMessage.data

        Log.d("GuiaFirebase", "📦 Payload: " + data)

        // Valor por defecto si no existe
        val title = data.get("title") ?: "Nativos"
        val body = data.get("body") ?: "Tienes una nueva notificación"
        // Any value other than "mensaje", including the "general" default for a missing key, takes
        // the generic path below.
        val tipo = data.get("tipo") ?: "general"

        // ✅ Redirigir específicamente los mensajes directos al BandejaFragment
        if (tipo == "mensaje") {
            Log.d("GuiaFirebase", "🎯 Tipo mensaje detectado → redirigiendo a BandejaFragment")

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26, so older devices skip channel
            // registration and post directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.prepareChannel()
                val channel: NotificationChannel = NotificationChannelHelper.createChannel()
                NotificationChannelHelper.configureChannel(channel)

                manager.createNotificationChannel(channel)
            }

            // Intent que abre directamente el fragmento de bandeja
            val intent = Intent(this, HomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("destino", "bandeja")

            // Request code 0 with FLAG_UPDATE_CURRENT makes each new message reuse one
            // PendingIntent and overwrite its extras. Android 12 and later require FLAG_IMMUTABLE
            // or FLAG_MUTABLE.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(this, "canal_nativos")
            builder.setSmallIcon(2131230929)
            builder.setContentTitle(title)
            builder.setContentText(body)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)

            Log.d("GuiaFirebase", "🔔 Notificación construida para BandejaFragment")

            // Truncating the millisecond clock to Int keeps its low 32 bits, so notifications
            // posted in different milliseconds get different ids and do not replace each other.
            manager.notify(System.currentTimeMillis().toInt(), builder.build())
            // Returning here stops the generic notification from also being posted for the same
            // message.
            return
        }

        // 🧪 Notificación simple para otros tipos
        Log.d("GuiaFirebase", "📌 Tipo genérico → mostrando notificación simple")

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.prepareChannel()
            val channel: NotificationChannel = NotificationChannelHelper.createChannel()
            NotificationChannelHelper.configureChannel(channel)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this, "canal_nativos")
        builder.setSmallIcon(2131230929)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // No content intent is set, so tapping this notification only dismisses it through
        // auto-cancel.
        builder.setAutoCancel(true)

        Log.d("GuiaFirebase", "🔔 Notificación simple mostrada")

        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    /**
     * The currentUser lookup returns null when nobody is signed in, so a token refreshed then is
     * not stored anywhere.
     */
    override fun onNewToken(token: String) {
        val authUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        val uid: String? = if (authUser != null) {
            (authUser as AuthUserImpl).info.uid
        } else {
            null
        }
        if (uid != null) {
            // The new token is written to the "deviceToken" field through the chain keyed by
            // "vendedor" and the user's uid.
            FirebaseFirestore.b()
                .a("vendedor")
                .j(uid)
                .update("deviceToken", token)
        }
    }
}
