/*
 * Draws one cell of a lazy emoji grid. The class holds the emoji list and a selection callback,
 * and the grid calls invoke once per index to draw a square, rounded, clickable box that passes
 * the emoji's character back on tap.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EmojiGridItem(
	private val items: List<EmojiObject>,
	private val onEmojiSelected: (String) -> Unit
) {
	@Composable
	operator fun invoke(scope: LazyGridItemScope, index: Int) {
		// The index must lie within items, or the lookup throws IndexOutOfBoundsException.
		val emoji = items[index]

		// The click lambda is remembered with the callback and the emoji as keys. A cell reused
		// for a different emoji then gets a new lambda rather than reporting the old character.
		Box(
			modifier = Modifier
				.clip(RoundedCornerShape(7.dp))
				.aspectRatio(1f, matchHeightConstraintsFirst = false)
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = LocalIndication.current,
					role = null,
					onClick = remember(onEmojiSelected, emoji) {
						{ onEmojiSelected(emoji.char) }
					}
				),
			contentAlignment = Alignment.Center
		) {
			Text(emoji.char, fontSize = 18.sp)
		}
	}
}
