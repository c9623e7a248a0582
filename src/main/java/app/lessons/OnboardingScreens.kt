/*
 * Renders a four-step onboarding wizard whose visible section is chosen by the zero-based step in
 * the view model's collected state. The profile, child and finish actions are forwarded to the
 * view model. The child form keeps its own field state and hands a finished NewStudent to the view
 * model, together with a callback that clears the form. The payment step calls the repository
 * directly to get a checkout and passes it out to the host. The host reports the return through
 * cardReturned, which triggers a card reload, and a true done flag hands control back through
 * onDone.
 */
package app.lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.ui.PaymentPickerDialog
import app.data.model.CheckoutDescriptor
import app.data.model.NewStudent
import app.ui.ErrorText
import app.ui.InputField
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Onboarding shown after account creation: a four-step guided flow — your details,
 * your children, payment card, then a confirmation. Drives off [OnboardingViewModel.uiState].
 */
private val stepTitles = listOf("Your details", "Your children", "Payment card", "All set")

/**
 * The default in the child form is "beginner", the first entry; the chosen entry is sent as the
 * student's arabicRecitationLevel.
 */
private val skillLevels = listOf("beginner", "intermediate", "advanced", "expert")

/**
 * The host owns cardReturned: it must reset it in onCardReturnHandled, because the reload effect
 * runs only when the flag's value changes, so a later return while it is still true would not
 * reload the cards.
 */
