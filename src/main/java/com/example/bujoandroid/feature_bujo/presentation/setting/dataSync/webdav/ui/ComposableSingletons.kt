package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem

/**
 * Each lambda captures nothing, so one shared instance serves every use. bottomSpacer ignores its Int
 * index and adds a fixed 40 dp gap; both menu entries pass isCheck = false, and only delete sets
 * a color.
 */
object ComposableSingletonsWebDavAccountListScreenKt {
  // "Edit" entry of the account menu
  internal val editMenuItem: @Composable () -> Unit = {
      MyDropdownMenuItem(Icons.Default.Edit, contentDescription = "edit", text = stringResource(R.string.edit), isCheck = false)
    }

  // "Delete" entry of the account menu, shown in red
  internal val deleteMenuItem: @Composable () -> Unit = {
      MyDropdownMenuItem(Icons.Default.DeleteOutline, contentDescription = "delete", text = stringResource(R.string.delete), isCheck = false, color = Color.Red)
    }

  // Bottom spacer of the account list
  internal val bottomSpacer: @Composable LazyItemScope.(Int) -> Unit = {
      Spacer(Modifier.height(40.dp))
    }
}
