// Stand-in for Android's "AndroidKeyStore", which Robolectric doesn't have but MasterKey and
// EncryptedSharedPreferences need: an in-memory JCA provider offering KeyStore "AndroidKeyStore"
// (alias -> AES key) and KeyGenerator "AES" (driven by a KeyGenParameterSpec, keys made by SunJCE).
package za.co.bribeza.stub

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * install registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share
 * one in-memory alias-to-key map, so a key generated under a spec's alias is found by any KeyStore
 * instance. Unlike Android's keystore, its keys are plain SunJCE keys whose encoded bytes can be
 * read, they last only as long as the process, only secret keys can be stored, and the generator
 * uses only the spec's alias and key size, ignoring its purposes, block modes, paddings and
 * authentication rules.
 */
object FakeAndroidKeyStore {
    const val NAME = "AndroidKeyStore"

    /** Keys shared by every KeyStore instance, as on a device. */
    private val keys = ConcurrentHashMap<String, Pair<SecretKey, Date>>()

    @Suppress("DEPRECATION")
    private val provider: Provider = object : Provider(NAME, 1.0, "In-memory AndroidKeyStore stand-in") {
        init {
            service("KeyStore", NAME) { Store() }
            service("KeyGenerator", "AES") { Generator() }
        }

        // newInstance is overridden so the SPI is made here, in the caller's (sandbox) class loader.
        private fun service(type: String, algorithm: String, make: () -> Any) {
            putService(object : Service(this, type, algorithm, FakeAndroidKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = make()
            })
        }
    }

    /** Registers the provider; replaces one left by another class loader (e.g. an earlier Robolectric sandbox). */
    fun install() {
        val present = Security.getProvider(NAME)
        if (present === provider) return
        if (present != null) Security.removeProvider(NAME)
        Security.addProvider(provider)
    }

    private class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.first
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it.first) }
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            keys[alias] = ((entry as? KeyStore.SecretKeyEntry)?.secretKey ?: throw KeyStoreException("Only secret keys")) to Date()
        }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = ((key as? SecretKey) ?: throw KeyStoreException("Only secret keys")) to Date()
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Encoded keys are not supported")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("Certificates are not supported")
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.second
    }

    private class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("KeyGenParameterSpec required")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("KeyGenParameterSpec required")

        override fun engineGenerateKey(): SecretKey {
            val name = alias ?: throw IllegalStateException("Not initialized")
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            keys[name] = key to Date()
            return key
        }
    }
}
