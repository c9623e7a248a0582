/*
 * Three sign-in screens share one pattern. Each keeps its form fields, loading flag and error in
 * remembered states inside an AuthColumn, and derives the submit button's enabled flag from those
 * fields on every recomposition. A submit sets loading to true and clears the error first. It then
 * launches a job in the screen's composition-bound coroutine scope and hands that job the very
 * same state objects, so the job's writes show up directly in the form. ForgotPasswordScreen keys
 * an AnimatedContent on its result state, so setting that state swaps the form for the
 * confirmation.
 */
package com.google.crypto.tink.shaded.protobuf

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalView
import app.auth2.ResetPasswordScreen
import app.auth2.SignInJob
import app.auth2.SignUpJob
import app.auth2.backToSignInButton
import app.auth2.haveAccountButton
import app.ui.HapticFeedbackHelper
import app.auth2.createAccountButton
import app.auth2.forgotPasswordButton
import app.auth2.signedOutNotice
import app.ui.ErrorText
import app.ui.InputField
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import app.ui.TitleWithSubtitle
import kotlinx.coroutines.launch

// Source form of the lowered screens in ComposeHelpers.kt (which stays out of the build).

/** The scrolling column, padded clear of the system bars, that each sign-in screen fills. */
@Composable
internal fun AuthColumn(content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here: the safe-drawing inset sits outside the scroll container, and
    // the 24 dp padding sits inside it, so the padding scrolls along with the content.
    Column(Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState()).padding(24.dp), content = content)
}

/** Sign-in form with email, password, forgot-password and register actions. */
@Composable
fun SignInScreen(onRegister: () -> Unit, onForgot: () -> Unit) {
    val container = LocalAppContainer.current
    val repository = container.repository
    // Collected from the storage flow, so the screen recomposes whenever the expired flag changes.
    val sessionExpired by container.storage.sessionExpired.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The fields use plain remember, so their values last across recompositions but are lost if
    // the composition is recreated.
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    AuthColumn {
        TitleWithSubtitle("Welcome back", "Sign in to manage lessons, payments and classes.")
        // The notice hides as soon as an error is set, even while the expired flag stays true.
        AnimatedVisibility(sessionExpired && errorState.value == null, content = signedOutNotice)
        InputField(emailState.value, { emailState.value = it }, "Email", keyboardType = KeyboardType.Email)
        Spacer(Modifier.height(12.dp))
        InputField(passwordState.value, { passwordState.value = it }, "Password", password = true)
        TextButton(onForgot, Modifier.align(Alignment.End), content = forgotPasswordButton)
        ErrorText(errorState.value)
        Spacer(Modifier.height(8.dp))
        // Submit needs both the email and the password to be non-blank.
        val canSubmit = emailState.value.isNotBlank() && passwordState.value.isNotBlank()
        // The lambda captures only remembered states, so it is rebuilt just for a new coroutine
        // scope or repository.
        val onSubmit: () -> Unit = remember(coroutineScope, repository) {
            {
                // Loading is set and the error cleared before the launch, so the button switches
                // state and the old error hides at once, before the job's first suspension.
                loadingState.value = true
                errorState.value = null
                // The job runs in the composition's scope and is cancelled if the screen leaves
                // composition mid-request; it reports back only through the passed states.
                coroutineScope.launch { SignInJob(repository, emailState, passwordState, errorState, loadingState) }
            }
        }
        // The enabled flag and the loading flag are passed separately; a non-blank form that is
        // loading still passes enabled = true.
        PrimaryButton("Sign in", onSubmit, enabled = canSubmit, loading = loadingState.value)
        Spacer(Modifier.height(8.dp))
        TextButton(onRegister, Modifier.fillMaxWidth(), content = createAccountButton)
    }
}

