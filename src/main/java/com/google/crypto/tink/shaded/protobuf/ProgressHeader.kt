package com.google.crypto.tink.shaded.protobuf

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Source form of the lowered i0_2.h: "Get ready to teach" with "[done] of [total] done" (or "All
 * done" once done reaches total), then an 8 dp bar that springs to done/total.
 */
@Composable
fun ProgressHeader(done: Int, total: Int, modifier: Modifier = Modifier) {
    // A total of 0 gives a fraction of 0, which avoids dividing by zero.
    val fraction by animateFloatAsState(if (total == 0) 0f else done.toFloat() / total, spring(1f, 200f), label = "steps")
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text("Get ready to teach", style = MaterialTheme.typography.titleSmall)
            Text(
                if (done >= total) "All done" else "$done of $total done",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Spacer(Modifier.height(8.dp))
        LinearProgressIndicator(
            progress = { fraction },
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
            drawStopIndicator = {},
        )
    }
}
