/*
 * Turns exceptions and payment methods into plain maps and adds keys to result maps.
 */
package stripebridge

import com.stripe.android.model.PaymentMethod

object ErrorMapper {
    fun map(e: Exception): Map<String, Any?> =
        mapOf("error" to mapOf("code" to e.javaClass.simpleName, "message" to e.message))
}

object ResultMapper {
    fun mapPaymentMethod(pm: PaymentMethod): Map<String, Any?> =
        mapOf("id" to pm.id, "type" to pm.type, "created" to pm.created, "liveMode" to pm.liveMode)

    fun wrap(key: String, value: Any?, extra: Map<String, Any?>?): Map<String, Any?> =
        (extra ?: emptyMap()) + (key to value)
}
