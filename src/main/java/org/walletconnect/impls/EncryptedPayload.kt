/*
 * Encrypted payload mapped to the JSON keys data, iv and hmac, each a string.
 */
package org.walletconnect.impls

import json.JsonField

data class EncryptedPayload(
    @JsonField(name = "data")
    val data: String,
    @JsonField(name = "iv")
    val iv: String,
    @JsonField(name = "hmac")
    val hmac: String
)
