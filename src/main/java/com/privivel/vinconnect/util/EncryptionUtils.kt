/*
 * Encrypts and decrypts strings with AES-CBC under a key derived by PBKDF2 from either the current
 * Firebase token or a fixed passphrase. Each encrypt draws a fresh salt and IV and emits Base64 of
 * the salt, then the IV, then the ciphertext. Decrypt slices that layout apart and derives the key
 * again. Both share one Cipher instance that is initialised again on every call, and any failure
 * surfaces as CryptographicException.
 */
package com.privivel.vinconnect.util

import android.util.Base64
import com.privivel.vinconnect.VinConnect
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {
    private const val keyLength = 128 // bits
    private const val iterations = 10_000

    /**
     * 128 bits over 8 gives a 16-byte salt, which also marks where decrypt finds the IV.
     */
    private const val saltLength = keyLength / Byte.SIZE_BITS

    private val UTF8 = StandardCharsets.UTF_8

    private val CIPHER: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun produceSecretKey(salt: ByteArray): SecretKey {
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")

        // A null token throws here, and encrypt and decrypt wrap that as CryptographicException.
        // Text encrypted under one token value cannot be decrypted once the token changes.
        val passkey = VinConnect.firebaseTokenLive.value!!

        val password = passkey.toCharArray()

        val pbeKeySpec = PBEKeySpec(password, salt, iterations, keyLength)

        val secretKey = keyFactory.generateSecret(pbeKeySpec)
        val key = secretKey.encoded

        return SecretKeySpec(key, "AES")
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun produceAltSecretKey(salt: ByteArray): SecretKey {
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")

        // fixed passphrase used instead of the Firebase token
        val passkey = "ALT_KEY_PASSPHRASE_PLACEHOLDER"

        val password = passkey.toCharArray()

        val pbeKeySpec = PBEKeySpec(password, salt, iterations, keyLength)

        val secretKey = keyFactory.generateSecret(pbeKeySpec)
        val key = secretKey.encoded

        return SecretKeySpec(key, "AES")
    }

    @Throws(CryptographicException::class)
    fun encrypt(plainText: String, altKey: Boolean = false): String {
        try {
            val salt = ByteArray(saltLength)
            SecureRandom().nextBytes(salt)

            val iv = ByteArray(CIPHER.blockSize)
            SecureRandom().nextBytes(iv)

            val key = if (altKey) produceAltSecretKey(salt) else produceSecretKey(salt)

            val ivParameterSpec = IvParameterSpec(iv)

            CIPHER.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)

            val cipherText = CIPHER.doFinal(plainText.toByteArray(UTF8))

            // Salt and IV travel with the ciphertext, 16 + 16 bytes ahead of it for AES, so
            // decrypt needs only the text and the same altKey choice.
            val encrypted = salt + iv + cipherText
            val encoded = Base64.encode(encrypted, Base64.NO_WRAP)

            return String(encoded, UTF8)
        } catch (e: Exception) {
            throw CryptographicException(e)
        }
    }

    @Throws(CryptographicException::class)
    fun decrypt(encodedText: String, altKey: Boolean = false): String {

        try {
            val encryptedBuffer = Base64.decode(encodedText, Base64.NO_WRAP)

            // Input shorter than the salt and IV prefix makes copyOfRange throw, which becomes
            // CryptographicException.
            val salt = encryptedBuffer.copyOfRange(0, saltLength)

            val iv = encryptedBuffer.copyOfRange(saltLength, saltLength + CIPHER.blockSize)

            val cipherText =
                encryptedBuffer.copyOfRange(saltLength + CIPHER.blockSize, encryptedBuffer.size)

            // altKey must match the flag used to encrypt; otherwise the derived key differs and
            // doFinal usually fails its padding check.
            val key = if (altKey) produceAltSecretKey(salt) else produceSecretKey(salt)

            val ivParameterSpec = IvParameterSpec(iv)

            CIPHER.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)

            val plainTextBuffer = CIPHER.doFinal(cipherText)

            return String(plainTextBuffer, UTF8)
        } catch (e: Exception) {
            throw CryptographicException(e)
        }

    }
}
