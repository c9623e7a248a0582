/*
 * Reconstructs one of five parcelable types from a Parcel, chosen by a fixed kind index, and
 * builds typed arrays to match. Any kind other than 0 to 3, negatives included, yields EntryState.
 */
package app.parcel

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import app.activity.IntentRequest
import app.activity.IntentResult
import app.holder.StringHolder
import app.nav.EntryState

/**
 * Creates the parcelable picked by [kind] from a parcel.
 */
internal class ParcelCreator(
    private val kind: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> ParcelImpl(parcel)
        1 -> StringHolder(parcel.readString())
        2 -> {
            val requestCode = parcel.readInt()
            // A leading int marks whether an Intent follows: 0 means null, and any other value
            // reads the Intent. The writer must therefore use the order request code, flag, then
            // intent.
            val intent = if (parcel.readInt() == 0) null else
                Intent.CREATOR.createFromParcel(parcel)
            IntentResult(intent, requestCode)
        }
        3 -> IntentRequest(parcel)
        else -> EntryState(parcel)
    }
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<ParcelImpl>(size) as Array<Any?>
        1 -> arrayOfNulls<StringHolder>(size) as Array<Any?>
        2 -> arrayOfNulls<IntentResult>(size) as Array<Any?>
        3 -> arrayOfNulls<IntentRequest>(size) as Array<Any?>
        else -> arrayOfNulls<EntryState>(size) as Array<Any?>
    }
}