/** Registration form for a parent or a teacher account. */
@Composable
fun RegisterScreen(onBack: () -> Unit) {
    val repository = LocalAppContainer.current.repository
    val coroutineScope = rememberCoroutineScope()
    // Role starts as "parent". The two chips compare it against "parent" and "teacher", and the
    // caption below appears only for "teacher".
    val roleState = remember { mutableStateOf("parent") }
    val firstNameState = remember { mutableStateOf("") }
    val lastNameState = remember { mutableStateOf("") }
    val phoneState = remember { mutableStateOf("") }
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    // Worked example: email "a@b" with a 7-character password stays disabled. An 8th character
    // enables submit once the name and phone checks pass.
    val canSubmit = firstNameState.value.isNotBlank() && lastNameState.value.isNotBlank() &&
        phoneState.value.isNotBlank() && emailState.value.contains("@") && passwordState.value.length >= 8
    AuthColumn {
        TitleWithSubtitle("Create your account", "Parents book lessons for their children. Teachers apply to teach.")
        Text("I am a", style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip writes its own role, so roleState only ever holds "parent" or "teacher"
            // from this screen.
            FilterChip(roleState.value == "parent", { roleState.value = "parent" }, { Text("Parent") })
            FilterChip(roleState.value == "teacher", { roleState.value = "teacher" }, { Text("Teacher") })
        }
        Spacer(Modifier.height(12.dp))
        InputField(firstNameState.value, { firstNameState.value = it }, "First name")
        Spacer(Modifier.height(8.dp))
        InputField(lastNameState.value, { lastNameState.value = it }, "Last name")
        Spacer(Modifier.height(8.dp))
        InputField(phoneState.value, { phoneState.value = it }, "Phone number", keyboardType = KeyboardType.Phone)
        Spacer(Modifier.height(8.dp))
        InputField(emailState.value, { emailState.value = it }, "Email", keyboardType = KeyboardType.Email)
        Spacer(Modifier.height(8.dp))
        InputField(passwordState.value, { passwordState.value = it }, "Password", password = true, supporting = "At least 8 characters")
        // Switching back to "parent" removes the caption and its spacer, so the layout shrinks
        // again.
        if (roleState.value == "teacher") {
            Spacer(Modifier.height(8.dp))
            Text(
                "After signing up, finish your application (ID, police clearance, CV) on the Tutorio website. You can start teaching once approved.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        ErrorText(errorState.value)
        Spacer(Modifier.height(16.dp))
        // Same remembered-lambda pattern as sign-in. roleState is captured as a state object, so
        // the job reads the role chosen at submit time, not at the first composition.
        val onSubmit: () -> Unit = remember(coroutineScope, repository) {
            {
                loadingState.value = true
                errorState.value = null
                coroutineScope.launch {
                    // The argument order is first, last, email, password, phone, role, error,
                    // loading; the email and phone states are both Strings, so swapping them would
                    // still compile.
                    SignUpJob(repository, firstNameState, lastNameState, emailState, passwordState, phoneState, roleState, errorState, loadingState)
                }
            }
        }
        PrimaryButton("Create account", onSubmit, enabled = canSubmit, loading = loadingState.value)
        TextButton(onBack, Modifier.fillMaxWidth(), content = haveAccountButton)
    }
}

/** Asks for the account email and sends a reset link; the confirmation replaces the form. */
@Composable
fun ForgotPasswordScreen(onBack: () -> Unit) {
    val repository = LocalAppContainer.current.repository
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    // Keyed on the view, so the helper is rebuilt only if the hosting view changes.
    val haptics = remember(view) { HapticFeedbackHelper(view) }
    val emailState = remember { mutableStateOf("") }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    // Null means the form is showing; any non-null value switches the AnimatedContent to the
    // confirmation.
    val resultState = remember { mutableStateOf<String?>(null) }
    AuthColumn {
        // result is the transition target, so the content animates whenever it changes.
        AnimatedContent(
            resultState.value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "forgot",
            content = ResetPasswordScreen(coroutineScope, repository, haptics, onBack, emailState, errorState, loadingState, resultState),
        )
        // The back button sits outside the animated content and disappears as soon as a result
        // exists, without animating.
        if (resultState.value == null) {
            TextButton(onBack, Modifier.fillMaxWidth(), content = backToSignInButton)
        }
    }
}
