/*
 * Converts CheckoutResponse to and from any kotlinx.serialization format, element by element. The
 * descriptor fixes five elements in index order. serialize, deserialize and childSerializers all
 * address them by the same indices 0 to 4, so adding or reordering a field means changing all four
 * places together. Only checkout is required; the other four are nullable and optional, and amount
 * goes through FlexDoubleSerializer.
 */
package app.data.model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CheckoutResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.data.model.CheckoutResponse> {
    /**
     * The serial name and element names here become the keys that a format such as JSON reads and
     * writes.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.CheckoutResponse") {
            element("paymentId", Int.serializer().nullable.descriptor, isOptional = true)
            element("amount", app.data.model.FlexDoubleSerializer.nullable.descriptor, isOptional = true)
            element("currency", String.serializer().nullable.descriptor, isOptional = true)
            element("provider", String.serializer().nullable.descriptor, isOptional = true)
            element("checkout", app.data.model.CheckoutDescriptor.serializer().descriptor)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.data.model.CheckoutResponse) {
        val f = descriptor
        val c: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(f)
        // Each optional element is written only if it is non-null or the format asks for defaults,
        // so by default a null paymentId is left out rather than written as null.
        if (c.shouldEncodeElementDefault(f, 0) || value.paymentId != null) c.encodeNullableSerializableElement(f, 0, Int.serializer(), value.paymentId)
        if (c.shouldEncodeElementDefault(f, 1) || value.amount != null) c.encodeNullableSerializableElement(f, 1, app.data.model.FlexDoubleSerializer, value.amount)
        if (c.shouldEncodeElementDefault(f, 2) || value.currency != null) c.encodeNullableSerializableElement(f, 2, String.serializer(), value.currency)
        if (c.shouldEncodeElementDefault(f, 3) || value.provider != null) c.encodeNullableSerializableElement(f, 3, String.serializer(), value.provider)
        // checkout is always written, matching its required status in the descriptor.
        c.encodeSerializableElement(f, 4, app.data.model.CheckoutDescriptor.serializer(), value.checkout)
        c.endStructure(f)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.data.model.CheckoutResponse {
        val f = descriptor
        val c = decoder.beginStructure(f)
        var fpaymentId: Int? = null; var famount: Double? = null; var fcurrency: String? = null; var fprovider: String? = null; var fcheckout: app.data.model.CheckoutDescriptor? = null
        // bit mask of the decoded elements; only "checkout" is required
        var seen = 0
        var go = true
        while (go) {
            // Indices follow the descriptor's element order; any index other than DECODE_DONE or 0
            // to 4 throws UnknownFieldException.
            val i = c.decodeElementIndex(f)
            when (i) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> { go = false; continue }
                0 -> { fpaymentId = c.decodeNullableSerializableElement(f, 0, Int.serializer(), fpaymentId); seen = seen or 1 }
                1 -> { famount = c.decodeNullableSerializableElement(f, 1, app.data.model.FlexDoubleSerializer, famount); seen = seen or 2 }
                2 -> { fcurrency = c.decodeNullableSerializableElement(f, 2, String.serializer(), fcurrency); seen = seen or 4 }
                3 -> { fprovider = c.decodeNullableSerializableElement(f, 3, String.serializer(), fprovider); seen = seen or 8 }
                4 -> { fcheckout = c.decodeSerializableElement(f, 4, app.data.model.CheckoutDescriptor.serializer(), fcheckout); seen = seen or 16 }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(f)
        // Example: input with only amount and checkout gives seen = 2 or 16 = 18, and 18 and 16 is
        // 16, so the check passes; without checkout that bit is clear and a MissingFieldException
        // is thrown.
        if ((seen and 16) != 16) kotlinx.serialization.internal.throwMissingFieldException(seen, 16, f)
        // The non-null assertion cannot fail here because the check above proves checkout was
        // decoded; optional fields absent from the input stay null.
        return app.data.model.CheckoutResponse(paymentId = fpaymentId, amount = famount, currency = fcurrency, provider = fprovider, checkout = fcheckout!!)
    }
    /**
     * Lists the element serializers in descriptor index order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        app.data.model.FlexDoubleSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        app.data.model.CheckoutDescriptor.serializer()
    )
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
