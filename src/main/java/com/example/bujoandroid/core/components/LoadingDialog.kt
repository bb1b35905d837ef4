/*
 * Shows a modal loading spinner, with an optional caption underneath, for as long as the caller
 * passes isLoading as true. The caller owns that flag, because the dialog never closes itself.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.MyWhite

@Composable
fun LoadingDialog(
    isLoading: Boolean,
    title: String = ""
) {
    // Returning before Dialog composes nothing, so turning the flag to false removes the window on
    // the next recomposition.
    if (!isLoading) {
        return
    }

    // The empty handler ignores back presses and taps outside, so only the caller clearing
    // isLoading closes the dialog.
    Dialog(onDismissRequest = {}) {
        // The background comes before the padding, so the white rounded card reaches 25dp past the
        // content on each side and 20dp above and below it.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.MyWhite,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 25.dp)
                .padding(vertical = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.MainColor)
                // A blank title, such as the default "" or "   ", shows the spinner alone with no
                // 7dp gap.
                if (title.isNotBlank()) {
                    Spacer(modifier = Modifier.height(7.dp))

                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.FontMainColor,
                        fontSize = 15.3.sp
                    )
                }
            }
        }
    }
}
