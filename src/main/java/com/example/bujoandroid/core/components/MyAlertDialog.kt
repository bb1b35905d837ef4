/*
 * Shows a confirmation dialog built on the Material3 AlertDialog, with a row of one or two
 * buttons, an optional centered title and an optional centered body text. The caller owns
 * visibility: the dialog is shown while it is in the composition. It also owns every reaction,
 * through the dismiss, cancel and confirm callbacks. The showDissButton flag governs two things
 * together: whether the cancel button is drawn, and whether back presses or outside taps can reach
 * onDismissRequest.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.ThirdBgColor

/**
 * Tapping the cancel button calls only onDissButtonClick, which defaults to doing nothing.
 * onDismissRequest is not called, so the caller has to close the dialog there if it should close.
 * The default properties pass showDissButton as DialogProperties' first two arguments,
 * dismissOnBackPress and dismissOnClickOutside. With false, neither gesture dismisses the dialog.
 * If a caller supplies its own properties, the guard in onDismissRequest still drops the callback
 * whenever showDissButton is false. containerColor defaults to the theme's MyWhite instead of the
 * Material default.
 */
@Composable
fun MyAlertDialog(
        onDismissRequest:() -> Unit,
        confirmButton: String,
        confirmButtonColor: Color = Color.White,
        onConfirmButtonClick:() -> Unit,
        showDissButton:Boolean = true,
        onDissButtonClick:() -> Unit = {},
        modifier: Modifier = Modifier,
        dismissButton: String = stringResource(R.string.cancel),
        icon: @Composable (() -> Unit)? = null,
        title: String? = null,
        text: String? = null,
        shape: Shape =  RoundedCornerShape(20.dp),
        containerColor: Color = MaterialTheme.colorScheme.MyWhite,
        iconContentColor: Color = AlertDialogDefaults.iconContentColor,
        titleContentColor: Color = AlertDialogDefaults.titleContentColor,
        textContentColor: Color = AlertDialogDefaults.textContentColor,
        tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
        properties: DialogProperties = DialogProperties(showDissButton, showDissButton),
        ){
        //the dialog can only be dismissed (back press, touch outside) when showDissButton is true
        AlertDialog(
                onDismissRequest = { if(showDissButton)onDismissRequest() },
                confirmButton = {
                        Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start ) {
                                // This 3dp gap sits above the button row, between the dialog body
                                // and the buttons.
                                Spacer(modifier= Modifier.height(3.dp))
                                // The row fills the dialog width so the weighted buttons can
                                // divide it. With a 300dp row and both buttons shown, each gets
                                // (300 - 16) / 2 = 142dp. With the cancel button hidden, the
                                // confirm button alone takes the full 300dp.
                                Row (
                                        modifier =  Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top,
                                ){
                                        //optional dissmiss button
                                        if(showDissButton) {
                                                // The cancel button uses the same weight as the
                                                // confirm button, so the two always have equal
                                                // widths. Its background and text colors come from
                                                // the theme and cannot be changed through
                                                // parameters.
                                                NavigationButton(
                                                        title = dismissButton,
                                                        onClick = { onDissButtonClick() },
                                                        enabled = true,
                                                        backgroundColor = MaterialTheme.colorScheme.ThirdBgColor,
                                                        textColor = MaterialTheme.colorScheme.FontMainColor,
                                                        modifier = Modifier.weight(1f),
                                                        verticalPadding = 12.dp)
                                                // This 16dp gap is added only together with the
                                                // cancel button, so a lone confirm button has no
                                                // leading space.
                                                Spacer(modifier=Modifier.width(16.dp))
                                        }
                                        //customized confirm button
                                        NavigationButton(
                                                title = confirmButton,
                                                enabled = true,
                                                textColor = confirmButtonColor,
                                                modifier = Modifier.weight(1f),
                                                verticalPadding = 12.dp,
                                                onClick = { onConfirmButtonClick() }
                                        )
                                }
                        }
                },
                title = {
                        if (title != null){
                                // The text color is set explicitly here, which takes precedence
                                // over the content color that AlertDialog provides. As a result,
                                // the titleContentColor parameter does not change the title's
                                // color. The line height equals the 18sp font size, so wrapped
                                // title lines sit tightly together.
                                Text(
                                        text = title,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = MaterialTheme.colorScheme.FontMainColor,
                                        fontSize = 18.sp,
                                        fontWeight = ConstantsBase.bujoBlod,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 18.sp,
                                )
                        }
                },
                text = {
                        if (text != null){
                                // Here too the explicit FontSecondColor overrides
                                // textContentColor. The line height is 14sp × 1.2 = 16.8sp, which
                                // gives wrapped body text slightly more spacing than the title.
                                Text(
                                        text = text,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = MaterialTheme.colorScheme.FontSecondColor,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 14.sp*1.2,
                                )
                        }
                },
                modifier = modifier,
                icon = icon,
                shape = shape,
                containerColor = containerColor,
                iconContentColor = iconContentColor,
                titleContentColor = titleContentColor,
                textContentColor = textContentColor,
                tonalElevation = tonalElevation,
                properties = properties
                )

}
