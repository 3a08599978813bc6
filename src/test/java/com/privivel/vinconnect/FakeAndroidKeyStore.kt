/*
 * Registers a JCA provider named AndroidKeyStore that holds keys in one shared in-memory map.
 * install() adds KeyStoreProvider, whose entries route that key store type and AES key generation
 * to the two nested classes. AesKeyGenerator writes each key it makes into the map under the
 * spec's alias, and InMemoryKeyStore reads the same map, which is how a generated key can be found
 * again. Nothing is written to disk, and the map lives as long as the object.
 */
package com.privivel.vinconnect

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The JVM has no "AndroidKeyStore": this in-memory stand-in lets EncryptedSharedPreferences
 * (MasterKeys / Tink) create and find their AES master key under Robolectric.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by both nested classes; entries leave only through engineDeleteEntry.
     */
    private val keys = mutableMapOf<String, Key>()

    fun install() {
        // The lookup by name means repeated calls, one per test setup, register the provider only
        // once.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests") {
        init {
            // Each entry maps a service type and algorithm to a class name that the JCA
            // instantiates reflectively; this is why both classes are public and take no
            // arguments.
            put("KeyStore.AndroidKeyStore", InMemoryKeyStore::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    class InMemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date = Date()
        /**
         * Of the entry setters, only this one stores anything.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    /** Generates a software AES key and keeps it under the alias of the KeyGenParameterSpec. */
    class AesKeyGenerator : KeyGeneratorSpi() {
        /**
         * These defaults hold when init gets no KeyGenParameterSpec: alias "key" and 256 bits.
         */
        private var alias = "key"
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            (params as? KeyGenParameterSpec)?.let { alias = it.keystoreAlias; if (it.keySize > 0) size = it.keySize }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey().also { keys[alias] = it }
    }
}
