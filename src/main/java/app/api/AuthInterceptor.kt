package app.api

import app.auth.Session
import I0.SessionStorage
import L2.c0_2
import Z2.C_2
import Z2.r_2
import e3.f_2

class AuthInterceptor(private val dependencies: SessionStorage) : r_2 {
    override fun a(chain: f_2): C_2 {
        val sessionState = dependencies.sessionFlow as c0_2
        val token = (sessionState.value as Session?)?.token
        val original = chain.e
        // With no stored session the request goes out unchanged, without an Authorization header.
        val request = if (token != null) {
            val builder = original.a()
            builder.l("Authorization", "Bearer " + token)
            builder.f()
        } else original
        val response = chain.b(request)
        // A rejected token that is still the stored one ends the session
        if (response.g == 401 && token != null &&
            !F2.v_2.Y(original.a.b(), "/auth/login", false) &&
            (sessionState.value as Session?)?.token == token
        ) {
            // Clears every stored preference, not only the token, before the in-memory session is
            // nulled.
            val editor = (dependencies.preferences as x1.b_2).edit() as x1.a_2
            editor.clear()
            editor.apply()
            sessionState.value = null
            (dependencies.sessionExpired as c0_2).f(null, true)
        }
        // The 401 response still reaches the caller after the session is ended.
        return response
    }
}
