/*
 * Stand-in for Anko's internal helper (Anko is not served here): starts an activity with the
 * given pairs as intent extras.
 */
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<*>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            when {
                value is ArrayList<*> && value.all { it is Parcelable } ->
                    @Suppress("UNCHECKED_CAST")
                    intent.putParcelableArrayListExtra(key, value as ArrayList<Parcelable>)
                value is String -> intent.putExtra(key, value)
                value is Int -> intent.putExtra(key, value)
                value is Parcelable -> intent.putExtra(key, value)
                value is Serializable -> intent.putExtra(key, value)
            }
        }
        ctx.startActivity(intent)
    }
}
