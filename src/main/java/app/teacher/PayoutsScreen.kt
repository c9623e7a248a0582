/*
 * Lets a teacher view and edit bank details for payouts. The form lives in PayoutViewModel's state
 * flow; each field writes back through PayoutFieldSetter or a direct updateState copy, and the
 * save button launches PayoutFormSubmitter in the screen's coroutine scope. Which fields and
 * account types appear depends on form.isSouthAfrican. The bank country is chosen in a searchable
 * dialog that writes bankCountry back into the same state, which can switch that flag.
 */
package app.teacher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.ui.SectionTitle
import app.ui.ErrorText
import app.ui.InputField
import app.ui.LoadingIndicator
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import availability.PayoutFieldSetter
import availability.PayoutFormSubmitter
import availability.PayoutViewModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The teacher's bank details for payouts ("payouts"): PayoutViewModel's form (getPayoutDetails),
 * edited through PayoutFieldSetter/TextSanitizer, saved by PayoutFormSubmitter
 * (updatePayoutDetails); the server's refusal (e.g. an empty required field) shows under the form.
 * South African banks take a branch code and cheque/savings/transmission accounts, others a
 * SWIFT code and current/savings (app/lessons/LessonComposables.kt kind 7).
 */
@Composable
fun PayoutsScreen() {
    val repository = LocalAppContainer.current.repository
    // viewModel keeps one PayoutViewModel per ViewModelStoreOwner, so the form survives
    // recomposition and configuration changes; the factory lambda runs only when none exists yet.
    val viewModel = viewModel { PayoutViewModel(repository) }
    val form by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Whether the dialog is open is local UI state, kept apart from the view model's form.
    val pickCountry = remember { mutableStateOf(false) }
    // The early return skips both the form and the country dialog while loading.
    if (form.loading) {
        LoadingIndicator()
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Payouts")
        // StateContent.kt kind 10: the country's name in the device language, else its code.
        val country = Locale("", form.bankCountry).getDisplayCountry(Locale.getDefault()).ifBlank { form.bankCountry }
        // Tapping only opens the picker; the country changes when a row is picked in
        // CountryPicker.
        OutlinedButton(onClick = { pickCountry.value = true }, modifier = Modifier.fillMaxWidth()) { Text("Bank country: $country") }
        // Each field's setter is chosen by the number passed to PayoutFieldSetter; the
        // account-number field below picks its number from the country.
        InputField(form.bankName, PayoutFieldSetter(viewModel, 2), "Bank name")
        InputField(form.accountHolder, PayoutFieldSetter(viewModel, 1), "Account holder")
        // Digits only for South African accounts; elsewhere an IBAN (letters, digits, spaces).
        InputField(
            form.accountNumber,
            PayoutFieldSetter(viewModel, if (form.isSouthAfrican) 4 else 3),
            if (form.isSouthAfrican) "Account number" else "Account number or IBAN",
            keyboardType = if (form.isSouthAfrican) KeyboardType.Number else KeyboardType.Text,
            supporting = form.maskedNumber?.let { "Saved account: $it" },
        )
        // Only one of branchCode and swift is editable at a time; the hidden one keeps whatever
        // value the state already holds.
        if (form.isSouthAfrican) {
            // Branch code is filtered inline rather than through PayoutFieldSetter: non-digits are
            // dropped before the copy, so typing "12a3" stores "123".
            InputField(form.branchCode, { v -> viewModel.updateState { it.copy(branchCode = v.filter(Char::isDigit)) } }, "Branch code", keyboardType = KeyboardType.Number)
        } else {
            InputField(form.swift, PayoutFieldSetter(viewModel, 0), "SWIFT / BIC")
        }
        Text("Account type", style = MaterialTheme.typography.labelLarge)
        // With no type chosen, South African forms preselect "cheque"; others show none selected.
        val selectedType = form.accountType ?: if (form.isSouthAfrican) "cheque" else null
        // The chip list depends on the country, so a saved type from the other list, such as
        // "current" on a South African form, matches no chip and none shows selected.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            (if (form.isSouthAfrican) listOf("cheque", "savings", "transmission") else listOf("current", "savings")).forEach { t ->
                FilterChip(selected = selectedType == t, onClick = { viewModel.updateState { it.copy(accountType = t) } }, label = { Text(t) })
            }
        }
        ErrorText(form.error)
        // The note shows whenever form.saved is true; nothing on this screen resets it.
        if (form.saved) Text("Bank details saved", color = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(8.dp))
        // Each tap launches a new coroutine in the composition's scope, which is cancelled if the
        // screen leaves; form.saving is the only busy signal passed to the button.
        PrimaryButton("Save bank details", { scope.launch { PayoutFormSubmitter(viewModel).submit() } }, loading = form.saving)
    }
    // The dialog is composed only while pickCountry is true; picking a country writes bankCountry
    // and closes it, while dismissing only closes it.
    if (pickCountry.value) {
        CountryPicker(onDismiss = { pickCountry.value = false }) { code ->
            viewModel.updateState { it.copy(bankCountry = code) }
            pickCountry.value = false
        }
    }
}

/** "Bank country": the countries by name, narrowed by "Search" (LabelContent.java kinds 7 and 8). */
@Composable
private fun CountryPicker(onDismiss: () -> Unit, onPick: (String) -> Unit) {
    // The query starts empty each time the dialog opens, because the dialog leaves composition
    // when it is closed.
    val query = remember { mutableStateOf("") }
    // Built once per opening of the dialog: every ISO country code paired with its name in the
    // device language, sorted by that name.
    val countries = remember {
        Locale.getISOCountries().map { it to Locale("", it).getDisplayCountry(Locale.getDefault()) }.sortedBy { it.second }
    }
    // Recomputed on every recomposition; the trimmed query is matched anywhere in the name,
    // ignoring case, so " land " keeps Finland and Poland, and an empty query keeps every country.
    // Codes are not searched.
    val shown = countries.filter { it.second.contains(query.value.trim(), ignoreCase = true) }
    // There is no confirm button, so picking a row is the only way to choose; a back press or a
    // tap outside calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Bank country") },
        text = {
            Column {
                OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Search") }, singleLine = true)
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Rows are keyed by country code, and getISOCountries lists each code once.
                    items(shown, key = { it.first }) { (code, name) ->
                        Text(name, Modifier.fillMaxWidth().clickable { onPick(code) }.padding(vertical = 12.dp))
                    }
                }
            }
        },
    )
}
