/*
 * Draws a sideways-scrolling strip of small chips under a bullet, all built from one BulletFull.
 * The chips always come in a fixed order: pin badge, migrate chip, then one chip per collection,
 * per tag and per parent bullet. Every chip except the pin builds a route string from the item's
 * fields and hands it to the passed NavHostController. One text size is worked out once and shared
 * by every chip, and the private showMigra helper decides whether the migrate chip appears.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.StressColor

/**
 * Emits only the chips whose data is present, so a bullet that is not pinned, has no migrations
 * and has empty collection, tag and parent lists yields an empty Row. hidePin hides the pin badge
 * even on a pinned bullet, and isTitle switches the base font from the body size to the title
 * size.
 */
@Composable
fun BulletItemBottom(
    hidePin: Boolean = false,
    bulletFullItem: BulletFull,
    isTitle: Boolean = false,
    navController: NavHostController
) {

    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    // Takes the numeric value of the chosen base size and subtracts 2, so a base of 16 gives 14
    // sp. Each chip uses this value for both fontSize and lineHeight, which keeps the line no
    // taller than the glyphs and the chips compact.
    val textSize = (if (isTitle) titleSizeFixed(fontManager) else bodySizeFixed(fontManager)).value - 2
    val textSizeTab = textSize.sp

    // Horizontal scrolling lets a long run of chips extend past the screen edge instead of
    // wrapping, with 8 dp between chips.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The pin badge shows only when is_top_new converts to exactly 1 and hidePin is false; any
        // other value hides it. Unlike the chips after it, this badge has no click handler.
        if(bulletFullItem.bullet.is_top_new.toInt() == 1 && !hidePin) {
            // Phones get 4.5 dp horizontal and 1 dp vertical padding, tablets 5 dp and 1.5 dp;
            // Utils.isTablet is asked once for each padding call.
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.MainColor.copy(alpha = 0.1f),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(end = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(vertical = if (!Utils.isTablet(context)) 1.dp else 1.5.dp)
                , horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Icon(
                    imageVector = Icons.Outlined.PushPin,
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp),
                    tint = MaterialTheme.colorScheme.StressColor
                )
                Text(
                    text = stringResource(id = R.string.pin),
                    color = MaterialTheme.colorScheme.StressColor,
                    fontSize = textSizeTab,
                    lineHeight = textSizeTab
                )
            }
        }
        if(showMigra(bulletFullItem)) {
            // The source is remembered so it lives across recompositions while this branch stays
            // shown. Passing it with a null indication to clickable below gives a tap that draws
            // no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.MainColor.copy(alpha = 0.1f),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(end = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(vertical = if (!Utils.isTablet(context)) 1.dp else 1.5.dp)
                    .clickable(interactionSource, null) {
                        // The route carries the bullet's own id unencoded in startId, so the
                        // migration screen opens from this bullet.
                        navController.navigate(
                            "goMigraView?startId=${bulletFullItem.bullet.id}"
                        )
                    }
                , horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Icon(
                    imageVector = Icons.Default.SwapHoriz,
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp),
                    tint = MaterialTheme.colorScheme.StressColor
                )
                Text(
                    text = stringResource(id = R.string.migrate),
                    color = MaterialTheme.colorScheme.StressColor,
                    fontSize = textSizeTab,
                    lineHeight = textSizeTab
                )
            }
        }
        // One collection chip per entry, in list order. Each iteration remembers its own
        // interaction source by its position in the loop, so if the list is reordered the sources
        // follow positions, not items.
        bulletFullItem.collection.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.MainColor.copy(alpha = 0.1f),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(end = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(vertical = if (!Utils.isTablet(context)) 1.dp else 1.5.dp)
                    .clickable(interactionSource, null) {
                        // Id, name and icon go URL-encoded into the route, so a name holding "&"
                        // or "/" reaches the collection list screen whole.
                        navController.navigate(
                            "goCollListView?collId=${Uri.encode(item.id)}&collName=${Uri.encode(item.name)}&collIcon=${Uri.encode(item.icon)}"
                        )
                    }
                , horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Icon(
                    imageVector = ConstantsBase.collectionImageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp),
                    tint = MaterialTheme.colorScheme.StressColor
                )
                // An icon equal to "≡" is dropped, so only the name shows; any other icon is put
                // directly before the name. For example, icon "★" with name "Books" gives
                // "★Books", while icon "≡" gives "Books". The vector icon above is drawn either
                // way.
                Text(
                    text = (if (item.icon == "≡") "" else item.icon) +
                            item.name,
                    color = MaterialTheme.colorScheme.StressColor,
                    fontSize = textSizeTab,
                    lineHeight = textSizeTab
                )
            }
        }
        // Tag chips have no leading vector icon, so the start padding is smaller (2 dp on phones,
        // 2.5 dp on tablets) than the 4.5 or 5 dp end padding, and the content is simply
        // start-aligned.
        bulletFullItem.tags.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.MainColor.copy(alpha = 0.1f),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = if (!Utils.isTablet(context)) 2.dp else 2.5.dp)
                    .padding(end = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(vertical = if (!Utils.isTablet(context)) 1.dp else 1.5.dp)
                    .clickable(interactionSource, null) {
                        // Id, name and icon are URL-encoded into the route, the same way as the
                        // collection chip.
                        navController.navigate(
                            "goTagListView?tagId=${Uri.encode(item.tag_id)}&tagName=${Uri.encode(item.tag_name)}&tagIcon=${Uri.encode(item.tag_icon)}"
                        )
                    }
                , horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // A full-width "＃" always comes first, and a tag_icon that is itself "＃" is
                // dropped so the mark is not doubled. For example, icon "＃" with name "work" gives
                // "＃work", while icon "★" gives "＃★work".
                Text(
                    text = "＃" + (if (item.tag_icon == "＃") "" else item.tag_icon) + item.tag_name,
                    color = MaterialTheme.colorScheme.StressColor,
                    fontSize = textSizeTab,
                    lineHeight = textSizeTab
                )
            }
        }
        // Each parent chip navigates to the parent bullet it shows.
        bulletFullItem.father.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.MainColor.copy(alpha = 0.1f),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(start = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(end = if (!Utils.isTablet(context)) 4.5.dp else 5.dp)
                    .padding(vertical = if (!Utils.isTablet(context)) 1.dp else 1.5.dp)
                    .clickable(interactionSource, null) {
                        // The parent's id goes into bulletId as it is, without encoding.
                        navController.navigate(
                            "goInfoView?bulletId=${item.id}"
                        )
                    }
                , horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Parent chips show only text: "@ " followed by the parent's title, with no icon.
                Text(
                    text = "@ " + item.title,
                    color = MaterialTheme.colorScheme.StressColor,
                    fontSize = textSizeTab,
                    lineHeight = textSizeTab
                )
            }
        }
    }
}

// The migrate chip shows when no migra_bullet_id is set and migrations exist
private fun showMigra(full: BulletFull): Boolean{
    // Both checks must hold. isBlank treats an empty id or one made only of whitespace as not set.
    // So an id of "" or "  " with one migration entry returns true, while any non-blank id, or an
    // empty migra list, returns false and hides the chip.
    return full.bullet.migra_bullet_id.isBlank() && full.migra.isNotEmpty()
}
