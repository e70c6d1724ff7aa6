/*
 * Contracts to get a crypto engine by algorithm name, or to create one from a given provider.
 */
package crypto

import java.security.GeneralSecurityException
import java.security.Provider

interface EnginePolicy {
    @Throws(GeneralSecurityException::class)
    fun getWithGoodProvider(algorithm: String?): Any?
}

fun interface ProviderEngine {
    fun create(algorithm: String?, provider: Provider): Any?
}
