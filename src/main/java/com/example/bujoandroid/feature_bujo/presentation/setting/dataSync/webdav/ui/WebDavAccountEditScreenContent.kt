/*
 * Renders a form for creating or editing a WebDAV account, and saves it only after a connection
 * test succeeds. The caller hands in four text states plus a loading flag. The text fields write
 * into those states, and the save button runs validation over them. Validation stops at the first
 * empty field. Otherwise it sets the loading flag, captures the address, username and password
 * into private fields, and asks the view model to test them. A passing test leads to an update
 * when an edit id is present and to an add otherwise, and both end with a toast and a pop of the
 * back stack. A failing test clears the loading flag and shows the returned message.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainColor

/**
 * Holds no Compose state of its own. The field values and the loading flag live in the
 * MutableState objects passed in, and this object only reads and writes them. editId chooses
 * between updating an existing account and adding a new one.
 */
internal class WebDavAccountEditScreenContent(
    private val oldBgColor: Color,
    private val innerPadding: PaddingValues,
    private val context: Context,
    private val isChinese: Boolean,
    private val viewModel: WebDavViewModel,
    private val editId: String?,
    private val navController: NavHostController,
    private val nameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val userState: MutableState<String>,
    private val passState: MutableState<String>,
    private val addLoadingState: MutableState<Boolean>
) {

    /**
     * These are plain fields rather than Compose state, since no UI reads them. validateAndSave
     * fills all three just before the connection test, and onConnectionTested reads them back when
     * the result arrives. Each tap that passes validation overwrites them.
     */
    private var testedUrl = ""
    private var testedUser = ""
    private var testedPass = ""

    /**
     * Lays out two columns. The outer one takes the background color and only the top and bottom
     * of the scaffold padding. The inner one scrolls, has 16 dp side margins and holds the form.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(oldBgColor)
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
        ) {
            // The scroll modifier comes before fillMaxSize and padding, so the whole padded form
            // scrolls as one block when the fields and hint text exceed the screen height.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                // Reading the states here ties this block's recomposition to them, so each
                // keystroke written in an onValueChange redraws the field with its new value.
                val name = nameState.value
                val url = urlState.value
                val user = userState.value
                val pass = passState.value
                val addLoading = addLoadingState.value

                // Each field writes every change straight into its state with no trimming.
                // Validation later counts spaces as content, so a name made only of spaces is not
                // empty.
                OutlinedTextField(
                    value = name,
                    onValueChange = { nameState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { NameLabel(isChinese) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.MainColor,
                        focusedLabelColor = MaterialTheme.colorScheme.MainColor,
                        cursorColor = MaterialTheme.colorScheme.MainColor
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))

                OutlinedTextField(
                    value = url,
                    onValueChange = { urlState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { UrlLabel(isChinese) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.MainColor,
                        focusedLabelColor = MaterialTheme.colorScheme.MainColor,
                        cursorColor = MaterialTheme.colorScheme.MainColor
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))

                OutlinedTextField(
                    value = user,
                    onValueChange = { userState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { UserLabel(isChinese) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.MainColor,
                        focusedLabelColor = MaterialTheme.colorScheme.MainColor,
                        cursorColor = MaterialTheme.colorScheme.MainColor
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))

                OutlinedTextField(
                    value = pass,
                    onValueChange = { passState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { PassLabel(isChinese) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.MainColor,
                        focusedLabelColor = MaterialTheme.colorScheme.MainColor,
                        cursorColor = MaterialTheme.colorScheme.MainColor
                    )
                )

                Spacer(modifier = Modifier.height(30.dp))

                // 保存按钮
                NavigationButton(
                    title = stringResource(id = R.string.save),
                    enabled = true,
                    cornerRadius = 18.dp,
                    fontSize = 16.sp,
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = addLoading,
                    onClick = {
                        validateAndSave(context, isChinese)
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))

                // The hint text and the external link appear only in the Chinese layout. Other
                // locales see just the form and the save button.
                if (isChinese) {
                    Text(
                        text = "推荐使用坚果云，如使用其他WebDAV，修改服务器名称和地址即可，服务器名称可以随意填写",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.FontSecondColor,
                        fontSize = 14.sp,
                        lineHeight = 14.sp * 1.4
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Tapping this text opens the address through Utils.openUrl. Because
                    // indication is null, no ripple or pressed highlight shows.
                    Text(
                        text = "\uD83C\uDF30打开坚果云 >>",
                        modifier = Modifier.fillMaxWidth().clickable(
                            interactionSource = remember {
                                // Remembered so the same interaction source is kept across
                                // recompositions instead of a new one being made each time.
                                MutableInteractionSource()
                            }, indication = null,
                            onClick = {
                                Utils.openUrl(context, "https://www.jianguoyun.com")
                            }
                        ),
                        color = MaterialTheme.colorScheme.MainColor,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 14.sp * 1.4,
                    )
                }
            }
        }
    }

    /**
     * Each label helper only forwards to the matching top-level composable, which picks a Chinese
     * or English caption from isChinese.
     */
    @Composable
    private fun NameLabel(isChinese: Boolean) {
        NameLabel2(isChinese)
    }

    @Composable
    private fun UrlLabel(isChinese: Boolean) {
        UrlLabel2(isChinese)
    }

    @Composable
    private fun UserLabel(isChinese: Boolean) {
        UserLabel2(isChinese)
    }

    @Composable
    private fun PassLabel(isChinese: Boolean) {
        PassLabel2(isChinese)
    }

    /**
     * Checks name, address, username and password in that order. Once one check fails, valid is
     * false and each later check is skipped by its "&& valid" guard, so at most one toast shows
     * per tap. For example, with both name and address empty, only the name message appears. The
     * connection test starts only when all four values are non-empty.
     */
    private fun validateAndSave(context: Context, isChinese: Boolean) {
        var valid = true
        val name = nameState.value
        if (name.isEmpty()) {
            Toast.makeText(
                context,
                if (isChinese) "服务器名称不能为空" else "Please enter an account name",
                Toast.LENGTH_SHORT
            )
                .show()
            valid = false
        }
        val url = urlState.value
        if (url.isEmpty() && valid) {
            Toast.makeText(
                context,
                if (isChinese) "服务器地址不能为空" else "Please enter a server address",
                Toast.LENGTH_SHORT
            ).show()
            valid = false
        }
        val user = userState.value
        if (user.isEmpty() && valid) {
            Toast.makeText(
                context,
                if (isChinese) "账户不能为空" else "Please enter a username",
                Toast.LENGTH_SHORT
            ).show()
            valid = false
        }
        val pass = passState.value
        if (pass.isEmpty() && valid) {
            Toast.makeText(
                context,
                if (isChinese) "密码不能为空" else "Please enter a password",
                Toast.LENGTH_SHORT
            ).show()
            valid = false
        }
        if (valid) {
            // The loading flag is set before the test starts and is passed to the save button as
            // isLoading. In this class it is cleared again only when the test fails.
            addLoadingState.value = true
            testedUrl = url
            testedUser = user
            testedPass = pass
            // The name is not captured here. onConnectionTested reads nameState when the result
            // arrives, so a name edited while the test runs is the one saved, unlike the other
            // three values.
            viewModel.testConnection(testedUrl, testedUser, testedPass) { ok, msg ->
                onConnectionTested(ok, msg)
            }
        }
    }

    /**
     * The address, username and password are the ones captured at tap time and tested, so the
     * saved account holds exactly the values that passed the test.
     */
    private fun onConnectionTested(ok: Boolean, message: String) {
        if (ok) {
            // A null edit id and an empty one both fall through to the add path. Only a non-empty
            // id updates an existing record.
            if (!editId.isNullOrEmpty()) {
                viewModel.updateAccount(
                    editId,
                    nameState.value,
                    testedUrl,
                    testedUser,
                    testedPass,
                    context
                ) {
                    onEdited()
                }
            } else {
                viewModel.addAccount(
                    nameState.value,
                    testedUrl,
                    testedUser,
                    password = testedPass,
                    context = context
                ) {
                    onAdded()
                }
            }
        } else {
            // Clears loading so the user can correct the fields and try again. The toast shows
            // whatever text the view model returned with the failure.
            addLoadingState.value = false
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs from the view model's completion callback for an add. It shows a localized toast, then
     * leaves the screen by popping the back stack once.
     */
    private fun onAdded() {
        Toast.makeText(
            context,
            if (isChinese) "添加成功" else "Added successfully",
            Toast.LENGTH_SHORT
        ).show()
        navController.popBackStack()
    }

    /**
     * Runs from the completion callback for an update. Like onAdded, it shows a localized toast
     * and then pops the back stack once.
     */
    private fun onEdited() {
        Toast.makeText(
            context,
            if (isChinese) "修改成功" else "Edited successfully",
            Toast.LENGTH_SHORT
        ).show()
        navController.popBackStack()
    }
}

/**
 * Each top-level caption composable shows the Chinese text when isChinese is true and the English
 * text otherwise.
 */
@Composable
private fun NameLabel2(isChinese: Boolean) {
    Text(text = if (isChinese) "服务器名称" else "Account name")
}

@Composable
private fun UrlLabel2(isChinese: Boolean) {
    Text(text = if (isChinese) "服务器地址" else "Server address")
}

@Composable
private fun UserLabel2(isChinese: Boolean) {
    Text(text = if (isChinese) "账户" else "Username")
}

@Composable
private fun PassLabel2(isChinese: Boolean) {
    Text(text = if (isChinese) "密码" else "Password")
}
