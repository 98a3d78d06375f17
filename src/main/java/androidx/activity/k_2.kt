package androidx.activity

import android.content.Intent
import android.content.IntentSender
import call.StreamCall
import contract.SyncResult
import dispatch.DispatchTarget
import result.CallbackEntry
import result.ResultCallback
import result.ResultRegistry
import stream.StreamListener
import java.io.Serializable

/**
 * Runnable that carries a target [b], a code [c] and a value [d]; [a] selects the work done in [run].
 */
class k_2(
    @JvmField val b: Any?,
    @JvmField val c: Int,
    @JvmField val a: Int,
    @JvmField val d: Any?
) : Runnable {
    override fun run() {
        when (a) {
            // Delivers a result to the callback registered for the request code, or keeps it pending.
            0 -> {
                // A repeated result for the same code reaches the callback at most once, because
                // remove returns true only for a key that was launched and not yet answered.
                val registry: ResultRegistry = b as l_2
                val value = (d as SyncResult).value as Serializable?
                val key = registry.requestCodeKeys.get(c) as String?
                if (key != null) {
                    val entry = registry.callbacks.get(key) as CallbackEntry?
                    if (entry?.callback == null) {
                        // With no live callback, the already parsed value is parked in
                        // parsedResults and replaces any raw result held for this key.
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, value)
                    } else {
                        val callback = entry.callback as ResultCallback
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            // Reports a failed IntentSender request as a canceled result.
            1 -> {
                val registry: ResultRegistry = b as l_2
                val pendingException = d as IntentSender.SendIntentException?
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        pendingException
                    )
                // Result code 0 is the canceled code, and the exception travels in the intent
                // extra.
                registry.dispatchResult(c, 0, intent)
            }
            2 -> {
                val target = b as DispatchTarget
                target.handler.handle(c, d)
            }
            else -> {
                val listener = (b as StreamCall).listener as StreamListener
                val status = c
                val value = d
                // The identityHashCode in hex tells apart listener instances of the same class in
                // the log.
                com.bumptech.glide.e_2.h(
                    1, listener.javaClass.simpleName,
                    "(%x) Stream received (%s): %s", System.identityHashCode(listener), status, value
                )
                if (status == 1) {
                    listener.onStatusOne(value)
                } else {
                    listener.onOtherStatus(value)
                }
            }
        }
    }
}