@Composable
fun Onboarding(
    cardReturned: Boolean = false,
    onCardReturnHandled: () -> Unit = {},
    onStartCardSetup: (checkout: CheckoutDescriptor) -> Unit = {},
    onDone: () -> Unit,
) {
    val container = LocalAppContainer.current
    // The factory lambda runs only when no OnboardingViewModel exists yet for the current owner,
    // so state survives recomposition.
    val vm = viewModel { OnboardingViewModel(container.repository) }
    val s by vm.uiState.collectAsState()
    // Reload when returning from card setup, then let the host know the return was handled.
    LaunchedEffect(cardReturned) {
        if (cardReturned) {
            vm.pollCards()
            onCardReturnHandled()
        }
    }
    // Keyed on done, so onDone fires when the flag flips to true, and also on first composition if
    // it is already true.
    LaunchedEffect(s.done) { if (s.done) onDone() }

    // The early return skips the whole form while loading, but the two effects above are already
    // registered and still react.
    if (s.loading) { CircularProgressIndicator(Modifier.padding(24.dp)); return }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).imePadding().padding(24.dp)
    ) {
        Text(
            "Welcome to Brightlearn",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleLarge,
        )
        // Progress: "Step N of 4" plus a bar.
        Spacer(Modifier.height(8.dp))
        // step is zero-based and indexes stepTitles directly, so it must stay within 0..3; step 2
        // reads "Step 3 of 4 · Payment card". The polite live region makes screen readers announce
        // each step change.
        Text("Step ${s.step + 1} of 4 · ${stepTitles[s.step]}",
            Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(12.dp))
        // Step 0 gives 0.25 and step 3 gives 1.0; the lambda form lets the bar read the value at
        // draw time.
        LinearProgressIndicator(progress = { (s.step + 1) / 4f }, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(24.dp))

        // The else branch renders the confirmation for step 3 and for any higher value.
        when (s.step) {
            0 -> {
                InputField(s.firstName, { vm.setFirstName(it) }, "First name")
                Spacer(Modifier.height(8.dp))
                InputField(s.lastName, { vm.setLastName(it) }, "Last name")
                Spacer(Modifier.height(8.dp))
                InputField(s.phone, { vm.setPhone(it) }, "Phone number", keyboardType = KeyboardType.Phone)
                Spacer(Modifier.height(8.dp))
                InputField(s.address, { vm.setAddress(it) }, "Suburb / city (optional)")
                ErrorText(s.error)
                Spacer(Modifier.height(16.dp))
                // Address is optional, so it is left out of the check; isNotBlank also rejects
                // names or phone numbers made only of spaces.
                val ok = s.firstName.isNotBlank() && s.lastName.isNotBlank() && s.phone.isNotBlank()
                PrimaryButton("Continue", { vm.saveProfile() }, enabled = ok, loading = s.busy)
            }
            1 -> {
                // Add a child first; Continue enables once at least one is saved.
                s.children.forEach { child ->
                    ListItem(
                        headlineContent = { Text("${child.firstName} ${child.lastName}") },
                        supportingContent = { Text(child.level.orEmpty()) },
                        leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The parent's last name is passed in so each new child starts with it prefilled.
                OnboardingChildForm(busy = s.busy, error = s.error,
                    defaultLastName = s.lastName) { child, onAdded -> vm.addChild(child, onAdded) }
                Spacer(Modifier.height(16.dp))
                PrimaryButton("Continue", { vm.nextStep() }, enabled = s.children.isNotEmpty())
                OutlinedButton(onClick = { vm.previousStep() }, modifier = Modifier.fillMaxWidth()) { Text("Back") }
            }
            2 -> {
                // Once a card is on file this step shows it with Continue rather than
                // re-prompting to add a card.
                val saved = s.cards.firstOrNull()
                // A card with brand "Visa" and last4 "4242" gives "Visa •••• 4242"; a null brand
                // falls back to "Card" and a null last4 to nothing. Only the first card is shown.
                val savedLabel = saved?.let { "${it.brand ?: "Card"} •••• ${it.last4 ?: ""}" }
                // onContinue advances to the confirmation step (with or without a card) and onBack
                // returns to the children step.
                PaymentCardStep(cardSaved = s.cards.isNotEmpty(), cardLabel = savedLabel,
                    onStartSetup = onStartCardSetup,
                    onContinue = { vm.nextStep() }, onBack = { vm.previousStep() })
            }
            else -> {
                // The wording is chosen by whether any card is on file when this step renders.
                Text(
                    if (s.cards.isNotEmpty()) "You're ready. Book a lesson and your saved card is charged automatically once the class is done."
                    else "You're ready. You'll pay for each lesson when you book it. You can save a card any time under Cards.",
                    style = MaterialTheme.typography.bodyMedium,
                )
                ErrorText(s.error)
                Spacer(Modifier.height(24.dp))
                // Both buttons call finish; only this one shows the busy spinner.
                PrimaryButton("Find a teacher", { vm.finish() }, loading = s.busy)
                OutlinedButton(onClick = { vm.finish() }, modifier = Modifier.fillMaxWidth()) { Text("Skip for now") }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OnboardingChildForm(
    busy: Boolean,
    error: String?,
    defaultLastName: String,
    onAdd: (NewStudent, () -> Unit) -> Unit,
) {
    // The form state lives only in remember, so it is lost whenever the form leaves composition,
    // for example after going Back to step 0.
    var firstName by remember { mutableStateOf("") }
    // remember captures defaultLastName only on first composition; later edits to the parent's
    // name reach this field only through the reset after an add.
    var lastName by remember { mutableStateOf(defaultLastName) }
    var dob by remember { mutableStateOf<String?>(null) }
    var grade by remember { mutableStateOf("") }
    var school by remember { mutableStateOf("") }
    var skill by remember { mutableStateOf("beginner") }
    var showDatePicker by remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth()) {
        // Skill is not checked because it always holds one of the levels.
        val ok = firstName.isNotBlank() && lastName.isNotBlank() &&
            dob != null && grade.isNotBlank() && school.isNotBlank()
        Column(Modifier.padding(16.dp)) {
            Text("Add a child", style = MaterialTheme.typography.titleMedium)
            InputField(firstName, { firstName = it }, "First name")
            InputField(lastName, { lastName = it }, "Last name")
            OutlinedButton(onClick = { showDatePicker = true }, modifier = Modifier.fillMaxWidth()) {
                Text(dob ?: "Birth date")
            }
            InputField(grade, { grade = it }, "School grade")
            InputField(school, { school = it }, "School")
            Row {
                // Tapping a level only sets skill; the chosen level is shown by the capitalised
                // text below the row.
                skillLevels.forEach { level ->
                    Text(" $level ", Modifier.padding(2.dp).clickable { skill = level })
                }
            }
            // "beginner" is displayed as "Beginner".
            Text(skill.replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.bodySmall)
            ErrorText(error)
            PrimaryButton("Add child", {
                // Because ok requires a birth date, dob is non-null whenever the button is
                // enabled. The trailing lambda is the onAdded callback, so the fields clear only
                // if the receiver invokes it.
                onAdd(NewStudent(
                    firstName.trim(), lastName.trim(), dob.orEmpty(), grade = grade.trim(),
                    schoolName = school.trim(), arabicRecitationLevel = skill,
                )) {
                    // The skill choice is not reset, so the next child starts with the previous
                    // child's level.
                    firstName = ""; lastName = defaultLastName; dob = null; grade = ""; school = ""
                }
            }, loading = busy, enabled = ok)
        }
    }
    if (showDatePicker) {
        // Opens on a date eight years back, offering the last 25 years.
        val today = LocalDate.now()
        // The state is created each time the dialog enters composition, so every opening starts
        // again at the default date. Both the initial value and the read-back use UTC because the
        // picker's millis are UTC midnights; converting with the same zone keeps the calendar day
        // unchanged.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = today.minusYears(8L).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
            yearRange = (today.year - 25)..today.year,
        )
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let {
                        // LocalDate.toString yields ISO yyyy-MM-dd, which is the format stored and
                        // displayed. If nothing is selected, OK closes the dialog and leaves dob
                        // unchanged.
                        dob = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString()
                    }
                    showDatePicker = false
                }) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = { showDatePicker = false }) { Text("Cancel") } },
        ) {
            DatePicker(pickerState)
        }
    }
}

