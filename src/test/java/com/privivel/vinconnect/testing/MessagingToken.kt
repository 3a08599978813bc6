package com.privivel.vinconnect.testing

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import org.robolectric.Shadows.shadowOf

/**
 * Issues the Firebase messaging token that Google Play services issue on a device: a test-only
 * FirebaseInstanceIdInternal component (firebase-iid-interop), which FirebaseMessaging.getToken()
 * asks before anything else. It is registered as Firebase registers components, by a meta-data
 * entry of ComponentDiscoveryService, and the default FirebaseApp is made again to pick it up.
 */
class MessagingToken : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseInstanceIdInternal::class.java).factory { Issuer }.build())

    private object Issuer : FirebaseInstanceIdInternal {
        override fun getId() = TOKEN.substringBefore(':')
        override fun getToken() = TOKEN
        override fun getTokenTask(): Task<String> = Tasks.forResult(TOKEN)
        override fun deleteToken(senderId: String, scope: String) = Unit
        override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) = Unit
    }

    companion object {
        /** The token, in FCM's "<instance id>:<token>" form. */
        const val TOKEN = "standin0001:stand-in-fcm-token"

        fun install(app: Application) {
            if (FirebaseApp.getApps(app).isNotEmpty() && FirebaseApp.getInstance().get(FirebaseInstanceIdInternal::class.java) != null) return
            @Suppress("DEPRECATION")
            val info = app.packageManager.getServiceInfo(ComponentName(app, ComponentDiscoveryService::class.java), PackageManager.GET_META_DATA)
            info.metaData.putString("com.google.firebase.components:${MessagingToken::class.java.name}", ComponentRegistrar::class.java.name)
            shadowOf(app.packageManager).addOrUpdateService(info)
            FirebaseApp.clearInstancesForTest()
            FirebaseApp.initializeApp(app)
        }
    }
}