/**
 * Payment step. Before a card is on file it offers to save one through the picker;
 * once one is saved it is shown on file with Continue instead of re-prompting.
 */
@Composable
private fun PaymentCardStep(
    cardSaved: Boolean,
    cardLabel: String?,
    onStartSetup: (checkout: CheckoutDescriptor) -> Unit,
    onContinue: () -> Unit,
    onBack: () -> Unit,
) {
    // Busy and error here are local to this step and separate from the view model's, since the
    // card setup call goes straight to the repository.
    val repository = LocalAppContainer.current.repository
    val scope = rememberCoroutineScope()
    var showPicker by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            if (cardSaved) {
                Text("Card on file", style = MaterialTheme.typography.titleMedium)
                cardLabel?.let { Text(it) }
            } else {
                Text("Save a card for upcoming classes. Reserve classes in advance and we charge the saved card automatically once each class is done.")
            }
        }
    }
    Spacer(Modifier.height(16.dp))
    if (!cardSaved) {
        PrimaryButton("Save a card", { showPicker = true })
        Spacer(Modifier.height(8.dp))
        // Skipping the card takes the same onContinue path as the saved-card case; the
        // confirmation text then adapts to the empty card list.
        Button(onContinue, Modifier.fillMaxWidth().height(52.dp)) { Text("Continue without a card") }
    } else {
        PrimaryButton("Continue", onContinue)
    }
    OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
        Text("Back")
    }
    if (showPicker) {
        // The arguments are passed in order: the title, a loader for the available providers, the
        // local busy and error state, a handler for the chosen method, and a dismiss handler.
        PaymentPickerDialog(
            "Save a card with",
            { repository.fetchPaymentProviders() },
            busy,
            error,
            { method ->
                // Resumes on the main thread, where opening the checkout (a navigation) must run,
                // as ClassActions' picker does.
                scope.launch(Dispatchers.Main) {
                    // busy is raised and any earlier error cleared before the request, so a retry
                    // does not show a stale message.
                    busy = true
                    error = null
                    try {
                        // getOrThrow turns a failed Result into an exception handled by the catch
                        // below; on success, only the checkout descriptor is kept.
                        val checkout = repository.addPaymentMethod(method.id, "/parent/onboarding").getOrThrow().checkout
                        // The picker is closed before handing off, so it is not still showing when
                        // the user comes back from card setup.
                        showPicker = false
                        onStartSetup(checkout)
                    } catch (e: Exception) {
                        // If the exception has no message, null is stored and ErrorText receives
                        // null.
                        error = e.message
                    } finally {
                        // finally clears busy on both the success and failure paths, so the picker
                        // never stays stuck in its loading state.
                        busy = false
                    }
                }
            },
            { showPicker = false },
        )
    }
}
